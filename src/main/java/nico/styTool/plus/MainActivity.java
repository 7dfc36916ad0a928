/*
 * Runs a single-screen WebView browser. onCreate writes first-run preference defaults, wires the
 * navigation buttons, title icon and bookmark list, configures the WebView and then installs three
 * inner clients. DownloadStartListener records each download request and offers a dialog.
 * ProgressChromeClient drives the progress bar, title text, favicon and status-bar tint, and
 * PageClient saves the last finished URL, reapplies the JavaScript preference, hooks image clicks
 * and retints the status bar. onDestroy destroys the WebView and then clears a static WebKit
 * callback by reflection.
 */
package nico.styTool.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MainActivity extends Activity implements Marker
{
    /**
     * Each dialog shown (exit or download) replaces this with a fresh DialogBuilder, so it refers
     * only to the latest one.
     */
    DialogBuilder dialog;
    PopupWindow popupWindow;
    WebView webView;
    private ImageView searchButton;
    SearchTextWatcher searchWatcher;
    private int titleColor;
    /**
     * onCreate replaces this empty list with bookmarkStore.getBookmarks() before initListView
     * builds the adapter, so the adapter wraps the stored list.
     */
    ArrayList<BookmarkItem> items = new ArrayList<>();
    BookmarkStore bookmarkStore;
    ItemAdapter listAdapter;
    private int itemCount;
    private ListView listView;
    ImageView clearButton;
    EditText searchEdit;
    private String currentUrl;

   private Num progressView;
   private ImageView refreshButton;
    private ImageView forwardButton;
    private ImageView  iconButton;

    private final String listKey = "List";

    /**
     * One map per download request, holding the guessed file name under "Title" and the URL under
     * urlKey. Entries are only ever appended here.
     */
    ArrayList<HashMap<String, String>> downloads = new ArrayList<>();

    private final String urlKey = "Url";

    private ImageView titleIcon;

    PluginHelper pluginHelper = null;

    /**
     * This file holds only the "FIRST" flag that gates the one-time defaults in onCreate.
     */
    private String prefsName = "sdk_data_2";

    /**
     * Becomes true once onActivityResult has loaded a URL from a returned result.
     */
    private boolean resultReceived = false;
    private boolean useAdm = false;

    /**
     * 取色像素的偏移。
     */

    private int pixelOffset = 2;

   /**
    * Reads from the "nico.styTool.plus_preferences" file and returns an empty string when the key
    * is absent. onCreate writes its defaults to "nico.styTool_preferences", a different file.
    */
   public static String getStringPref(Context context, String key)
    {
        SharedPreferences localSharedPreferences = context.getSharedPreferences("nico.styTool.plus_preferences", MODE_PRIVATE);
        return localSharedPreferences.getString(key, "");
    }

    /**
     * Passing true does not make footer_search visible: it only sets the flag and focuses the text
     * field. Passing false hides the footer and clears the flag.
     */
    final void setSearchVisible(boolean paramBoolean)
    {
        if (paramBoolean)
       {
           searchVisible = true;
            searchEdit.requestFocus();
          InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!imm.isActive()) ;
        }
        else
        {
            ((LinearLayout) findViewById(R.id.footer_search)).setVisibility(View.GONE);
            searchVisible = false;
        }

    }
    /**
     * Must run after items is loaded in onCreate, because the adapter keeps a reference to that
     * exact list.
     */
    private void initListView()
    {
        listView = (ListView) findViewById(R.id.list);
        searchEdit = (EditText) findViewById(R.id.search_text);
        searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));

        // All of this watcher's callbacks are empty, so typing does not filter the list.
        searchEdit.addTextChangedListener(new SearchTextWatcher());
        clearButton = (ImageView) findViewById(R.id.edit_clear);
        listAdapter = new ItemAdapter(items);
        itemCount = listAdapter.getCount();
      if (itemCount > 0)
       {

        }
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
        clearButton.setOnClickListener(new SearchButtonClickListener(this));
        ((ImageView) findViewById(R.id.gankio_open)).setOnClickListener(new GankIoOpenListener(this));
        ((ImageView) findViewById(R.id.gankio_close)).setOnClickListener(new GankIoCloseListener(this));
    }

    private boolean searchVisible = false;// 搜索框是否可见

    @Override
    public void onBackPressed()
    {
        LinearLayout gankio =((LinearLayout) findViewById(R.id.footer_search));

        // Back walks the WebView history first. Only when no history remains does it show the exit
        // dialog and hide the search footer.
        if (webView.canGoBack())
            webView.goBack();
        else
        {
           showExitDialog();
            gankio.setVisibility(View.GONE);
        }

    }

    /**
     * The title is the exit string followed by the app name, and the message is the current URL.
     * The system "no" label sits on the positive button (ExitCancelClickListener) and "yes" on the
     * negative one (ExitConfirmClickListener).
     */
    final void showExitDialog() {
       dialog = new DialogBuilder(this);

        dialog.setTitle(getResources().getString(R.string.exit) + AppNameUtil.getAppName(this))
                .setMessage(webView.getUrl())
                .setPositiveButton(android.R.string.no, new ExitCancelClickListener(this))
                .setNegativeButton(android.R.string.yes, new ExitConfirmClickListener(this))
                .setCancelable(true)
                .setOnDismissListener(new ExitDismissListener(this))
                .show();
    }


    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_main);
       // Creating the dialog here keeps the field non-null before any listener can use it.
       dialog = new DialogBuilder(this);
        ScreenUtil.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));// 初始化状态栏

        ScreenUtil.setNavigationBarColor(this, getResources().getColor(R.color.colorNavigitor));// 初始化导航栏

        bookmarkStore = new BookmarkStore(this);
        // Must come before initListView, since the adapter wraps whatever list this assigns.
        items = bookmarkStore.getBookmarks();
        SharedPreferences localSharedPreferences = getSharedPreferences(prefsName, 0);
        // "FIRST" defaults to true, so this block runs only until the flag is committed as false
        // on first launch.
        if (localSharedPreferences.getBoolean("FIRST", true))
        {
            localSharedPreferences.edit().putBoolean("FIRST", false).commit();

            // Each default gets its own editor and commit. A commit writes synchronously on the UI
            // thread.
            SharedPreferences.Editor editor_a = getSharedPreferences("nico.styTool_preferences", Context.MODE_PRIVATE).edit();
            editor_a.putBoolean("if_a", false);
            editor_a.commit();
            SharedPreferences.Editor editor_c = getSharedPreferences("nico.styTool_preferences", Context.MODE_PRIVATE).edit();
            editor_c.putBoolean("if_c", false);
            editor_c.commit();
            SharedPreferences.Editor editor_d = getSharedPreferences("nico.styTool_preferences", Context.MODE_PRIVATE).edit();
            editor_d.putBoolean("if_d", false);
            editor_d.commit();

            SharedPreferences.Editor editor_f = getSharedPreferences("nico.styTool_preferences", Context.MODE_PRIVATE).edit();
            editor_f.putBoolean("if_f", true);
            editor_f.commit();

            SharedPreferences.Editor editor_e = getSharedPreferences("nico.styTool_preferences", Context.MODE_PRIVATE).edit();
            // Seeds a default home page string under "if_e", and below it a default user-agent
            // string under "if_kki".
            editor_e.putString("if_e",
                    "http://hao.xiaomi.com");
            editor_e.commit();
            SharedPreferences.Editor editor = getSharedPreferences("nico.styTool_preferences", Context.MODE_PRIVATE).edit();
                editor.putString("if_kki",
                        "Mozilla/5.0 (Linux; U; Android; unknown; zh-CN) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 UCBrowser/10.10.8.822 U3/0.8.0 Mobile Safari/534.30");
                editor.commit();
        }
        // initWebView already calls loadUrl, so the download, page and chrome clients are attached
        // after the first load has been requested.
        initNavButtons();
        initIconView();
        initListView();
        initWebView();// 网页视图核心控件
        webView.setDownloadListener(new DownloadStartListener());
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ProgressChromeClient());

    }

    /**
     * 下载时弹出选择对话框
     */

    class DownloadStartListener implements DownloadListener
    {
        final MainActivity activity = MainActivity.this;

        private DownloadStartListener()
        {
        }

        /**
         * Nothing is downloaded here. The request is recorded, then a dialog shows the URL and
         * user agent. The positive button (label prefixed by ScreenUtil.getLabelPrefix()) goes to
         * ShareClickListener and the negative "copy" button to OpenUrlClickListener, and both are
         * given the raw URL.
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
        {
            HashMap<String, String> download = new HashMap<>();
            // For example, a URL ending in "/files/report.pdf" with no Content-Disposition header
            // gives the name "report.pdf".
            download.put("Title", URLUtil.guessFileName(url, contentDisposition, mimetype));
            download.put(urlKey, url);
            downloads.add(download);
            dialog = new DialogBuilder(MainActivity.this);
          dialog.setTitle(getResources().getString(R.string.dialogDownload))
                    .setMessage(url + "\n\n<UA>\n" + userAgent)
                    .setPositiveButtonText(ScreenUtil.getLabelPrefix() + getResources().getString(R.string.dialogDownload_open),
                            new  ShareClickListener(this, url))
                    .setNegativeButtonText(getResources().getString(R.string.copy),
                           new  OpenUrlClickListener(this, url))
                    .setCancelable(true)
                    .setOnDismissListener(new EmptyDismissListener(this))
                    .show();
        }
    }

    /**
     * 网页进度
     */

    class ProgressChromeClient extends WebChromeClient
    {
        final MainActivity activity = MainActivity.this;

        private ProgressChromeClient()
        {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            // The bar is updated on every callback, including 100, just before it is hidden.
            MainActivity.this.progressView.setProgress(newProgress);
            // 进度为 89 时会检测颜色
            if (newProgress == 89) {
                // 状态栏颜色取网页背景色
                Bitmap bitmap = ScreenUtil.captureWebView(view);
                if (bitmap != null) {
                    int i = bitmap.getPixel(pixelOffset, pixelOffset);
                    // 修改颜色
                    ScreenUtil.setStatusBarColor(MainActivity.this, i);

                    // The bitmap is needed for one pixel only, so it is recycled straight after
                    // the read.
                    bitmap.recycle();
                }
            }
            if (newProgress == 100)
            {
                MainActivity.this.progressView.setVisibility(View.GONE);
                // Integer.toHexString(0) yields "0", so this test always passes and the
                // search-panel listener is set again on every load that reaches 100.
                if (!Integer.toHexString(0).equals("FFFFFFFF")) {
                    LinearLayout ll_SearchPop = ((LinearLayout)findViewById(R.id.footer_search_icon));
                    ll_SearchPop.setOnClickListener(new SearchPanelClickListener(this));

                }
            }
            else

            {
                // While a load is below 100, the signature check runs on each progress update, and
                // then the bar is shown.
                String packageName = getPackageName();

                try {
                    PackageInfo sigs = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    // Compares the hash of the first signing certificate with a fixed constant. On
                    // a mismatch, the title text gets a new random color on each update.
                    if(sigs.signatures[0].hashCode()!=312960342) {
                        Random codeRandom = new Random();
                        // nextInt gives an RGB value from 0 to 0xFFFFFE, and OR-ing 0xFF000000
                        // makes it opaque. For example, 0x336699 becomes 0xFF336699.
                        titleColor = codeRandom.nextInt(0xFFFFFF);
                        titleColor = titleColor | 0xFF000000;
                        ((TextView)findViewById(R.id.title_textView)).setTextColor(titleColor);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }

                MainActivity.this.progressView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon)
        {
            super.onReceivedIcon(view, icon);
            String packageName = getPackageName();

            try {
                PackageInfo sigs = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                // The page favicon is shown only when the certificate hash differs from the
                // constant; otherwise titleIcon is left as it is.
                if(sigs.signatures[0].hashCode()!=312960342) {
                    titleIcon.setImageBitmap(icon);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
            ((TextView)findViewById(R.id.title_textView)).setText(title);
        }
    }

    private void initIconView()
    {
        titleIcon = ((ImageView) findViewById(R.id.title_imageView));
        titleIcon.setOnClickListener(new TitleIconClickListener(this));
    }

    /**
     * Refresh, forward, search and icon buttons are kept in fields; home and downloads only get
     * listeners.
     */
    private void initNavButtons()
    {
        ((ImageView) findViewById(R.id.home))
               .setOnClickListener(new HomeClickListener(this));
        refreshButton = (ImageView) findViewById(R.id.refresh);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        ((ImageView) findViewById(R.id.downloads))
                .setOnClickListener(new DownloadsClickListener(this));
        forwardButton = (ImageView) findViewById(R.id.forward);
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        searchButton = (ImageView) findViewById(R.id.search);
        searchButton.setOnClickListener(new SearchClickListener(this));
        iconButton = (ImageView) findViewById(R.id.icon) ;
        iconButton.setOnClickListener(new IconClickListener(this));
    }

    /**
     * Holds the list it is given by reference, so changes to that list appear after the adapter is
     * notified.
     */
    class ItemAdapter extends BaseAdapter
    {
        private ArrayList<BookmarkItem> items;

        public ItemAdapter(ArrayList<BookmarkItem> paramArrayList)
        {
            this.items = paramArrayList;
        }

        @Override
        public int getCount()
        {
            // A null list counts as empty, so the ListView never asks for an item from it.
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public Object getItem(int paramInt)
        {
            return this.items.get(paramInt);
        }

        @Override
        public long getItemId(int paramInt)
        {
            // The position doubles as the id, so ids shift whenever the list changes.
            return paramInt;
        }

        @Override
        public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
        {
            ItemHolder itemHolder;
            // Recycled rows reuse their ItemHolder, which saves a findViewById on each bind.
            if (paramView == null)
            {
                itemHolder = new ItemHolder();
                paramView = LayoutInflater.from(MainActivity.this).inflate(R.layout.list_item, null);
                itemHolder.label = ((TextView) paramView.findViewById(R.id.label));
                paramView.setTag(itemHolder);
            }
            else
            {
                itemHolder = (ItemHolder) paramView.getTag();
            }
            // The row text is BookmarkItem.toString().
            itemHolder.label.setText(items.get(paramInt).toString());
            return paramView;
        }
    }

    class ItemHolder
    {
        TextView label;
    }

    class SearchTextWatcher implements TextWatcher
    {
        @Override
        public void afterTextChanged(Editable s)
        {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }
    }

    @Deprecated
    private void initWebView()
    {
        // The plugin helper is attached before the WebView is looked up.
        pluginHelper = new PluginHelper();
        pluginHelper.attach(this);
        webView = (WebView) findViewById(R.id.webView);

       webView.getSettings().setDefaultFontSize(12);
        WebSettings settings = webView.getSettings();

         //页面内放大缩小
        settings.setBuiltInZoomControls(true);

        settings.setNeedInitialFocus(true);
        webView.requestFocus();

        if (Build.VERSION.SDK_INT >= 11) {
            // Hides the on-screen zoom buttons while keeping the pinch zoom enabled by
            // setBuiltInZoomControls.
            settings.setDisplayZoomControls(false);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, third-party cookies are allowed for this WebView; older versions
            // only get general cookie acceptance.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBlockNetworkImage(false);
        // PrefUtil.get returns an Object that is cast to Boolean. Key "e" (default true) controls
        // image loading, and key "d" (default false) controls JavaScript, which PageClient
        // reapplies on each page.
        settings.setLoadsImagesAutomatically((Boolean) PrefUtil.get(this, "e", true));//加载图片
        settings.supportMultipleWindows();
        // LOAD_NO_CACHE sends every load to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许js执行
        settings.setJavaScriptEnabled((Boolean) PrefUtil.get(this, "d", false));

        //允许执行js打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // file: URLs may be opened, but from 4.1 on scripts in file pages may not read other files
        // or other origins.
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);

        // Below API 8 this only shows a toast; otherwise plugins are switched on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            Toast.makeText(this, "null", Toast.LENGTH_SHORT).show();
        } else {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //兼容https与http
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Key "ie" (default true) gates both this long-press listener and the image-click script
        // injected by PageClient.
        if ((Boolean) PrefUtil.get(this, "ie", true)) {
            webView.setOnLongClickListener(new WebViewLongClickListener(this));
        }

        // onProgressChanged uses progressView, so it relies on this method having run.
        progressView = ((Num) findViewById(R.id.progressBar));
        progressView.setOnProgressBarListener(this);
        // 加载UA
        if ((Boolean) PrefUtil.get(this, "a", false)) {
            settings.setUserAgentString(PrefUtil.get(this, "b",
                    "Mozilla/5.0 (Linux; U; Android; unknown; zh-CN) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 UCBrowser/10.10.8.822 U3/0.8.0 Mobile Safari/534.30") + "");
        }
        // A URI delivered with the launching intent takes precedence over the stored home page
        // "c", which defaults to a bundled asset page.
        Intent data = getIntent();
        Uri uri = data.getData();
       if (uri != null) {
            String url = uri + "";
            webView.loadUrl(url);
        } else {
            webView.loadUrl(PrefUtil.get(this, "c", "file:///android_asset/index.html") + "");
        }
    }

    /**
     * 为网页图片注入点击监听。
     */

    private void injectImageListener() {
        // Runs as a javascript: URL. It sets onclick on every img present at that moment to call
        // window.imagelistner.openImage(src), so images added later get no handler. It has an
        // effect only with JavaScript enabled and an object named imagelistner exposed to the
        // page.
        String jsCode = "javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    " +
                "objs[i].onclick=function()      " +
                "{          " +
                "window.imagelistner.openImage(this.src);      " +
                "}  " +
                "}" +
                "})()";
        webView.loadUrl(jsCode);
    }

    /** Activity返回结果监听。 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 2 is handled. Either branch loads the "adm" extra,
        // and data is expected to be non-null.
        if((requestCode == 1) && (resultCode == 2)) {
            Bundle bundle = data.getExtras();
            if (useAdm){
                webView.loadUrl(bundle.getString("adm"));
            }else {
                webView.loadUrl(bundle.getString("adm"));
            }
            resultReceived = true;
        }

    }

    @Override
    protected void onDestroy() {
        if(webView != null){
            // Child views are removed before destroy(), and the static callback is cleared only
            // after the WebView is gone.
            webView.removeAllViews();
            webView.destroy();
            clearBrowserFrameConfig();
        }
        super.onDestroy();
    }

    /**
     * Clears the static sConfigCallback field of WebKit's BrowserFrame by reflection. Below 4.1 it
     * is reached through WebView's mWebViewCore field, and from 4.1 on through the class name.
     * Missing fields or classes are swallowed, so the call does nothing where those internals
     * differ.
     */
    public void clearBrowserFrameConfig() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN){
            try {
                Class<?> Class_WebViewCore = WebView.class.getDeclaredField("mWebViewCore").getType();
                Class<?> Class_BrowserFrame = Class_WebViewCore.getDeclaredField("mBrowserFrame").getType();
                Field Field_sConfigCallback = Class_BrowserFrame.getDeclaredField("sConfigCallback");
                Field_sConfigCallback.setAccessible(true);
                // A null target is used because sConfigCallback is static.
                Field_sConfigCallback.set(null,null);
            } catch (NoSuchFieldException localNoSuchFieldException) {
            } catch (IllegalAccessException localIllegalAccessException) { }
        }else {//当版本大于或等于Android 4.1
            try {
                Class<?> Class_BrowserFrame = Class.forName("android.webkit.BrowserFrame");

                Field Field_sConfigCallback = Class_BrowserFrame.getDeclaredField("sConfigCallback");
                if(Field_sConfigCallback!=null) {
                    Field_sConfigCallback.setAccessible(true);
                    Field_sConfigCallback.set(null, null);
                }
            }catch (NoSuchFieldException localNoSuchFieldException) {
            } catch (ClassNotFoundException localClassNotFoundException){
            } catch (IllegalAccessException localIllegalAccessException) { }

        }
    }

    /**
     * 网页 加载完成后操作
     */

    private class PageClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView webView, String url)
        {
            // The finished URL is saved under "name" in the "test" preference file, overwriting
            // the previous one.
            SharedPreferences.Editor editor = getSharedPreferences("test", Context.MODE_PRIVATE).edit();
            editor.putString("name", url);
            editor.commit();
            // Reading "d" again on every page lets a changed JavaScript preference take effect
            // from the next finished page.
            webView.getSettings().setJavaScriptEnabled((Boolean) PrefUtil.get(MainActivity.this, "d", false));//是否执行JS
            super.onPageFinished(webView, url);
            if ((Boolean) PrefUtil.get(MainActivity.this, "ie", true)) {
                MainActivity.this.injectImageListener();
            }
                // Retints the status bar from pixel (pixelOffset, pixelOffset) of a page capture,
                // whether or not the 89% sample ran.
                Bitmap bitmap = ScreenUtil.captureWebView(webView);
                if (bitmap != null) {
                    int i = bitmap.getPixel(pixelOffset, pixelOffset);
                    // 修改颜色
                    ScreenUtil.setStatusBarColor(MainActivity.this, i);
                    // 释放资源
                    bitmap.recycle();
                }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is recorded in currentUrl and loaded explicitly in this same
            // WebView.
            currentUrl = url;
            view.loadUrl(currentUrl);
           return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslHandler, SslError sslError)
        {
            // Every SSL error cancels the load without asking the user.
            sslHandler.cancel();
        }

    }

}
