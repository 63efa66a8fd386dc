/*
 * Shows the signed-in user's own log tally in a single item layout, along with the daily
 * submission window. onInitView picks the tally endpoint and the time-setting keys by user role,
 * then posts three requests; handleMsg routes each success reply by its request code to setData or
 * setTimeShow, which write directly into the bound TextViews.
 */
package com.briretia.cleaning.ui.log.total;

import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.GsonUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class TotalMeFragment extends BaseFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    @BindView(R.id.tv_none)
    TextView tvNone;

    private TotalBean totalBean;


    /**
     * Start empty so a hint built when only one time reply has arrived shows a blank side instead
     * of null.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.log_total_item;
    }

    public static TotalMeFragment newInstance() {
        return new TotalMeFragment();
    }

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);

        switch (message.what) {
            // request succeeded
            case 4002:
                final NewsResponse response =(NewsResponse) message.obj;

                hideProgress();
                switch (message.arg1) {
                    // Both tally endpoints reply with the same shape, so the two request codes
                    // share one parse.
                    case 3240:
                    case 3241:

                        totalBean = (TotalBean) GsonUtil.getObject(response.getData(), TotalBean.class);
                        setData();
                        break;
                    case 3243:

                        startTime = response.getData().toString();
                        setTimeShow();
                        break;

                    case 3244:

                        endTime = response.getData().toString();
                        setTimeShow();
                        break;

                }
                break;
            // request failed
            case 4001:
                hideProgress();
                showMessage((String) message.obj);
                break;
        }
    }

    private void setTimeShow() {
        tvTime.setText("每天" + startTime + "~" + endTime + "提交");
    }

    private void setData() {

        // A reply that decodes to null leaves the counts as they were.
        if (totalBean == null) {
            return;
        }
        tvNormal.setText(totalBean.getOnTime() + "");
        tvDelay.setText(totalBean.getOutcommit() + "");
        tvNone.setText(totalBean.getNoCommit() + "");
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Role 2 uses LOG_TOTAL with code 3240; every other role uses LOG_TOTAL_DIRECTOR with
        // 3241. Neither request sends parameters.
        if (UserUtil.getUserRole() == 2) {
            UserApi.postMethod(handler, mContext, 3240, 3240, null, Urls.LOG_TOTAL, mContext);
        } else {
            UserApi.postMethod(handler, mContext, 3241, 3241, null, Urls.LOG_TOTAL_DIRECTOR, mContext);
        }


        Map<String, Object> params_year_end = new HashMap<>();
        Map<String, Object> params_year_start = new HashMap<>();
        // Roles other than 1 and 2 leave both maps empty, yet the two APPPARAM requests below are
        // still sent.
        if (UserUtil.getUserRole() == 2) {
            params_year_end.put("key", "logEndTimeMonitor");
            params_year_start.put("key", "logStartTimeMonitor");

        } else if (UserUtil.getUserRole() == 1) {
            params_year_end.put("key", "logEndTimeDirector");
            params_year_start.put("key", "logStartTimeDirector");
        }

        // Codes 3243 and 3244 route the replies to startTime and endTime respectively.
        UserApi.postMethod(handler, mContext, 3243, 3243, params_year_start, Urls.APPPARAM, mContext);
        UserApi.postMethod(handler, mContext, 3244, 3244, params_year_end, Urls.APPPARAM, mContext);
    }
}
