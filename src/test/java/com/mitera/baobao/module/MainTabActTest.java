/*
 * Builds MainTabAct and drives it through its tabs and key events, reaching each page's WebView
 * through the fragment manager and using Robolectric shadows to seed history and count goBack
 * calls.
 */
package com.mitera.baobao.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.mitera.baobao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The tab strip selects pages, and the back key follows the selected page. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActTest {

	private MainTabAct main;

	@Before
	public void startTabs() {
		main = Robolectric.buildActivity(MainTabAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fragments sit in page order; page 2 uses a different WebView id from pages 0 and 1.
	 */
	private WebView webView(int page) {
		return (WebView) main.getSupportFragmentManager().getFragments().get(page).getView()
				.findViewById(page == 2 ? R.id.hobbit_wv : R.id.findboss_wv);
	}

	private boolean back() {
		// Calls onKeyDown directly with a down event and returns whether the activity handled it.
		return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tappingOrSwipingSelectsThePageThatBackFollows() {
		ViewPager vp = (ViewPager) main.findViewById(R.id.vp);
		ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0);
		InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Soft input shown on page 0 must be hidden once another tab is chosen.
		imm.showSoftInput(webView(0), 0);
		strip.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, vp.getCurrentItem());
		assertTrue(strip.getChildAt(1).isSelected());
		assertFalse(strip.getChildAt(0).isSelected());
		assertFalse(shadowOf(imm).isSoftInputVisible());

		// back now goes back in the 公司PK page, not in 曝工资
		shadowOf(webView(1)).pushEntryToHistory("http://m.portal.example/a");
		shadowOf(webView(1)).pushEntryToHistory("http://m.portal.example/b");
		// Two history entries let the page go back, so back is consumed by it and returns true
		// instead of tipping.
		assertTrue(back());
		assertEquals(1, shadowOf(webView(1)).getGoBackInvocations());
		assertEquals(0, shadowOf(webView(0)).getGoBackInvocations());

		// Swiping is simulated by setting the pager item directly, which the strip must also
		// reflect.
		vp.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(strip.getChildAt(2).isSelected());
		shadowOf(webView(2)).pushEntryToHistory("http://m.portal.example/a");
		shadowOf(webView(2)).pushEntryToHistory("http://m.portal.example/b");
		back();
		assertEquals(1, shadowOf(webView(2)).getGoBackInvocations());
	}

	@Test
	public void backWithoutHistoryTipsThenExitsOnASecondPressWithin2s() {
		// Timeline: press at 0 tips; press at 2100 ms is past the 2000 ms window so it tips again
		// and restarts the window; press 1500 ms later falls inside it and finishes.
		ShadowToast.reset();
		assertTrue(back());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		ShadowToast.reset();
		back();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		back();
		assertTrue(main.isFinishing());
	}

	@Test
	public void otherKeysKeepTheirUsualHandling() {
		shadowOf(webView(0)).pushEntryToHistory("http://m.portal.example/a");
		shadowOf(webView(0)).pushEntryToHistory("http://m.portal.example/b");
		ShadowToast.reset();
		// A non-back key returns false so normal handling continues, with no goBack and no toast
		// even though history exists.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(0, shadowOf(webView(0)).getGoBackInvocations());
		assertNull(ShadowToast.getLatestToast());
	}
}
