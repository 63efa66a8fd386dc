/*
 * Hosts two tool application list tabs: one for material approval and one for viewing data. The
 * two tabs are backed by ToolApplyListFragment instances created with modes 1 and 2 and placed in
 * a pager linked to a sliding tab strip. The intent's "position" extra chooses the tab shown
 * first. The views come from the common tab layout and are bound by the base activity before
 * setTabList runs.
 */
package com.briretia.cleaning.ui.tools.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.ui.tools.fragment.ToolApplyListFragment;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 物料审核
 */

public class ToolCheckActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private ToolApplyListFragment fragmentOne;//物料审核
    private ToolApplyListFragment fragmentTwo;//查看数据

    private PagerAdapter pageAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    private int position;

    private int type;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the first tab when the caller sends no "position" extra.
        position = getIntent().getIntExtra("position", 0);
        // Runs after super.onCreate, because it needs viewPager and slidingTabLayout to be bound
        // already.
        setTabList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_tab;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("物料审核");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
        type = getIntent().getIntExtra("type", 1);
    }


    /**
     * Titles are added in the same order as the fragments in initList, so the title at index 0
     * labels fragmentOne and the title at index 1 labels fragmentTwo.
     */
    private void setTabList() {
        mTitle.add("物料审核");
        mTitle.add("查看数据");

        initList();
        pageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);

        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);

        // Both the tab strip and the pager are moved to the same index so the highlighted tab
        // matches the page shown.
        slidingTabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);


    }

    private void initList() {
        // The argument picks the list mode: 1 for the approval tab and 2 for the view-data tab, in
        // the same order as mTitle.
        fragmentOne = ToolApplyListFragment.newInstance(1);
        mFragments.add(fragmentOne);
        fragmentTwo = ToolApplyListFragment.newInstance(2);
        mFragments.add(fragmentTwo);

    }


}
