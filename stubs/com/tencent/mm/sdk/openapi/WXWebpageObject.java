/*
 * Stand-in for the old WeChat SDK: a link to share.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {

	public String webpageUrl;
}
