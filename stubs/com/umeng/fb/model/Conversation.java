/*
 * Stand-in for Umeng's feedback SDK: the app's feedback conversation. The feedback server is not
 * rebuilt, so a sync hands the replies not yet sent to the listener and keeps them as sent; the
 * developers' side never answers.
 */
package com.umeng.fb.model;

import android.content.Context;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

	private static Conversation instance;
	private final List<Reply> replies = new ArrayList<Reply>();

	/** The app has one feedback conversation. */
	public static synchronized Conversation newInstance(Context context) {
		if (instance == null) {
			instance = new Conversation();
		}
		return instance;
	}

	public void addUserReply(String content) {
		replies.add(new Reply(content));
	}

	public void sync(SyncListener listener) {
		List<Reply> toSend = new ArrayList<Reply>();
		for (Reply reply : replies) {
			if (!reply.sent) {
				reply.sent = true;
				toSend.add(reply);
			}
		}
		listener.onSendUserReply(toSend);
		listener.onReceiveDevReply(new ArrayList<Reply>());
	}

	/** Every reply of the conversation, sent or not. */
	public List<Reply> getReplyList() {
		return replies;
	}
}
