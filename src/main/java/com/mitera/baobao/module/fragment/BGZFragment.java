/*
 * Hosts a WebView tab that loads pageUrl, shows pageTitle in a title bar, and lets portal pages
 * drive a share button through the JavaScript object wst. PageWebViewClient records, as each page
 * starts, whether the page is a portal page and shows the activity's progress dialog when a link
 * is followed. After each load it calls the page's canShare() or getShareMessage(). The page
 * replies through needShowShare, which toggles the title-bar button and flagShare, and through
 * startFunction, which maps the share JSON onto the keys passed to ShareDialogNEW. UI updates are
 * posted with short delays to MainTabAct's handler, so the host activity must be a MainTabAct for
 * these casts to hold.
 */
package com.mitera.baobao.module.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.mitera.baobao.R;
import com.mitera.baobao.module.MainTabAct;
import com.mitera.baobao.module.config.Constants;
import com.mitera.baobao.module.utils.GsonMapper;
import com.mitera.baobao.module.utils.ShareDialogNEW;
import com.mitera.baobao.module.utils.StringUtil;
import com.mitera.baobao.module.utils.Tips;

import java.util.Map;

/**
 * Silences the lint warning for the setJavaScriptEnabled(true) call in initViews.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BGZFragment extends Fragment implements View.OnClickListener {

	/** href */
	private String url = "";

	private ImageView public_title_back;
	private TextView sub_title_tv;
	private TextView public_title_save;
	private RelativeLayout public_title_rl;
	private LinearLayout public_title_right;

	public WebView webView;

	/**
	 * URL that failed to load, set by onReceivedError. While flagShare is false, the title-bar
	 * button reloads it.
	 */
	private String failUrl = "";
	/**
	 * True once the page reports that it can share. onClick uses it to choose between sharing and
	 * reloading.
	 */
	private boolean flagShare = false;
	/** Set as each page starts: whether the page shown is one of the portal's, which alone may call wst */
	private volatile boolean portalPage = false;

	/** 页面地址和标题，PKFragment换成自己的 */
	protected String pageUrl = "https://m.portal.example/activity/appbsalary/home/";
	protected String pageTitle = "曝工资";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_web_view, container, false);
		initViews(v);
		return v;
	}

	/**
	 * 初始化UI
	 * 
	 * @param v
	 */
	private void initViews(View v) {
		// Copied from pageUrl when the view is created, so whatever pageUrl holds at that point is
		// the URL loaded below.
		url = pageUrl;
		public_title_right = (LinearLayout) v
				.findViewById(R.id.public_title_right);
		public_title_save = (TextView) v.findViewById(R.id.public_title_save);
		webView = (WebView) v.findViewById(R.id.findboss_wv);
		public_title_back = (ImageView) v.findViewById(R.id.public_title_back);
		public_title_back.setVisibility(View.GONE);
		sub_title_tv = (TextView) v.findViewById(R.id.sub_title_tv);
		sub_title_tv.setTypeface(StringUtil.getCustomFont());

		sub_title_tv.setText(pageTitle);
		public_title_save.setVisibility(View.GONE);
		public_title_right.setOnClickListener(this);

		public_title_back = (ImageView) v.findViewById(R.id.public_title_back);
		sub_title_tv = (TextView) v.findViewById(R.id.sub_title_tv);
		WebSettings settings = webView.getSettings();
		// Every load goes to the network. onStop also clears whatever the cache holds.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setBlockNetworkImage(false);// 显示图片
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		// Before KitKat, images are held back until onPageFinished turns automatic image loading
		// on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
		// The same fixed user-agent string is sent with every request from this WebView.
		settings.setUserAgentString("portal/baogongzi/1.0");
		initWebViewClient();
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				// Downloads are handed to any app that can view the URL. If none exists,
				// startActivity throws and a tip is shown instead.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Tips.tipShort("请检查是否安装浏览器");
				}
			}
		});
		public_title_rl = (RelativeLayout) v
				.findViewById(R.id.public_title_rl);
		public_title_rl.setOnClickListener(this);
		// Exposes this fragment to page scripts as window.wst. On API 17 and above, only the
		// @JavascriptInterface methods can be called, and both of them check portalPage first.
		webView.addJavascriptInterface(this, "wst");
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_rl:
			// Steps back only when history exists. onPageFinished also makes this area unclickable
			// when there is none.
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			}
			break;
		case R.id.public_title_right:
			// When sharing is on, asks the page for its share data, which comes back through
			// startFunction. Otherwise it reloads the URL that failed.
			if (flagShare) {
				webView.loadUrl("javascript:getShareMessage()");
			} else {
				webView.loadUrl(failUrl);
			}
			break;
		}
	}

	/**
	 * 设置监听
	 */
	private void initWebViewClient() {
		webView.setWebViewClient(new PageWebViewClient());
	}

	/**
	 * 检测网络连接状态
	 * 
	 * @param context
	 * @return
	 */
	public boolean isNetworkConnected(Context context) {
		// Returns false for a null context or when no network is active. Otherwise it reports
		// whether the active network is available.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 监听webView的
	 * 
	 */
	private class PageWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load the link itself. The progress dialog is posted
			// 10 ms later and appears only if the fragment is still attached at that point.
			if (getActivity() != null) {
				((MainTabAct) getActivity()).handler.postDelayed(
						new Runnable() {

							@Override
							public void run() {
								if (getActivity() != null) {
									((MainTabAct) getActivity())
											.showProgressDialog("正在获取信息,请稍候");
								}
							}
						}, 10);
			}
			return false;
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view,
				HttpAuthHandler handler, String host, String realm) {
			super.onReceivedHttpAuthRequest(view, handler, host, realm);
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			portalPage = url.startsWith(Constants.PORTAL_PAGES);
			if (getActivity() != null) {
				((MainTabAct) getActivity()).handler.postDelayed(
						new Runnable() {

							@Override
							public void run() {
								// Hides the share or refresh button until the new page reports
								// that it can share.
								public_title_right.setVisibility(View.GONE);
							}
						}, 15);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (getActivity() != null) {
				((MainTabAct) getActivity()).dismissProgressDialog();
				// Turns on the image loading that was held back on devices before KitKat.
				if (!webView.getSettings().getLoadsImagesAutomatically()) {
					webView.getSettings().setLoadsImagesAutomatically(true);
				}
				// A URL ending in #share asks the page for its share data at once. Any other URL
				// asks whether sharing is possible, and the page answers through needShowShare.
				if (url.endsWith("#share")) {
					webView.loadUrl("javascript:getShareMessage()");
				} else {
					webView.loadUrl("javascript:canShare()");
				}
				((MainTabAct) getActivity()).handler.postDelayed(
						new Runnable() {

							@Override
							public void run() {
								if (getActivity() != null) {
									((MainTabAct) getActivity())
											.dismissProgressDialog();
									// After 400 ms, the WebView history decides whether the back
									// arrow shows and whether the back area takes clicks.
									if (webView.canGoBack()) {
										public_title_back
												.setVisibility(View.VISIBLE);
										public_title_rl.setClickable(true);
									} else {
										public_title_back
												.setVisibility(View.GONE);
										public_title_rl.setClickable(false);
									}

								}
							}
						}, 400);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, final String failingUrl) {
			// After 500 ms, the error makes the right button reload failingUrl and clears
			// flagShare, so a click reloads the page instead of sharing.
			if (getActivity() != null) {
				((MainTabAct) getActivity()).handler.postDelayed(
						new Runnable() {
							@Override
							public void run() {
								if (getActivity() != null) {
									((MainTabAct) getActivity())
											.dismissProgressDialog();
								}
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
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Child views are removed before the WebView is destroyed along with the fragment.
		webView.removeAllViews();
		webView.destroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (webView != null) {
			// Each stop clears the cache, including disk files, and the back history, so the back
			// arrow has nothing to step through when the tab returns.
			webView.clearCache(true);
			webView.clearHistory();
		}
	}

	@JavascriptInterface
	public void startFunction(String str) {
		// Called from page script on a thread other than the UI thread, which is why portalPage is
		// volatile. Empty input and non-portal pages are ignored.
		if (portalPage && !TextUtils.isEmpty(str)) {
			// {"shareUrl":null,"desc":"本次话题为大家揭晓你的工资真相，让迷茫的人醒醒","imgUrl":null,"title":"#你的工资待遇，请如实报上#"}
			Map<String, String> mapHtml5 = GsonMapper.getInstance().fromJson(
					str, new TypeToken<Map<String, String>>() {
					}.getType());
			// Copies page fields to the keys the dialog receives. For example, the title "#t#"
			// goes under the wb, wx and sms title keys and desc goes under the wx description key.
			// A null imgUrl gives a null image.
			mapHtml5.put("image", mapHtml5.get("imgUrl"));
			mapHtml5.put("url", mapHtml5.get("shareUrl"));
			mapHtml5.put(Constants.BossZPStrwbShareTitle, mapHtml5.get("title"));
			mapHtml5.put(Constants.BossZPStrwxShareTitle, mapHtml5.get("title"));
			mapHtml5.put(Constants.BossZPStrsmsShareTitle, mapHtml5.get("title"));
			mapHtml5.put(Constants.BossZPStrwxShareDesc, mapHtml5.get("desc"));
			if (getActivity() != null) {
				ShareDialogNEW.showDialog(getActivity(), false, mapHtml5,
						R.layout.dialog_share);
			}
		}
	}

	@JavascriptInterface
	public void needShowShare(final boolean flag) {
		// The views are changed in a task posted to MainTabAct's handler 10 ms later, not on the
		// thread that makes this call.
		if (portalPage && getActivity() != null) {
			((MainTabAct) getActivity()).handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (flag) {
						public_title_right.setVisibility(View.VISIBLE);
						public_title_save.setVisibility(View.VISIBLE);
						public_title_save.setText("分享");
						flagShare = true;
					} else {
						public_title_right.setVisibility(View.GONE);
						public_title_save.setVisibility(View.GONE);
						flagShare = false;
					}
				}
			}, 10);
		}
	}
}
