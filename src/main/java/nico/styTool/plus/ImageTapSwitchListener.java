/*
 * Stores the switch's checked state under the preference key "ie" through PrefUtil.
 */
package nico.styTool.plus;

import android.widget.CompoundButton;

class ImageTapSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final GankIoActivity activity;

    ImageTapSwitchListener(GankIoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PrefUtil.putBoolean(activity, "ie", true);
            // The return keeps the false write below from replacing the true just saved.
            return;
        }
        PrefUtil.putBoolean(activity, "ie", false);
    }
}
