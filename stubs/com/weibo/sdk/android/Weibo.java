/*
 * Stand-in for the old Weibo SDK, which no registry serves: Weibo's sign-in and API are not
 * rebuilt. This holds the app's key, redirect address and scope for the sign-in.
 */
package com.weibo.sdk.android;

public class Weibo {

	private static Weibo instance;
	public final String appKey;
	public final String redirectUrl;
	public final String scope;

	private Weibo(String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}

	public static synchronized Weibo getInstance(String appKey, String redirectUrl, String scope) {
		if (instance == null) {
			instance = new Weibo(appKey, redirectUrl, scope);
		}
		return instance;
	}
}
