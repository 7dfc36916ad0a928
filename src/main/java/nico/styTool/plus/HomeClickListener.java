package nico.styTool.plus;

import android.view.View;

class HomeClickListener implements View.OnClickListener {

    final MainActivity activity;

    HomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same home page as initWebView: pref "c", else the bundled page.
        activity.webView.loadUrl(PrefUtil.get(activity, "c", "file:///android_asset/index.html") + "");
    }
}
