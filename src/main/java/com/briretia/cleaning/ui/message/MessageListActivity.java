/*
 * Shows the user's messages in a pull-to-refresh list loaded 20 per page, marks a message read
 * when tapped, then opens the screen its type points to. getList posts the page request, and
 * results return through handleMsg on the activity's handler, where code 3248 identifies the list
 * request. pageIndex is shared by the refresh, load-more and response paths: refresh resets it to
 * 1, load-more advances it, and the 4001 branch steps it back. The list is edited in place and the
 * adapter is notified afterwards.
 */
package com.briretia.cleaning.ui.message;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.commend.show.CommendShowListActivity;
import com.briretia.cleaning.ui.log.ToLogAdd;
import com.briretia.cleaning.ui.project.trainingPlan.TrainingPlanDetailActivity;
import com.briretia.cleaning.ui.project.trainingPlan.TraningingPlanListActivity;
import com.briretia.cleaning.ui.question.activity.QuestionFeedBackActivity;
import com.briretia.cleaning.ui.tools.activity.ToolApplyActivity;
import com.briretia.cleaning.ui.tools.activity.ToolApplyDetailActivity;
import com.briretia.cleaning.ui.tools.activity.ToolCheckActivity;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * @Description: 消息列表
 */
public class MessageListActivity extends BaseActivity {
    /**
     * Only ever modified in place (clear, addAll, setIsRead) and handed to the adapter in
     * onInitView.
     */
    private List<MessageBean> list = new ArrayList<>();
    private MessageAdapter adapter;

    private RecyclerView reclyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number that getList sends as page.
     */
    int pageIndex = 1;//当前的分页的页数

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;


    @BindView(R.id.btn_ensure)
    TextView btnEnsure;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_recyviewrefersh;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Both branches use refreshLayout and adapter, which are assigned only in onInitView.
        switch (msg.what) {
            // Ends any running refresh or load-more spinner no matter which request it belongs to,
            // and shows msg.obj as text when present.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // For the list request, undoes load-more's page advance: if pageIndex went from 2
                // to 3, it returns to 2, so the next load-more asks for page 3 again; it never
                // drops below 1.
                if (msg.arg1 == 3248) {
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    reclyViewRefresh.isHasData(list != null && list.size() > 0);
                }
                break;
            case 4002:
                final NewsResponse obj2 = (NewsResponse) msg.obj;
                // Only the list request is processed; a 4002 with any other code leaves the list
                // and the progress state untouched.
                if (3248 == msg.arg2) {
                    hideProgress();
                    if (msg.arg1 == 3248) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Reads the page's items from the list field of the response data; total
                        // is read from the same object below.
                        List<MessageBean> tempList = GsonUtil.GsonToList(JSON.parseObject(obj2.getData()).getString("list"), MessageBean.class);
                        // Page 1 replaces the contents, so a pull-to-refresh does not duplicate
                        // rows; later pages append.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (tempList != null && tempList.size() > 0) {
                            list.addAll(tempList);
                        }
                        // Load-more stays enabled while fewer items are held than total: with
                        // total 45, pages of 20 give 20 and 40 (enabled), then 45 (disabled).
                        refreshLayout.setEnableLoadMore(JSON.parseObject(obj2.getData()).getIntValue("total") > this.list.size());
                        adapter.notifyDataSetChanged();
                        // Tells the refresh wrapper whether any items are held.
                        reclyViewRefresh.isHasData(list != null && list.size() > 0);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("消息列表");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                MessageListActivity.this.finish();
            }
        });
        topTitle.setBgColor(3, this);
        reclyViewRefresh.setBackgroundResource(R.color.bg);
        // The inner refresh layout and recycler come from the wrapper view and must be fetched
        // before listeners are attached and before any response arrives.
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyView = reclyViewRefresh.getReclyView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getList();
            }
        });
        //上拉
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before requesting; the 4001 branch of handleMsg reverts this step for
                // the list request.
                pageIndex++;
                getList();
            }
        });
        reclyViewRefresh.isHasData(false);
        // Load-more starts disabled and is enabled only by a list response whose total exceeds the
        // items held.
        refreshLayout.setEnableLoadMore(false);
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击消息已读
                Map<String, Object> map2 = new HashMap<>();
                // Posts the read mark to MESSAGE_LOOK plus the message id under code 3258 with an
                // empty map; the list-update steps in handleMsg check for 3248, not this code.
                UserApi.postMethod(handler, mContext, 3258,
                        3258, map2,
                        Urls.MESSAGE_LOOK + list.get(position).getId(),
                        (BaseActivity) mContext);
                // Marks the row read locally without waiting for a reply, so its unread marker
                // hides when the row is rebound.
                list.get(position).setIsRead(1);
                adapter.notifyItemChanged(position);
                String itemId = list.get(position).getItemId();
                // Routes by message type; when itemId is empty, a list-level screen opens instead
                // of a detail screen.
                switch (list.get(position).getType()) {
                    case 7:
                    case 8:
                        UiManager.switcher(MessageListActivity.this.mContext, CommendShowListActivity.class);
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        // Types 9 to 14 open the feedback screen, passing itemId as id only when
                        // it is non-empty.
                        if (!StringUtil.isNullOrEmpty(itemId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", itemId);
                            UiManager.switcher(
                                    MessageListActivity.this.mContext, map,
                                    QuestionFeedBackActivity.class);
                        } else {
                            UiManager.switcher(MessageListActivity.this.mContext,
                                    QuestionFeedBackActivity.class);
                        }

                        break;
                    case 15:
                    case 16:
                        // Types 15 to 20 all open the tool detail with itemId as orderId; without
                        // an itemId, 15 and 16 open the check screen, and 17 to 20 open the apply
                        // screen with type 1 or 2.
                        if (!StringUtil.isNullOrEmpty(itemId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("orderId", itemId);
                            UiManager.switcher(
                                    MessageListActivity.this.mContext, map,
                                    ToolApplyDetailActivity.class);
                        } else {
                            UiManager.switcher(MessageListActivity.this.mContext,
                                    ToolCheckActivity.class);
                        }

                        break;
                    case 17:
                    case 18:
                        if (!StringUtil.isNullOrEmpty(itemId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("orderId", itemId);
                            UiManager.switcher(
                                    MessageListActivity.this.mContext, map,
                                    ToolApplyDetailActivity.class);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", 1);
                            map.put("position", 1);
                            UiManager.switcher(MessageListActivity.this.mContext, map,
                                    ToolApplyActivity.class);
                        }
                        break;
                    case 19:
                    case 20:
                        if (!StringUtil.isNullOrEmpty(itemId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("orderId", itemId);
                            UiManager.switcher(
                                    MessageListActivity.this.mContext, map,
                                    ToolApplyDetailActivity.class);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", 2);
                            map.put("position", 1);
                            UiManager.switcher(MessageListActivity.this.mContext, map,
                                    ToolApplyActivity.class);
                        }
                        break;
                    case 21:
                        if (!StringUtil.isNullOrEmpty(itemId)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", itemId);
                            UiManager.switcher(
                                    MessageListActivity.this.mContext, map,
                                    TrainingPlanDetailActivity.class);
                        } else {

                            // With no itemId, the plan list opens only when getUserRole returns 1;
                            // for any other role the tap only marks the message read.
                            if (UserUtil.getUserRole() == 1) {
                                UiManager.switcher(MessageListActivity.this.mContext, TraningingPlanListActivity.class);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Types 1 to 6 post a ToLogAdd event and close this screen; any type not
                        // listed here only marks the message read.
                        EventBus.getDefault().post(new ToLogAdd());
                        finish();

                        break;
                    default:
                        break;
                }
            }
        });
        reclyView.setAdapter(adapter);
        // Loads the first page once the adapter is attached.
        getList();
    }


    /**
     * Requests the page at pageIndex with 20 items per page; 3248 is the code that handleMsg
     * matches for this request.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("limit", 20);
        UserApi.postMethod(handler, mContext, 3248,
                3248, map, Urls.MESSAGE_LIST,
                (BaseActivity) mContext);
    }
}
