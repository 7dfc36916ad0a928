/*
 * Resolves the app's own launcher activity through the package manager, starts it with Robolectric
 * and reads what its screen shows: the title text, the URL last loaded into the web view, and each
 * button in the row that holds the home button. It prints these values and then asserts them,
 * along with a check that the bundled index.html asset is not empty.
 */
package nico.styTool.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: MainActivity launched as the launcher does, printing what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheBrowserOnItsHomePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the match to this app, so only its own launcher activity can resolve.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        // Copies the resolved component into the intent, which makes it explicit like a launcher's
        // intent.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        String title = ((TextView) activity.findViewById(R.id.title_textView)).getText().toString();
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        StringBuilder buttons = new StringBuilder();
        // The parent of the home button is taken as the row, so every sibling button is examined.
        ViewGroup row = (ViewGroup) activity.findViewById(R.id.home).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View button = row.getChildAt(i);
            // isShown is false when the view or any ancestor is not visible; such buttons are
            // tagged "(hidden)".
            buttons.append(" [").append(button.getContentDescription()).append(button.isShown() ? "]" : " (hidden)]");
        }
        System.out.println("Screen of " + AppNameUtil.getAppName(activity));
        System.out.println("  title:   " + title);
        System.out.println("  loaded:  " + url);
        System.out.println("  buttons:" + buttons);

        assertEquals("Browser", title);
        assertEquals("file:///android_asset/index.html", url);
        // Expects all six buttons visible, in this order.
        assertEquals(" [Home] [Reload] [Downloads] [Forward] [Search] [Exit]", buttons.toString());
        assertTrue(activity.getAssets().open("index.html").available() > 0);
    }
}
