/*
 * Drives the launcher intent through WelcomeAct, advancing the main looper's clock to fire its
 * delayed start, then builds MainTabAct from the captured intent and checks the tab titles. A
 * second test interrupts the splash with a stop and restart to check the delayed start fires only
 * once.
 */
package com.mitera.baobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.baobao.module.MainTabAct;
import com.mitera.baobao.module.WelcomeAct;
import com.mitera.baobao.module.views.PagerSlidingTabStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The launcher starts App and the splash; 2 s later the tabs open. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherStartsSplashThenTabs() {
		// Robolectric creates App before the test runs, so its static loader and preferences
		// already exist.
		assertNotNull(App.IMAGELOADER);
		assertNotNull(App.getSharePref());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.mitera.baobao");
		ActivityController<WelcomeAct> splash = Robolectric.buildActivity(WelcomeAct.class, launch).setup();
		// Runs every task due within 2 s, which fires the splash's delayed start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		Intent started = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainTabAct.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		MainTabAct main = Robolectric.buildActivity(MainTabAct.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) main.findViewById(R.id.tabs);
		// Child 0 of the strip is its tab container; each of its children is one tab.
		LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
		String[] titles = { "曝工资", "公司PK", "曝曝小人", "设置" };
		assertEquals(titles.length, strip.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) strip.getChildAt(i)).getText().toString());
		}
	}

	@Test
	public void comingBackToTheSplashStartsTheTabsOnce() {
		ActivityController<WelcomeAct> splash = Robolectric.buildActivity(WelcomeAct.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// The splash leaves and returns 500 ms in, before its delay has passed.
		splash.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNotNull(shadowOf(splash.get()).getNextStartedActivity());
		// A second queued start would show here; none means the restart did not schedule another.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
