/*
 * Hosts a WebView that loads a fixed recommendation page. The title bar's back area walks the web
 * history before closing, and a refresh area reloads the last failed URL. PageWebViewClient drives
 * the UI: link clicks pop a progress dialog, finished pages dismiss it and call a page JavaScript
 * function, and load errors reveal the refresh control and remember the failing URL. Every delayed
 * UI change goes through the shared handler, whose pending callbacks are cleared in onDestroy
 * before the WebView is destroyed.
 */
package com.mitera.baobao.module.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.baobao.R;
import com.mitera.baobao.module.utils.StringUtil;
import com.mitera.baobao.module.utils.Tips;

@SuppressLint("SetJavaScriptEnabled")
public class RecomendWebViewAct extends Activity implements View.OnClickListener {


    private RelativeLayout public_title_rl;
    private TextView public_title_save, sub_title_tv;
    private LinearLayout public_title_right;
    public WebView webView;
    private String url = "";
    /**
     * Written only by onReceivedError with the URL that failed, and loaded when the refresh area
     * is tapped.
     */
    private String failUrl = "";//刷新后面的url的链接地址
    /**
     * Created with the activity on the main thread, so runnables posted from PageWebViewClient run
     * on the UI thread and may touch views.
     */
    public Handler handler = new Handler();

    private boolean flagShare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recomend_web_view);
        initViews();
    }

    @SuppressLint("JavascriptInterface")
    private void initViews() {
        url = "http://m.appwall.example/activity/wall/android/";
        public_title_right = (LinearLayout) findViewById(R.id.public_title_right);
        public_title_save = (TextView) findViewById(R.id.public_title_save);
        webView = (WebView) findViewById(R.id.webView_wv);
        sub_title_tv = (TextView) findViewById(R.id.sub_title_tv);
        //设置字体
        sub_title_tv.setTypeface(StringUtil.getCustomFont());
        sub_title_tv.setText("推荐应用");
        public_title_save.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        // Caching is off and images are not blocked. Wide viewport together with overview mode
        // fits the page to the screen width.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false); // 显示图片
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // 延迟加载图片,提高效率
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below KitKat, images stay off for the first load and onPageFinished turns them on.
            // From KitKat on, they load with the page.
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        settings.setUserAgentString("JobApp/2.94");
        initWebViewClient();
        // 下载
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are handed to an app that can view the URL rather than fetched in the
                // WebView. If no such app exists, only a tip is shown.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Tips.tipShort("请检查是否安装浏览器");
                }
            }
        });
        public_title_rl = (RelativeLayout) findViewById(R.id.public_title_rl);
        public_title_rl.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes this activity to page scripts under the name wst, only on API 17 and above.
            webView.addJavascriptInterface(this, "wst");
        }
        public_title_right.setOnClickListener(this);
        if (!TextUtils.isEmpty(url))
            webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_title_rl:
                // While the WebView has history, the title back area acts as browser back. It
                // closes the screen only when there is no history.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.public_title_right:
                // Reloads the URL saved by the last onReceivedError. The refresh container is
                // shown after an error and hidden again by onPageStarted.
                if (webView != null)
                    webView.loadUrl(failUrl);
                break;
        }
    }

    private void initWebViewClient() {
        webView.setWebViewClient(new PageWebViewClient());
    }

    /**
     * 判断网络是否连接
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network. Otherwise it
        // returns whether the active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public void onDestroy() {
        super.onDestroy();
        // Pending runnables are dropped first so the delayed dialog and visibility updates cannot
        // fire against torn-down views.
        handler.removeCallbacksAndMessages(null);
        dismissProgressDialog();
        webView.removeAllViews();
        webView.destroy();
    }

    public void onStop() {
        super.onStop();
        if (webView != null) {
            // History is cleared on every stop, so after returning here the title back area
            // finishes the activity instead of going back a page.
            webView.clearCache(true);
            webView.clearHistory();
        }
    }

    /**
     * web界面
     */
    private class PageWebViewClient extends WebViewClient {

        /**
         * Returning false lets the WebView load the clicked link itself. The progress dialog is
         * posted 10 ms later instead of being shown inline.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //点击网页的时候显示一个正在获取
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    showProgressDialog("正在获取信息,请稍候");
                }
            }, 10);
            return false;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page hides the refresh container after 15 ms, undoing what onReceivedError
            // revealed.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    public_title_right.setVisibility(View.GONE);
                }
            }, 15);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Enables image loading once a page has finished. This only changes anything on
            // pre-KitKat devices, where initViews started with it off.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            dismissProgressDialog();
            // A URL ending in #share runs the page's getShareMessage, and any other URL runs
            // canShare. The loaded page has to define both functions.
            if (url.endsWith("#share"))
                webView.loadUrl("javascript:getShareMessage()");
            else
                webView.loadUrl("javascript:canShare()");

            // A second dismissal 400 ms later covers a dialog shown by a delayed post after the
            // immediate dismissal above.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    dismissProgressDialog();
                }
            }, 400);
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
            // After 500 ms, closes the dialog and shows the refresh area, with the right-hand text
            // relabelled for refresh. It also stores failingUrl for the refresh click and resets
            // flagShare.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    dismissProgressDialog();
                    public_title_right.setVisibility(View.VISIBLE);
                    failUrl = failingUrl;
                    public_title_save.setVisibility(View.VISIBLE);
                    public_title_save.setText("刷新");
                    Tips.tipLong("加载数据失败.请检查网络连接");
                    flagShare = false;
                }
            }, 500);
        }
    }

    /**
     * Created lazily on the first show and reused afterwards, so each later message updates the
     * same dialog.
     */
    private ProgressDialog mProgressDialog;

    @SuppressWarnings("deprecation")
    public void showProgressDialog(String message) {
        // Nothing is shown while the activity is finishing, since delayed posts can still arrive
        // after finish. A missing resource during creation is swallowed, and then no dialog
        // appears.
        if (!this.isFinishing()) {
            try {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                mProgressDialog.setMessage(message);
                mProgressDialog.show();
            } catch (Resources.NotFoundException e) {

            }
        }
    }

    public void dismissProgressDialog() {
        // Does nothing until a dialog exists, so every callback and onDestroy can call it
        // unconditionally.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

}
