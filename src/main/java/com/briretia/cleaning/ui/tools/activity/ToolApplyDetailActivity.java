/*
 * Shows one material claim or damage order fetched by orderId, and lets the assigned approver or
 * the applicant act on it. onCreate posts the detail request, and every server reply comes back
 * through handleMsg. handleMsg parses the order and calls setDataView to fill the status labels,
 * goods list and approval timeline. After an approval or confirmation succeeds, it reloads the
 * order and posts a ToolListShowAndRefreshEvent. Confirming receipt is a two-step chain: a camera
 * photo is uploaded first, and the upload reply triggers the confirm request with the returned
 * image path.
 */
package com.briretia.cleaning.ui.tools.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.tools.adapter.OrderToolsAdapter;
import com.briretia.cleaning.ui.tools.approval.ApprovalShowAdapter;
import com.briretia.cleaning.ui.tools.approval.ApprovalShowBean;
import com.briretia.cleaning.ui.tools.bean.OrderGoodBean;
import com.briretia.cleaning.ui.tools.bean.ToolApplyBean;
import com.briretia.cleaning.ui.tools.event.ToolListShowAndRefreshEvent;
import com.briretia.cleaning.util.DialogUtil;
import com.briretia.cleaning.util.PictureUtil;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 物料详情页面
 */
public class ToolApplyDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.ll_directors_check)
    LinearLayout llDirectorsCheck;
    @BindView(R.id.ll_monitor_check)
    LinearLayout llMonitorCheck;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.tv_submit_info)
    TextView tvSubmitInfo;
    @BindView(R.id.tv_status_one)
    TextView tvStatusOne;
    @BindView(R.id.tv_status_two)
    TextView tvStatusTwo;
    @BindView(R.id.tv_status_three)
    TextView tvStatusThree;
    @BindView(R.id.tv_status_four)
    TextView tvStatusFour;
    @BindView(R.id.tv_status_five)
    TextView tvStatusFive;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_apply_type)
    TextView tvApplyType;
    @BindView(R.id.tv_time_expire)
    TextView tvTimeExpire;
    @BindView(R.id.tv_get_type)
    TextView tvGetType;
    @BindView(R.id.recly_view_tools)
    RecyclerView reclyViewTools;
    @BindView(R.id.recly_view_approval)
    RecyclerView reclyViewApproval;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.tv_directors_check_none)
    TextView tvDirectorsCheckNone;
    @BindView(R.id.tv_directors_check)
    TextView tvDirectorsCheck;
    /**
     * Order key from the intent extra "orderId"; it is sent with the detail, approval and
     * confirmation requests.
     */
    private String orderId;
    /**
     * Last parsed order; it is null until the detail request answers.
     */
    private ToolApplyBean applyBean;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.tv_monitor_check)
    TextView tvMonitorCheck;
    @BindView(R.id.tv_monitor_check_none)
    TextView tvMonitorCheckNone;

    OrderToolsAdapter adapterAll;
    ApprovalShowAdapter adapterApprovalShow;
    /**
     * Display name of the order type, set in setDataView and reused in the dialog prompts, so it
     * is still null if a dialog opens before the order is loaded.
     */
    String title;

    /**
     * Backing lists handed to the adapters; they are cleared and refilled in place, so the
     * adapters keep the same list objects.
     */
    List<ApprovalShowBean> listApprovalShow = new ArrayList<>();
    List<OrderGoodBean> listAll = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.tool_activity_apply_detail;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        orderId = getIntent().getStringExtra("orderId");
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Request code 3220 tags this call, and handleMsg matches it in arg1 to know the reply
        // holds the order details.
        map.put("orderId", orderId);
        UserApi.postMethod(handler,
                mContext,
                3220,
                3220,
                map,
                Urls.TOOL_APPLY_DETAIL,
                (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        // msg.what gives the kind of reply. 4002 carries a NewsResponse whose arg1 names the
        // request, 4006 carries the upload reply as JSON text, and 4001 and 4007 carry an error
        // text for the user.
        switch (msg.what) {
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3222:
                    // Approval (3222) and confirmation (3221) both change the order's state, so
                    // the detail is fetched again to redraw the buttons, and the list screen is
                    // told to refresh.
                    case 3221:
                        getData();
                        EventBus.getDefault().post(new ToolListShowAndRefreshEvent());
                        break;
                    case 3220:
                        applyBean = (ToolApplyBean) GsonUtil.getObject(response.getData(), ToolApplyBean.class);
                        setDataView();
                        break;
                    default:
                }
                break;
            case 4006:
                JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                // On success the reply's data is a JSON array of stored paths. Only the first path
                // is used, matching the single photo uploaded in onClick, and it is posted with
                // isOut 1 as checkImage to the confirm endpoint.
                if (jsonObject.getString("code").equals("0")) {
                    List<String> pathList = JSON.parseArray(jsonObject.getString("data"), String.class);
                    String path = pathList.get(0);
                    showProgress("");
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderId", orderId);
                    map.put("isOut", 1);
                    map.put("checkImage", path);
                    UserApi.postMethod(
                            handler,
                            mContext,
                            3221,
                            3221,
                            map,
                            Urls.TOOL_APPLY_CONFIRM,
                            (BaseActivity) mContext);
                } else {
                    // The progress shown before the upload is hidden here, since no further
                    // request follows.
                    hideProgress();
                    showMessage(jsonObject.getString("msg"));
                }

                break;
            case 4001:
            case 4007:
                hideProgress();
                // An error with no message only hides the progress.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            default:
        }
    }

    private void setDataView() {
        // Both action bars start hidden so that a reload after an action does not leave a stale
        // button visible; a null order keeps them hidden.
        llDirectorsCheck.setVisibility(View.GONE);
        llMonitorCheck.setVisibility(View.GONE);
        if (applyBean == null) {
            return;
        }
        // State 1 shows approve/reject only to a user with role 1 whose id equals auditorIds as an
        // exact string. State 2 shows confirm/reject to the applicant, and any other state shows
        // neither.
        switch (applyBean.getState()) {
            case 1:
                if (UserUtil.getUserRole() == 1 && UserUtil.getUserId().equals(applyBean.getAuditorIds())) {
                    llDirectorsCheck.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (UserUtil.getUserId().equals(applyBean.getUserId())) {
                    llMonitorCheck.setVisibility(View.VISIBLE);
                }
                break;
            default:
        }
        // A type other than 1 or 2 keeps the previous title, which is null on the first load.
        switch (applyBean.getType()) {
            case 1:
                title = "物料申领";
                break;
            case 2:
                title = "物料报损";
                break;
            default:
        }
        topTitle.setTitle(title);
        tvStatusOne.setVisibility(View.GONE);
        tvStatusTwo.setVisibility(View.GONE);
        tvStatusThree.setVisibility(View.GONE);
        tvStatusFour.setVisibility(View.GONE);
        tvStatusFive.setVisibility(View.GONE);
        ivChecked.setVisibility(View.GONE);
        // State numbers do not follow the label order: 5 shows tvStatusFour and 4 shows
        // tvStatusFive. States 2, 4 and 5 also show the checked stamp, and any other state shows
        // no label.
        switch (applyBean.getState()) {
            case 1:
                tvStatusOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStatusTwo.setVisibility(View.VISIBLE);
                ivChecked.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvStatusThree.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvStatusFour.setVisibility(View.VISIBLE);
                ivChecked.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvStatusFive.setVisibility(View.VISIBLE);
                ivChecked.setVisibility(View.VISIBLE);
                break;
            default:
        }
        tvCode.setText(null != applyBean.getOrderNo() ? applyBean.getOrderNo() : "");
        // Keeps the first ten characters of the delivery time, which is the date part of a
        // datetime string; the value must be at least ten characters long.
        tvTimeExpire.setText(null != applyBean.getDeliveryTime() ? applyBean.getDeliveryTime().substring(0, 10) : "");
        listAll.clear();
        // The order's goods list must be non-null. Its size goes into the count label, so three
        // goods give "出库明细(3)".
        listAll.addAll(applyBean.getOrderGoodsEntityList());
        adapterAll.notifyDataSetChanged();
        tvAllNumber.setText("出库明细(" + listAll.size() + ")");
        listApprovalShow.clear();
        UserBean userBean = applyBean.getUserInfoEntity();
        if (null != userBean) {
            switch (applyBean.getType()) {
                case 1:
                    tvSubmitInfo.setText("" + (null != userBean.getRealName() ? userBean.getRealName() : "") + "提交领取物料");
                    break;
                case 2:
                    tvSubmitInfo.setText("" + (null != userBean.getRealName() ? userBean.getRealName() : "") + "提交物料报损");
                    break;
                default:
            }
            tvCompany.setText(null != userBean.getCompanyName() ? userBean.getCompanyName() : "");
        }
        // The applicant row is always added; without a user or real name it falls back to the
        // label 班长. The approver row uses only the first entry of the order's user list. The
        // confirmer row, again the applicant, appears only once checkTime is set. For example, a
        // state 1 order with no approvers yet and no checkTime shows a single row.
        listApprovalShow.add(new ApprovalShowBean("发起申请", null != userBean && null != userBean.getRealName() ? userBean.getRealName() : "班长", applyBean.getCreateDate(), null != userBean ? userBean.getHeaderImage() : null));
        if (null != applyBean.getOrderUserEntityList() && applyBean.getOrderUserEntityList().size() > 0) {
            listApprovalShow.add(new ApprovalShowBean("审批人", applyBean.getOrderUserEntityList().get(0).getUserName(), applyBean.getThroughTime(), applyBean.getOrderUserEntityList().get(0).getHeadImage()));
        }
        if (!StringUtil.isNullOrEmpty(applyBean.getCheckTime())) {
            listApprovalShow.add(new ApprovalShowBean("确认人", null != userBean && null != userBean.getRealName() ? userBean.getRealName() : "班长", applyBean.getCheckTime(), null != userBean ? userBean.getHeaderImage() : null));
        }
        adapterApprovalShow.notifyDataSetChanged();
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
        // setDataView writes into adapterAll and adapterApprovalShow, so both must be created here
        // before the detail reply is drawn.
        initTools();
        initApprovalShow();
    }

    private void initApprovalShow() {
        reclyViewApproval.setLayoutManager(new LinearLayoutManager(mContext));
        adapterApprovalShow = new ApprovalShowAdapter(mContext, listApprovalShow);
        reclyViewApproval.setAdapter(adapterApprovalShow);
    }

    private void initTools() {
        reclyViewTools.setLayoutManager(new LinearLayoutManager(mContext));
        adapterAll = new OrderToolsAdapter(mContext, listAll);
        reclyViewTools.setAdapter(adapterAll);
    }

    /**
     * Every action asks for confirmation first. Approval sends isOut 1 or 2 to TOOL_APPLY_CHECK
     * under code 3222. The applicant's rejection sends isOut 2 to TOOL_APPLY_CONFIRM under 3221
     * with no image. The applicant's confirmation takes one camera photo and uploads it, and the
     * rest happens when the upload reply reaches handleMsg as 4006.
     */
    @OnClick({R.id.tv_directors_check, R.id.tv_directors_check_none, R.id.tv_monitor_check, R.id.tv_monitor_check_none})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_directors_check:
                DialogUtil.showDialog(mContext, "同意" + title, getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showProgress("");
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("isOut", 1);
                        UserApi.postMethod(handler, mContext, 3222, 3222, map, Urls.TOOL_APPLY_CHECK, (BaseActivity) mContext);

                    }
                }, null);
                break;
            case R.id.tv_directors_check_none:
                DialogUtil.showDialog(mContext, "不同意" + title, getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showProgress("");
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("isOut", 2);
                        UserApi.postMethod(handler, mContext, 3222, 3222, map, Urls.TOOL_APPLY_CHECK, (BaseActivity) mContext);
                    }
                }, null);
                break;
            case R.id.tv_monitor_check:
                DialogUtil.showDialog(mContext, "确认" + title, getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // If the picker returns no image, no request is sent and the order stays
                        // as it was.
                        PictureUtil.pickOneCamera(mContext, new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (null != items && items.size() > 0 && null != items && items.size() > 0) {
                                    // Only the first picked image is uploaded, and the progress
                                    // stays visible until handleMsg handles the upload reply.
                                    showProgress("");
                                    ArrayList<File> listFile = new ArrayList<>();
                                    listFile.add(new File(items.get(0).getPath()));
                                    Logger.json(JSON.toJSONString(listFile));
                                    UserApi.uploadFile(mContext, Urls.SAVE_IMG, listFile, handler, (BaseActivity) mContext);
                                }
                            }
                        });
                    }
                }, null);
                break;
            case R.id.tv_monitor_check_none:
                DialogUtil.showDialog(mContext, "不同意确认" + title, getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showProgress("");
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("isOut", 2);
                        UserApi.postMethod(handler, mContext, 3221, 3221, map, Urls.TOOL_APPLY_CONFIRM, (BaseActivity) mContext);

                    }
                }, null);
                break;
            default:
        }
    }
}
