/*
 * Stores a bitmap in the image loader's shared memory cache, then sends App.onTrimMemory two
 * levels and checks after each whether the bitmap is still cached.
 */
package com.mitera.baobao;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Trimming memory clears the image cache at the levels that call for it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void trimClearsTheImageCacheOnlyAtItsLevels() {
		App app = (App) RuntimeEnvironment.getApplication();
		MemoryCache cache = App.IMAGELOADER.getMemoryCache();
		cache.put("photo", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// RUNNING_LOW is expected to keep the entry; UI_HIDDEN below is expected to drop it.
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertNotNull(cache.get("photo"));
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		assertNull(cache.get("photo"));
	}
}
