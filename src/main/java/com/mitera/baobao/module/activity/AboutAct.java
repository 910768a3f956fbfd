/*
 * Shows a static about screen from its layout and keeps no state beyond the title bar view, whose
 * tap closes the activity.
 */
package com.mitera.baobao.module.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitera.baobao.R;

public class AboutAct extends Activity implements View.OnClickListener {


    RelativeLayout public_title_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        public_title_rl = (RelativeLayout) findViewById(R.id.public_title_rl);
        // The activity is its own click listener, so the title bar tap goes through onClick below,
        // where it simply finishes the screen.
        public_title_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_title_rl:
                finish();
                break;
            default:
                break;
        }
    }
}
