/*
 * Shows a bottom share sheet with buttons for a WeChat chat, WeChat Moments, SMS and Weibo, and
 * fills each share with the texts, link and image address from the caller's map. showDialog stores
 * those values and a newly registered WeChat API handle in static fields, then builds or reuses
 * the single static Dialog and wires each button to a share method followed by dismissDialog. The
 * share methods read only those static fields, so they depend on showDialog having run first.
 * dismissDialog clears both the dialog and the API handle, which is why every listener shares
 * before it dismisses. WeChat thumbnails are loaded, scaled to a small square, encoded as PNG and
 * passed through compressImageDisplay.
 */
package com.mitera.baobao.module.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mitera.baobao.App;
import com.mitera.baobao.R;
import com.mitera.baobao.module.SinaShareAct;
import com.mitera.baobao.module.config.Constants;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public class ShareDialogNEW {
    /**
     * One sheet shared by all callers; null means none has been built or the last one was
     * dismissed.
     */
    private static Dialog shareDialog;
    /**
     * Overwritten on every showDialog call and read later by the click handlers; a key missing
     * from the map leaves its field null.
     */
    private static String wbShareTitle, wxShareTitle, wxShareDesc, smsShareTitle, image, url;
    /**
     * Byte threshold for compressImageDisplay: only data longer than 32 * 1024 = 32768 bytes is
     * re-encoded.
     */
    private static final long SIZE_32K = 32L * 1024L;

    /**
     * Used as the divisor for the sample size, so a longest side of 300 px gives 300 / 75 = 4.
     */
    private static final int SIZE_RATIO_DEFAULT = 75;// 显示最大边长

    /**
     * Edge in pixels of the square WeChat thumbnail; images are stretched to 50x50 whatever their
     * aspect ratio.
     */
    private static final int THUMB_SIZE = 50;

    /**
     * isPrivate hides the Moments and Weibo buttons. share_layout must contain the ids blank,
     * cancel_dialog, share_wechat_moment, share_short_msg, share_weibo and share_wechat, because
     * each lookup result is used without a null check.
     */
    public static void showDialog(final Activity activity, boolean isPrivate, Map<String, String> info , int share_layout  ) {
        wbShareTitle = info.get(Constants.BossZPStrwbShareTitle);
        wxShareTitle = info.get(Constants.BossZPStrwxShareTitle);
        wxShareDesc = info.get(Constants.BossZPStrwxShareDesc);
        smsShareTitle = info.get(Constants.BossZPStrsmsShareTitle);
        image = info.get("image");
        url = info.get("url");
        // Each call replaces the previous handle, and the share methods send through whichever
        // handle is current.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
             if (!activity.isFinishing()) {
                // A sheet no longer showing, such as one closed by the back key, is built again,
                // so isPrivate, share_layout and the listeners' activity come from this call; an
                // open sheet is reused, while the texts above are refreshed each time.
                if (shareDialog != null && !shareDialog.isShowing()) {
                    shareDialog = null;
                }
                if (shareDialog == null) {
                    shareDialog = new Dialog(activity, R.style.share_dialog);
                    View content_view = LayoutInflater.from(activity).inflate(
                            share_layout, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    shareDialog.addContentView(content_view, params);
                    Window window = shareDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Dims the activity behind the sheet to 60 percent; the flag added below is
                    // what turns the dimming on.
                    lp.dimAmount = 0.6f;
                    window.setAttributes(lp);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setWindowAnimations(R.style.AnimBottom);
                    View blank_view = content_view.findViewById(R.id.blank);
                    View cancel_view = content_view.findViewById(R.id.cancel_dialog);
                    View share_wechat_moment = content_view.findViewById(R.id.share_wechat_moment);
                    // A hidden button keeps its listener, but it cannot be tapped while it is
                    // GONE.
                    if(isPrivate){
                        share_wechat_moment.setVisibility(View.GONE);
                    }
                    View share_short_msg = content_view.findViewById(R.id.share_short_msg);
                    View share_weibo = content_view.findViewById(R.id.share_weibo);
                    if(isPrivate){
                        share_weibo.setVisibility(View.GONE);
                    }
                    // Tapping the blank area around the buttons closes the sheet without sharing.
                    blank_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissDialog();
                        }
                    });
                    share_wechat_moment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 分享到微信朋友圈
                            shareMoment(activity);
                            // Must come after shareMoment, because dismissDialog sets api to null
                            // and the share needs it.
                            dismissDialog();
                        }
                    });
                    cancel_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissDialog();
                        }
                    });
                    share_short_msg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 分享到短信
                            shareShortMsg(activity);
                            dismissDialog();
                        }
                    });
                    share_weibo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 分享到新浪微博
                            shareWeibo(activity);
                            dismissDialog();
                        }
                    });
                    View we_chat_view = content_view.findViewById(R.id.share_wechat);
                    we_chat_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareWeChat(activity);
                            dismissDialog();
                        }
                    });
                }
                // The isShowing check means that a repeat call while the sheet is open only
                // refreshes the texts.
                if (shareDialog != null && activity!= null && !activity.isFinishing() && !shareDialog.isShowing()) {
                    shareDialog.show();
                }
            }
    }

    /**
     * Clears both statics, so the next showDialog builds a new sheet and registers a new WeChat
     * handle.
     */
    public static void dismissDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = null;
        api = null;
    }

    /**
     * Set in showDialog and cleared in dismissDialog; shareMoment and shareWeChat call it without
     * a null check.
     */
    private static IWXAPI api;

    private static final String APP_NAME_FOR_WEIXIN_SEND_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI";

    /**
     * Sends a web-page message (link, title, description and an optional thumbnail) to the WeChat
     * timeline scene.
     */
    private static void shareMoment(final Activity activity) {
        WXWebpageObject webpage = new WXWebpageObject();  
        webpage.webpageUrl = url;  
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = wxShareTitle;
        msg.description = wxShareDesc;
        BitmapFactory.decodeResource(activity.getResources(), R.drawable.findboss_photo);
             Bitmap bmp = null;
            // Any failure while loading, scaling or encoding the image is caught, and the message
            // is then sent without thumbData.
            try {
                bmp = App.IMAGELOADER.loadImageSync(image);
                Bitmap  sc = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                // The source bitmap is recycled after scaling; sc is recycled inside
                // bmpToByteArray because needRecycle is true.
                bmp.recycle();
                byte[] data = bmpToByteArray(sc, true);
                data = compressImageDisplay(data);
                 msg.thumbData = data;
            } catch (Exception e) {
                e.printStackTrace();
            }       
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("web");// transaction字段用与唯一标示一个请求
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;// 朋友圈
            api.sendReq(req);

    }

     
    /**
     * Passes the Weibo text as the "body" extra to SinaShareAct, which performs the posting.
     */
    private static void shareWeibo(Activity activity) {

            Intent intent = new Intent(activity,SinaShareAct.class);
            intent.putExtra("body", wbShareTitle);
            activity.startActivity(intent);
 
    }

    /**
     * Only smsShareTitle is sent; url is not appended here.
     */
    private static void shareShortMsg(Activity activity) {
        shareLinkToMsg(activity, smsShareTitle);
    }

    /**
     * Follows the same steps as shareMoment, but with the chat scene WXSceneSession instead of the
     * timeline.
     */
    private static void shareWeChat(final Activity activity) {
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = wxShareTitle;
        msg.description = wxShareDesc;
        try {
            BitmapFactory.decodeResource(activity.getResources(), R.drawable.findboss_photo);
            Bitmap bmp = App.IMAGELOADER.loadImageSync(image);
            Bitmap  sc = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,THUMB_SIZE, true);
            bmp.recycle();
            byte[] data = bmpToByteArray(sc, true);
            data = compressImageDisplay(data);
             msg.thumbData = data;
        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("web");// transaction字段用与唯一标示一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 会话
        api.sendReq(req);
    }

    /**
     * Appends the current epoch milliseconds, so "web" at 1700 ms gives "web1700" and a null type
     * gives just "1700".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Opens a mail composer through a mailto: URI with the text as the subject; if no app can take
     * it, startActivity throws and a toast is shown.
     */
    private static void sendMail(Activity activity , String emailBody) {
        try {
            Uri uri = Uri.parse("mailto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, emailBody);
            activity.startActivity(intent);
        } catch (Exception e) {
            Tips.tipShort("请检查是否安装邮件客户端");
        }
    }

    /**
     * An smsto: URI with no recipient opens the SMS app with sms_body prefilled; a failure to
     * start it shows a toast.
     */
    private static void shareLinkToMsg(Activity activity, String content) {

        try {
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
            intent.putExtra("sms_body", content);
            activity.startActivity(intent);

        } catch (Exception e) {
            Tips.tipShort("请检查是否支持短信发送");
        }

    }
    /**
     * PNG is lossless, so the quality of 10 does not shrink the output. With needRecycle true, the
     * caller must not use bmp afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 10, output);

        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Returns the input unchanged when it is null or at most 32768 bytes. Otherwise it subsamples
     * and re-encodes the image as PNG, and returns null if the bounds cannot be read or decoding
     * runs out of memory.
     */
    public static byte[] compressImageDisplay(final byte[] data){
        byte[] bytee = null;
        try {
            if(data != null && SIZE_32K < data.length) {
                Bitmap.CompressFormat fm = Bitmap.CompressFormat.PNG;
                int szRatio = SIZE_RATIO_DEFAULT;
                int quality = 0;

                //设置压缩图片大小
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first pass reads only the width and height, without allocating pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                if(opts.outWidth > 0 && opts.outHeight > 0) {
                    opts.inJustDecodeBounds = false;
                    int szMax = Math.max(opts.outWidth, opts.outHeight);
                    // Integer truncation: 300x200 gives 300 / 75 = 4, while 60x40 gives 0, which
                    // the check below raises to 1.
                    int sample = (int)((float)szMax / (float)szRatio);
                    if(sample <= 0) {
                        sample = 1;
                    }
                    opts.inSampleSize = sample;
                    // The decoder may round the sample down to a power of two; if decoding returns
                    // null, bitmapToBytes returns null.
                    bytee = bitmapToBytes(BitmapFactory.decodeByteArray(data, 0, data.length, opts), fm, quality);
                    return bytee;
                } else {
                    return bytee;
                }
            } else {
               return data;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bytee;
    }
    /**
     * 将位图按指定格式和质量压缩为字节数组
     * */
    private static byte[] bitmapToBytes(Bitmap bitmap,
            Bitmap.CompressFormat conpressFormat, int quality) {
        // Returns null when the bitmap is null or compression throws; the stream is closed in
        // finally on both paths.
        byte[] bitmapBytes = null;
        if(null != bitmap){
            ByteArrayOutputStream baos=null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(conpressFormat, quality, baos);
                baos.flush();
                bitmapBytes = baos.toByteArray();
            }catch (Exception e) {
                e.printStackTrace();
            }finally{
                if(null!=baos){
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bitmapBytes;
    }

}
