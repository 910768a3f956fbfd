/*
 * Stand-in for Umeng's feedback SDK, which no registry serves: the feedback server is not rebuilt.
 */
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

	public FeedbackAgent(Context context) {
	}
}
