/*
 * Reloads the page currently shown in MainActivity's web view, keeping the same URL.
 */
package nico.styTool.plus;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final MainActivity activity;

    RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
