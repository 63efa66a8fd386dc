/*
 * Shows log statistics in a tabbed pager. onCreate reads the optional "projectId" extra and then
 * builds the tabs; setTabList runs after super.onCreate and uses the bound viewPager and
 * slidingTabLayout, so those views must be bound by then. onInitView only styles the title bar.
 * With a projectId there are two tabs with the team tab first; without one, only the personal tab
 * exists.
 */
package com.briretia.cleaning.ui.log;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.ui.log.total.TotalListFragment;
import com.briretia.cleaning.ui.log.total.TotalMeFragment;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志统计. With a projectId (项目经理) the team tab lists each monitor's tally for that project.
 */
public class LogTotalActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * mFragments and mTitle are filled in step, index for index, so a tab's title and fragment
     * must be added together or the labels shift.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private List<String> mTitle = new ArrayList<String>();
    private PagerAdapter pageAdapter;
    /**
     * Null or empty means personal statistics only.
     */
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setTabList because the set of tabs depends on it.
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
        topTitle.setTitle("日志统计");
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
        // The team tab needs a project, so callers without one get only 我的统计.
        if (!StringUtil.isNullOrEmpty(projectId)) {
            mTitle.add("团队统计");
            mFragments.add(TotalListFragment.newInstance(projectId));
        }
        mTitle.add("我的统计");
        mFragments.add(TotalMeFragment.newInstance());
        // The adapter gets the lists filled above; calling setTabList again would append a second
        // copy of each tab to those same lists.
        pageAdapter = new PagerAdapter(getSupportFragmentManager(),
                mFragments, mTitle);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // Both the strip and the pager start at index 0, which is 团队统计 when a project is given and
        // 我的统计 otherwise.
        slidingTabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0);
    }
}
