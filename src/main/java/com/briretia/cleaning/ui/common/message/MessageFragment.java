/*
 * Shows one paged list of messages in a pull-to-refresh RecyclerView, for the type bean passed to
 * newInstance. The bean's id becomes jumpType, which selects the adapter and goes into every list
 * request together with pageIndex and a page size of 20. Replies arrive in handleMsg and are told
 * apart by arg1. List pages are merged into mList, which the adapter also holds. Read and delete
 * replies change the row at alterPosition, which is set by the last tapped item. Rows that leave
 * the unread state are announced on EventBus as OperatorEvent 3037 with their push type.
 */
package com.briretia.cleaning.ui.common.message;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.event.OperatorEvent;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.base.MyBaseQuickAdapter;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.PageBean;
import com.briretia.cleaning.ui.common.message.adapter.MessageSystemAdapter;
import com.briretia.cleaning.ui.common.message.bean.MessageBean;
import com.briretia.cleaning.ui.common.message.bean.MessageTypeBean;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.recly_view_refresh)
    ReclyViewRefresh reclyViewRefresh;

    MessageTypeBean bean;
    Unbinder unbinder;

    private String jumpName;
    private int jumpType;
    /**
     * The adapter is given this same list object, so in-place edits followed by
     * notifyDataSetChanged redraw the rows. Assigning a new list to this field would leave the
     * adapter on the old one.
     */
    private List<MessageBean> mList = new ArrayList<>();
    private MyBaseQuickAdapter recyclerAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mReclyView;
    /**
     * One-based page number, sent as "page". A refresh resets it to 1, load more raises it before
     * requesting, and a failed list request lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Index of the row that the pending read or delete reply applies to; -1 means there is none.
     * Each of those replies resets it to -1.
     */
    private int alterPosition = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_fragment_reclyview;
    }

    //获取实例
    public static MessageFragment newInstance(MessageTypeBean bean, int position) {
        // Fragment arguments survive re-creation of the fragment, so the bean travels in the
        // Bundle and must be Serializable.
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bean = (MessageTypeBean) getArguments().getSerializable("bean");
            // Integer.valueOf throws NumberFormatException if the bean id is not numeric, so the
            // ids "1" and "2" from MessageActivity parse to 1 and 2.
            jumpType = Integer.valueOf(bean.getId());
            jumpName = bean.getName();
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // 3035 is the code getDataList sends. A failed list request stops both indicators
                // and undoes a load-more step. For example, pageIndex 3 drops to 2, so the next
                // load more asks for page 3 again. Page 1 is never lowered. The empty-state view
                // then reflects whatever mList still holds.
                if (msg.arg1 == 3035) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    recyclerAdapter.notifyDataSetChanged();
                    if (mList != null && mList.size() > 0) {
                        reclyViewRefresh.isHasData(true);
                    } else {
                        reclyViewRefresh.isHasData(false);
                    }
                }
                break;
            case 4002:
                // The cast comes before arg1 is checked, so every 4002 message must carry a
                // NewsResponse.
                NewsResponse data = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3035:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        PageBean pageBean = (PageBean) GsonUtil.map2Bean(data.getData(), PageBean.class);
                        List<MessageBean> list = GsonUtil.convertListMap2ListBean(pageBean.getList(),
                                MessageBean.class);
                        // Page 1 replaces the list, and later pages append to it. For example, a
                        // refresh clears 40 rows and then adds the 20 that were returned.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        recyclerAdapter.notifyDataSetChanged();

                        // Load more stays enabled while the server's total exceeds the rows held.
                        // With a total of 45, it is on at 40 rows and turns off once 45 are held.
                        mRefreshLayout.setEnableLoadMore(pageBean.getTotal() > mList.size());

                        if (mList != null && mList.size() > 0) {
                            reclyViewRefresh.isHasData(true);
                        } else {
                            reclyViewRefresh.isHasData(false);
                        }
                        break;
                    case 3037:
                        // The bounds check stops a stale alterPosition from indexing past the end,
                        // for instance after a refresh has shortened the list.
                        if (alterPosition > -1 && mList.size() > alterPosition) {
                            // The row is marked read locally and then announced with code 3037 and
                            // its push type.
                            mList.get(alterPosition).setIsRead(1);
                            EventBus.getDefault().post(
                                    new OperatorEvent(3037, mList.get
                                            (alterPosition).getPushType()));
                        }
                        alterPosition = -1;
                        recyclerAdapter.notifyDataSetChanged();
                        break;
                    case 3038:
                        if (alterPosition > -1 && mList.size() > alterPosition) {
                            //未读消息被删除时，需要发通知去更新红点消息
                            if (mList.get(alterPosition).getIsRead() == 0) {
                                EventBus.getDefault().post(
                                        new OperatorEvent(3037, mList.get
                                                (alterPosition).getPushType()));
                            }
                            // Removing the row shifts later rows up by one. The
                            // notifyDataSetChanged call below redraws the whole list.
                            mList.remove(alterPosition);
                        }
                        alterPosition = -1;
                        recyclerAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mRefreshLayout = reclyViewRefresh.getRefreshLayout();

        mReclyView = reclyViewRefresh.getReclyView();

        // Types 1 and 2 both use MessageSystemAdapter over mList.
        switch (jumpType) {
            case 1:
                //系统
                recyclerAdapter = new MessageSystemAdapter(mContext, mList);
                break;
            case 2:
                //订单
                recyclerAdapter = new MessageSystemAdapter(mContext, mList);
                break;

            default:
                break;
        }
        mReclyView.setLayoutManager(new LinearLayoutManager(mContext));
        mReclyView.setAdapter(recyclerAdapter);
        // Every child click records its position in alterPosition before anything else, so a later
        // read or delete reply knows which row to change.
        recyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.msg_tem_lay:
                        alterPosition = position;
                        if (mList != null && mList.size() > 0) {
                            // A null entry at the tapped position ends the handling, with no read
                            // request for that row.
                            if (mList.get(position) == null) {
                                return;
                            }
                            int pushType = mList.get(position).getPushType();
                            int itemId = mList.get(position).getItemId();
                            readMsg(mList.get(position).getId() + "");
                        }
                        break;
                    case R.id.del_tv:
                        // The progress indicator stays up until handleMsg calls hideProgress when
                        // a reply arrives.
                        showProgress("");
                        alterPosition = position;
                        delMsg(mList.get(position).getId() + "");
                        break;

                    default:
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised first, so this request asks for the next page; a failed
                // reply lowers it again in handleMsg.
                pageIndex++;
                getDataList();
            }
        });


        // Loads the first page once the views and listeners are ready; pageIndex starts at 1.
        getDataList();
    }


    private void getDataList() {
        Map<String, Object> param = new HashMap<>();
        // Each request asks for up to 20 rows of the page at pageIndex, filtered by jumpType.
        param.put("page", pageIndex);
        param.put("limit", 20);
        param.put("type", jumpType);
        UserApi.postMethod(handler, mContext, 3035, 3035, param, Urls.MESSAGE_LIST, mContext);
    }

    private void readMsg(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
    }

    private void delMsg(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the view references. Views are
        // bound again on every onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
