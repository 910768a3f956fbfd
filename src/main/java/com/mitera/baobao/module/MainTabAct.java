/*
 * Hosts a tab strip over a ViewPager of fragments and sends the back key to the WebView of
 * whichever page is showing. onPageSelected keeps pageFlag in step with the pager. onKeyDown reads
 * pageFlag to pick a fragment from the fragment manager's list and caches that fragment's WebView
 * in a field. Back steps through that WebView's history and, once none is left, hands over to
 * ExitUtils. The activity also offers a reusable progress dialog, and onDestroy dismisses it and
 * drops the cached WebViews.
 */
package com.mitera.baobao.module;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.mitera.baobao.R;
import com.mitera.baobao.module.adapter.VpAdapter;
import com.mitera.baobao.module.fragment.BGZFragment;
import com.mitera.baobao.module.fragment.HobbitFragment;
import com.mitera.baobao.module.fragment.PKFragment;
import com.mitera.baobao.module.utils.ExitUtils;
import com.mitera.baobao.module.utils.Tips;
import com.mitera.baobao.module.utils.Utils;
import com.mitera.baobao.module.views.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainTabAct extends FragmentActivity implements ViewPager.OnPageChangeListener {

    private ViewPager vp;
    private PagerSlidingTabStrip tabs;
    private VpAdapter vpAdapter;
    /**
     * Index of the page now selected; it starts at 0 and changes only in onPageSelected, which the
     * tab strip calls.
     */
    private int pageFlag = 0;
    private DisplayMetrics dm;
    private ProgressDialog mProgressDialog;
    /**
     * These WebViews are filled from the page fragments on first need and reused afterwards;
     * onDestroy releases pkWebView and bgzWebView.
     */
    private WebView pkWebView;
    private WebView bgzWebView;
    private WebView xiaorenWebView;
    /**
     * Decor view, kept only for its window token when hiding the soft keyboard.
     */
    private View v;
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dm = getResources().getDisplayMetrics();
        setContentView(R.layout.act_main_tab);
        // Update checks are allowed on any network, not only Wi-Fi, before update starts one.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        vp = (ViewPager) findViewById(R.id.vp);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        vpAdapter = new VpAdapter(getSupportFragmentManager());
        vp.setAdapter(vpAdapter);
        // Pages up to three away from the current one stay attached, so a fragment's WebView and
        // its history survive swiping between tabs.
        vp.setOffscreenPageLimit(3);
        tabs.setViewPager(vp);
        // The strip forwards page changes to this activity, which is how pageFlag follows the
        // pager.
        tabs.setOnPageChangeListener(this);
        Utils.setTabsValue(tabs, dm);
        MobclickAgent.setDebugMode(true);// sdk debug模式  
        UmengUpdateAgent.silentUpdate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        boolean bReturn = false;

        // Each branch looks up the fragment at the same index as pageFlag, so the fragment
        // manager's list must hold the pages in pager order. If that fragment's webView is still
        // null, bReturn stays false and the key is left unconsumed.
        if (pageFlag == 0) {
            if (bgzWebView == null) {
                bgzWebView = ((BGZFragment) getSupportFragmentManager()
                        .getFragments().get(pageFlag)).webView;
            }
            if (bgzWebView != null) {
                // Each press undoes one history step; for example, after two links are followed,
                // two presses return to the first page and the third reaches ExitUtils.
                if (bgzWebView.canGoBack()) {
                    bgzWebView.goBack();
                } else {
                    ExitUtils.getInstance().isExit(this);
                }
                bReturn = true;
            }
        } else if (pageFlag == 1) {
            if (pkWebView == null) {
                pkWebView = ((PKFragment) getSupportFragmentManager()
                        .getFragments().get(pageFlag)).webView;
            }
            if (pkWebView != null) {
                if (pkWebView.canGoBack()) {
                    pkWebView.goBack();
                } else {
                    ExitUtils.getInstance().isExit(this);
                }
                bReturn = true;
            }

        } else if (pageFlag == 2) {
            if (xiaorenWebView == null) {
                xiaorenWebView = ((HobbitFragment) getSupportFragmentManager()
                        .getFragments().get(pageFlag)).webView;
            }
            if (xiaorenWebView != null) {
                if (xiaorenWebView.canGoBack()) {
                    xiaorenWebView.goBack();
                } else {
                    ExitUtils.getInstance().isExit(this);
                }
                bReturn = true;
            }

        } else if (pageFlag == 3) {
            // The fourth page has no WebView; ExitUtils alone handles the key.
            ExitUtils.getInstance().isExit(this);
            bReturn = true;
        }

        // Only back takes this path; a true result swallows the key.
        return bReturn;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageFlag = position;
        // Switching to the second page hides the soft keyboard and clears focus from the first
        // page's WebView; any other page makes that WebView focusable again.
        if (position == 1) {
            if (v == null) {
                v = getWindow().peekDecorView();
            }

            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Index 0 is read here whatever the position, refreshing the cached first-page WebView
            // each time the second page is selected.
            bgzWebView = ((BGZFragment) getSupportFragmentManager()
                    .getFragments().get(0)).webView;
            if (bgzWebView != null) {
                bgzWebView.clearFocus();
            }
        } else {
            if (bgzWebView != null) {
                bgzWebView.setFocusable(true);
            }
        }
    }

    public void showProgressDialog(final String message) {
        // Skipped while finishing; the dialog is built once and reused, with only its message
        // replaced on later calls.
        if (!isFinishing()) {
            try {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(this,
                            ProgressDialog.THEME_HOLO_LIGHT);
                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                mProgressDialog.setMessage(message);
                mProgressDialog.show();
            } catch (Resources.NotFoundException e) {
            }
        }
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();

        if (pkWebView != null) {
            // Child views are removed and the references dropped; xiaorenWebView is left as it is.
            pkWebView.removeAllViews();
            pkWebView = null;
        }

        if (bgzWebView != null) {
            bgzWebView.removeAllViews();
            bgzWebView = null;
        }

        if (handler != null) {
            handler = null;
        }

    }

    public void needShowShare(boolean flag) {
        // The flag is ignored; every call shows the same long tip.
        Tips.tipLong("need show flag");
    }
}
