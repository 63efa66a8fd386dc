/*
 * Builds a two-page message centre: a title bar whose back button finishes the activity, and a
 * SlidingTabLayout over a NoScrollViewPager holding two MessageFragment pages. setTabList creates
 * the fragments and tab titles and hands both lists to one PagerAdapter, so the two lists must
 * stay the same length and order.
 */
package com.briretia.cleaning.ui.common.message;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.ui.common.message.bean.MessageTypeBean;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Parallel lists: entry i of mFragments becomes page i, and entry i of mTitle becomes that
     * page's tab label.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private PagerAdapter pageAdapter;
    private MessageFragment fragmentOne;
    private MessageFragment fragmentTwo;


    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_tab;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("消息中心");
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        setTabList();
    }

    private void setTabList() {
        // The bean id ("1" here, "2" below) becomes the fragment's jumpType. The fragment sends it
        // as the list request's type and uses it to choose its adapter. The int argument is the
        // page position.
        fragmentOne = MessageFragment.newInstance(new MessageTypeBean("1", "系统消息"), 0);
        mFragments.add(fragmentOne);

        fragmentTwo = MessageFragment.newInstance(new MessageTypeBean("2", "订单消息"), 1);
        mFragments.add(fragmentTwo);

        mTitle.add("系统消息");
        mTitle.add("通知消息");

        pageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills topTitle, slidingTabLayout and viewPager through MessageActivity_ViewBinding,
        // which fails if any of those views is missing from the layout.
        ButterKnife.bind(this);
    }


}
