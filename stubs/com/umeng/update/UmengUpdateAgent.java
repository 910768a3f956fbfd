/*
 * Stand-in for Umeng's update SDK, which no registry serves: the update service is not reached.
 * It keeps the settings the app gives it and finds no update.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	static boolean updateCheck = true;
	static boolean updateOnlyWifi = true;

	public static void setUpdateCheckConfig(boolean check) {
		updateCheck = check;
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	/** Asks for an update: without the update service there is none, so nothing is shown. */
	public static void update(Context context) {
	}

	/** Asks for an update to download quietly: there is none. */
	public static void silentUpdate(Context context) {
	}
}
