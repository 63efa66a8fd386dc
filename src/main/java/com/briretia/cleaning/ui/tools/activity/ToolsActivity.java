/*
 * Screen for picking materials by category, used either to claim materials or to browse an on-site
 * material store, depending on the "type" extra. onInitView requests the categories (code 3214).
 * handleMsg fills the left list and auto-selects the first category. getRightList then requests
 * that category's items (3215 or 3216), and handleMsg fills the right list. Plus and minus taps on
 * item rows change quantities in listChoose, and setTotal refreshes the badge and the total price.
 * Submitting returns listChoose to the caller with result code 3217.
 */
package com.briretia.cleaning.ui.tools.activity;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.project.tools.ToolsBean;
import com.briretia.cleaning.ui.tools.adapter.ClassifyLeftAdapter;
import com.briretia.cleaning.ui.tools.adapter.ClassifyRightAdapter;
import com.briretia.cleaning.ui.tools.bean.ClassifyBean;
import com.briretia.cleaning.util.Urls;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物料申领
 */

public class ToolsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.left_recycler_view)
    RecyclerView leftRecyclerView;
    @BindView(R.id.right_recycler_view)
    RecyclerView rightRecyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    ClassifyLeftAdapter adapterLeft;
    ClassifyRightAdapter adapterRight;

    /**
     * Defaults to 1 in onInitView; any other value leaves the default title and sends no item
     * request.
     */
    private int type;//类型   1  物料申领   2  现场物料库

    /**
     * Index of the selected category; -1 means nothing has been selected yet, so getRightList has
     * no old highlight to reset.
     */
    int oldPosition = -1;

    List<ClassifyBean> listLeft = new ArrayList<>();
    List<ToolsBean> listRight = new ArrayList<>();
    /**
     * Chosen items with their quantities. It may come from the caller, and it is shared with
     * adapterRight so each row can show its chosen count.
     */
    List<ToolsBean> listChoose = new ArrayList<>();
    /**
     * Side-channel result of isContain: the index in listChoose of the matching item, valid only
     * right after isContain returns true.
     */
    int choosePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.tool_activity_add;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4001 carries an optional message to show; 4002 carries a NewsResponse, and its arg1 is
        // the request code that was passed to postMethod.
        switch (msg.what) {

            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3214:
                        // The category response replaces the whole left list, and an empty or
                        // unparsable response leaves it empty.
                        List<ClassifyBean> listClass = GsonUtil.GsonToList(newsResponse.getData(), ClassifyBean.class);
                        listLeft.clear();
                        if (listClass != null && listClass.size() > 0) {
                            listLeft.addAll(listClass);
                        }
                        adapterLeft.notifyDataSetChanged();
                        if (listLeft != null && listLeft.size() > 0) {
                            // Auto-selects the first category so the right list is filled without
                            // a tap; nothing is loaded when there are no categories.
                            getRightList(0);
                        }
                        break;
                    case 3215:
                    case 3216:
                        // Both item endpoints wrap the items in a "list" field, so one branch
                        // handles both screen modes.
                        JSONObject object = JSON.parseObject(newsResponse.getData());
                        List<ToolsBean> list = GsonUtil.GsonToList(object.getString("list"), ToolsBean.class);
                        listRight.clear();
                        if (list != null && list.size() > 0) {
                            listRight.addAll(list);
                        }
                        adapterRight.notifyDataSetChanged();
                        break;
                }
                break;


        }
    }

    private void getRightList(int position) {
        // Resets the old selection and its neighbours to status 0 before marking the new ones.
        // Statuses used are 1 for selected, 3 for the row above and 2 for the row below. Example:
        // selecting 2 of 5 sets rows 1, 2 and 3 to 3, 1 and 2; moving on to row 4 resets rows 1 to
        // 3, then sets row 3 to 3 and row 4 to 1, and no row gets 2.
        if (oldPosition > -1) {
            listLeft.get(oldPosition).setStatus(0);
            if(oldPosition>0){
                listLeft.get(oldPosition-1).setStatus(0);
            }
            if(oldPosition<listLeft.size()-1){
                listLeft.get(oldPosition+1).setStatus(0);
            }
        }
        oldPosition = position;
        listLeft.get(oldPosition).setStatus(1);
        if(oldPosition>0){
            listLeft.get(oldPosition-1).setStatus(3);
        }
        if(oldPosition<listLeft.size()-1){
            listLeft.get(oldPosition+1).setStatus(2);
        }


        adapterLeft.notifyDataSetChanged();

        // Empties the item list at once so the previous category's items are not shown while the
        // new request is pending.
        listRight.clear();
        adapterRight.notifyDataSetChanged();

        Map  map = new HashMap<>();
        map.put("typeId", listLeft.get(position).getId());
        // A page size of 10000 on page 1 fetches the category's items in a single request, with no
        // paging.
        map.put("limit", 10000);
        map.put("page", 1);
        switch (type){
            case 1:
                UserApi.postMethod(handler, mContext, 3215, 3215, map, Urls.TOOL_LIST_ALL, (BaseActivity) mContext);
                break;
            case 2:
                // The project filter is sent only in mode 2, and only when the caller supplied
                // "projectId".
                if(getIntent().hasExtra("projectId")){
                    map.put("projectId", getIntent().getStringExtra("projectId"));
                }
                UserApi.postMethod(handler, mContext, 3216, 3216, map, Urls.TOOL_LIST_PROJECT, (BaseActivity) mContext);
                break;
        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("物料申领");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);

        type = getIntent().getIntExtra("type", 1);//类型   1  物料申领   2  现场物料库
        // Restores the caller's earlier selection so quantities survive reopening the screen; an
        // absent or empty extra leaves listChoose empty.
        List<ToolsBean> listRequest = (List<ToolsBean>) getIntent().getSerializableExtra("listChoose");
        if (listRequest != null && listRequest.size() > 0) {
            listChoose.addAll(listRequest);
        }

        switch (type) {
            case 1:
                topTitle.setTitle("物料申领");
                tvSubmit.setText("确认");
                break;
            case 2:
                topTitle.setTitle("现场物料库");
                tvSubmit.setText("去报损");
                break;
        }

        // The category request takes no parameters; its reply arrives in handleMsg under arg1
        // 3214.
        UserApi.postMethod(handler, mContext, 3214, 3214, null, Urls.TOOL_TYPE_LIST, (BaseActivity) mContext);

        initLeft();
        initRight();
    }

    private void initLeft() {
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapterLeft = new ClassifyLeftAdapter(mContext, listLeft);
        leftRecyclerView.setAdapter(adapterLeft);
        adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getRightList(position);
            }
        });
        adapterLeft.notifyDataSetChanged();
    }

    private void initRight() {
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapterRight = new ClassifyRightAdapter(mContext, listRight);
        rightRecyclerView.setAdapter(adapterRight);
        // The adapter is given the same listChoose instance that later edits modify.
        adapterRight.setListChoose(listChoose);
        // Called here so any preselected items from the intent show in the badge and total before
        // the first tap.
        setTotal();
        adapterRight.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.cart_item_add_btn:
                        // Blocks the plus tap when the row's own quantity has already reached its
                        // stock, and shows the stock instead; isContainAddOrDel checks the chosen
                        // quantity again.
                        if (listRight.get(position).getStore() > listRight.get(position).getNumber()) {
                            isContainAddOrDel(listRight.get(position), 1, position);
                        } else {
                            showMessage("库存为" + listRight.get(position).getStore());
                        }

                        break;
                    case R.id.cart_item_cut_btn:
                        isContainAddOrDel(listRight.get(position), 2, position);
                        break;
                }
            }
        });
        adapterRight.notifyDataSetChanged();
    }

    /**
     * 判断是否包含
     */
    private boolean isContain(ToolsBean bean) {
        if (listChoose != null && listChoose.size() > 0) {
            for (int i = 0; i < listChoose.size(); i++) {
                if (listChoose.get(i).getId().equals(bean.getId())) {
                    choosePosition = i;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否包含--添加或删除
     *
     * @param bean 　当前点击的物料
     * @param type 1 添加 2 删除
     */
    private void isContainAddOrDel(ToolsBean bean, int type, int position) {
        // Cleared so an earlier lookup's index cannot be used if isContain finds nothing.
        choosePosition = -1;
        // Items with no stock can be neither added nor reduced; the user is only shown the stock
        // value.
        if (bean.getStore() > 0) {
            if (isContain(bean)) {
                int number = listChoose.get(choosePosition).getNumber();
                switch (type) {
                    case 1:
                        if (number < bean.getStore()) {
                            listChoose.get(choosePosition).setNumber(number + 1);
                        } else {
                            showMessage("库存为" + bean.getStore());
                            return;
                        }

                        break;
                    case 2:
                        // A quantity of 1 reaching 0 removes the entry. Example: 3 becomes 2 and
                        // the entry stays, while 1 becomes 0 and the entry is removed.
                        if (number == 1) {
                            listChoose.get(choosePosition).setNumber(0);
                            listChoose.remove(choosePosition);
                        } else {
                            listChoose.get(choosePosition).setNumber(number - 1);
                        }
                        break;
                }
            } else {
                switch (type) {
                    case 1:
                        // Adds the loaded row object itself with quantity 1, so later changes made
                        // through listChoose also change the row's number that the plus check
                        // compares against.
                        ToolsBean bean1 = listRight.get(position);
                        bean1.setNumber(1);
                        listChoose.add(bean1);
                        break;
                    case 2:
                        // A minus tap on an item that was never chosen only shows a message.
                        showMessage("不能再少了");
                        break;
                }
            }
            // Only the tapped row is redrawn, then the badge and total are recomputed from
            // listChoose.
            adapterRight.setListChoose(listChoose);
            adapterRight.notifyItemChanged(position);

            setTotal();
        } else {//库存不大于0
            showMessage("库存为" + bean.getStore());
            return;
        }
    }

    /**
     * 购物车角标和总价
     */
    private void setTotal() {
        //个数总计
        int total = 0;
        //总价
        BigDecimal totalPrice = new BigDecimal("0");
        if (listChoose != null && listChoose.size() > 0) {
            for (ToolsBean bean1 : listChoose) {
                total = total + bean1.getNumber();
                totalPrice = totalPrice.add(new BigDecimal(bean1.getPrice()).multiply(new BigDecimal(bean1.getNumber())));
            }
        }
        // The badge hides when nothing is chosen.
        tvCartNum.setText("" + total);
        if (total > 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        } else {
            tvCartNum.setVisibility(View.GONE);
        }
        tvTotal.setText("￥" + StringUtil.money(totalPrice.doubleValue()));
    }

    /**
     * Returns listChoose even when nothing changed; the caller must check for result code 3217 to
     * read the "listChoose" extra.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("listChoose", (Serializable) listChoose);
        setResult(3217, intent);

        finish();
    }
}
