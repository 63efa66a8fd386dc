/*
 * Screen where the user gives a score to each item in a list and submits them, optionally for a
 * chosen staff member. onInitView reads the type and title extras, builds the list adapter, then
 * requests the items. handleMsg fills listCommend from the response, and the adapter's
 * ChooseListener writes each picked score back into listCommend. onClick checks the staff choice
 * and that every item is scored before commendTo posts them; onActivityResult stores the staff
 * member picked on ChooseStaffActivity in staffInBean.
 */
package com.briretia.cleaning.ui.commend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.google.gson.Gson;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.commend.choose.ChooseStaffActivity;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目评价
 */
public class CommendToActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_tile_hint)
    TextView tvTileHint;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.ll_staff_checked)
    LinearLayout llStaffChecked;
    @BindView(R.id.tv_tile_hint_hint)
    TextView tvTileHintHint;


    /**
     * listFrom holds the last parsed response. listCommend is the same list instance the adapter
     * was given, so it is cleared and refilled in place rather than replaced.
     */
    List<CommendTypeBean> listFrom = null;
    List<CommendTypeBean> listCommend = new ArrayList<>();
    CommendToAdapter adapterCommend;


    /**
     * Read from the intent in onInitView. It is sent with both requests and decides whether the
     * screen stays open after a successful submit.
     */
    private int type;
    private String title;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse newsResponse;
        switch (msg.what) {

            case 4002:
                newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                // The codes 3208 and 3209 below are the ones this activity passes to
                // UserApi.postMethod, so arg1 tells which request answered.
                switch (msg.arg1) {
                    case 3208://评分内容查询
                        // A null or empty parse leaves listCommend empty, and the refresh then
                        // shows no rows.
                        listFrom = GsonUtil.GsonToList(newsResponse.getData(), CommendTypeBean.class);
                        listCommend.clear();
                        if (listFrom != null && listFrom.size() > 0) {
                            listCommend.addAll(listFrom);
                        }
                        adapterCommend.notifyDataSetChanged();
                        break;
                    case 3209://评价人评分
                        showMessage(title + "成功");

                        // Clearing the staff choice and resetting every score to 0 blanks the
                        // form. With type 1 the screen stays open for the next rating; any other
                        // type closes it.
                        staffInBean = null;
                        tvStaff.setText("");
                        for (int i = 0; i < listCommend.size(); i++) {
                            listCommend.get(i).setChooseScore(0);
                        }
                        adapterCommend.notifyDataSetChanged();
                        if (type != 1)
                            finish();
                        break;

                }
                break;
            case 4001:
                // Hides the progress indicator and shows the text of msg.obj when there is one.
                hideProgress();
                if (msg.obj != null) showMessage(msg.obj.toString());
                break;
        }
    }


    /**
     * Set only by onActivityResult. Null means no staff is picked, which blocks submit for type 1
     * and leaves userId to the intent extra in commendTo.
     */
    UserBean staffInBean = null;//选择员工对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.comment_activity_to;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("项目评价");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
        // A missing extra falls back to type 1, which requires a staff choice before submit.
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");
        topTitle.setTitle(title);

        tvTileHint.setVisibility(View.GONE);
        llStaffChecked.setVisibility(View.GONE);
        // Types 2 and 3 also post a request with code 3253 for the current project.
        switch (type) {
            case 1:
                llStaffChecked.setVisibility(View.VISIBLE);
                tvTileHintHint.setText("请选择考评员工");
                break;
            case 2:
                tvTileHint.setVisibility(View.VISIBLE);
                Map<String, Object> map = new HashMap<>();
                map.put("projectId", UserUtil.getProjectId());
                UserApi.postMethod(handler, mContext, 3253, 3253, map, Urls.COMMEND_DIRECT_LIST, (BaseActivity) mContext);
                tvTileHintHint.setText("请选择待评价的主管");
                break;
            case 3:
                tvTileHint.setVisibility(View.VISIBLE);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("projectId", UserUtil.getProjectId());
                UserApi.postMethod(handler, mContext, 3253, 3253, map2, Urls.COMMEND_DIRECT_LIST, (BaseActivity) mContext);
                tvTileHintHint.setText("请选择待评价的主管");
                break;
        }
        // Whatever the switch set, these two lines leave the hint hidden and the staff row visible
        // for every type.
        tvTileHint.setVisibility(View.GONE);

        llStaffChecked.setVisibility(View.VISIBLE);

        // The adapter must exist before getData, because the 3208 response calls
        // adapterCommend.notifyDataSetChanged.
        initCommend();

        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        UserApi.postMethod(handler, mContext, 3208, 3208, map, Urls.COMMEND_CONTENT_LOOK, (BaseActivity) mContext);
    }


    private void initCommend() {
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapterCommend = new CommendToAdapter(mContext, listCommend, type);
        reclyView.setAdapter(adapterCommend);
        adapterCommend.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Stores the tapped score in the model and rebinds only that row, so its inner grid is
        // rebuilt with the new value selected.
        adapterCommend.setListener(new CommendToAdapter.ChooseListener() {
            @Override
            public void onItemClick(int positions, int score) {
                listCommend.get(positions).setChooseScore(score);
                adapterCommend.notifyItemChanged(positions);
            }
        });
        adapterCommend.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_submit, R.id.ll_staff_checked})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                // The checks run in order: a staff choice for type 1, then the staff label
                // whenever its row is visible, then each item in list order. The first failure
                // shows its message and stops. A score of 0 means unrated, since the grid only
                // offers 1 to maxScore.
                if (type == 1 && staffInBean == null) {
                    showMessage("请选择考评人");
                    return;
                }
                if (llStaffChecked.getVisibility() == View.VISIBLE && StringUtil.isNullOrEmpty(tvStaff.getText().toString())) {
                    showMessage(tvTileHintHint.getText().toString());
                    return;
                }
                for (CommendTypeBean model : listCommend) {
                    if (model.getChooseScore() == 0) {
                        showMessage("请给" + model.getTemplateName() + "评分");
                        return;
                    }
                }
                commendTo();
                break;
            case R.id.ll_staff_checked://选择员工
                // Passes the current choice under "bean" and, for types other than 1, an
                // isDirector flag. 3175 is the request code that onActivityResult matches.
                Map<String, Object> map = new HashMap<>();
                if (staffInBean != null) {
                    map.put("bean", staffInBean);
                }
                if (type != 1) {
                    map.put("isDirector", true);
                }
                UiManager.switcher(mContext, map, ChooseStaffActivity.class, 3175);
                break;
        }

    }


    private void commendTo() {

        // Each item becomes a score string plus its id; for example, score 4 on an item with id
        // "7" gives {"score":"4","templateId":"7"} in the JSON list.
        List<CommendToBean> listCommendTo = new ArrayList<>();
        for (CommendTypeBean model : listCommend) {
            listCommendTo.add(new CommendToBean(model.getChooseScore() + "", model.getId()));
        }
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("list", new Gson().toJson(listCommendTo));
        map.put("type", type);
        map.put("projectId", UserUtil.getProjectId());
        // Puts the userId extra first, so a picked staff member below replaces it in the map.
        if (getIntent().hasExtra("userId")){
            map.put("userId",getIntent().getSerializableExtra("userId"));
        }
        if (staffInBean != null) {
            // getId is used when it is non-null, and getUserId is the fallback.
            map.put("userId", staffInBean.getId() != null ? staffInBean.getId() : staffInBean.getUserId());
        }

        UserApi.postMethod(handler, mContext, 3209, 3209, map, Urls.COMMEND_TO, (BaseActivity) mContext);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the staff picker that carry a staffInBean extra are used. A null real
        // name shows as blank, which the submit check treats as no staff chosen.
        if (requestCode == 3175 && data != null && data.hasExtra("staffInBean")) {
            staffInBean = (UserBean) data.getSerializableExtra("staffInBean");
            tvStaff.setText(staffInBean.getRealName() != null?staffInBean.getRealName():"");
        }

    }
}
