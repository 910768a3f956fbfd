/*
 * Lets the user edit a text and post it as a Weibo status. initViews fills the editor from the
 * intent's "body" extra and rebuilds a token saved in shared preferences. Tapping share posts at
 * once when that token is valid. Otherwise it starts SSO sign-in; onActivityResult forwards the
 * result to the SsoHandler, so AuthDialogListener can save the new credentials and post. Posting
 * runs on a worker thread and reports back through runOnUiThread, finishing the screen on success.
 */
package com.mitera.baobao.module;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.baobao.App;
import com.mitera.baobao.R;
import com.mitera.baobao.module.config.Constants;
import com.mitera.baobao.module.config.ShareKeys;
import com.mitera.baobao.module.utils.StringUtil;
import com.mitera.baobao.module.utils.Tips;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.HttpManager;
import com.weibo.sdk.android.sso.SsoHandler;
import com.weibo.sdk.android.util.AccessTokenKeeper;

public class SinaShareAct extends Activity implements View.OnClickListener {

    RelativeLayout rl_back;
    private EditText ed_contend;
    private TextView btn_share;
    /**
     * Text to post; set from the intent extra, then overwritten from the editor on each share tap.
     */
    String body = "";
    public SsoHandler mSsoHandler;
    private ProgressDialog mProgressDialog;
    private Weibo mWeibo;
    private Oauth2AccessToken mAccessToken;
    /**
     * Guards dismissProgressDialog; while true, dismissal is skipped.
     */
    private boolean mDestroyed = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the SSO handler, so a cancelled sign-in calls AuthDialogListener.onCancel.
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_back:
            // Back closes the screen without posting.
            finish();
            break;
        case R.id.btn_share:
            // Both posts send what the editor holds when 分享 is tapped.
            body = ed_contend.getText().toString();
            // No progress dialog is shown on this path, only on the sign-in path.
            if (mAccessToken != null && mAccessToken.isSessionValid()) {

                postStatus();

            } else {
                // initViews already creates both objects, so these checks only matter if they were
                // never set.
                if (mWeibo == null) {
                    mWeibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://app.example", Constants.SCOPE);

                }
                if (mSsoHandler == null) {
                    mSsoHandler = new SsoHandler(SinaShareAct.this, mWeibo);
                }
                showProgressDialog("正在发送微博");
                // The dialog stays up until one of AuthDialogListener's callbacks dismisses it.
                mSsoHandler.authorize(new AuthDialogListener(), null);// sso方式登录
            }
            break;

        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sina_share);

        initViews();
    }

    protected void initViews() {
        // The intent is expected to carry a "body" string; the cursor is placed after its last
        // character.
        body = getIntent().getStringExtra("body");
        setContentView(R.layout.act_sina_share);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        ed_contend = (EditText) findViewById(R.id.ed_contend);
        ed_contend.setTypeface(StringUtil.getCustomFont());
        ed_contend.setText(body);
        ed_contend.setSelection(body.length());
        btn_share = (TextView) findViewById(R.id.btn_share);
        btn_share.setTypeface(StringUtil.getCustomFont());
        btn_share.setOnClickListener(this);
        if (mWeibo == null) {
            mWeibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://app.example", Constants.SCOPE);

        }
        if (mSsoHandler == null) {
            mSsoHandler = new SsoHandler(SinaShareAct.this, mWeibo);
        }
        // A stored token is rebuilt from preferences, with the seconds left until its stored expiry
        // time; an empty one leaves mAccessToken null, which forces authorization on share.
        if (!TextUtils.isEmpty(App.getSharePref().getString(ShareKeys.Sina_access_token, ""))) {
            // For example, an expiry stored 3,600,000 ms after now gives "3600"; a past expiry
            // gives a negative count.
            mAccessToken = new Oauth2AccessToken(App.getSharePref().getString(ShareKeys.Sina_access_token, "1"), String
                    .valueOf((App.getSharePref().getLong(ShareKeys.Sina_expires_time, 0) - System.currentTimeMillis()) / 1000));
        }
    }

    /**
     * Posts body to Weibo on a worker thread, with the stored uid and token; both 分享 with a valid
     * token and a completed sign-in post through here.
     */
    private void postStatus() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    WeiboParameters params = new WeiboParameters();
                    // uid and token come from preferences rather than mAccessToken, so both paths
                    // rely on the values saved there.
                    params.add("uid", App.getSharePref().getString(ShareKeys.Sina_uid, ""));
                    params.add("access_token", App.getSharePref().getString(ShareKeys.Sina_access_token, ""));
                    params.add("status", body);
                    // The response is not read; any return without WeiboException counts as
                    // success.
                    HttpManager.openUrl("https://api.weibo.com/2/statuses/update.json", "POST", params,
                            null);
                    // The tip and finish run on the UI thread, and this worker thread ends.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Tips.tipShort("新浪微博分享成功");
                            finish();
                        }
                    });

                } catch (WeiboException e) {
                    // On failure the screen stays open with the editor text intact, so share can
                    // be tapped again.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Tips.tipShort("新浪微博分享失败");
                        }
                    });
                }
            }
        }).start();
    }

    public void showProgressDialog(final String message) {
        // The dialog is built once and reused, with later calls only changing its message.
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        } catch (Resources.NotFoundException e) {
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && !mDestroyed) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Receives the outcome of SSO sign-in. Each of its four callbacks dismisses the progress
     * dialog, and only a complete, valid sign-in saves credentials and posts.
     */
    class AuthDialogListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            String uid = values.getString("uid");
            String token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            // expires_in is the token's lifetime in seconds as returned by sign-in; the token
            // object turns it into an absolute expiry time, saved below as Sina_expires_time.
            mAccessToken = new Oauth2AccessToken(token, expires_in);
            if (mAccessToken.isSessionValid()) {
                // Each value is committed separately; the saved expiry time is what initViews
                // later converts back to seconds left.
                App.getSharePref().edit().putString(ShareKeys.Sina_uid, uid).commit();
                App.getSharePref().edit().putString(ShareKeys.Sina_access_token, token).commit();
                App.getSharePref().edit().putString(ShareKeys.Sina_expires_in, expires_in).commit();
                App.getSharePref().edit().putLong(ShareKeys.Sina_expires_time, mAccessToken.getExpiresTime()).commit();
                AccessTokenKeeper.keepAccessToken(SinaShareAct.this, mAccessToken);
                postStatus();

            }
            // An invalid token also reaches this line, closing the dialog with no tip and nothing
            // posted.
            dismissProgressDialog();
        }

        @Override
        public void onError(WeiboDialogError e) {
            dismissProgressDialog();
            Tips.tipLong("微博分享失败");
        }

        @Override
        public void onCancel() {
            dismissProgressDialog();
            Tips.tipLong("微博分享已取消");
        }

        @Override
        public void onWeiboException(WeiboException e) {
            dismissProgressDialog();
            Tips.tipLong("微博认证失败");
        }
    }

}
