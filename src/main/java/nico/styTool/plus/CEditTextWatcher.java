/*
 * A TextWatcher that saves the field's whole text to the preferences after each edit, under the
 * key it was built with; the one-argument constructor chooses the key itself.
 */
package nico.styTool.plus;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stores the home page as typed under "c"; BEditTextWatcher does the same for another key.
 */
class CEditTextWatcher implements TextWatcher {

    final GankIoActivity activity;
    private final String key;

    CEditTextWatcher(GankIoActivity activity) {
        this(activity, "c");
    }

    CEditTextWatcher(GankIoActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit commits the full current text at once, so an emptied field stores an empty
        // string rather than removing the key.
        PrefUtil.putString(activity, key, s.toString());
    }
}
