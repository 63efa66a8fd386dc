/*
 * Shows a screen with two swipeable tabs of feedback lists, each a QuestionFeedBackListFragment
 * created with a different argument, under a title bar whose right-hand button opens
 * QuestionFeedbackPublishActivity. onInitView sets up the title bar. onCreate reads the starting
 * tab from the "position" extra and then calls setTabList, which fills the title and fragment
 * lists before handing both to the pager adapter. The tab strip and the pager are both moved to
 * that index, so they start on the same page.
 */
package com.briretia.cleaning.ui.question.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.ui.question.QuestionFeedBackListFragment;
import com.briretia.cleaning.util.UserUtil;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestionFeedBackActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private PagerAdapter pageAdapter;
    /**
     * Fragments and titles are kept in matching order, with index 0 for the first tab and index 1
     * for the second, so the two lists must grow together.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private QuestionFeedBackListFragment fragmentOne;
    private QuestionFeedBackListFragment fragmentTwo;
    /**
     * Index of the tab shown first, taken from the launching intent; defaults to 0 when the extra
     * is absent.
     */
    private int position;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_tab;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("问题反馈");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
        topTitle.setRightText("添加反馈");
        // The right-hand view is assumed to sit in a RelativeLayout, because its params are cast
        // to that type; both sizes are set to wrap content so the view sizes to its text.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        // Only role 4 sees the add button; for every other role it is GONE, so the listener below
        // cannot be reached.
        if (UserUtil.getUserRole() == 4) {
            topTitle.setRightButtonVisibility(View.VISIBLE);
        } else {
            topTitle.setRightButtonVisibility(View.GONE);
        }
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                UiManager.switcher(mContext, QuestionFeedbackPublishActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra("position", 0);
        // setTabList uses the pager and tab views, so it runs only after super.onCreate has
        // returned.
        setTabList();
    }

    private void setTabList() {
        mTitle.add("未处理");
        mTitle.add("已处理");
        initList();
        pageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }

    private void initList() {
        // The order of the add calls fixes which fragment sits under which title: argument 2 goes
        // under the first tab and argument 1 under the second.
        fragmentOne = QuestionFeedBackListFragment.newInstance(2);
        mFragments.add(fragmentOne);
        fragmentTwo = QuestionFeedBackListFragment.newInstance(1);
        mFragments.add(fragmentTwo);
    }
}
