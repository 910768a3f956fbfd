/*
 * Stand-in for the old Weibo SDK's HTTP client: the Weibo API is not rebuilt, so a request is
 * not sent. The last one is kept, so that what the app would post can be read.
 */
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;

public class HttpManager {

	public static volatile String lastUrl;
	public static volatile String lastMethod;
	public static volatile WeiboParameters lastParams;

	public static String openUrl(String url, String method, WeiboParameters params, String file)
			throws WeiboException {
		lastMethod = method;
		lastParams = params;
		lastUrl = url;
		return "";
	}
}
