/*
 * Reuses the inherited web-tab fragment, setting only its own page address and title.
 */
package com.mitera.baobao.module.fragment;

/**
 * 公司PK：与曝工资相同的网页标签，加载自己的页面
 */
public class PKFragment extends BGZFragment {

	public PKFragment() {
		pageUrl = "https://m.portal.example/activity/pk/index/";
		pageTitle = "公司PK";
	}
}
