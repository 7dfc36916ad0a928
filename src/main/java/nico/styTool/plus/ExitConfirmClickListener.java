/*
 * Confirms exit by dismissing MainActivity's dialog and then finishing the activity, which closes
 * the screen.
 */
package nico.styTool.plus;

import android.view.View;

class ExitConfirmClickListener implements View.OnClickListener {

    final MainActivity activity;

    ExitConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
