/*
 * Stand-in for the old WeChat SDK: the WeChat app is not here, so the handle it makes sends
 * nothing to it and keeps the last request, so that what the app would send can be read.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static volatile SendMessageToWX.Req lastReq;

	public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registeredAppId;

			@Override
			public boolean registerApp(String id) {
				registeredAppId = id;
				return true;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				lastReq = req;
				return registeredAppId != null;
			}
		};
	}
}
