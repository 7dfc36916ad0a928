/*
 * Robolectric tests that drive MainActivity through its web view callbacks, buttons, search panel
 * and dialogs, checking loaded URLs, visibility, preferences and started intents. Every test
 * starts the activity through start, which gives the package a signature first and idles the main
 * looper so posted work has run. Download tests serve bytes from a loopback HttpServer, stopped in
 * finally, and use downloaded to wait for the file the download thread writes. lastUrl reads the
 * shadow's last loaded URL, which includes javascript: URLs passed to loadUrl.
 */
package nico.styTool.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The start page loaded when the launch intent carries no data; the home button and the popup
     * test compare against it too.
     */
    static final String HOME = "file:///android_asset/index.html";

    /** Starts MainActivity on an app that carries a signature, as an installed app does. */
    static MainActivity start(Uri data) {
        // Set before the activity is built, so the signature is already in the package info when
        // the activity's setup runs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("nico.styTool.plus").signatures = new Signature[] { new Signature("0a0b0c") };
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        // setup() runs the activity through create, start and resume with this intent as its
        // launch intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs whatever the activity posted to the main looper while starting, so the
        // assertions see its results.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String lastUrl(MainActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /** Serves body at /f on loopback; the caller stops it. */
    static HttpServer serve(String body) throws Exception {
        // Port 0 lets the system pick a free port, which url reads back; backlog 0 takes the
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/f", exchange -> {
            // The tests pass ASCII bodies, whose character count equals the number of bytes
            // written, so the content length matches.
            exchange.sendResponseHeaders(200, body.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.getBytes());
            }
        });
        server.start();
        return server;
    }

    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/f";
    }

    /** What FileDownloadThread wrote to external storage, waiting up to five seconds for it. */
    static String downloaded(String expected) throws Exception {
        // The tests expect the download under this name in the external storage root.
        File file = new File(Environment.getExternalStorageDirectory(), "test.file");
        // Polls every 50 ms for at most 100 rounds, about five seconds, until the file exists at
        // the expected length, because the download runs on its own thread; on timeout it reads
        // whatever is there, and readAllBytes throws if no file was written.
        for (int i = 0; i < 100 && !(file.exists() && file.length() == expected.length()); i++) {
            Thread.sleep(50);
        }
        return new String(Files.readAllBytes(file.toPath()));
    }

    /**
     * A first start with no data loads HOME with JavaScript off, images loading and a long-click
     * listener set, hides the search footer and writes both first-run preferences; after if_f is
     * cleared, a second start with a URL loads that URL and leaves if_f false.
     */
    @Test
    public void startWritesFirstRunPrefsOnceLoadsHomeOrIntentUrlWithDefaultSettings() {
        MainActivity activity = start(null);
        assertEquals(HOME, lastUrl(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.footer_search).getVisibility());
        WebSettings settings = activity.webView.getSettings();
        assertFalse(settings.getJavaScriptEnabled());
        assertTrue(settings.getLoadsImagesAutomatically());
        assertTrue(activity.webView.hasOnLongClickListeners());
        assertFalse(activity.getSharedPreferences("sdk_data_2", 0).getBoolean("FIRST", true));
        SharedPreferences firstRun = activity.getSharedPreferences("nico.styTool_preferences", 0);
        assertTrue(firstRun.getBoolean("if_f", false));
        // commit() writes synchronously, so the cleared flag is stored before the second activity
        // starts.
        firstRun.edit().putBoolean("if_f", false).commit();

        MainActivity second = start(Uri.parse("https://example.org/page"));
        assertEquals("https://example.org/page", lastUrl(second));
        // The first-run write is not repeated on the second start.
        assertFalse(firstRun.getBoolean("if_f", true));
    }

    /**
     * Below 100 the bar shows the progress and the search icon has no click listener yet; at 100
     * the bar goes and the icon gets its listener. A received title is shown in the title text
     * view.
     */
    @Test
    public void progressBarFollowsThePageAndHidesAt100() {
        MainActivity activity = start(null);
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        Num bar = (Num) activity.findViewById(R.id.progressBar);
        View searchIcon = activity.findViewById(R.id.footer_search_icon);

        // Called directly on the chrome client, as the web view would during a load.
        client.onProgressChanged(activity.webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(searchIcon.hasOnClickListeners());
        client.onReceivedTitle(activity.webView, "A page");
        assertEquals("A page", ((TextView) activity.findViewById(R.id.title_textView)).getText().toString());

        client.onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(searchIcon.hasOnClickListeners());
    }

    /**
     * onPageFinished stores the URL as name in the test preferences and loads a javascript: URL
     * that sends image taps to imagelistner, without turning JavaScript on; a new link is loaded
     * in the same view, and an SSL error is cancelled.
     */
    @Test
    public void finishedPageIsSavedAndGetsTheImageScriptLinksLoadAndSslErrorsCancel() {
        MainActivity activity = start(null);
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();

        client.onPageFinished(activity.webView, "http://a.test/");
        assertEquals("http://a.test/", activity.getSharedPreferences("test", 0).getString("name", null));
        assertTrue(lastUrl(activity).startsWith("javascript:"));
        assertTrue(lastUrl(activity).contains("window.imagelistner.openImage(this.src)"));
        assertFalse(activity.webView.getSettings().getJavaScriptEnabled());

        client.shouldOverrideUrlLoading(activity.webView, "http://b.test/next");
        assertEquals("http://b.test/next", lastUrl(activity));

        // A one-element array lets the anonymous handler record the call, since a local it
        // captures must be effectively final.
        boolean[] cancelled = { false };
        client.onReceivedSslError(activity.webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    /**
     * The search button shows the footer. A blank query adds no history row and opens no menu; a
     * padded one is trimmed, listed, and encoded into the URL of the engine picked from the popup
     * menu. A history row fills the field and searches again.
     */
    @Test
    public void searchSavesTheQueryAndLoadsItWithThePickedEngine() {
        MainActivity activity = start(null);
        View panel = activity.findViewById(R.id.footer_search);
        activity.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.searchEdit.setText("   ");
        activity.clearButton.performClick();
        // No popup menu has been built yet, because the blank query stopped before the menu.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        assertEquals(0, activity.listAdapter.getCount());

        activity.searchEdit.setText(" cats & dogs ");
        activity.clearButton.performClick();
        assertEquals("cats & dogs", activity.listAdapter.getItem(0).toString());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.baidu, 0);
        // A space becomes %20 and an ampersand %26, so "cats & dogs" turns into cats%20%26%20dogs
        // after word=.
        assertEquals("https://m.baidu.com/s?from=2001a&bd_page_type=1&word=cats%20%26%20dogs", lastUrl(activity));

        // A history row searches again; the query is not listed twice.
        activity.searchEdit.setText("");
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 0, 0);
        assertEquals("cats & dogs", activity.searchEdit.getText().toString());
        // The repeated search builds a new popup menu instead of reusing the first one.
        assertNotSame(menu, ShadowPopupMenu.getLatestPopupMenu());
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.google, 0);
        assertEquals("https://www.google.com.hk/search?q=cats%20%26%20dogs", lastUrl(activity));
        // The same query searched twice is stored once in the BookmarkStore.
        assertEquals(1, new BookmarkStore(activity).getBookmarks().size());

        // gankio_close hides the search footer again.
        activity.findViewById(R.id.gankio_close).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Home loads HOME and refresh reloads once; forward does nothing until there is history ahead.
     * Once progress reaches 100, a tap on the search icon sets the status bar to search_status but
     * leaves the footer hidden.
     */
    @Test
    public void homeRefreshForwardAndTheSearchIconTap() {
        MainActivity activity = start(Uri.parse("http://start.test/"));
        activity.findViewById(R.id.home).performClick();
        assertEquals(HOME, lastUrl(activity));
        activity.findViewById(R.id.refresh).performClick();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());

        activity.findViewById(R.id.forward).performClick();
        // Fresh history has nothing ahead, so the forward click does not call goForward.
        assertEquals(0, shadowOf(activity.webView).getGoForwardInvocations());
        shadowOf(activity.webView).pushEntryToHistory("http://one.test/");
        shadowOf(activity.webView).pushEntryToHistory("http://two.test/");
        // Going back from two.test to one.test leaves one entry ahead, so the next forward click
        // calls goForward once.
        activity.webView.goBack();
        activity.findViewById(R.id.forward).performClick();
        assertEquals(1, shadowOf(activity.webView).getGoForwardInvocations());

        // The search icon only has its listener after progress 100, as the progress test shows.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
        activity.findViewById(R.id.footer_search_icon).performClick();
        assertEquals(activity.getResources().getColor(R.color.search_status), activity.getWindow().getStatusBarColor());
        assertEquals(View.GONE, activity.findViewById(R.id.footer_search).getVisibility());
    }

    /**
     * With history, back calls goBack. Without it, back shows an exit dialog titled with the
     * current URL as message; its positive button only closes it. The icon opens the same dialog,
     * whose negative button finishes the activity.
     */
    @Test
    public void backGoesBackElseAsksToExit() {
        MainActivity activity = start(Uri.parse("http://start.test/"));
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit Browser", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("http://start.test/", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        // The positive button closes the dialog and leaves the activity running.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.icon).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * A download offer shows a dialog with the URL, a blank line, "<UA>" and the user agent, and a
     * positive label led by getLabelPrefix. The negative button starts ACTION_VIEW on the URL and
     * fetches the file to external storage; the positive one sends the URL as EXTRA_TEXT. The
     * dialog closes in every case.
     */
    @Test
    public void offeredDownloadIsViewedAndFetchedOrShared() throws Exception {
        HttpServer server = serve("payload");
        try {
            // External storage must read as mounted for the download thread to write its file.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            MainActivity activity = start(null);
            String url = url(server);
            shadowOf(activity.webView).getDownloadListener().onDownloadStart(url, "UA/2", null, "application/zip", 7);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // For example the URL, then "\n\n<UA>\n", then UA/2 gives four lines: address, blank,
            // <UA>, agent.
            assertEquals(url + "\n\n<UA>\nUA/2", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
            assertEquals(ScreenUtil.getLabelPrefix() + "Open", ((TextView) dialog.findViewById(R.id.dialog_positive)).getText().toString());

            dialog.findViewById(R.id.dialog_negative).performClick();
            assertFalse(dialog.isShowing());
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
            // The fetch runs in the background, so downloaded waits for the file.
            assertEquals("payload", downloaded("payload"));

            shadowOf(activity.webView).getDownloadListener().onDownloadStart(url, "UA/2", null, "application/zip", 7);
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.dialog_positive).performClick();
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
            assertFalse(dialog.isShowing());

            // Without the app that the share names, the dialog still closes.
            shadowOf(activity.getApplication()).checkActivities(true);
            shadowOf(activity.webView).getDownloadListener().onDownloadStart(url, "UA/2", null, "application/zip", 7);
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.dialog_positive).performClick();
            assertFalse(dialog.isShowing());
        } finally {
            // stop(0) closes the server at once and, being in finally, runs even when an assertion
            // fails.
            server.stop(0);
        }
    }

    /**
     * openImage is called from a worker thread, as page script would call it; the URL is only
     * loaded after the main looper is idled, so the load is posted to the UI thread.
     */
    @Test
    public void tappedImageLoadsOnTheUiThread() throws Exception {
        MainActivity activity = start(null);
        // The interface object registered under imagelistner, the name the injected script calls.
        PluginHelper page = (PluginHelper) shadowOf(activity.webView).getJavascriptInterface("imagelistner");
        Thread script = new Thread(() -> page.openImage("http://img.test/a.png"));
        script.start();
        // Joining ensures openImage has returned before the looper is idled.
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://img.test/a.png", lastUrl(activity));
    }
}
