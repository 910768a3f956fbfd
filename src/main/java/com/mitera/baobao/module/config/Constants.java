/*
 * Gathers the Sina app key, redirect URL and OAuth scope, the map keys under which share texts are
 * stored, and the URL prefix that marks portal pages.
 */
package com.mitera.baobao.module.config;

public class Constants {

	/*
	 * Sina Accounts
	 */
	public static final String APP_KEY = "YOUR_SINA_APP_KEY";

	public static final String REDIRECT_URL = "http://redirect.example";

	/**
	 * Comma-separated scope list, built by concatenation into a single constant.
	 */
	public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";

	/**
	 * These are map keys, not texts: startFunction puts the page's title under the three title
	 * keys and its desc under the WeChat description key.
	 */
	public static String BossZPStrwbShareTitle = "wbShareTitle";
	public static String BossZPStrwxShareTitle = "wxShareTitle";
	public static String BossZPStrwxShareDesc = "wxShareDesc";
	public static String BossZPStrsmsShareTitle = "smsShareTitle";

	public static String BossZPStrFamousCompany = "companylist";

	/** The portal's pages, over https; only they may call the web tabs' bridge wst. */
	public static final String PORTAL_PAGES = "https://m.portal.example/";
}
