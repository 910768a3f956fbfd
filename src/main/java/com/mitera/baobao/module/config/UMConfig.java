/*
 * Holds the Umeng app key as a single compile-time constant.
 */
package com.mitera.baobao.module.config;

public class UMConfig {
	
	/**
	 * 友盟的key值
	 */
	public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
	
}
