/*
 * Builds a row of text tabs inside a horizontal scroll view and keeps its selection in step with a
 * ViewPager2. setViewPager creates the tabs and hooks a page callback. Taps go through
 * setCurrentTab to the pager, and page changes come back through the callback into mCurrentTab.
 * updateTabs restyles every tab and requests a redraw, and onDraw paints the underline beneath the
 * current tab.
 */
package com.briverel.hubsanlib.commonwidget.flycotab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * 滑动标签栏 for a ViewPager2: one text tab per title, the current one bold with a line under
 * it; a tap turns the pager, turning the pager moves the selection.
 */
public class SlidingTabV2Layout extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorHeight;
    private ViewPager2 mViewPager;
    /**
     * Fixed tab width in pixels; zero or less means the tabs share the width equally by weight.
     */
    private float mTabWidth;
    private int mCurrentTab;
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabs();
        }
    };

    public SlidingTabV2Layout(Context context) {
        this(context, null);
    }

    public SlidingTabV2Layout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabV2Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the tab container to the full width, so weighted tabs spread
        // across it.
        setFillViewport(true);
        // Without this the view group skips onDraw and the underline would never appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Two dp in pixels, e.g. 6 px at density 3.
        mIndicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(Color.parseColor("#2F8CFF"));
    }

    /**
     * Read only while setViewPager builds the tabs, so it must be set before that call to take
     * effect.
     */
    public void setTabWidthPx(float tabWidth) {
        mTabWidth = tabWidth;
    }

    public void setViewPager(ViewPager2 viewPager, List<String> titles) {
        // Unregistering from a previous pager stops an old pager from moving this selection.
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mViewPager = viewPager;
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            mTabsContainer.addView(tab, mTabWidth > 0
                    ? new LinearLayout.LayoutParams((int) mTabWidth, LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.registerOnPageChangeCallback(mPageChangeCallback);
        // Starts from the pager's current page rather than tab 0.
        mCurrentTab = viewPager.getCurrentItem();
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Needs setViewPager to have run. When the page changes, the pager also fires onPageSelected,
     * which repeats the restyle with the same index.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        mViewPager.setCurrentItem(currentTab);
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == mCurrentTab);
            tab.getPaint().setFakeBoldText(i == mCurrentTab);
            tab.setTextColor(i == mCurrentTab ? mIndicatorPaint.getColor() : Color.GRAY);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index outside the tabs, e.g. before any tabs exist, so
        // nothing is drawn then.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
