/*
 * Drives the share sheet that a page's share message opens and checks where each button sends the
 * title, description, link and thumbnail. Each test gets its sheet through share, which feeds a
 * JSON message to the page's JavaScript interface and returns the dialog left showing. WeChat
 * sends are read back from WXAPIFactory.lastReq, and started activities from the main activity's
 * shadow.
 */
package com.mitera.baobao.module.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.mitera.baobao.R;
import com.mitera.baobao.module.MainTabAct;
import com.mitera.baobao.module.SinaShareAct;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The share sheet that a page's share message opens. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

	/**
	 * The WeChat test expects this exact string back as the webpage URL.
	 */
	private static final String LINK = "http://m.portal.example/activity/appbsalary/share/";
	private MainTabAct main;

	@Before
	public void startTabs() {
		main = Robolectric.buildActivity(MainTabAct.class).setup().get();
		// Idling the main looper runs work posted during setup before a test touches the pages.
		shadowOf(Looper.getMainLooper()).idle();
		// lastReq is static and outlives each test, so without this reset a request from an
		// earlier test would break the null check in cancelAndTheBlankAreaCloseTheSheet.
		WXAPIFactory.lastReq = null;
	}

	/** The page hands its share message to the JavaScript interface wst and the sheet opens. */
	private Dialog share(int page) throws Exception {
		// Page 2 picks hobbit_wv and any other number picks findboss_wv, so share(0) and share(2)
		// reach different pages.
		WebView webView = (WebView) main.findViewById(page == 2 ? R.id.hobbit_wv : R.id.findboss_wv);
		// Replays the page start for the URL last loaded before the interface is called.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, shadowOf(webView).getLastLoadedUrl(), null);
		Object wst = shadowOf(webView).getJavascriptInterface("wst");
		String message = "{\"shareUrl\":\"" + LINK + "\",\"desc\":\"揭晓你的工资真相\",\"imgUrl\":\"drawable://"
				+ R.drawable.findboss_photo + "\",\"title\":\"#你的工资待遇#\"}";
		// Reflection is needed because the interface is reached only as an Object here.
		wst.getClass().getMethod("startFunction", String.class).invoke(wst, message);
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		return sheet;
	}

	@Test
	public void weiboOpensSinaShareWithTheTitle() throws Exception {
		Dialog sheet = share(0);
		sheet.findViewById(R.id.share_weibo).performClick();
		assertFalse(sheet.isShowing());
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(SinaShareAct.class.getName(), started.getComponent().getClassName());
		SinaShareAct sina = Robolectric.buildActivity(SinaShareAct.class, started).setup().get();
		assertEquals("#你的工资待遇#", ((EditText) sina.findViewById(R.id.ed_contend)).getText().toString());
	}

	@Test
	public void weChatAndMomentsSendTheLinkWithTitleDescriptionAndThumbnail() throws Exception {
		// The two arrays pair by index: the chat button with WXSceneSession (0), Moments with
		// WXSceneTimeline (1).
		int[] buttons = { R.id.share_wechat, R.id.share_wechat_moment };
		int[] scenes = { SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline };
		for (int i = 0; i < buttons.length; i++) {
			// The sheet is opened again on each pass because the click closes it.
			Dialog sheet = share(2);
			sheet.findViewById(buttons[i]).performClick();
			assertFalse(sheet.isShowing());
			SendMessageToWX.Req req = WXAPIFactory.lastReq;
			assertEquals(scenes[i], req.scene);
			assertEquals(LINK, req.message.mediaObject.webpageUrl);
			assertEquals("#你的工资待遇#", req.message.title);
			assertEquals("揭晓你的工资真相", req.message.description);
			assertNotNull(req.message.thumbData);
			assertTrue(req.transaction.startsWith("web"));
		}
	}

	@Test
	public void aSheetClosedByBackIsBuiltAgainForTheNextTabs() throws Exception {
		Dialog first = share(0);
		first.onBackPressed();
		assertFalse(first.isShowing());
		// A fresh activity makes the second sheet come from new tabs; assertNotSame then shows the
		// first dialog is not reused.
		main = Robolectric.buildActivity(MainTabAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog second = share(0);
		assertNotSame(first, second);
		second.findViewById(R.id.share_weibo).performClick();
		assertNotNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void smsOpensTheMessageAppWithTheText() throws Exception {
		share(0).findViewById(R.id.share_short_msg).performClick();
		Intent sms = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		// The address is "smsto:" with no number after it.
		assertEquals("smsto:", sms.getDataString());
		assertEquals("#你的工资待遇#", sms.getStringExtra("sms_body"));
	}

	@Test
	public void cancelAndTheBlankAreaCloseTheSheet() throws Exception {
		for (int button : new int[] { R.id.cancel_dialog, R.id.blank }) {
			Dialog sheet = share(0);
			sheet.findViewById(button).performClick();
			assertFalse(sheet.isShowing());
		}
		// After both closing clicks, neither a WeChat request nor an activity start was recorded.
		assertEquals(null, WXAPIFactory.lastReq);
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}
}
