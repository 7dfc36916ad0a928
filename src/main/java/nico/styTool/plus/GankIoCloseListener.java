/*
 * Hides MainActivity's search view through setSearchVisible(false); the activity decides what
 * hiding involves.
 */
package nico.styTool.plus;

import android.view.View;

class GankIoCloseListener implements View.OnClickListener {

    final MainActivity activity;

    GankIoCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setSearchVisible(false);
    }
}
