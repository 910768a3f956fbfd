/*
 * Shows the settings layout and opens one activity per tapped row; the fragment itself is the
 * click listener for all three rows, and onClick picks the target by view id.
 */
package com.mitera.baobao.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitera.baobao.R;
import com.mitera.baobao.module.activity.AboutAct;
import com.mitera.baobao.module.activity.OptionAct;
import com.mitera.baobao.module.activity.RecomendWebViewAct;

/**
 * 设置：推荐应用、意见反馈、关于
 */
public class SetFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.fragment_set, container, false);
		v.findViewById(R.id.recomend_rl).setOnClickListener(this);
		v.findViewById(R.id.option_rl).setOnClickListener(this);
		v.findViewById(R.id.about_rl).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recomend_rl:
			startActivity(new Intent(getActivity(), RecomendWebViewAct.class));
			break;
		case R.id.option_rl:
			startActivity(new Intent(getActivity(), OptionAct.class));
			break;
		case R.id.about_rl:
			startActivity(new Intent(getActivity(), AboutAct.class));
			break;
		// Clicks from any other view start nothing.
		default:
			break;
		}
	}
}
