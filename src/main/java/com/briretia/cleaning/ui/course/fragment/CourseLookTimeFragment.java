/*
 * Shows course time totals (today, overall, image and video) as readable durations. onInitView
 * calls getTotal, which posts a request with no parameters tagged 3188. handleMsg parses the data
 * of a 4002 reply into a CourseTotalBean, and setData writes each total through showTxt. A 4001
 * message only hides the progress indicator and shows its text.
 */
package com.briretia.cleaning.ui.course.fragment;

import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.GsonUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.course.bean.CourseTotalBean;
import com.briretia.cleaning.util.Urls;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程统计- - 时间统计
 */
public class CourseLookTimeFragment extends BaseFragment {
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_image)
    TextView tvAllImage;
    @BindView(R.id.tv_all_video)
    TextView tvAllVideo;

    private CourseTotalBean beanTotal;

    public static CourseLookTimeFragment newInstance() {
        CourseLookTimeFragment fragment = new CourseLookTimeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.course_fragment_time;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                showMessage((String) msg.obj);
                break;
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                // Only replies tagged with request code 3188 are parsed; others just hide the
                // progress indicator.
                if (msg.arg1 == 3188) {
                    beanTotal = (CourseTotalBean) GsonUtil.getObject(response.getData(), CourseTotalBean.class);
                    setData();
                    break;
                }
                break;
        }
    }

    /**
     * 赋值
     */
    private void setData() {
        // If parsing produced null, the text views keep whatever the layout gave them.
        if (beanTotal == null) {
            return;
        }
        tvToday.setText(showTxt(beanTotal.getDayTimeLength()));
        tvAll.setText(showTxt(beanTotal.getSumTimeLength()));
        tvAllImage.setText(showTxt(beanTotal.getImageTimeLength()));
        tvAllVideo.setText(showTxt(beanTotal.getVideoTimeLength()));
    }

    /**
     * 显示内容格式化
     */
    private String showTxt(long time) {
        // time is taken as seconds and split into days, hours within the day, minutes within the
        // hour and leftover seconds; for example, 90061 gives 1天1时1分1秒, and 3605 gives 1时5秒
        // because zero parts are skipped.
        long day = time / (24 * 60 * 60);
        long hour = (time % (24 * 60 * 60)) / 3600;
        long min = (time % 3600) / 60;
        long seconds = time % 60;
        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "");
            sb.append("天");
        }
        if (hour > 0) {
            sb.append(hour + "");
            sb.append("时");
        }
        if (min > 0) {
            sb.append(min + "");
            sb.append("分");
        }
        if (seconds > 0) {
            sb.append(seconds + "");
            sb.append("秒");
        }
        // When every part is zero or negative (time 0, or any negative time), the result is 0秒.
        if (sb.length() == 0) {
            sb.append("0秒");
        }
        return sb.toString();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        getTotal();
    }

    /**
     * 获取统计详情
     */
    private void getTotal() {
        Map<String, Object> params = new HashMap<>();
        UserApi.postMethod(handler, mContext, 3188, 3188, params, Urls.COURSE_MY_TOTAL, mContext);
    }
}
