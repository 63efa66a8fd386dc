/*
 * Hosts a two-tab pager for a material request flow. The first tab is a ToolApplyFragment where a
 * request is filled in, and the second is a ToolApplyListFragment that lists submitted records.
 * Both fragments receive the type read from the intent, and the title follows that type (1 for a
 * claim, 2 for a damage report). Results from screens started for a result are routed by request
 * code into the form fragment. A ToolListShowAndRefreshEvent switches the pager to the list tab.
 */
package com.briretia.cleaning.ui.tools.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.project.tools.ToolsBean;
import com.briretia.cleaning.ui.tools.event.ToolListShowAndRefreshEvent;
import com.briretia.cleaning.ui.tools.fragment.ToolApplyFragment;
import com.briretia.cleaning.ui.tools.fragment.ToolApplyListFragment;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolApplyActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Request kind from the intent extra "type", defaulting to 1; it is passed to both fragments
     * and picks the title.
     */
    private int type;
    private ProjectBean projectBean;

    private PagerAdapter pageAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ToolApplyFragment fragmentOne;
    private ToolApplyListFragment fragmentTwo;
    /**
     * Tab index to open first, from the intent extra "position": the default 0 opens the form tab
     * and 1 opens the list tab.
     */
    private int position;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_tab;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The extras are read before setTabList because the fragments and the initial tab depend
        // on them; projectBean is null when the caller sends no such extra.
        position = getIntent().getIntExtra("position", 0);
        projectBean = (ProjectBean) getIntent().getSerializableExtra("projectBean");
        setTabList();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
        // Values other than 1 and 2 leave the title unchanged.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                topTitle.setTitle("物料申领");
                break;
            case 2:
                topTitle.setTitle("物料报损");
                break;
            default:
                break;
        }
    }

    /**
     * Titles are added in the same order as the fragments in initList, so index 0 pairs the form
     * with its label and index 1 pairs the list with its label. The tab strip and the pager are
     * both moved to position so they agree on the opened tab.
     */
    private void setTabList(){
        mTitle.add("发起提交");
        mTitle.add("查看数据");
        initList();
        pageAdapter  = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(pageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }

    private void initList() {
        // Fragments are built with the current value of type, so onInitView must already have set
        // it; otherwise they receive the field's default of 0.
        fragmentOne = ToolApplyFragment.newInstance(type, projectBean);
        mFragments.add(fragmentOne);
        fragmentTwo = ToolApplyListFragment.newInstance(type, true);
        mFragments.add(fragmentTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToolListShowAndRefreshEvent toolListShowAndRefreshEvent) {
        // Index 1 is the list fragment; the event is delivered on the main thread, so the pager
        // can be changed directly.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code maps to one setter on the form fragment. A result with no data, or
        // without the expected extra, changes nothing.
        switch (requestCode) {
            case 3217:
                if (data != null && data.hasExtra("listChoose")) {
                    List<ToolsBean> listChoose = (List<ToolsBean>) data.getSerializableExtra("listChoose");
                    fragmentOne.setListChoose(listChoose);
                }
                break;
            case 3251:
                if (data != null && data.hasExtra("bean")) {
                    fragmentOne.addChaoSong((UserBean) data.getSerializableExtra("bean"));
                }
                break;
            case 3252:
                if (data != null && data.hasExtra("bean")) {
                    UserBean userBean = (UserBean) data.getSerializableExtra("bean");
                    fragmentOne.setCheckUser(userBean);
                }
                break;
            case 3255:
                if (data != null && data.hasExtra("bean")) {
                    // The local variable shadows the field, so the activity's projectBean stays as
                    // it was and only the fragment gets the new project.
                    ProjectBean projectBean = (ProjectBean) data.getSerializableExtra("bean");
                    fragmentOne.setProject(projectBean);
                }
                break;
            default:
        }
    }
}
