/*
 * Holds process-wide state for the app. onCreate records the Application instance, sets up the
 * shared image loader and caches the default shared preferences; the static getters then hand
 * these out. getInstance throws until onCreate has run, and getSharePref returns null before then.
 * onTrimMemory clears the image loader's memory cache at the listed trim levels.
 */
package com.mitera.baobao;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class App extends Application {
	private static Application instance;
	private static SharedPreferences pref;
	public static ImageLoader IMAGELOADER;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the preferences lookup because getContext goes through getInstance, which
		// throws while instance is null.
		instance = this;
		setConfig(getApplicationContext());

		pref = PreferenceManager.getDefaultSharedPreferences(getContext());
	}

	private static void setConfig(Context context) {
		// Create global configuration and initialize ImageLoader with this
		// configuration
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// The configuration above loads the most recently queued image first (LIFO) and names disc
		// cache files by MD5.
		IMAGELOADER = ImageLoader.getInstance();
		IMAGELOADER.init(config);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		switch (level) {
		case TRIM_MEMORY_UI_HIDDEN:
		case TRIM_MEMORY_BACKGROUND:
		case TRIM_MEMORY_MODERATE:
		case TRIM_MEMORY_COMPLETE:
			if (IMAGELOADER != null) {
				IMAGELOADER.clearMemoryCache();
			}
			break;
		// Levels not listed above fall through to here and keep the memory cache.
		default:
			break;
		}
	}

	public static Application getInstance() {
		if (instance == null) {
			throw new IllegalStateException();
		}
		return instance;
	}

	public static Context getContext() {
		return App.getInstance().getBaseContext();
	}

	public static SharedPreferences getSharePref() {
		return pref;
	}
}
