/*
 * Shows training plans in two tabs, 进行中 and 已完成, each backed by a ProjectTrainingPlanFragment
 * built with type 1 or 2. onCreate reads the starting tab from the "position" extra. setTabList
 * then fills the parallel title and fragment lists, attaches a PagerAdapter to the pager and links
 * the tab strip to it. onInitView sets up the title bar, whose back button finishes the activity,
 * and shows the publish button, which opens TrainingPlanDetailActivity.
 */
package com.briretia.cleaning.ui.project.trainingPlan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训计划管理页面
 */
public class TraningingPlanListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;



    //编辑部分控件
    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.et_screen_search)
    EditText etScreenSearch;
    @BindView(R.id.tv_screen_search)
    TextView tvScreenSearch;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.layout_all_delete_btn)
    LinearLayout layoutAllDeleteBtn;
    @BindView(R.id.pur_delete_btn)
    Button purDeleteBtn;
    @BindView(R.id.lay_delete)
    RelativeLayout layDelete;

    /**
     * mFragments and mTitle are parallel lists: the fragment at index i is shown under the title
     * at index i, so both must be filled in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter pageAdapter;
    private List<String> mTitle = new ArrayList<>();
    /**
     * Tab index to open with: 0 selects 进行中 and 1 selects 已完成.
     */
    private int position;
    private ProjectTrainingPlanFragment fragmentOne;
    private ProjectTrainingPlanFragment fragmentTwo;



    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra, the default 0 opens the 进行中 tab; a caller passing 1 lands on 已完成.
        position = getIntent().getIntExtra("position",0);

        // Runs after super.onCreate because setTabList dereferences viewPager and
        // slidingTabLayout, which must be bound by then.
        setTabList();

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("培训计划");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);

        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiManager.switcher(mContext,TrainingPlanDetailActivity.class);
            }
        });
        tvPublish.setVisibility(View.VISIBLE);
    }

    private void setTabList() {
        mTitle.add("进行中");
        mTitle.add("已完成");
        initList();
        // The adapter is built only after both lists hold their two entries.
        pageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // The tab strip and the pager are both moved to the same index, so the highlighted tab
        // matches the visible page.
        slidingTabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }

    private void initList() {
        // Type 1 goes in first to pair with title index 0 (进行中), and type 2 goes second to pair
        // with 已完成.
        fragmentOne = ProjectTrainingPlanFragment.newInstance(1);
        mFragments.add(fragmentOne);
        fragmentTwo = ProjectTrainingPlanFragment.newInstance(2);
        mFragments.add(fragmentTwo);
    }


}
