/*
 * Opens SinaShareAct with a preset body, edits the text and taps share, then follows one of two
 * paths: a stored unexpired token posts at once on a background thread, while a missing or expired
 * token starts a sign-in activity for result whose answer is fed back by hand. HttpManager's last
 * fields record the request, and the helpers wait for the post thread before checking them.
 */
package com.mitera.baobao.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.mitera.baobao.App;
import com.mitera.baobao.R;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.HttpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing to Weibo from SinaShareAct. */
@RunWith(RobolectricTestRunner.class)
public class SinaShareActTest {

	private SinaShareAct sina;

	@Before
	public void clearLastPost() {
		// Cleared so each test sees only the request it caused.
		HttpManager.lastParams = null;
		ShadowToast.reset();
	}

	private void open() {
		Intent intent = new Intent(App.getContext(), SinaShareAct.class).putExtra("body", "#你的工资待遇#");
		sina = Robolectric.buildActivity(SinaShareAct.class, intent).setup().get();
	}

	private void editAndShare() {
		((EditText) sina.findViewById(R.id.ed_contend)).setText("改过的微博");
		sina.findViewById(R.id.btn_share).performClick();
	}

	/** The post runs on its own thread; waits for it to reach the Weibo API, then for the thread to end. */
	private WeiboParameters awaitPost() throws InterruptedException {
		// Polls up to 100 times at 50 ms, about 5 s, idling the main looper each round so results
		// posted from the thread run; it stops once a request is recorded, the activity is
		// finishing and the thread has ended.
		for (int i = 0; i < 100 && (HttpManager.lastParams == null || !sina.isFinishing() || postThreadRuns()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("https://api.weibo.com/2/statuses/update.json", HttpManager.lastUrl);
		assertEquals("POST", HttpManager.lastMethod);
		assertTrue(sina.isFinishing());
		assertFalse(postThreadRuns());
		return HttpManager.lastParams;
	}

	private static boolean postThreadRuns() {
		// Treats any live thread with a frame from an inner or anonymous class of SinaShareAct,
		// whose names contain $, as the post thread.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().startsWith(SinaShareAct.class.getName() + "$")) {
					return true;
				}
			}
		}
		return false;
	}

	private void answerSignIn(int resultCode, Intent data) {
		// Takes the sign-in intent started for result and delivers the given result code and data
		// to the activity.
		Intent signIn = shadowOf(sina).getNextStartedActivityForResult().intent;
		shadowOf(sina).receiveResult(signIn, resultCode, data);
	}

	@Test
	public void storedTokenPostsTheEditedText() throws InterruptedException {
		// Expiry an hour ahead of now, so the stored token counts as valid.
		App.getSharePref().edit().putString("sina_uid", "1001").putString("sina_access_token", "tok")
				.putString("sina_expires_in", "3600")
				.putLong("sina_expires_time", System.currentTimeMillis() + 3600 * 1000L).commit();
		open();
		editAndShare();
		WeiboParameters post = awaitPost();
		assertEquals("改过的微博", post.getValue("status"));
		assertEquals("1001", post.getValue("uid"));
		assertEquals("tok", post.getValue("access_token"));
		assertEquals("新浪微博分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tokenStoredDaysAgoHasExpiredAndSignsInAgain() {
		// Expiry two days in the past, so sharing must sign in again and post nothing.
		App.getSharePref().edit().putString("sina_uid", "1001").putString("sina_access_token", "tok")
				.putString("sina_expires_in", "3600")
				.putLong("sina_expires_time", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit();
		open();
		editAndShare();
		assertNotNull(shadowOf(sina).getNextStartedActivityForResult());
		assertEquals(null, HttpManager.lastParams);
	}

	@Test
	public void withoutTokenSignsInStoresItThenPosts() throws InterruptedException {
		open();
		editAndShare();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog stays up while the sign-in activity is out.
		assertTrue(progress.isShowing());
		answerSignIn(Activity.RESULT_OK, new Intent().putExtra("uid", "2002")
				.putExtra("access_token", "fresh").putExtra("expires_in", "7200"));
		assertFalse(progress.isShowing());
		SharedPreferences pref = App.getSharePref();
		assertEquals("2002", pref.getString("sina_uid", ""));
		assertEquals("fresh", pref.getString("sina_access_token", ""));
		assertEquals("7200", pref.getString("sina_expires_in", ""));
		// Expiry is stored as sign-in time plus expires_in seconds: 7200 s is 7,200,000 ms ahead,
		// and the lower bound allows 100 s for the test to run.
		long expiresIn = pref.getLong("sina_expires_time", 0) - System.currentTimeMillis();
		assertTrue(expiresIn > 7100 * 1000L && expiresIn <= 7200 * 1000L);
		WeiboParameters post = awaitPost();
		assertEquals("改过的微博", post.getValue("status"));
		assertEquals("fresh", post.getValue("access_token"));
	}

	@Test
	public void cancelledOrFailedSignInDismissesTheDialogAndTipsWhy() {
		open();
		editAndShare();
		// A cancelled result and, below, an OK result carrying an error extra each close the
		// dialog with their own tip and post nothing.
		answerSignIn(Activity.RESULT_CANCELED, null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("微博分享已取消", ShadowToast.getTextOfLatestToast());

		sina.findViewById(R.id.btn_share).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		answerSignIn(Activity.RESULT_OK, new Intent().putExtra("error", "invalid_client"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("微博认证失败", ShadowToast.getTextOfLatestToast());
		assertEquals(null, HttpManager.lastParams);
	}

	@Test
	public void backAreaCloses() {
		open();
		sina.findViewById(R.id.rl_back).performClick();
		assertTrue(sina.isFinishing());
	}
}
