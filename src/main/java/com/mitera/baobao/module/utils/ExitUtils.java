package com.mitera.baobao.module.utils;

import android.app.Activity;
import android.os.SystemClock;

/**
 * 再按一次退出程序
 */
public class ExitUtils {

	/**
	 * This is the window for the second press, in milliseconds of SystemClock.elapsedRealtime().
	 */
	private static final long EXIT_INTERVAL = 2 * 1000;
	private static final ExitUtils instance = new ExitUtils();
	private long firstPressTime = 0;

	public static ExitUtils getInstance() {
		return instance;
	}

	/**
	 * The first press tips; a second press within 2 s finishes the activity, a later one starts
	 * over.
	 */
	public void isExit(Activity activity) {
		// elapsedRealtime ignores wall-clock changes, so setting the clock cannot stretch or skip
		// the window.
		long now = SystemClock.elapsedRealtime();
		if (firstPressTime > 0 && now - firstPressTime <= EXIT_INTERVAL) {
			// The reset makes the next press after a return to the app tip again, because the
			// instance outlives the activity.
			firstPressTime = 0;
			activity.finish();
		} else {
			firstPressTime = now;
			Tips.tipShort("再按一次退出程序");
		}
	}
}
