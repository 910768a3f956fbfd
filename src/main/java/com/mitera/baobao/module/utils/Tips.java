/*
 * Shows toasts through one shared static Toast using the application context. Each call cancels
 * the previous toast before making and showing a new one, so only the latest message stays on
 * screen.
 */
package com.mitera.baobao.module.utils;

import android.widget.Toast;

import com.mitera.baobao.App;

/**
 * 统一一个点用toast的地方  防止特殊情况下连续调用提示信息窗口无限增多
 * */
public class Tips {
    /**
     * The most recently shown toast, or null before the first call; it is public, so other code
     * can also cancel it.
     */
    public static Toast toast;
    public static void tipLong(String content) {
        if(toast!=null){
            toast.cancel();
        }
        toast= Toast.makeText(App.getContext(), content, Toast.LENGTH_LONG);
        toast.show();
    }
    public static void tipLong(int resId) {
        if(toast!=null){
            toast.cancel();
        }
        toast= Toast.makeText(App.getContext(), resId, Toast.LENGTH_LONG);
        toast.show();
    }
    public static void tipShort(String conten) {
        if(toast!=null){
            toast.cancel();
        }        
        toast=Toast.makeText(App.getContext(), conten, Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void tipShort(int resId) {
        if(toast!=null){
            toast.cancel();
        }
        toast= Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT);
        toast.show();
    }
}
