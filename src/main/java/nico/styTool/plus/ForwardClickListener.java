/*
 * Moves MainActivity's web view one page forward in its history; with no forward entry, a click
 * does nothing.
 */
package nico.styTool.plus;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final MainActivity activity;

    ForwardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }
}
