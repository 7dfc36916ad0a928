/*
 * Hides the activity's popup window on click, but only if it exists and is showing; activity must
 * be assigned first.
 */
package nico.styTool.plus;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    MainActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
