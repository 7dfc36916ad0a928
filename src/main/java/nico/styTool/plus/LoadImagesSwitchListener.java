/*
 * Stores the switch's checked state under the preference key "e" through PrefUtil.
 */
package nico.styTool.plus;

import android.widget.CompoundButton;

class LoadImagesSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final GankIoActivity activity;

    LoadImagesSwitchListener(GankIoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PrefUtil.putBoolean(activity, "e", true);
            // The return keeps the false write below from replacing the true just saved.
            return;
        }
        PrefUtil.putBoolean(activity, "e", false);
    }
}
