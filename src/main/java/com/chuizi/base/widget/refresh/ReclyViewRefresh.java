/*
 * Builds a pull-to-refresh list in code: a SmartRefreshLayout fills this FrameLayout and holds one
 * vertical LinearLayout, whose children are a RecyclerView and a grey, centred empty-state
 * TextView that starts out GONE. Callers reach the list through getReclyView or setLayoutManager
 * and switch between the list and the empty text with isHasData. Pull-down and load-more gestures
 * reach a LoadingListener through setLoadingListener. The getters return the same objects that
 * init created, so settings made on them act on the views shown.
 */
package com.chuizi.base.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh list: a SmartRefreshLayout holding a vertical LinearLayout with the
 * RecyclerView and an empty-state text (暂无数据) that isHasData switches between.
 */
public class ReclyViewRefresh extends FrameLayout {

    private SmartRefreshLayout refreshLayout;
    private LinearLayout content;
    private RecyclerView recyclerView;
    private TextView emptyView;

    public ReclyViewRefresh(Context context) {
        this(context, null);
    }

    public ReclyViewRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here, because the one-argument form delegates with null attrs, so the
     * children are built once per instance before any public method can run.
     */
    private void init(Context context) {
        refreshLayout = new SmartRefreshLayout(context);
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The LinearLayout is the only view added to the refresh layout, so the list and the empty
        // text sit under the same pull gesture.
        refreshLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerView = new RecyclerView(context);
        // WRAP_CONTENT height leaves the rest of the column to whichever view follows; isHasData
        // keeps only one of the two visible.
        content.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyView.setGravity(Gravity.CENTER);
        // Stays hidden until isHasData(false) is called, so a new view shows the list area rather
        // than the empty text.
        emptyView.setVisibility(GONE);
        content.addView(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getReclyView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the list when there is data, otherwise the empty-state text.
     */
    public void isHasData(boolean hasData) {
        // The two visibilities are always opposite: true shows the list and hides the text, and
        // false does the reverse. GONE rather than INVISIBLE lets the visible child take the freed
        // space.
        recyclerView.setVisibility(hasData ? VISIBLE : GONE);
        emptyView.setVisibility(hasData ? GONE : VISIBLE);
    }

    /**
     * Pull-down calls onRefresh and reaching the end calls onLoadMore.
     */
    public void setLoadingListener(final LoadingListener listener) {
        // Each call replaces both SmartRefreshLayout listeners, so only the last LoadingListener
        // given receives callbacks; the RefreshLayout argument is not passed on.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listener.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listener.onLoadMore();
            }
        });
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
