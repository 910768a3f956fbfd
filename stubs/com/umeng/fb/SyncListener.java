/*
 * Stand-in for Umeng's feedback SDK: told which replies a sync sent and which it received.
 */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {

	void onSendUserReply(List<Reply> replies);

	void onReceiveDevReply(List<Reply> replies);
}
