package nico.styTool.plus;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stores the user agent as typed under "b".
 */
class BEditTextWatcher implements TextWatcher {

    final GankIoActivity activity;

    BEditTextWatcher(GankIoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        PrefUtil.putString(activity, "b", s.toString());
    }
}
