/*
 * Hands every caller the one Gson built when the class loads.
 */
package com.mitera.baobao.module.utils;

import com.google.gson.Gson;

/**
 * 全局唯一的Gson
 */
public class GsonMapper {

	private static final Gson GSON = new Gson();

	public static Gson getInstance() {
		return GSON;
	}
}
