package com.briretia.cleaning.ui;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.banner.GlideImageLoaderBanner;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.LunBoBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.account.ParamsBean;
import com.briretia.cleaning.ui.attendance.AttendanceRecordActivity;
import com.briretia.cleaning.ui.commend.CommendToActivity;
import com.briretia.cleaning.ui.commend.show.CommendShowListActivity;
import com.briretia.cleaning.ui.common.WebviewContentActivity;
import com.briretia.cleaning.ui.fuction.FunctionAdapter;
import com.briretia.cleaning.ui.fuction.FunctionBean;
import com.briretia.cleaning.ui.message.MessageListActivity;
import com.briretia.cleaning.ui.notice.NoticeBean;
import com.briretia.cleaning.ui.notice.NoticeListActivity;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.project.ProjectDetailActivity;
import com.briretia.cleaning.ui.project.ProjectEmployeesToolsActivity;
import com.briretia.cleaning.ui.project.ProjectListPop;
import com.briretia.cleaning.ui.project.ProjectManaAdapter;
import com.briretia.cleaning.ui.project.WorkReportActivity;
import com.briretia.cleaning.ui.project.trainingPlan.TraningingPlanListActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedBackActivity;
import com.briretia.cleaning.ui.staff.StaffListActivity;
import com.briretia.cleaning.ui.tools.ToolApplyPop;
import com.briretia.cleaning.ui.tools.activity.ToolCheckActivity;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;
import com.briretia.cleaning.util.Utils;
import com.briretia.cleaning.widget.MyViewFlipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManaFragment extends BaseFragment {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.banner)
    Banner banner;  //轮播
    private List<String> adList = new ArrayList<String>();
    private List<LunBoBean> lunboData = new ArrayList<>();


    @BindView(R.id.notice_view)
    MyViewFlipper noticeView; //通知公告
    @BindView(R.id.banner_card)
    CardView bannerCard;
    @BindView(R.id.notice_list_lay)
    LinearLayout noticeListLay;
    private List<NoticeBean> nList = new ArrayList<NoticeBean>();
    private List<View> views = new ArrayList<View>();

    @BindView(R.id.recly_view_project)
    RecyclerView reclyViewProject;   //项目列表
    ProjectManaAdapter adapterProject;
    @BindView(R.id.recly_view_fuction)
    RecyclerView reclyViewFuction;      //功能列表
    FunctionAdapter adapterFunction;

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rl_lunbo)
    RelativeLayout rlLunbo;
    @BindView(R.id.ll_project_info)
    LinearLayout llProjectInfo;

    List<FunctionBean> listFunction = new ArrayList<>();
    List<ProjectBean> listProject = new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.tab_mana;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002: // request succeeded
                NewsResponse r = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3192: // project list
                        List<ProjectBean> projectList = GsonUtil.GsonToList(r.getData(), ProjectBean.class);
                        listProject.clear();
                        if (projectList != null && projectList.size() > 0) {
                            listProject.addAll(projectList);
                            // The first project in the reply becomes the current project. The tile
                            // click handler refuses to open anything while no project id is
                            // stored. An empty reply clears the list but leaves the stored id,
                            // name and user ids unchanged.
                            UserUtil.setProjectId(listProject.get(0).getId());
                            UserUtil.setProjectName(listProject.get(0).getProjectName());

                            // The 3211 branch and the 工作评价 and 主管评价 tiles read the head user from
                            // listProject.get(0) as well, so they all refer to this same project.
                            UserUtil.setDirectorIds(listProject.get(0).getHeadUserId());
                            UserUtil.setMonitorIds(listProject.get(0).getClassLeadId());
                        }
                        adapterProject.notifyDataSetChanged();
                        break;
                    case 3149: // banner list
                        List<LunBoBean> lunboList = GsonUtil.GsonToList(r.getData(), LunBoBean.class);

                        // adList and lunboData are filled in the same order, so the banner
                        // position passed to OnBannerClick indexes the matching LunBoBean. An
                        // empty reply leaves the banner as it was, because setLunBoData only acts
                        // on a non-empty list.
                        if (lunboList != null && lunboList.size() > 0) {
                            adList.clear();
                            lunboData.clear();
                            lunboData.addAll(lunboList);
                            for (int i = 0; i < lunboList.size(); i++) {
                                adList.add(lunboList.get(i).getImage());
                            }
                        }
                        setLunBoData();
                        break;
                    case 3201: // notice list
                        List<NoticeBean> nL = GsonUtil.GsonToList(r.getData(), NoticeBean.class);
                        nList.clear();
                        // views is rebuilt from nList before being handed to the flipper, so view
                        // i always shows notice i. With no notices the whole notice row is hidden
                        // rather than left empty.
                        if (nL != null && nL.size() > 0) {
                            nList.addAll(nL);
                            setView();
                            noticeView.removeAllViews();
                            noticeView.setViews(views, nList);
                            noticeListLay.setVisibility(View.VISIBLE);
                        } else {
                            noticeListLay.setVisibility(View.GONE);
                        }
                        break;
                    case 3219: // tool applications awaiting check
                        int t = JSON.parseObject(r.getData()).getIntValue("total");
                        // Index 2 is the 物料审核 tile (id 33) only in the role 1 layout built in
                        // onInitView; this count is requested only for role 1 in onResume.
                        // Reordering that role's tiles moves it.
                        listFunction.set(2,new FunctionBean(33, R.mipmap.function_b_wuliao, "物料审核", t));
                        adapterFunction.notifyDataSetChanged();
                        break;
                    case 3225: // open questions
                        int total = JSON.parseObject(r.getData()).getIntValue("total");
                        // Each role's 问题反馈 tile sits at a fixed position set by the add order in
                        // onInitView: role 1 at index 4 (id 35), role 2 at index 3 (id 24), role 4
                        // at index 0 (id 1). Role 3 has no such tile, so nothing is replaced for
                        // it. Keep these indexes in step with that list.
                        switch (UserUtil.getUserRole()) {
                            case 1:
                                listFunction.set(4,new FunctionBean(35, R.mipmap.function_feedback, "问题反馈", total));
                                break;
                            case 2:
                                listFunction.set(3,new FunctionBean(24, R.mipmap.function_feedback, "问题反馈", total));
                                break;
                            case 4:
                                listFunction.set(0,new FunctionBean(1, R.mipmap.function_feedback, "问题反馈", total));
                                break;
                        }
                        // This also redraws any count set earlier by the 3219 branch.
                        adapterFunction.notifyDataSetChanged();
                        break;
                    case 3211: // already commended this month?
                        // The reply text "true" means the user has already commended this month.
                        // The role switch below then opens the matching form: role 4 opens type 3
                        // and role 3 opens type 2, the same values as the 工作评价 and 主管评价 tiles.
                        if(r.getData().equals("true")){
                            showMessage("本月已评价");
                            return;
                        }
                        switch (UserUtil.getUserRole()) {
                            case 4: //  清洁员得去评价上司
                                HashMap<String, Object> params = new HashMap<String, Object>();
                                params.put("type", 3);
                                params.put("title", "项目评价");
                                if(listProject!=null && listProject.size()>0)
                                    params.put("userId",listProject.get(0).getHeadUserId());
                                UiManager.switcher(mContext, params, CommendToActivity.class);
                                break;
                            case 3: // 评价主管
                                HashMap<String, Object> params1 = new HashMap<String, Object>();
                                params1.put("type", 2);
                                params1.put("title", "主管评价");
                                if(listProject!=null && listProject.size()>0)
                                    params1.put("userId",listProject.get(0).getHeadUserId());
                                UiManager.switcher(mContext, params1, CommendToActivity.class);
                                break;
                        }
                        break;
                    case 3259: // unread message count
                        // The reply text is the unread count. The badge shows that text and is
                        // visible only when the count is above zero, for example "3" shows it and
                        // "0" hides it.
                        if(r.getData()!=null){
                            topTitle.tv_jiao.setText(r.getData().toString());
                            if(Integer.valueOf(r.getData().toString())>0){
                                topTitle.tv_jiao.setVisibility(View.VISIBLE);
                            }else{
                                topTitle.tv_jiao.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 10021:
                        ParamsBean param = GsonUtil.getObject(r.getData(), ParamsBean.class);
                        if (param != null) {
                            HashMap<String, Object> params = new HashMap<String, Object>();
                            params.put("title", "工具药剂");
                            // When the server sends no content, the title text is shown as the
                            // page body.
                            params.put("content",param.getContent()!=null ? param.getContent()  : "工具药剂");
                            UiManager.switcher(mContext, params, WebviewContentActivity.class);
                        }
                        break;
                }
                break;
            case 4001: // request failed
                // This is the failure reply for every request. The progress indicator is hidden
                // here whatever the request was.
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
        }
    }
    private void getToolCheckNumber() {
        // Only the "total" field of the reply is read, in the 3219 branch. The page and limit
        // values only shape the request.
        Map<String, Object> params2 = new HashMap<>();
        params2.put("page", 1);
        params2.put("limit", 20);
        params2.put("state", 1);
        UserApi.postMethod(handler, mContext, 3219, 3219, params2, Urls.TOOL_APPLY_LIST, mContext);
    }
    private void setLunBoData() {
        if (adList != null && adList.size() > 0) {
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    LunBoBean boo = lunboData.get(position);
                    Utils.lunboToActivity(mContext, boo);

                }
            });
            banner.start();
        }
    }

    /**
     * Every notice row opens the full notice list, not the notice it shows. The rows are inflated
     * with a null parent because the flipper adds them later.
     */
    private void setView() {
        views.clear();
        for (int i = 0; i < nList.size(); i++) {
            LinearLayout l = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.home_notice_item, null);
            TextView tv1 = l.findViewById(R.id.tv1);
            l.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiManager.switcher(mContext, NoticeListActivity.class);
                }
            });
            tv1.setText(nList.get(i).getNoticeTitle());
            views.add(l);
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("清洁项目管理");
        topTitle.setBgColor(3, mContext);
        topTitle.setRightBackGround(R.mipmap.top_msg);
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                UiManager.switcher(mContext, MessageListActivity.class);
            }
        });
        initProject();
        initFunction();
        // This decides visibility once, from whatever listProject holds at this point. Later
        // project list replies do not change it.
        if (listProject.size() > 1) {
            tvEdit.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
        }
        rlLunbo.setVisibility(View.VISIBLE);
        noticeListLay.setVisibility(View.VISIBLE);
        llProjectInfo.setVisibility(View.VISIBLE);
        // The order of the adds below fixes each tile's index, and handleMsg replaces tiles by
        // index for the 3219 and 3225 counts. The three sections are made visible just above so
        // each role only has to hide what it lacks.
        switch (UserUtil.getUserRole()){
            case 4: //  清洁员
                rlLunbo.setVisibility(View.GONE);
                noticeListLay.setVisibility(View.GONE);
                listFunction.add(new FunctionBean(1, R.mipmap.function_feedback, "问题反馈"));
                listFunction.add(new FunctionBean(2, R.mipmap.function_commend, "工作评价"));
                listFunction.add(new FunctionBean(3, R.mipmap.function_tousu, "工作投诉"));
                break;
            case 2:  //  监督员
                listFunction.add(new FunctionBean(21, R.mipmap.function_b_kaoqin, "员工考勤"));
                listFunction.add(new FunctionBean(22, R.mipmap.function_b_wuliao, "物料申领"));
                listFunction.add(new FunctionBean(23, R.mipmap.function_b_zhaopin, "人才库"));
                listFunction.add(new FunctionBean(24, R.mipmap.function_feedback, "问题反馈"));
                listFunction.add(new FunctionBean(25, R.mipmap.function_b_peixun, "员工考评"));
                break;
            case 3:   // 主管
                llProjectInfo.setVisibility(View.GONE);
                listFunction.add(new FunctionBean(11, R.mipmap.function_y_liucheng, "工作流程"));
                listFunction.add(new FunctionBean(12, R.mipmap.function_y_baojie, "专项计划"));
                listFunction.add(new FunctionBean(13, R.mipmap.function_y_gongju, "工具药剂"));
                listFunction.add(new FunctionBean(14, R.mipmap.function_y_commend, "主管评价"));
                break;
            case 1://  项目经理
                listFunction.add(new FunctionBean(31, R.mipmap.function_b_kaoqin, "员工考勤"));
                listFunction.add(new FunctionBean(32, R.mipmap.function_commend, "月度评价"));
                listFunction.add(new FunctionBean(33, R.mipmap.function_b_wuliao, "物料审核"));
                listFunction.add(new FunctionBean(34, R.mipmap.function_b_zhaopin, "人才库"));
                listFunction.add(new FunctionBean(35, R.mipmap.function_feedback, "问题反馈"));
                listFunction.add(new FunctionBean(36, R.mipmap.function_b_peixun, "培训计划"));
                break;
        }
        adapterFunction.notifyDataSetChanged();


        // getLunbo also requests the project list, not only the banner.
        getLunbo();

        ///公告
        UserApi.postMethod(handler, mContext, 3201, 3202, null, Urls.NOTICE_LIST, mContext);

    }

    private void initFunction() {
        // The tile grid has 5 columns, so role 1's six tiles wrap onto a second row.
        reclyViewFuction.setLayoutManager(new GridLayoutManager(mContext, 5));
        adapterFunction = new FunctionAdapter(mContext, listFunction);
        reclyViewFuction.setAdapter(adapterFunction);
        adapterFunction.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tile needs a current project, which is set by the first item of the 3192
                // reply.
                if (StringUtil.isNullOrEmpty(UserUtil.getProjectId())) {
                    showMessage("暂无绑定项目！");
                    return;
                }
                // Dispatch is by tile id, not by position, so the per-role order can change
                // without breaking the click targets. Ids shared between roles (24 and 35, 21 and
                // 31, 23 and 34) lead to the same screen.
                switch (listFunction.get(position).getIdInt()) {
                    case 1: //问题反馈
                        UiManager.switcher(mContext, QuestionFeedBackActivity.class);
                        break;
                    case 2: //工作评价
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("type", 3);
                        params.put("title", "项目评价");
                        if(listProject!=null && listProject.size()>0)
                            params.put("userId",listProject.get(0).getHeadUserId());
                        UiManager.switcher(mContext, params, CommendToActivity.class);
                        break;
                    case 14: //主管评价
                        HashMap<String, Object> params14 = new HashMap<String, Object>();
                        params14.put("type", 2);
                        params14.put("title", "主管评价");
                        if(listProject!=null && listProject.size()>0)
                            params14.put("userId",listProject.get(0).getHeadUserId());
                        UiManager.switcher(mContext, params14, CommendToActivity.class);
                        break;
                    case 3:
                        HashMap<String, Object> params3 = new HashMap<>();
                        if(listProject!=null && listProject.size()>0)
                            params3.put("content",listProject.get(0).getComplaints()!=null ? listProject.get(0).getComplaints() : "");
                        UiManager.switcher(mContext, params3, WorkReportActivity.class);
                        break;
                    case 11: //工作流程
                        HashMap<String, Object> params6 = new HashMap<String, Object>();
                        params6.put("title", "工作流程");
                        if(listProject!=null && listProject.size()>0)
                            params6.put("content",listProject.get(0).getWorkProcess()!=null ? listProject.get(0).getWorkProcess() : "");
                        UiManager.switcher(mContext, params6, WebviewContentActivity.class);
                        break;
                    case 12: //专项计划
                        HashMap<String, Object> params7 = new HashMap<String, Object>();
                        params7.put("title", "专项计划");
                        if(listProject!=null && listProject.size()>0)
                            params7.put("content",listProject.get(0).getSpecialPlan()!=null ? listProject.get(0).getSpecialPlan() : "");
                        UiManager.switcher(mContext, params7, WebviewContentActivity.class);
                        break;
                    case 13: //工具药剂
                        UiManager.switcher(mContext, ProjectEmployeesToolsActivity.class);

                        break;
                    case 24: //问题反馈
                    case 35:
                        UiManager.switcher(mContext, QuestionFeedBackActivity.class);
                        break;
                    case 21://员工考勤
                    case 31: //项目经理员工考勤
                        toAttention();
                        break;
                    case 22: //物料申领
                        // With no projects the popup is given null instead of a project.
                        ToolApplyPop p = new ToolApplyPop(mContext,listProject!=null && listProject.size()>0 ? listProject.get(0) : null);
                        new XPopup.Builder(mContext).asCustom(p).show();

                        break;
                    case 23: //人才库
                    case 34:
                        UiManager.switcher(mContext, StaffListActivity.class);
                        break;
                    case 25: //员工考评
                        HashMap<String, Object> params25 = new HashMap<String, Object>();
                        params25.put("type", 1);
                        params25.put("title", "员工考评");
                        UiManager.switcher(mContext, params25, CommendToActivity.class);
                        break;
                    case 32: //月度评价
                        UiManager.switcher(mContext, CommendShowListActivity.class);
                        break;
                    case 33: //物料审核
                        UiManager.switcher(mContext, ToolCheckActivity.class);
                        break;
                    case 36: //培训计划
                        UiManager.switcher(mContext, TraningingPlanListActivity.class);
                        break;

                }
            }
        });
    }
    private void toAttention() {
        // With no projects nothing opens. With exactly one project, its attendance opens directly;
        // with more, the user picks one from the popup first.
        if(listProject==null)return;
        if(listProject.size()==0) return;
        if(listProject.size()==1){
            Map<String, Object> tab = new HashMap<>();
            tab.put("projectId", listProject.get(0).getId());
            UiManager.switcher(mContext, tab, AttendanceRecordActivity.class);
            return;
        }
        ProjectListPop chooseJobPop = new ProjectListPop(mContext, listProject);
        chooseJobPop.setListener(new ProjectListPop.OnChooseClickListener() {
            @Override
            public void chooseProject(ProjectBean bean) {
                Map<String, Object> tab = new HashMap<>();
                tab.put("projectId", bean.getId());
                UiManager.switcher(mContext, tab, AttendanceRecordActivity.class);
            }
        });
        new XPopup.Builder(mContext).asCustom(chooseJobPop).show();
    }

    private void isCommend() {
        UserApi.postMethod(handler, mContext, 3211, 3211, null, Urls.COMMEND_IS_OR_NOT, mContext);
    }

    OnItemDragListener onItemDragListener;

    private void initProject() {
        // Project items can be dragged to reorder. The drag listener callbacks are left empty, so
        // dragging has no effect beyond the adapter.
        reclyViewProject.setLayoutManager(new GridLayoutManager(mContext, 5));
        adapterProject = new ProjectManaAdapter(mContext, listProject);
        onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
            }
        };
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapterProject);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(reclyViewProject);
        adapterProject.enableDragItem(itemTouchHelper);
        adapterProject.setOnItemDragListener(onItemDragListener);
        reclyViewProject.setAdapter(adapterProject);
        adapterProject.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                // The click reads the project at the same position from listProject, the list the
                // adapter was built with.
                params.put("bean", listProject.get(position));
                params.put("id", listProject.get(position).getId());
                UiManager.switcher(mContext, params, ProjectDetailActivity.class);
            }
        });
        // The first request for banners and projects is sent here, before initFunction has built
        // the tiles.
        getLunbo();
    }

    /**
     * This starts as true, so onResume only refreshes once onHiddenChanged has reported the
     * fragment as shown. Showing it again through onHiddenChanged(false) refreshes at once.
     */
    boolean hidden = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            getLunbo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!hidden) {
            getLunbo();
        }

        // These counts are fetched again on every resume, so the badge and tiles reflect changes
        // made in other screens.
        UserApi.postMethod(handler, mContext, 3259, 3202, null, Urls.MESSAGE_UN_READ, mContext);
        Map<String, Object> params3 = new HashMap<>();
        params3.put("page", 1);
        // The large limit does not matter for display, because the 3225 branch reads only "total".
        params3.put("limit", 10000);
        params3.put("state", 2);
        UserApi.postMethod(handler, mContext, 3225, 3225, params3, Urls.QUESTION_LIST, mContext);
        // The tool check count is requested only for role 1, the only layout whose index 2 is the
        // 物料审核 tile.
        if(UserUtil.getUserRole() == 1){
            getToolCheckNumber();
        }
    }

    private void getLunbo() {


        // Role 4 hides the banner in onInitView, so no banner request is sent for that role.
        if (UserUtil.getUserRole() != 4) { //非清洁工都有轮播图
            //轮播图
            Map<String, Object> params1 = new HashMap<>();
            params1.put("position", 2);
            UserApi.postMethod(handler, mContext, 3149, 3202, params1, Urls.COURSE_LUNBO_LIST, mContext);
        }
        //获取项目列表
        UserApi.postMethod(handler, mContext, 3192, 3202, null, Urls.PROJECT_LIST, mContext);


    }

    @OnClick({R.id.iv_edit, R.id.tv_edit})
    public void onClick(View v) {
        v.getId();
    }
}
