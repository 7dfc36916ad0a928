/*
 * On a long press, reads the web view's hit test; for an image or link it keeps the address in url
 * and opens a two-item chooser with itself as listener. A picked item then uses that saved url:
 * position 0 opens the QR screen with it under the "#" extra, any other position downloads it on a
 * new thread.
 */
package nico.styTool.plus;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

/**
 * A long press on a link or an image offers its QR code or a download of it.
 */
class WebViewLongClickListener implements View.OnLongClickListener, DialogHost.ItemListener {

    final MainActivity activity;
    private String url;

    WebViewLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = activity.webView.getHitTestResult();
        int type = result.getType();
        if (type != WebView.HitTestResult.IMAGE_TYPE && type != WebView.HitTestResult.SRC_ANCHOR_TYPE
                && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // Returning false leaves presses on other targets, such as plain text, unconsumed.
            return false;
        }
        // Kept in a field because the choice arrives later in onItemSelected.
        url = result.getExtra();
        new DialogHost(activity, new String[] { activity.getString(R.string.qr_code),
                activity.getString(R.string.dialogDownload) }, this).show();
        return true;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            Intent intent = new Intent(activity, QRCodeView.class);
            intent.putExtra("#", url);
            activity.startActivity(intent);
        } else {
            new FileDownloadThread(url).start();
        }
    }
}
