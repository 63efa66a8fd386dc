/*
 * Tab strip for a ViewPager: each tab is a TextView built from the adapter's titles with equal
 * weight, and the selected one is darkened and underlined by a short bar drawn in onDraw.
 * currentTab is the shared state: updateTabSelection sets it from taps, setCurrentTab or page
 * changes, recolours every tab, invalidates so onDraw moves the bar, and centres the tab once it
 * is laid out. setViewPager must come first; it moves the page listener onto the new pager and
 * builds the tabs, and the page count is read only then.
 */
package com.briretia.cleaning.widget.tablayout;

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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles bound to a ViewPager: one tab per page, titled by the adapter's
 * getPageTitle. Tapping a tab shows its page; paging moves the selection and the underline,
 * and scrolls the strip to the selected tab when the titles are wider than the screen.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_INDICATOR = Color.parseColor("#3D7EFF");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Index of the highlighted, underlined tab; if it points past the last tab, onDraw draws
     * nothing.
     */
    private int currentTab;

    /**
     * A single listener instance, kept so it can be removed from an old pager before it is
     * attached to a new one.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the viewport so equally weighted tabs stretch across the full width when their
        // titles fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs, since the underline is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_INDICATOR);
    }

    public void setViewPager(ViewPager vp) {
        // Detaches from the previous pager first, so its page changes no longer move this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageChangeListener);
        notifyDataSetChanged();
    }

    public void setCurrentTab(int currentTab) {
        // Jumps without animation; the pager's listener then calls updateTabSelection too, so one
        // tap can run it twice with the same index.
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, false);
        }
        updateTabSelection(currentTab);
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setSingleLine(true);
            // 12 dp converted to pixels; for example density 3 gives 36 px on each side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            // A final copy, so each click handler keeps its own tab's index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // Width 0 with weight 1 shares the strip equally; together with fillViewport this
            // spreads the tabs across the screen.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the pager's current page now, because no page change fires for it.
        updateTabSelection(viewPager.getCurrentItem());
    }

    private void updateTabSelection(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
        // Null when position is outside the tabs, in which case no scroll is scheduled.
        final View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Once laid out, scroll the strip so that the selected tab stands in its middle.
            post(new Runnable() {
                @Override
                public void run() {
                    // Offset so that the tab's centre meets the strip's centre; for example tab
                    // left 500, width 200 and strip 1000 give 500 - 400 = 100, and the scroll view
                    // clamps values outside its range.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read from currentTab, so the bar follows the last updateTabSelection call.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float indicatorWidth = 20 * density;
        float indicatorHeight = 2 * density;
        // The bar is 20 dp wide and 2 dp tall at the bottom edge, centred under the tab; for
        // example at density 2, tab left 300 and width 200 put it from 380 to 420.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - indicatorWidth / 2, getHeight() - indicatorHeight,
                center + indicatorWidth / 2, getHeight(), indicatorPaint);
    }
}
