/*
 * Builds MainTabAct and, for each of its three web tabs, drives the WebViewClient,
 * DownloadListener and the JavaScript object registered as wst by hand, checking the title bar,
 * loaded URLs, dialogs and started activities. The setup starts every page on its own URL first; a
 * later test restarts a page on another host to check the bridge then ignores calls.
 */
package com.mitera.baobao.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mitera.baobao.R;
import com.mitera.baobao.module.MainTabAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The three web tabs, 曝工资, 公司PK and 曝曝小人, as MainTabAct hosts them. */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

	/**
	 * Indices of the web tabs among the fragments; page 3, 设置, is left out.
	 */
	private static final int[] WEB_PAGES = { 0, 1, 2 };
	private MainTabAct main;

	@Before
	public void startTabs() {
		main = Robolectric.buildActivity(MainTabAct.class).setup().get();
		idle(0);
		// Robolectric's WebView calls no client: each page starts here, as a WebView starts it.
		for (int i : WEB_PAGES) {
			client(i).onPageStarted(webView(i), shadowOf(webView(i)).getLastLoadedUrl(), null);
		}
		// Lets work posted on page start run before each test.
		idle(15);
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private Fragment page(int i) {
		return main.getSupportFragmentManager().getFragments().get(i);
	}

	private View view(int page, int id) {
		return page(page).getView().findViewById(id);
	}

	private WebView webView(int page) {
		// Page 2 uses hobbit_wv, pages 0 and 1 findboss_wv.
		return (WebView) view(page, page == 2 ? R.id.hobbit_wv : R.id.findboss_wv);
	}

	private WebViewClient client(int page) {
		return shadowOf(webView(page)).getWebViewClient();
	}

	/** Calls the page's JavaScript interface wst, as the page would. */
	private void needShowShare(int page, boolean flag) throws Exception {
		Object wst = shadowOf(webView(page)).getJavascriptInterface("wst");
		// Reflection is used since the bridge's class is only known at run time.
		wst.getClass().getMethod("needShowShare", boolean.class).invoke(wst, flag);
	}

	@Test
	public void eachTabLoadsOnlyItsOwnPageUnderItsTitle() {
		// Tab 1's page differs from tab 0's only by path, and its fragment is the PKFragment
		// subclass.
		String[] urls = { "https://m.portal.example/activity/appbsalary/home/",
				"https://m.portal.example/activity/pk/index/", "https://m.portal.example/activity/tell/index/" };
		String[] titles = { "曝工资", "公司PK", "曝曝小人" };
		for (int i : WEB_PAGES) {
			assertEquals(urls[i], shadowOf(webView(i)).getLastLoadedUrl());
			assertEquals(titles[i], ((TextView) view(i, R.id.sub_title_tv)).getText().toString());
		}
		assertTrue(page(1) instanceof PKFragment);
	}

	@Test
	public void pageShowsShareWhichAsksThePageForItsMessage() throws Exception {
		for (int i : WEB_PAGES) {
			TextView save = (TextView) view(i, R.id.public_title_save);
			needShowShare(i, true);
			idle(10);
			assertEquals(View.VISIBLE, save.getVisibility());
			assertEquals("分享", save.getText().toString());
			// Tapping share loads javascript:getShareMessage() into the page.
			view(i, R.id.public_title_right).performClick();
			assertEquals("javascript:getShareMessage()", shadowOf(webView(i)).getLastLoadedUrl());

			// Hiding share hides both the right-side area and its text.
			needShowShare(i, false);
			idle(10);
			assertEquals(View.GONE, view(i, R.id.public_title_right).getVisibility());
			assertEquals(View.GONE, save.getVisibility());
		}
	}

	@Test
	public void anotherSitesPageGetsNoShareBridge() throws Exception {
		for (int i : WEB_PAGES) {
			// Starts the page on a host other than the tab's; then startFunction shows no dialog
			// and needShowShare leaves share hidden.
			client(i).onPageStarted(webView(i), "http://other.example/", null);
			Object wst = shadowOf(webView(i)).getJavascriptInterface("wst");
			wst.getClass().getMethod("startFunction", String.class).invoke(wst, "{\"title\":\"#t#\"}");
			needShowShare(i, true);
			idle(15);
			assertEquals(null, ShadowDialog.getLatestDialog());
			assertEquals(View.GONE, view(i, R.id.public_title_save).getVisibility());
		}
	}

	@Test
	public void failedLoadShowsRefreshWhichReloadsTheFailedAddress() {
		for (int i : WEB_PAGES) {
			// A distinct failed URL per page shows that refresh reloads that exact address, not
			// the tab's home.
			String failed = "http://m.portal.example/failed" + i;
			ShadowToast.reset();
			client(i).onReceivedError(webView(i), -2, "net", failed);
			idle(500);
			TextView save = (TextView) view(i, R.id.public_title_save);
			assertEquals(View.VISIBLE, save.getVisibility());
			assertEquals("刷新", save.getText().toString());
			assertEquals("加载数据失败.请检查网络连接", ShadowToast.getTextOfLatestToast());
			view(i, R.id.public_title_right).performClick();
			assertEquals(failed, shadowOf(webView(i)).getLastLoadedUrl());
		}
	}

	@Test
	public void linkTapShowsProgressUntilThePageFinishes() {
		for (int i : WEB_PAGES) {
			String link = "http://m.portal.example/link" + i;
			// Returning false lets the WebView load the link itself; the progress dialog appears
			// after a short idle and closes on onPageFinished.
			assertFalse(client(i).shouldOverrideUrlLoading(webView(i), link));
			idle(10);
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			client(i).onPageFinished(webView(i), link);
			assertFalse(progress.isShowing());
			// Finishing a page also loads javascript:canShare() into it.
			assertEquals("javascript:canShare()", shadowOf(webView(i)).getLastLoadedUrl());
		}
	}

	@Test
	public void backArrowShowsWithHistoryAndTheTitleBarGoesBack() {
		for (int i : WEB_PAGES) {
			View arrow = view(i, R.id.public_title_back);
			// Before any history the back arrow is hidden; it shows after a finished page leaves
			// history to go back to, checked 400 ms later.
			assertEquals(View.GONE, arrow.getVisibility());
			shadowOf(webView(i)).pushEntryToHistory("http://m.portal.example/a");
			shadowOf(webView(i)).pushEntryToHistory("http://m.portal.example/b");
			client(i).onPageFinished(webView(i), "http://m.portal.example/b");
			idle(400);
			assertEquals(View.VISIBLE, arrow.getVisibility());
			view(i, R.id.public_title_rl).performClick();
			assertEquals(1, shadowOf(webView(i)).getGoBackInvocations());
		}
	}

	@Test
	public void downloadOpensAViewer() {
		for (int i : WEB_PAGES) {
			String file = "http://m.portal.example/app" + i + ".apk";
			// The download URL becomes the data of an ACTION_VIEW intent started from the hosting
			// MainTabAct.
			shadowOf(webView(i)).getDownloadListener().onDownloadStart(file, "", "", "application/vnd.android.package-archive", 1);
			Intent viewer = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, viewer.getAction());
			assertEquals(file, viewer.getDataString());
		}
	}
}
