/*
 * Hosts two CommendShowFragment pages under a tab strip, the first for type 3 and the second for
 * type 4. onCreate reads the starting tab from the intent, then builds the titles, the fragments
 * and the pager adapter. onInitView sets up the title bar and its back button.
 */
package com.briretia.cleaning.ui.commend.show;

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

public class CommendShowListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private PagerAdapter pageAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private CommendShowFragment fragmentOne;
    private CommendShowFragment fragmentTwo;
    private List<String> mTitle = new ArrayList<String>();

    /**
     * Starting tab index from the "position" extra; when the extra is absent it is 0, which opens
     * the first tab.
     */
    private int position;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra("position", 0);
        setTabList();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("月度评价");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
    }

    /**
     * 处理tab
     */
    private void setTabList() {
        // Titles and fragments are added in the same order, so tab i shows fragment i: the first
        // kind is 3 and the second is 4.
        mTitle.add("员工评分");
        mTitle.add("甲方评价");
        initList();
        // The adapter is built after initList, so it receives both fragments.
        pageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // Both the tab strip and the pager are set, so the highlighted tab matches the page shown.
        slidingTabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }

    private void initList() {
        fragmentOne = CommendShowFragment.newInstance(3);
        mFragments.add(fragmentOne);
        fragmentTwo = CommendShowFragment.newInstance(4);
        mFragments.add(fragmentTwo);
    }
}
