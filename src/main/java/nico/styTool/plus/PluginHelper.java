package nico.styTool.plus;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The object that the page script of MainActivity.injectImageListener calls as
 * window.imagelistner.openImage(src).
 */
public class PluginHelper {

    private MainActivity activity;

    /**
     * Runs before MainActivity assigns its webView, so it looks the view up itself.
     */
    public void attach(MainActivity activity) {
        this.activity = activity;
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        webView.addJavascriptInterface(this, "imagelistner");
    }

    /**
     * Called from the page's script thread; the image loads on the UI thread.
     */
    @JavascriptInterface
    public void openImage(String src) {
        activity.runOnUiThread(new ImageLoader(activity, src));
    }

    static class ImageLoader implements Runnable {

        final MainActivity activity;
        final String src;

        ImageLoader(MainActivity activity, String src) {
            this.activity = activity;
            this.src = src;
        }

        @Override
        public void run() {
            activity.webView.loadUrl(src);
        }
    }
}
