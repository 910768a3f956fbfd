/*
 * Supplies the four tab pages of a view pager, with a title and an icon drawable for each tab,
 * which PagerSlidingTabStrip reads through TitleIconTabProvider. Each page fragment is created on
 * its first getItem call and kept in a field, so later calls for the same position return the same
 * instance.
 */
package com.mitera.baobao.module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mitera.baobao.R;
import com.mitera.baobao.module.fragment.BGZFragment;
import com.mitera.baobao.module.fragment.HobbitFragment;
import com.mitera.baobao.module.fragment.PKFragment;
import com.mitera.baobao.module.fragment.SetFragment;
import com.mitera.baobao.module.views.PagerSlidingTabStrip;

public class VpAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TitleIconTabProvider {

	/**
	 * Tab titles by position. The length of this array sets getCount, so title, icons and the
	 * getItem switch must keep the same length and order.
	 */
	private final String[] title = { "曝工资", "公司PK", "曝曝小人", "设置" };

	/**
	 * Icon drawable for each position, parallel to title: position 1 gives pk_offfocus.
	 */
	private final int[] icons = { R.drawable.bgz_offfocus,
			R.drawable.pk_offfocus, R.drawable.xiaoren_offfocus,
			R.drawable.set_offfocus };

	public VpAdapter(FragmentManager fm) {
		super(fm);
	}

	BGZFragment bgzFragment;
	PKFragment pkFragment;
	HobbitFragment hobbitFragment;
	SetFragment setFragment;

	@Override
	public Fragment getItem(int position) {
		// Stays null for any position outside 0 to 3, because no case matches.
		Fragment fragment = null;
		switch (position) {
		case 0:
			if (bgzFragment == null)
				bgzFragment = new BGZFragment();
			fragment = bgzFragment;
			break;
		case 1:
			if (pkFragment == null)
				pkFragment = new PKFragment();
			fragment = pkFragment;
			break;
		case 2:
			if (hobbitFragment == null)
				hobbitFragment = new HobbitFragment();
			fragment = hobbitFragment;
			break;
		case 3:
			if (setFragment == null) {
				setFragment = new SetFragment();
			}
			fragment = setFragment;
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return title.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position past the last title, such as 4, gives an empty title instead of throwing.
		return position < title.length ? title[position] : "";
	}

	@Override
	public int getPageIconResId(int position) {
		// Unlike getPageTitle, this has no bounds check, so position must be 0 to 3.
		return icons[position];
	}
}
