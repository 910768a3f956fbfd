/*
 * Holds the WeChat app id as a single compile-time constant.
 */
package com.mitera.baobao.module.config;

public class Configs {

	public static final String WE_CHAT_APP_ID= "YOUR_WECHAT_APP_ID";
}
