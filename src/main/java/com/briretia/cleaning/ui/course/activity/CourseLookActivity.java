/*
 * Shows the user's course-hour records as two tabs under a titled bar. onCreate reads the starting
 * tab index from the intent. setTabList then fills the parallel title and fragment lists, hands
 * them to a PagerAdapter, and points both the tab strip and the pager at that index. onInitView
 * sets the title text, back icon and bar colour, and the back button finishes the activity.
 */
package com.briretia.cleaning.ui.course.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.ui.course.fragment.CourseListLookFragment;
import com.briretia.cleaning.ui.course.fragment.CourseLookTimeFragment;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课时
 */
public class CourseLookActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private CourseListLookFragment fragmentOne;
    private CourseLookTimeFragment fragmentTwo;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private PagerAdapter pageAdapter;
    private int position;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, the first tab; passing 1 opens the second tab.
        position = getIntent().getIntExtra("position", 0);
        // setTabList dereferences the bound views, so it runs only after super.onCreate.
        setTabList();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("课时记录");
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
        mTitle.add("最近学习");
        mTitle.add("学习时长");
        // Fragments are added in the same order as the titles, so index 0 pairs 最近学习 with
        // CourseListLookFragment and index 1 pairs 学习时长 with CourseLookTimeFragment.
        initList();
        pageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // Both the strip and the pager are moved to position so the highlighted tab matches the
        // page shown.
        slidingTabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }

    private void initList() {
        fragmentOne = CourseListLookFragment.newInstance();
        mFragments.add(fragmentOne);
        fragmentTwo = CourseLookTimeFragment.newInstance();
        mFragments.add(fragmentTwo);
    }
}
