/*
 * Styles a PagerSlidingTabStrip, converting dp and sp sizes to the pixels its setters take.
 */
package com.mitera.baobao.module.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.mitera.baobao.module.views.PagerSlidingTabStrip;

public class Utils {

	/**
	 * 设置标签栏的样式，尺寸按屏幕密度换算
	 */
	public static void setTabsValue(PagerSlidingTabStrip tabs, DisplayMetrics dm) {
		// 标签平分屏幕宽度
		tabs.setShouldExpand(true);
		// Sizes scale by the display density and the cast truncates: at density 1.5 the 3 dp
		// indicator is 4.5, set as 4 px.
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
		tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm));
		tabs.setIndicatorColor(0xFF58AEEF);
	}
}
