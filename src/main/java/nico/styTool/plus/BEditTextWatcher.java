package nico.styTool.plus;

/**
 * Stores the user agent as typed under "b".
 */
class BEditTextWatcher extends CEditTextWatcher {

    BEditTextWatcher(GankIoActivity activity) {
        super(activity, "b");
    }
}
