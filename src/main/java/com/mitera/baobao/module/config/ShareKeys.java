package com.mitera.baobao.module.config;

/**
 * Names of stored entries, not the stored values themselves.
 */
public class ShareKeys {

	public static final String Sina_access_token = "sina_access_token";

	public static final String Sina_expires_in = "sina_expires_in";

	/** When the stored token expires, in milliseconds since the epoch */
	public static final String Sina_expires_time = "sina_expires_time";

	public static final String Sina_uid = "sina_uid";
	
	public static final String FIRST_LOAD = "first_load";
	
}
