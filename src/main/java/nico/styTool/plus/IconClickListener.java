/*
 * A click on the icon asks MainActivity to show its exit dialog instead of closing at once.
 */
package nico.styTool.plus;

import android.view.View;

class IconClickListener implements View.OnClickListener {

    final MainActivity activity;

    IconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
