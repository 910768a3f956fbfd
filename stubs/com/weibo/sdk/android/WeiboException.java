/*
 * Stand-in for the old Weibo SDK: a failed sign-in or API call.
 */
package com.weibo.sdk.android;

public class WeiboException extends Exception {

	public WeiboException(String message) {
		super(message);
	}
}
