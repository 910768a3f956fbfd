/*
 * Text helpers: a width-weighted character count and the shared typeface.
 */
package com.mitera.baobao.module.utils;

import android.graphics.Typeface;

public class StringUtil {

	/**
	 * 字数统计：一个汉字算2，其他字符算1
	 */
	public static int getChineseCount(CharSequence s) {
		int count = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Only chars from U+4E00 to U+9FA5 count 2, e.g. "中a" gives 2 + 1 = 3.
			count += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
		}
		return count;
	}

	/**
	 * 标题和输入框统一使用的字体：系统默认字体
	 */
	public static Typeface getCustomFont() {
		return Typeface.DEFAULT;
	}
}
