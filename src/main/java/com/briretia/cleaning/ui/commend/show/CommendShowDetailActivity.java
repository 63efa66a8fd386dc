/*
 * Shows one month's evaluation for one project: a grid of per-person item scores, gauges for the
 * share of people in three score bands, and the monthly average. onCreate reads the type (3 or 4)
 * and the selected bean from the intent and requests the scoring items. When that reply (3208)
 * arrives, handleMsg builds the column titles and the band thresholds from the items' maximum
 * scores, and only then requests the scores (3213). The score reply fills the rows, sorts each
 * total into a band against the thresholds and attaches the adapter to the panel, so thresholds
 * are set before scores are classified.
 */
package com.briretia.cleaning.ui.commend.show;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.widget.MyTitleView;
import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.commend.CommendTypeBean;
import com.briretia.cleaning.ui.commend.pogress.CircleProgress;
import com.briretia.cleaning.ui.commend.pogress.WaveProgress;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommendShowDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.cp_one)
    CircleProgress cpOne;
    @BindView(R.id.vp_one)
    WaveProgress vpOne;
    @BindView(R.id.cp_two)
    CircleProgress cpTwo;
    @BindView(R.id.wp_two)
    WaveProgress wpTwo;
    @BindView(R.id.cp_three)
    CircleProgress cpThree;
    @BindView(R.id.wp_three)
    WaveProgress wpThree;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_month_show)
    TextView tvMonthShow;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;

    /**
     * Evaluation kind from the intent: 3 hides person names in the grid and 4 does not; any other
     * value sends no request.
     */
    private int type;
    /**
     * Row selected on the list screen; it supplies the day and project id for the score request.
     */
    private CommendShowBean bean;

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("月度评价");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4001 carries an error text; 4002 carries a NewsResponse, and arg1 tells which request it
        // answers.
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4002:
                final NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3208:
                        // Each item becomes one column title, and the sum of all items' maximum
                        // scores is the best total a person can reach.
                        List<CommendTypeBean> contentList = GsonUtil.GsonToList(newsResponse.getData(), CommendTypeBean.class);
                        List<TitleTypeInfo> listTmp = new ArrayList<TitleTypeInfo>();
                        totalScore = 0;
                        for (CommendTypeBean tmp : contentList) {
                            TitleTypeInfo info = new TitleTypeInfo();
                            totalScore += tmp.getMaxScore();
                            info.setTitle(tmp.getTemplateName());
                            listTmp.add(info);
                        }
                        // Thresholds are truncated to int: with items whose maxima sum to 100,
                        // totalMin is 60 and totalMax 95, shown as "60-95", "60以下" and "95以上".
                        totalMin = (int) (totalScore * 0.6);
                        totalMax = (int) (totalScore * 0.95);
                        scrollablePanelAdapter.setTitleList(listTmp);
                        tvOne.setText(totalMin + "-" + totalMax);
                        tvTwo.setText(totalMin+"以下");
                        tvThree.setText(totalMax+"以上");
                        // Scores are requested only here, after the thresholds exist, because the
                        // 3213 branch compares each total against them.
                        getDataList();
                        break;
                    case 3213:
                        List<CommendLookDetailBean> beanList = GsonUtil.GsonToList(newsResponse.getData(), CommendLookDetailBean.class);
                        // A null or empty reply leaves the grid and gauges unchanged but still
                        // attaches the adapter below; the guard also keeps the divisions by size
                        // from dividing by zero.
                        if(beanList != null && beanList.size()>0) {
                            scrollablePanelAdapter.setUserBeanList(beanList);
                            List<List<ScoreInfo>> listTmpTmp = new ArrayList<>();
                            int totalPeople = 0;
                            int guoNumber = 0;
                            int chaoNumber = 0;
                            for (int i = 0; i < beanList.size(); i++) {
                                CommendLookDetailBean detailBean = beanList.get(i);
                                //脱密处理
                                if (type == 3) {
                                    detailBean.setUserName("***");
                                }
                                List<ScoreInfo> scoreInfoList = new ArrayList<ScoreInfo>();
                                int someTotal = 0;
                                // Each scored item becomes one grid cell holding its score as
                                // text, and the item scores add up to the person's total.
                                for (int j = 0; j < detailBean.getList().size(); j++) {
                                    CommendLookDetailBean.ListBean score = detailBean.getList().get(j);
                                    ScoreInfo info = new ScoreInfo();
                                    info.setGuestName(score.getScore() + "");
                                    info.setBegin(true);
                                    info.setStatus(ScoreInfo.Status.CHECK_IN);
                                    scoreInfoList.add(info);
                                    someTotal += score.getScore();
                                }
                                // The person's total is written onto the bean and added to the sum
                                // used for the monthly average.
                                beanList.get(i).setTotal(someTotal);
                                totalPeople += someTotal;
                                listTmpTmp.add(scoreInfoList);
                                // A total below totalMin counts in guoNumber, one at or above
                                // totalMax counts in chaoNumber, and anything between counts in
                                // neither; with thresholds 60 and 95, totals 59, 60 and 95 land in
                                // guoNumber, in neither and in chaoNumber.
                                if (someTotal < totalMin) {
                                    guoNumber++;
                                } else if (someTotal >= totalMax) {
                                    chaoNumber++;
                                }
                            }
                            // Fractions of all people: for 10 people with 2 below and 1 above,
                            // zhongPoint is 0.2 and chaoPoint 0.1, so the first gauge pair shows
                            // 70, the second 20 and the third 10.
                            double zhongPoint = 1.0*guoNumber / beanList.size();
                            double chaoPoint = 1.0*chaoNumber / beanList.size();
                            cpOne.setValue((float) ((1-zhongPoint-chaoPoint) * 100));
                            vpOne.setValue((float) ((1-zhongPoint-chaoPoint) * 100));
                            cpTwo.setValue((float) (zhongPoint * 100));
                            wpTwo.setValue((float) (zhongPoint * 100));
                            cpThree.setValue((float) (chaoPoint * 100));
                            wpThree.setValue((float) (chaoPoint * 100));
                            scrollablePanelAdapter.setScoresList(listTmpTmp);
                            // Integer division truncates: totals 250, 251 and 250 over three
                            // people give 751 / 3 = 250.
                            int averageScore = totalPeople/beanList.size();
                            tvMonthShow.setText("本月评分为:" + averageScore);
                        }
                        // The adapter is attached only after a score reply, so the panel has no
                        // adapter until then.
                        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
                        break;
                }
                break;
        }
    }
    /**
     * Band limits derived from the item maxima in the 3208 reply; they stay 0 until that reply
     * arrives.
     */
    int totalScore = 0;
    int totalMin = 0;
    int totalMax = 0;
    /**
     * Holds titles, rows and score cells; it is created in onCreate and attached to the panel in
     * the 3213 branch.
     */
    ScrollablePanelAdapter scrollablePanelAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        bean = (CommendShowBean) getIntent().getSerializableExtra("bean");
        // The request type sent for the item list differs from the activity type: type 3 asks with
        // 2 and type 4 asks with 3.
        switch (type) {
            case 3:
                topTitle.setTitle("员工评分");
                getTitleList(2);
                break;
            case 4:
                topTitle.setTitle("甲方评价");
                getTitleList(3);
                break;
        }
        // The intent must carry bean, because its day is read here without a check.
        tvTime.setText("时间   " + bean.getDaytime());
        scrollablePanelAdapter = new ScrollablePanelAdapter();
    }

    /**
     * Asks for every person's item scores for the bean's day and project, tagged with the activity
     * type; the reply reaches handleMsg as 3213.
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("dayTime", bean.getDaytime());
        map.put("projectId", bean.getProjectId());
        map.put("type", type);
        UserApi.postMethod(handler, mContext, 3213, 3213, map, Urls.COMMEND_LOOK, (BaseActivity) mContext);
    }

    /**
     * Asks for the scoring items of the given kind; the reply reaches handleMsg as 3208. The
     * parameter shadows the field type.
     */
    private void getTitleList(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);//类型
        UserApi.postMethod(handler, mContext, 3208, 3208, map, Urls.COMMEND_CONTENT_LOOK, (BaseActivity) mContext);
    }

    /**
     * Fills the adapter with six titles, six named rows and six rows of 14 cells labelled
     * "row-column". It neither computes thresholds nor attaches the adapter.
     */
    private void generateTestData() {

        List<TitleTypeInfo> listTmp = new ArrayList<TitleTypeInfo>();
        for (int i = 0; i < 6; i++) {
            TitleTypeInfo info = new TitleTypeInfo();
            info.setTitle("标题" + i);
            listTmp.add(info);
        }
        scrollablePanelAdapter.setTitleList(listTmp);


        List<CommendLookDetailBean> beanList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CommendLookDetailBean detailBean = new CommendLookDetailBean();
            detailBean.setUserName("SUPK" + i);
            beanList.add(detailBean);
        }
        scrollablePanelAdapter.setUserBeanList(beanList);


        List<List<ScoreInfo>> listTmpTmp = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            List<ScoreInfo> scoreInfoList = new ArrayList<ScoreInfo>();
            for (int j = 0; j < 14; j++) {

                ScoreInfo info = new ScoreInfo();
                info.setGuestName(i + "-" + j);
                info.setBegin(true);
                info.setStatus(ScoreInfo.Status.CHECK_IN);
                scoreInfoList.add(info);
            }
            listTmpTmp.add(scoreInfoList);
        }
        scrollablePanelAdapter.setScoresList(listTmpTmp);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.commend_activity_show;
    }
}
