/*
 * Stand-in for the old WeChat SDK, which no registry serves: the app's handle on the WeChat app.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
