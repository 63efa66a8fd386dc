/*
 * Lets the user pick which of two groups, 班长 and 全体保洁, take part, and returns the pick as a single
 * "personnel" code. onInitView builds the two-row list and its adapter, and tapping a row toggles
 * its checked flag. The ensure button folds the two flags into the code and returns it with result
 * code 3142 on the launching intent. onCreate decodes an incoming code back into checked rows.
 */
package com.briretia.cleaning.ui.project.trainingPlan.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.cleaning.R;
import com.briretia.cleaning.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员选择多选、构造数组
 */
public class PersonListChooseActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;

    @BindView(R.id.btn_ensure)
    TextView btnEnsure;

    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;
    private List<PersonBean> list = new ArrayList<>();
    private PersonChooseAdapter adapter;
    /**
     * Code values: 0 none, 1 全体保洁 only, 2 班长 only, 3 both.
     */
    private int personnel;//人员出勤总数 0无参与，1全体，2班长，3两种都有

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decoding relies on list already holding its two rows and adapter being set, which
        // onInitView does. Code 1 checks index 1, code 2 checks index 0 and code 3 checks both; 0
        // or any other value leaves both rows unchecked.
        if (getIntent()!=null&&getIntent().hasExtra("personnel")){
            personnel = getIntent().getIntExtra("personnel",0);
            switch (personnel){
                case 1:
                    list.get(1).setChecked(true);
                    break;
                case 2:
                    list.get(0).setChecked(true);
                    break;
                case 3:
                    list.get(0).setChecked(true);
                    list.get(1).setChecked(true);
                    break;

            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("选择人员");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);

        reclyViewRefresh.setBackgroundResource(R.color.bg);
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();
        // The list is a fixed pair, so pull-to-refresh and load-more are switched off.
        refreshLayout.setEnableRefresh(false);//禁用刷新
        refreshLayout.setEnableLoadMore(false);
        // Shows the empty state until the rows are added at the end of this method.
        reclyViewRefresh.isHasData(false);//默认显示无数据

        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PersonChooseAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped row and redraws that row alone.
                list.get(position).setChecked(!list.get(position).isChecked());
                PersonListChooseActivity.this.adapter.notifyItemChanged(position);
            }
        });
        reclyView.setAdapter(adapter);

        reclyView.setBackgroundResource(R.drawable.shape_white_10);
        // The cast requires the RecyclerView's parent to be a LinearLayout. The 12dp margin is
        // applied on all four sides.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) reclyView.getLayoutParams();
        int padding = ScreenUtil.dp2px(mContext, 12);
        param.setMargins(padding, padding, padding, padding);
        reclyView.setLayoutParams(param);

        btnEnsure.setVisibility(View.VISIBLE);
        btnEnsure.setText("确定");
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from 0, so a list with nothing checked returns 0. Example: with only 班长
                // checked, the first block gives 2 and the second block leaves it; with both
                // checked, either block gives 3.
                personnel = 0;
                //人员出勤总数 0无参与，1全体，2班长，3两种都有
                if (list.get(0).isChecked()){//班长
                    if (list.get(1).isChecked()){//全体
                        personnel = 3;
                    }else {
                        personnel = 2;
                    }
                }
                if (list.get(1).isChecked()){//全体
                    if (list.get(0).isChecked()){//班长
                        personnel = 3;
                    }else {
                        personnel = 1;
                    }
                }
                // Sends back the launching intent with the code added, so its other extras travel
                // back as well.
                Intent i = getIntent();//获取传递的值
                i.putExtra("personnel",personnel);
                setResult(3142,i);
                finish();
            }
        });

        // Insertion order fixes the indexes the code mapping depends on: 0 is 班长 and 1 is 全体保洁.
        list.add(new PersonBean("班长"));
        list.add(new PersonBean("全体保洁"));
        reclyViewRefresh.isHasData(true);
        adapter.notifyDataSetChanged();
    }
}
