/*
 * Shows two priced lists of goods for one project, with a total for each and this month's and last
 * month's amounts. onInitView reads the ProjectBean from the arguments, attaches an adapter to
 * each RecyclerView over listScene and listAll, then posts request 3245. handleMsg gets the reply
 * through the handler, refills both lists, recomputes the totals with getAllShow and refreshes
 * both adapters. The adapters hold the same list objects, so the lists are cleared and refilled in
 * place and never reassigned.
 */
package com.briretia.cleaning.ui.project.tools;

import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.util.Urls;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectSceneToolsFragment extends BaseFragment {
    @BindView(R.id.recly_view_scene)
    RecyclerView reclyViewScene;
    @BindView(R.id.tv_money_all_scene)
    TextView tvMoneyAllScene;
    @BindView(R.id.recly_view_all)
    RecyclerView reclyViewAll;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_month_current)
    TextView tvMonthCurrent;
    @BindView(R.id.tv_month_last)
    TextView tvMonthLast;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    /**
     * Created in initScene and initAll; handleMsg calls notifyDataSetChanged on them, so they must
     * exist before a reply arrives.
     */
    ProjectToolsAdapter adapterScene;
    ProjectToolsAdapter adapterAll;

    ProjectBean bean;
    public ProjectBean getBean() {
        return bean;
    }

    public void setBean(ProjectBean bean) {
        this.bean = bean;
    }

    /**
     * The bean is also kept in the arguments, for a re-created fragment. If it is null when onInitView runs, no request is sent.
     */
    public static ProjectSceneToolsFragment newInstance(ProjectBean bean) {
        ProjectSceneToolsFragment f = new ProjectSceneToolsFragment();
        f.setBean(bean);
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        f.setArguments(args);
        return f;
    }

    /**
     * Shared with adapterScene (and listAll with adapterAll); replacing either reference would
     * disconnect it from its adapter.
     */
    List<ToolsBean> listScene= new ArrayList<>();
    List<ToolsBean> listAll= new ArrayList<>();

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failure: obj carries the message text to show.
            case 4001:
                hideProgress();
                showMessage((String) msg.obj);
                break;

            // Success: arg1 names which request the reply answers.
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // project goods list request
                    case 3245:
                        // GsonUtil may return null here, and that case is handled below.
                        ProjectGoodBean project = (ProjectGoodBean) GsonUtil.getObject(response.getData(), ProjectGoodBean.class);
                        // Both lists are emptied even when parsing gave null; then the lists are
                        // empty and the total texts keep their previous values.
                        listAll.clear();
                        listScene.clear();
                        if (project != null) {
                            if (project.getGoodsEntityList() != null && project.getGoodsEntityList().size() > 0)
                                listAll.addAll(project.getGoodsEntityList());
                            // An empty list gives "0.00".
                            tvMoneyAll.setText("合计金额：¥" + getAllShow(listAll));

                            if (project.getGoodsNowEntityList() != null && project.getGoodsNowEntityList().size() > 0)
                                listScene.addAll(project.getGoodsNowEntityList());
                            tvMoneyAllScene.setText("合计金额：¥" + getAllShow(listScene));

                        }

                        adapterAll.notifyDataSetChanged();
                        adapterScene.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }


    /**
     * Sums price times store over all items in BigDecimal and rounds the result half up to two
     * decimals. For example, 12.5×3 plus 2.25×2 gives 42.0, shown as "42.00".
     */
    private String getAllShow(List<ToolsBean> data) {
        BigDecimal bd = new BigDecimal("0");
        for (ToolsBean tools : data) {
            bd = bd.add(new BigDecimal(tools.getPrice()).multiply(new BigDecimal(tools.getStore())));
        }
        // ROUND_HALF_UP turns 0.125 into 0.13; setScale pads 42 to 42.00.
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The arguments take priority, so a re-created fragment gets the bean back even though the
        // value from setBean is lost.
        if (getArguments() != null) {
            bean = (ProjectBean) getArguments().getSerializable("bean");
        }
        // The adapters are built before the request is posted, so handleMsg always has both to
        // notify.
        initScene();
        initAll();

        if (bean != null) {
            Map params = new HashMap<>();
            params.put("projectId", bean.getId());
            // 3245 is the code that handleMsg matches in arg1.
            UserApi.postMethod(handler, mContext, 3245, 3245, params, Urls.PROJECT_GOOD_LIST, mContext);

            // Both amounts are formatted to two decimals with a "元" suffix.
            tvMonthCurrent.setText(StringUtil.double2String(bean.getOnMonth(), 2) + "元");
            tvMonthLast.setText(StringUtil.double2String(bean.getUpMonth(), 2) + "元");
        }
    }

    private void initScene() {
        // With nested scrolling off, the list scrolls with its scrolling parent instead of on its
        // own.
        reclyViewScene.setNestedScrollingEnabled(false);
        reclyViewScene.setLayoutManager(new LinearLayoutManager(mContext));

        adapterScene = new ProjectToolsAdapter(mContext, listScene);
        reclyViewScene.setAdapter(adapterScene);
    }

    private void initAll() {
        reclyViewAll.setNestedScrollingEnabled(false);
        reclyViewAll.setLayoutManager(new LinearLayoutManager(mContext));

        adapterAll = new ProjectToolsAdapter(mContext, listAll);
        reclyViewAll.setAdapter(adapterAll);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.project_fragment_tools;
    }



}
