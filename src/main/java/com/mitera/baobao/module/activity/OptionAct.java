/*
 * Collects free-text feedback with a live remaining-character counter under the text box, then
 * submits the trimmed text as a user reply through the feedback library's Conversation and closes.
 * onCreate inflates the layout and wires the views in initView. Every edit runs getNameLength to
 * redraw the counter. On save, onClick checks the same 800 limit, doubled into getChineseCount
 * units, before sending. The title bar area just closes the screen.
 */
package com.mitera.baobao.module.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.baobao.App;
import com.mitera.baobao.R;
import com.mitera.baobao.module.utils.StringUtil;
import com.mitera.baobao.module.utils.Tips;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.List;

public class OptionAct extends Activity implements View.OnClickListener {
    private RelativeLayout public_title_rl;
    private TextView public_title_save, option_reming_nunmber_tv, sub_title_tv;

    private EditText optionEdit_et;

    /**
     * This limit is in displayed characters. The counter subtracts half of getChineseCount from
     * it, and the save check compares getChineseCount with twice this value.
     */
    private final int optionLength = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_option);
        initView();
        //通过友盟实现意见反馈接口；本页就是反馈界面，不再打开友盟自带的反馈界面
        agent = new FeedbackAgent(App.getContext());
    }

    private void initView() {
        optionEdit_et = (EditText) findViewById(R.id.optionEdit_et);
        public_title_save = (TextView) findViewById(R.id.public_title_save);
        public_title_rl = (RelativeLayout) findViewById(R.id.public_title_rl);
        option_reming_nunmber_tv = (TextView) findViewById(R.id.option_reming_nunmber_tv);
        sub_title_tv = (TextView) findViewById(R.id.sub_title_tv);

        //设置字体
        sub_title_tv.setTypeface(StringUtil.getCustomFont());
        sub_title_tv.setText("意见反馈");
        optionEdit_et.setTypeface(StringUtil.getCustomFont());
        public_title_save.setOnClickListener(this);
        public_title_save.setVisibility(View.VISIBLE);
        public_title_save.setTypeface(StringUtil.getCustomFont());
        public_title_rl.setOnClickListener(this);

        // The counter is recomputed from the full current text on every change, so a paste or a
        // block delete updates it in one step.
        optionEdit_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getNameLength(s, optionLength, option_reming_nunmber_tv);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This is the counter's text before any edit. It matches the empty-text branch of
        // getNameLength: the full limit in the normal color.
        option_reming_nunmber_tv.setText(Html.fromHtml("<font color=#292f33>您还能输入</font><font color=#58aeef>" + optionLength + "</font><font color=#292f33>字</font>"));
    }

    /**
     * Converts getChineseCount units to displayed characters by halving, and counts a leftover odd
     * unit as one more used character. With length 800, a count of 5 gives 800 - 2 = 798, which is
     * odd, so 797 is shown. A count of 4 shows 798. A negative remaining value switches the number
     * to the second color, and empty text shows the full length.
     */
    private void getNameLength(CharSequence s, int length, TextView textView) {
        int strLength = StringUtil.getChineseCount(s);
        int nameLegth = length - strLength / 2;

        if (s.length() > 0) {
            if (strLength % 2 > 0) {
                if (nameLegth >= 0)
                    textView.setText(Html.fromHtml("<font color=#292f33>您还能输入</font><font color=#58aeef>" + (nameLegth - 1) + "</font><font color=#292f33>字</font>"));
                else
                    textView.setText(Html.fromHtml("<font color=#292f33>您还能输入</font><font color=#ff3b30>" + (nameLegth - 1) + "</font><font color=#292f33>字</font>"));
            } else {
                if (nameLegth >= 0)
                    textView.setText(Html.fromHtml("<font color=#292f33>您还能输入</font><font color=#58aeef>" + (nameLegth) + "</font><font color=#292f33>字</font>"));
                else
                    textView.setText(Html.fromHtml("<font color=#292f33>您还能输入</font><font color=#ff3b30>" + (nameLegth) + "</font><font color=#292f33>字</font>"));
            }
        } else
            textView.setText(Html.fromHtml("<font color=#292f33>您还能输入</font><font color=#58aeef>" + length + "</font><font color=#292f33>字</font>"));
    }


    private FeedbackAgent agent;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_title_rl:
                finish();
                break;
            case R.id.public_title_save:
                // Rejects empty or whitespace-only input, and any trimmed text whose
                // getChineseCount exceeds 1600. Rejected input only shows a tip, and the screen
                // stays open for editing.
                if (!(optionEdit_et.getText().toString().trim().length() > 0 && StringUtil.getChineseCount(optionEdit_et.getText().toString().trim()) <= (optionLength * 2))) {
                    Tips.tipLong("请输入反馈内容,内容在800字以内");
                    return;

                }
                // A new Conversation gets the trimmed text as a user reply, and sync sends it. The
                // listener ignores both callbacks, so the thank-you tip and finish follow without
                // looking at any result.
                final Conversation conversation = Conversation.newInstance(this);
                conversation.addUserReply(optionEdit_et.getText().toString().trim());
                conversation.sync(new SyncListener() {

                    @Override
                    public void onSendUserReply(List<Reply> arg0) {
                    }

                    @Override
                    public void onReceiveDevReply(List<Reply> arg0) {
                    }
                });
                Tips.tipLong("感谢您的参与");

                finish();
                break;
            default:
                break;
        }
    }
}
