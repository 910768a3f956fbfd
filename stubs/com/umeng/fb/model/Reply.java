/*
 * Stand-in for Umeng's feedback SDK: one reply of the feedback conversation.
 */
package com.umeng.fb.model;

public class Reply {

	public final String content;
	boolean sent;

	Reply(String content) {
		this.content = content;
	}
}
