/*
 * Robolectric tests for the screens around the browser: the settings screen that MainActivity
 * reads when it starts, the download list round trip through ListShower, the QR screen and
 * QrCodeUtil's colouring, DialogBuilder's button rules, the long-press chooser and the site-icon
 * popup. They reuse MainActivityTest's start, lastUrl, serve, url and downloaded helpers, so a
 * MainActivity starts signed with its main looper idled, and downloads come from a loopback server
 * stopped in finally.
 */
package nico.styTool.plus;

import static nico.styTool.plus.MainActivityTest.downloaded;
import static nico.styTool.plus.MainActivityTest.lastUrl;
import static nico.styTool.plus.MainActivityTest.serve;
import static nico.styTool.plus.MainActivityTest.start;
import static nico.styTool.plus.MainActivityTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Four switches are clicked once each and the home page and user agent fields filled; a
     * MainActivity started afterwards loads that home page, sends that agent, has JavaScript on
     * and sets no long-click listener. Clicking switch a again hides the agent field and stores a
     * as false.
     */
    @Test
    public void settingsAreStoredAndTheBrowserStartsWithThem() {
        GankIoActivity settings = Robolectric.buildActivity(GankIoActivity.class).setup().get();
        settings.findViewById(R.id.ie_gank_io_switch).performClick();
        settings.findViewById(R.id.e_gank_io_switch).performClick();
        settings.findViewById(R.id.d_gank_io_switch).performClick();
        settings.findViewById(R.id.a_gank_io_switch).performClick();
        // The agent field shows only while switch a is on.
        assertEquals(View.VISIBLE, settings.bEditText.getVisibility());
        // No save step follows, so the start below sees what was typed.
        settings.cEditText.setText("http://home.test/");
        settings.bEditText.setText("UA/9");

        MainActivity main = start(null);
        assertEquals("http://home.test/", lastUrl(main));
        WebSettings web = main.webView.getSettings();
        assertEquals("UA/9", web.getUserAgentString());
        assertTrue(web.getJavaScriptEnabled());
        assertFalse(main.webView.hasOnLongClickListeners());

        settings.findViewById(R.id.a_gank_io_switch).performClick();
        assertEquals(View.GONE, settings.bEditText.getVisibility());
        assertFalse(PrefUtil.getBooleanPref(settings, "a", true));
    }

    /**
     * With nothing offered, the downloads button starts ListShower for request code 1 with an
     * empty List. After one offer the row's title is the file name from the URL. Picking row 0
     * finishes ListShower with result 2 and the URL under adm, and feeding that result back makes
     * MainActivity load the URL.
     */
    @Test
    public void offeredDownloadsAreListedAndAPickedOneLoads() {
        MainActivity main = start(null);
        main.findViewById(R.id.downloads).performClick();
        ShadowActivity.IntentForResult none = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, none.requestCode);
        assertTrue(((ArrayList<?>) none.intent.getSerializableExtra("List")).isEmpty());

        String url = "http://dl.test/files/report.pdf";
        shadowOf(main.webView).getDownloadListener().onDownloadStart(url, "UA", null, "application/pdf", 1);
        main.findViewById(R.id.downloads).performClick();
        Intent list = shadowOf(main).getNextStartedActivityForResult().intent;
        HashMap<?, ?> row = (HashMap<?, ?>) ((ArrayList<?>) list.getSerializableExtra("List")).get(0);
        assertEquals("report.pdf", row.get("Title"));
        assertEquals(ListShower.class.getName(), list.getComponent().getClassName());

        // Built from the exact intent MainActivity sent, so it sees the same List extra.
        ListShower shower = Robolectric.buildActivity(ListShower.class, list).setup().get();
        ((ListView) shower.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        assertEquals(2, shadowOf(shower).getResultCode());
        assertTrue(shower.isFinishing());
        Intent picked = shadowOf(shower).getResultIntent();
        assertEquals(url, picked.getStringExtra("adm"));

        // receiveResult hands the picked intent to MainActivity as the result of the request that
        // started ListShower.
        shadowOf(main).receiveResult(list, 2, picked);
        assertEquals(url, lastUrl(main));
    }

    /**
     * The QR bitmap is made at exactly the image view's laid-out size, and its centre pixel, under
     * the logo, is opaque 0xFF1E88E5.
     */
    @Test
    public void qrScreenShowsTheCodeAtTheViewSizeWithTheLogoInTheCentre() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeView.class).putExtra("#", "http://qr.test/");
        QRCodeView screen = Robolectric.buildActivity(QRCodeView.class, intent).setup().get();
        // Idling runs work posted during setup before the drawable is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap code = ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap();
        assertEquals(screen.imageView.getWidth(), code.getWidth());
        assertEquals(screen.imageView.getHeight(), code.getHeight());
        assertEquals(0xFF1E88E5, code.getPixel(code.getWidth() / 2, code.getHeight() / 2));
    }

    /** Dark modules take their quadrant's colour; the top-right quadrant stays black. */
    @Test
    public void qrCodeColoursEachQuadrant() {
        Bitmap logo = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.qr_logo);
        // At 200 by 200 the lines splitting the quadrants are x = 100 and y = 100.
        Bitmap code = QrCodeUtil.createQrWithLogo(logo, "http://qr.test/quadrants", 200, 200);
        Set<Integer> topLeft = new HashSet<>(), topRight = new HashSet<>(), bottomLeft = new HashSet<>(), bottomRight = new HashSet<>();
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // The 45 to 155 box is treated as the logo and row and column 100 as the seam, so
                // each set collects only white and module colours.
                boolean underLogo = x >= 45 && x <= 155 && y >= 45 && y <= 155;
                if (underLogo || x == 100 || y == 100) {
                    continue;
                }
                (y < 100 ? (x < 100 ? topLeft : topRight) : (x < 100 ? bottomLeft : bottomRight)).add(code.getPixel(x, y));
            }
        }
        // -1 is opaque white as an ARGB int and -16777216 opaque black; each quadrant set must
        // hold white and exactly one dark colour.
        assertEquals(Set.of(-1, -16739073), topLeft);
        assertEquals(Set.of(-1, -16777216), topRight);
        assertEquals(Set.of(-1, -76475), bottomLeft);
        assertEquals(Set.of(-1, -10825984), bottomRight);
        // A zero width yields null instead of a bitmap.
        assertNull(QrCodeUtil.createQrWithLogo(logo, "http://qr.test/", 0, 200));
    }

    /**
     * When both a resource and a text label are given for the positive button, the text label is
     * shown and only the listener set last runs; the negative button and title, never set, stay
     * GONE.
     */
    @Test
    public void dialogTextLabelsWinAndTheLastListenerSetIsUsed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder clicks = new StringBuilder();
        new DialogBuilder(activity)
                .setPositiveButton(android.R.string.ok, v -> clicks.append("resource"))
                .setPositiveButtonText("Text", v -> clicks.append("text"))
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView positive = (TextView) dialog.findViewById(R.id.dialog_positive);
        assertEquals("Text", positive.getText().toString());
        positive.performClick();
        assertEquals("text", clicks.toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_negative).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_title).getVisibility());
    }

    /**
     * Returns the child at position inside the first view of the latest dialog's content frame,
     * which for the chooser is its rows.
     */
    static View row(int position) {
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(position);
    }

    /**
     * A long press on an image opens a chooser: row 0, labelled QR code, closes it and starts
     * QRCodeView with the address under "#"; row 1 downloads the image; row 2 closes it and starts
     * nothing. A press on an unknown target is not consumed.
     */
    @Test
    public void longPressOnAnImageOffersItsQrCodeOrADownload() throws Exception {
        HttpServer server = serve("image-bytes");
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            MainActivity main = start(null);
            String url = url(server);
            // A faked hit test marking an image whose extra is the server URL.
            shadowOf(main.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
            // Robolectric's WebView does not pass long clicks on, so the press goes to its listener.
            View.OnLongClickListener press = shadowOf(main.webView).getOnLongClickListener();

            assertTrue(press.onLongClick(main.webView));
            assertEquals("QR code", ((TextView) row(0)).getText().toString());
            row(0).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Intent qr = shadowOf(main).getNextStartedActivity();
            assertEquals(QRCodeView.class.getName(), qr.getComponent().getClassName());
            assertEquals(url, qr.getStringExtra("#"));

            // Each press opens a new chooser, and row always reads the latest dialog.
            press.onLongClick(main.webView);
            row(1).performClick();
            assertEquals("image-bytes", downloaded("image-bytes"));

            press.onLongClick(main.webView);
            row(2).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Nothing was started by the third row.
            assertNull(shadowOf(main).getNextStartedActivity());

            shadowOf(main.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
            assertFalse(press.onLongClick(main.webView));
        } finally {
            server.stop(0);
        }
    }

    /**
     * A tap on the site icon opens a popup showing HOME, the page loaded at start, and a tap on
     * the address closes it.
     */
    @Test
    public void siteIconShowsTheAddressInAPopupThatATapCloses() {
        MainActivity main = start(null);
        main.findViewById(R.id.title_imageView).performClick();
        // The popup is read from the activity field the listener stores it in.
        PopupWindow popup = main.popupWindow;
        assertTrue(popup.isShowing());
        TextView address = (TextView) popup.getContentView();
        assertEquals(MainActivityTest.HOME, address.getText().toString());
        address.performClick();
        assertFalse(popup.isShowing());
    }
}
