/*
 * Stores the switch's checked state under the preference key "d" through PrefUtil.
 */
package nico.styTool.plus;

import android.widget.CompoundButton;

class JavaScriptSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final GankIoActivity activity;

    JavaScriptSwitchListener(GankIoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PrefUtil.putBoolean(activity, "d", true);
            // The return keeps the false write below from replacing the true just saved.
            return;
        }
        PrefUtil.putBoolean(activity, "d", false);
    }
}
