/*
 * Covers the settings tab and the three activities it opens: row clicks checked by the next
 * started activity, the feedback screen's remaining-character label and submit, the
 * recommended-apps WebView's error, download and back handling, and the about screen's title bar.
 * Each screen is built directly with Robolectric except in the first test, which goes through
 * MainTabAct.
 */
package com.mitera.baobao.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.mitera.baobao.R;
import com.mitera.baobao.module.MainTabAct;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The 设置 tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	/**
	 * Advances the main looper's clock by millis, running everything due by then; 0 runs only what
	 * is already due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void settingsRowsOpenTheirScreens() {
		MainTabAct main = Robolectric.buildActivity(MainTabAct.class).setup().get();
		idle(0);
		ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
		// Tab 3 is 设置; its rows are found through the activity once the fragment's view is
		// attached.
		strip.getChildAt(3).performClick();
		idle(0);
		int[] rows = { R.id.recomend_rl, R.id.option_rl, R.id.about_rl };
		Class<?>[] screens = { RecomendWebViewAct.class, OptionAct.class, AboutAct.class };
		for (int i = 0; i < rows.length; i++) {
			main.findViewById(rows[i]).performClick();
			// Each click should queue exactly the matching activity, read back in click order.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * Sets the feedback text and returns the remaining-count label it produces.
	 */
	private static String counter(OptionAct option, String text) {
		((EditText) option.findViewById(R.id.optionEdit_et)).setText(text);
		return ((TextView) option.findViewById(R.id.option_reming_nunmber_tv)).getText().toString();
	}

	private static int counterColor(OptionAct option) {
		Spanned text = (Spanned) ((TextView) option.findViewById(R.id.option_reming_nunmber_tv)).getText();
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		// Reads the second ForegroundColorSpan of the label, the one whose color changes with the
		// count.
		return spans[1].getForegroundColor();
	}

	@Test
	public void feedbackCounterCountsLatinAsHalfAndTurnsRedPast800() {
		OptionAct option = Robolectric.buildActivity(OptionAct.class).setup().get();
		assertEquals("您还能输入800字", counter(option, ""));
		// Chinese counts 1 and Latin half, rounded up: 中文ab is 1 + 1 + 0.5 + 0.5 = 3, leaving 797;
		// 中a is 1.5, taken as 2, leaving 798.
		assertEquals("您还能输入797字", counter(option, "中文ab"));
		assertEquals("您还能输入798字", counter(option, "中a"));
		assertEquals(0xFF58AEEF, counterColor(option));
		StringBuilder tooLong = new StringBuilder();
		for (int i = 0; i < 801; i++) {
			tooLong.append('字');
		}
		// 801 Chinese characters leave -1, so the count goes negative rather than stopping at 0,
		// and the color changes.
		assertEquals("您还能输入-1字", counter(option, tooLong.toString()));
		assertEquals(0xFFFF3B30, counterColor(option));
	}

	@Test
	public void feedbackSubmitNeedsTextThenSyncsItThanksAndCloses() {
		OptionAct option = Robolectric.buildActivity(OptionAct.class).setup().get();
		// Submitting with no text only tips and keeps the screen open.
		option.findViewById(R.id.public_title_save).performClick();
		assertEquals("请输入反馈内容,内容在800字以内", ShadowToast.getTextOfLatestToast());
		assertFalse(option.isFinishing());

		((EditText) option.findViewById(R.id.optionEdit_et)).setText("  希望加入更多公司  ");
		option.findViewById(R.id.public_title_save).performClick();
		assertEquals("感谢您的参与", ShadowToast.getTextOfLatestToast());
		assertTrue(option.isFinishing());
		Conversation conversation = Conversation.newInstance(option);
		List<Reply> replies = conversation.getReplyList();
		// The stored reply is the trimmed text, without the surrounding spaces.
		assertEquals("希望加入更多公司", replies.get(replies.size() - 1).content);
		final List<Reply> unsent = new ArrayList<Reply>();
		conversation.sync(new SyncListener() {
			@Override
			public void onSendUserReply(List<Reply> sent) {
				unsent.addAll(sent);
			}

			@Override
			public void onReceiveDevReply(List<Reply> received) {
			}
		});
		// onSendUserReply receiving nothing shows the reply was already sent during submit.
		assertTrue(unsent.isEmpty());

		OptionAct another = Robolectric.buildActivity(OptionAct.class).setup().get();
		// The title bar closes the screen when nothing was typed.
		another.findViewById(R.id.public_title_rl).performClick();
		assertTrue(another.isFinishing());
	}

	@Test
	public void recommendedAppsLoadsTheWallRefreshesAndGoesBack() {
		RecomendWebViewAct wall = Robolectric.buildActivity(RecomendWebViewAct.class).setup().get();
		WebView webView = (WebView) wall.findViewById(R.id.webView_wv);
		assertEquals("http://m.appwall.example/activity/wall/android/", shadowOf(webView).getLastLoadedUrl());
		assertEquals("推荐应用", ((TextView) wall.findViewById(R.id.sub_title_tv)).getText().toString());

		WebViewClient client = shadowOf(webView).getWebViewClient();
		// Reports a load error for a specific URL; after 500 ms the title's right button shows 刷新,
		// and tapping it reloads that URL.
		client.onReceivedError(webView, -2, "net", "http://m.appwall.example/failed");
		idle(500);
		assertEquals("刷新", ((TextView) wall.findViewById(R.id.public_title_save)).getText().toString());
		wall.findViewById(R.id.public_title_right).performClick();
		assertEquals("http://m.appwall.example/failed", shadowOf(webView).getLastLoadedUrl());

		shadowOf(webView).getDownloadListener().onDownloadStart("http://m.appwall.example/a.apk", "", "", "", 1);
		// A download opens a viewer activity instead of downloading in the WebView.
		assertEquals(Intent.ACTION_VIEW, shadowOf(wall).getNextStartedActivity().getAction());

		shadowOf(webView).pushEntryToHistory("http://m.appwall.example/a");
		shadowOf(webView).pushEntryToHistory("http://m.appwall.example/b");
		// With history the first title-bar tap goes back one page; without history the second
		// closes the screen.
		wall.findViewById(R.id.public_title_rl).performClick();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(wall.isFinishing());
		wall.findViewById(R.id.public_title_rl).performClick();
		assertTrue(wall.isFinishing());
	}

	@Test
	public void aboutShowsAndItsTitleBarClosesIt() {
		Activity about = Robolectric.buildActivity(AboutAct.class).setup().get();
		assertTrue(about.findViewById(R.id.public_title_rl).isShown());
		about.findViewById(R.id.public_title_rl).performClick();
		assertTrue(about.isFinishing());
	}
}
