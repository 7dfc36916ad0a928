/*
 * Builds a padded text view holding the web view's current URL, wraps it in a focusable popup
 * shown under the tapped view, and stores the popup on the activity so the dismiss listener given
 * to the text view can close it.
 */
package nico.styTool.plus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows the current page's address in a popup under the site icon; a tap on it closes it.
 */
class TitleIconClickListener implements View.OnClickListener {

    final MainActivity activity;

    TitleIconClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextView urlView = new TextView(activity);
        urlView.setText(activity.webView.getUrl());
        urlView.setPadding(24, 16, 24, 16);
        urlView.setBackgroundColor(activity.getResources().getColor(R.color.popup_background));
        DialogDismissListener dismissListener = new DialogDismissListener();
        dismissListener.activity = activity;
        urlView.setOnClickListener(dismissListener);
        // The last argument makes the popup focusable, so it takes touches and keys while it is
        // open.
        activity.popupWindow = new PopupWindow(urlView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity.popupWindow.showAsDropDown(v);
    }
}
