/*
 * Shows a splash layout, then after two seconds opens MainTabAct and finishes itself, so back from
 * the tabs does not return here.
 */
package com.mitera.baobao.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mitera.baobao.R;
import com.umeng.update.UmengUpdateAgent;

public class WelcomeAct extends Activity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.act_welcome);
      UmengUpdateAgent.setUpdateCheckConfig(false);
      // Scheduled once per splash, so returning to this screen does not start the tabs again.
      welcomeToMain();
   }

   /**
    * 延时跳转
    */
   private void welcomeToMain() {
      // The Handler is bound to the main thread's looper, so run executes on the UI thread after
      // 2000 ms.
      new Handler().postDelayed(new Runnable() {
         @Override
         public void run() {
            Intent intent = new Intent(WelcomeAct.this, MainTabAct.class);
            startActivity(intent);
            WelcomeAct.this.finish();
            // Called right after startActivity and finish, so these animations apply to this
            // switch.
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
         }
      }, 2 * 1000);// 2秒后执行Runnable中的run方法
   }
}
