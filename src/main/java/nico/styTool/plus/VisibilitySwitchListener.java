/*
 * Stores the switch state under the preference key "a" and shows or removes the activity's
 * bEditText to match. GONE also frees the field's layout space.
 */
package nico.styTool.plus;

import android.view.View;
import android.widget.CompoundButton;

class VisibilitySwitchListener implements CompoundButton.OnCheckedChangeListener {

    final GankIoActivity activity;

    VisibilitySwitchListener(GankIoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PrefUtil.putBoolean(activity, "a", true);
            activity.bEditText.setVisibility(View.VISIBLE);
            // The return keeps the hide branch below from undoing the show just applied.
            return;
        }
        PrefUtil.putBoolean(activity, "a", false);
        activity.bEditText.setVisibility(View.GONE);
    }
}
