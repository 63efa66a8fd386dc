/*
 * Hosts the attendance screen. It reads a starting tab index and a project id from the launching
 * Intent and builds two AttendanceRecordFragment pages, "team statistics" and "my statistics", for
 * the same project. It wires those pages into the view pager and the sliding tab strip. onCreate
 * reads the extras before calling setTabList, because initList passes projectId to both pages and
 * setTabList selects position. The bound views must already be set when setTabList runs.
 * onInitView only configures the title bar.
 */
package com.briretia.cleaning.ui.attendance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取考勤记录
 */
public class AttendanceRecordActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * mFragments and mTitle are parallel lists: the adapter pairs entry i of each, so they must
     * stay the same length and in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private List<String> mTitle = new ArrayList<String>();
    private PagerAdapter pageAdapter;
    private AttendanceRecordFragment fragmentOne;
    private AttendanceRecordFragment fragmentTwo;
    private int position;
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the first tab when the extra is absent; only indexes 0 and 1 exist, since
        // exactly two pages are added.
        position = getIntent().getIntExtra("position", 0);
        projectId = getIntent().getStringExtra("projectId");
        setTabList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_tab;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("员工考勤");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
    }

    private void setTabList() {
        // Titles are added before initList fills mFragments, and both lists are complete before
        // the adapter is built from them.
        mTitle.add("团队统计");
        mTitle.add("我的统计");
        initList();
        pageAdapter = new PagerAdapter(getSupportFragmentManager(),
                mFragments, mTitle);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // Both the tab strip and the pager are moved to the same index so the highlighted tab
        // matches the page shown.
        slidingTabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }

    private void initList() {
        fragmentOne = AttendanceRecordFragment.newInstance(projectId);
        mFragments.add(fragmentOne);
        fragmentTwo = AttendanceRecordFragment.newInstance(true, projectId);
        mFragments.add(fragmentTwo);
    }
}
