/*
 * Runs the course tab: a top banner, a category grid and a paged list of hot courses, each filled
 * from replies that UserApi.postMethod delivers to handleMsg. onInitView sets up views, adapters
 * and listeners, then refresh sends the banner, category and first-page course requests with
 * request codes 3149, 3150 and 3152. handleMsg sorts each reply by those codes, updates the shared
 * lists in place and then notifies the adapters. pageIndex is the shared paging state: refresh and
 * pull-to-refresh reset it to 1, load-more increments it, and a failed course request steps it
 * back. A category tap or the recommend row opens a generic list screen described by a
 * BaseAdapterDataBean.
 */
package com.briretia.cleaning.ui;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.banner.GlideImageLoaderBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.base.BaseReclyListActivity;
import com.briretia.cleaning.model.BaseAdapterDataBean;
import com.briretia.cleaning.model.LunBoBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.course.activity.CourseDetailActivity;
import com.briretia.cleaning.ui.course.activity.ExitCourseDetailEvent;
import com.briretia.cleaning.ui.course.adapter.CateTopAdapter;
import com.briretia.cleaning.ui.course.adapter.CourseAdapter;
import com.briretia.cleaning.ui.course.bean.CourseBean;
import com.briretia.cleaning.ui.course.bean.CourseCateBean;
import com.briretia.cleaning.util.DataFormatUtil;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;
import com.briretia.cleaning.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseFragment {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.recly_view_cate)
    RecyclerView reclyViewCate;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.ll_publish_no)
    LinearLayout llPublishNo;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_scorll)
    RelativeLayout listNoDataScorll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_refresh_view)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.ll_coure_recommend)
    LinearLayout llCoureRecommend;


    /**
     * Backing data for the course list. handleMsg clears or extends it in place before calling
     * notifyDataSetChanged, and item clicks index into it by adapter position.
     */
    private List<CourseBean> list = new ArrayList<>();
    private CourseAdapter adapter;

    /**
     * adList and lunboData are rebuilt together in handleMsg, so image i in the banner matches the
     * LunBoBean at index i that the banner click handler looks up.
     */
    private List<String> adList = new ArrayList<>();// 轮播图地址
    private List<LunBoBean> lunboData = new ArrayList<>();// 轮播图数据

    @Override
    protected int getLayoutResource() {
        return R.layout.tab_course;
    }

    /**
     * Holds the last value passed to onHiddenChanged. It starts true, so onResume does not refresh
     * until onHiddenChanged(false) has run; the first load comes from onInitView instead.
     */
    boolean hidden = true;

    /**
     * what 4001 is the failure path and 4002 the reply path; arg1 is compared against the same
     * request codes this class passes to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        int what = msg.what;
        switch (what) {
            case 4001:
                //请求失败
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                swipeRefreshView.setRefreshing(false);
                // Only a failed course-list request (3152) needs list bookkeeping: the load-more
                // footer is stopped and pageIndex is stepped back, so the next load-more asks for
                // the same page again. For example, a failure on page 3 leaves pageIndex at 2, and
                // the next scroll requests page 3 again. Page 1 is never decremented.
                int what1 = msg.arg1;
                if (what1 == 3152) {
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) pageIndex--;
                    adapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                break;
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                int code = msg.arg2;
                // Replies whose arg2 is not 3151 are dropped before hideProgress. Every request in
                // this class except the exit call passes 3151.
                if (3151 != code) break;
                hideProgress();
                switch (msg.arg1) {

                    case 3149://轮播图列表
                        List<LunBoBean> listLunbo = GsonUtil.GsonToList(newsResponse.getData(), LunBoBean.class);
                        // Both lists are cleared before refilling, so an empty or null reply
                        // leaves no stale banner entries. setLunBoData then leaves the banner
                        // unconfigured when adList is empty.
                        adList.clear();
                        lunboData.clear();
                        if (listLunbo != null && listLunbo.size() > 0) {
                            lunboData.addAll(listLunbo);
                            for (int i = 0; i < listLunbo.size(); i++) {
                                adList.add(listLunbo.get(i).getImage());
                            }
                        }
                        setLunBoData();
                        break;

                    case 3150://分类列表
                        List<CourseCateBean> listCate = GsonUtil.GsonToList(newsResponse.getData(), CourseCateBean.class);
                        // An empty or null category reply keeps the previous listCateTop. A
                        // non-empty reply replaces it with the order that DataFormatUtil.rearrange
                        // returns.
                        if (listCate != null && listCate.size() > 0) {
                            listCateTop.clear();
                            listCateTop.addAll(DataFormatUtil.rearrange(listCate));
                        }
                        // Up to eight categories use a four-column vertical grid (two rows of four
                        // at most). More than eight switch to a two-row horizontal grid that
                        // scrolls sideways with vertical scrolling turned off. The adapter is
                        // reattached after each layout manager change.
                        if (listCateTop.size() <= 8) {
                            reclyViewCate.setLayoutManager(new GridLayoutManager(mContext, 4));
                        } else {
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            reclyViewCate.setLayoutManager(manager);
                        }
                        reclyViewCate.setAdapter(cateHomeTopAdapter);
                        break;

                    case 3152://热门课程列表
                        swipeRefreshView.setRefreshing(false);
                        refreshLayout.finishLoadMore();
                        // The reply data is an object that holds the page items under "list" and
                        // the overall count under "total".
                        JSONObject jsonObject = JSON.parseObject(newsResponse.getData());
                        List<CourseBean> list1 = GsonUtil.GsonToList(jsonObject.getString("list"), CourseBean.class);
                        // Page 1 replaces the list and later pages append to it.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (list1 != null && list1.size() > 0) {
                            list.addAll(list1);
                        }
                        // On a first page, adapter.setPostion is reset to 0 and the list jumps
                        // back to the top.
                        if (pageIndex == 1) {
                            adapter.setPostion(0);
                            recyclerView.scrollToPosition(0);
                        }
                        adapter.notifyDataSetChanged();

                        // Load-more stays enabled while the reported total exceeds the loaded
                        // count. For example, with total 45 and 20 per page, page 2 brings the
                        // list to 40 and load-more stays on; page 3 brings it to 45 and load-more
                        // turns off.
                        refreshLayout.setEnableLoadMore(jsonObject.getIntValue("total") > list.size());
                        if (list != null && list.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;

                }
                break;
        }
    }

    /**
     * 设置轮播图数据
     */
    private void setLunBoData() {
        // The banner is configured and started only when there are images: 3000 ms between slides,
        // a GlideImageLoaderBanner loader and the default transition.
        if (adList != null && adList.size() > 0) {
            banner.setDelayTime(3000);
            banner.setImageLoader(new GlideImageLoaderBanner(false));
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Guards against a position outside lunboData before routing the tapped entry
                    // through Utils.lunboToActivity.
                    if (position < 0 || position >= lunboData.size()) return;
                    LunBoBean lunBoBean = lunboData.get(position);

                    Utils.lunboToActivity(mContext, lunBoBean);
                }
            }).start();
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("职能课堂");
        topTitle.setBgColor(3, mContext);
        // This spinner is dismissed by handleMsg, or by refresh when the user role is 4.
        showProgress("");
        // Pull-down refresh belongs to swipeRefreshView, so SmartRefreshLayout is used only for
        // load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
                getCourseList();
            }
        });

        displayWidth = ScreenUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Keeps the banner at a 375:140 width-to-height ratio using integer math. For example, a
        // 1080 px wide screen gives 1080 * 140 / 375 = 403 px.
        layoutParams.height = displayWidth * 140 / 375;
        banner.setLayoutParams(layoutParams);

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative once it
                // starts to collapse.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float currentScrollPercentage = (Math.abs(verticalOffset * 1.0f)) / totalScrollRange;
                // 仅在顶部完全展开时允许下拉刷新
                if (verticalOffset >= 0) {
                    swipeRefreshView.setEnabled(true);
                } else {
                    swipeRefreshView.setEnabled(false);
                }
            }
        });


        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sends the same requests as refresh but does not check the user
                // role.
                getLunbo();
                pageIndex = 1;
                getCourseList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CourseAdapter(mContext, list, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens course details and passes both the tapped bean and its id, under the keys
                // "bean" and "id".
                Map<String, Object> map = new HashMap<>();
                map.put("bean", list.get(position));
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, CourseDetailActivity.class);
            }
        });
        recyclerView.setAdapter(adapter);

        // setCate must run before any category reply arrives, because the 3150 branch attaches
        // cateHomeTopAdapter, which is created there.
        setCate();
        refresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Each time the fragment becomes visible, the data reloads from page 1.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hidden) return;
        refresh();
    }

    /**
     * Reloads the banner, the categories and the first course page. When UserUtil.getUserRole()
     * returns 4, no request is sent and only the spinner is hidden.
     */
    public void refresh() {
        if (UserUtil.getUserRole() == 4) {
            hideProgress();
            return;
        }
        getLunbo();
        pageIndex = 1;
        getCourseList();
    }


    private CateTopAdapter cateHomeTopAdapter;
    private List<CourseCateBean> listCateTop = new ArrayList<>();

    /**
     * Only builds the category adapter and its click handler. handleMsg attaches it to
     * reclyViewCate once category data arrives.
     */
    private void setCate() {
        cateHomeTopAdapter = new CateTopAdapter(mContext, listCateTop);
        cateHomeTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listCateTop.get(position) == null) return;
                courseList(listCateTop.get(position));
            }
        });
    }

    /**
     * 课程列表
     */
    private void courseList(CourseCateBean courseCateBean) {
        // Describes a generic list screen for BaseReclyListActivity: list type 3152, COURSE_LIST
        // as the URL, the category id as the typeId filter, the category name as the title, and
        // CourseDetailActivity as the screen its items open. It is passed under the key
        // "baseAdpterDataBean".
        BaseAdapterDataBean baseAdapterDataBean = new BaseAdapterDataBean();
        baseAdapterDataBean.setListType(3152);
        baseAdapterDataBean.setMapNext(new HashMap<>());
        HashMap<String, Object> mapFrom = new HashMap<>();
        mapFrom.put("typeId", courseCateBean.getId());
        baseAdapterDataBean.setMapFrom(mapFrom);
        baseAdapterDataBean.setTitle(courseCateBean.getName());
        baseAdapterDataBean.setNextStatus(1);
        baseAdapterDataBean.setClsNext(CourseDetailActivity.class);
        baseAdapterDataBean.setUrls(Urls.COURSE_LIST);
        Map<String, Object> map = new HashMap<>();
        map.put("baseAdpterDataBean", baseAdapterDataBean);
        UiManager.switcher(mContext, map, BaseReclyListActivity.class);
    }

    /**
     * Current course page, starting at 1. It is shared by getCourseList, the load-more listener
     * and the failure rollback in handleMsg.
     */
    int pageIndex = 1;

    /**
     * 获取轮播图列表和分类列表
     */
    private void getLunbo() {
        Map<String, Object> map = new HashMap<>();
        // Two separate requests: the banner list with position 1, and the category list with no
        // parameters.
        map.put("position", 1);
        UserApi.postMethod(handler, mContext, 3149, 3151, map, Urls.COURSE_LUNBO_LIST, mContext);
        UserApi.postMethod(handler, mContext, 3150, 3151, null, Urls.COURSE_CATE_LIST, mContext);
    }

    /**
     * 获取课程列表
     */
    private void getCourseList() {
        Map<String, Object> map = new HashMap<>();
        // Requests 20 hot courses (ishot 1) for pageIndex. handleMsg compares the loaded count
        // with the reported total to decide whether another page exists.
        map.put("page", pageIndex);
        map.put("limit", 20);
        map.put("ishot", 1);
        UserApi.postMethod(handler, mContext, 3152, 3151, map, Urls.COURSE_LIST, mContext);
    }

    /**
     * Runs on the main thread when an ExitCourseDetailEvent is posted. It sends the course id as
     * classroomRecordEntityId to COURSE_INFO_EXIT, using 3189 for both codes instead of the 3151
     * that the list requests share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitCourseDetailEvent exitCourseDetailEvent) {
        Map<String, Object> map = new HashMap<>();
        map.put("classroomRecordEntityId", exitCourseDetailEvent.getCourseId());
        UserApi.postMethod(handler, mContext, 3189, 3189, map, Urls.COURSE_INFO_EXIT, mContext);
    }

    @OnClick(R.id.ll_coure_recommend)
    public void onClick() {
        // Opens the same generic list screen as courseList, but filters with ishot 1 and uses a
        // fixed title instead of a category.
        BaseAdapterDataBean baseAdapterDataBean = new BaseAdapterDataBean();
        baseAdapterDataBean.setListType(3152);
        baseAdapterDataBean.setMapNext(new HashMap<>());
        HashMap<String, Object> mapFrom = new HashMap<>();
        mapFrom.put("ishot", 1);
        baseAdapterDataBean.setMapFrom(mapFrom);
        baseAdapterDataBean.setTitle("必读课程");
        baseAdapterDataBean.setNextStatus(1);
        baseAdapterDataBean.setClsNext(CourseDetailActivity.class);
        baseAdapterDataBean.setUrls(Urls.COURSE_LIST);
        Map<String, Object> map = new HashMap<>();
        map.put("baseAdpterDataBean", baseAdapterDataBean);
        UiManager.switcher(mContext, map, BaseReclyListActivity.class);
    }
}
