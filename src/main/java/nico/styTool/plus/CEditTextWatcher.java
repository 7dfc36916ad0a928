package nico.styTool.plus;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stores the home page as typed under "c".
 */
class CEditTextWatcher implements TextWatcher {

    final GankIoActivity activity;

    CEditTextWatcher(GankIoActivity activity) {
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
        PrefUtil.putString(activity, "c", s.toString());
    }
}
