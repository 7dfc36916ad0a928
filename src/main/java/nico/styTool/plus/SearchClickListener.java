/*
 * Makes the search footer visible on a click and tells the activity that search is now showing, so
 * its other search handling knows the panel is open.
 */
package nico.styTool.plus;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

    final MainActivity activity;

    SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.footer_search).setVisibility(View.VISIBLE);
        activity.setSearchVisible(true);
    }
}
