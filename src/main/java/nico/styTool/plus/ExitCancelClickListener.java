/*
 * Closes the exit dialog held by MainActivity and leaves the activity running.
 */
package nico.styTool.plus;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {

    final MainActivity activity;

    ExitCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
