/*
 * Builds one clickable TextView per adapter page in a horizontal LinearLayout and draws an
 * underline plus a sliding indicator under them. setViewPager creates the tabs and installs the
 * inner PageListener, which stores scroll position and offset for onDraw and the selected page for
 * updateTabStyles. A tab tap only moves the pager; the pager's callbacks then move the indicator,
 * restyle the tabs and reach an optional delegate.
 */
package com.mitera.baobao.module.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面上方的标签栏：每页一个标签（标题和图标），点击标签切换页面，当前标签下画指示条
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * An adapter implementing this supplies a drawable resource shown above each tab's title;
	 * otherwise tabs get 0, meaning no icon.
	 */
	public interface TitleIconTabProvider {
		int getPageIconResId(int position);
	}

	private final PageListener pageListener = new PageListener();
	/**
	 * Pager events are forwarded here, since setViewPager takes the pager's own listener slot.
	 */
	private ViewPager.OnPageChangeListener delegatePageListener;
	private final LinearLayout tabsContainer;
	private ViewPager pager;
	private int currentPosition = 0;
	/**
	 * Fraction from 0 to 1 of the way the pager has scrolled from currentPosition toward the next
	 * page.
	 */
	private float currentPositionOffset = 0f;
	/**
	 * Page styled as selected; changes only in onPageSelected, not while dragging.
	 */
	private int selectedPosition = 0;
	private final Paint rectPaint = new Paint();

	private int indicatorColor = 0xFF666666;
	private final int underlineColor = 0x1A000000;
	private final int tabTextColor = 0xFF292F33;
	private int indicatorHeight = 8;
	private int underlineHeight = 2;
	private int tabTextSize = 24;
	private boolean shouldExpand = false;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the tab container to at least the strip's width, which the weighted layout of
		// shouldExpand needs.
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// This replaces any listener set directly on the pager; callers use
		// setOnPageChangeListener instead.
		pager.setOnPageChangeListener(pageListener);
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// Needs an adapter already set; tabs are rebuilt, so calling again after data changes
		// replaces them.
		for (int i = 0; i < adapter.getCount(); i++) {
			int icon = adapter instanceof TitleIconTabProvider ? ((TitleIconTabProvider) adapter)
					.getPageIconResId(i) : 0;
			addTab(i, adapter.getPageTitle(i), icon);
		}
		currentPosition = selectedPosition = pager.getCurrentItem();
		updateTabStyles();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	private void addTab(final int position, CharSequence title, int iconResId) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(position);
			}
		});
		tabsContainer.addView(tab);
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// With shouldExpand each tab gets width 0 and weight 1, so all tabs share the width
			// equally; otherwise each wraps its text.
			tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0,
					LayoutParams.MATCH_PARENT, 1.0f) : new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
			tab.setSelected(i == selectedPosition);
			tab.setTextColor(i == selectedPosition ? indicatorColor : tabTextColor);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final int tabCount = tabsContainer.getChildCount();
		if (tabCount == 0) {
			return;
		}
		final int height = getHeight();
		rectPaint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		// 指示条随页面滑动从当前标签移向下一个标签
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Interpolates toward the next tab: current tab 0 to 100, next 100 to 200, offset 0.25
		// gives an indicator from 25 to 125. The last tab has no next, so it stays put.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft += currentPositionOffset * (nextTab.getLeft() - lineLeft);
			lineRight += currentPositionOffset * (nextTab.getRight() - lineRight);
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When scrolling stops the offset resets and the indicator snaps to the pager's
				// current page.
				currentPosition = pager.getCurrentItem();
				currentPositionOffset = 0f;
				invalidate();
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			selectedPosition = position;
			updateTabStyles();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	}

	/**
	 * Setters called before setViewPager only store their value, since there are no tabs yet;
	 * setViewPager applies them when it restyles.
	 */
	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		// The color is also the selected tab's text color, so tabs are restyled rather than just
		// redrawn.
		updateTabStyles();
	}

	public void setIndicatorHeight(int indicatorHeightPx) {
		this.indicatorHeight = indicatorHeightPx;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		this.underlineHeight = underlineHeightPx;
		invalidate();
	}

	public void setTextSize(int textSizePx) {
		this.tabTextSize = textSizePx;
		updateTabStyles();
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabStyles();
	}
}
