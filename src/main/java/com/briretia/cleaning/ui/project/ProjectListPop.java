/*
 * Shows a centered popup that lists project names and reports the tapped project through a
 * listener. The caller supplies the project beans. When the content is built, their names are
 * copied in order into a string list that backs the adapter, so a row position indexes both lists
 * alike. A tap reports the matching bean if a listener is set, then dismisses the popup.
 */
package com.briretia.cleaning.ui.project;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.CenterPopupView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.common.picture.choosePop.ChoosePopAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectListPop extends CenterPopupView {
    private Context mContext;

    private OnChooseClickListener listener;

    public void setListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    private List<ProjectBean> listFrom;

    /**
     * Holds display names only, rebuilt from listFrom when the content is initialised; the adapter
     * is given this same list.
     */
    private List<String> list = new ArrayList<>();
    private RecyclerView reclyView;
    private ChoosePopAdapter adapter;

    public ProjectListPop(Context context, List<ProjectBean> listFrom) {
        super(context);
        this.mContext = context;
        this.listFrom = listFrom;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.project_list_pop;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initView();

        // Cleared first so a repeated call rebuilds the names instead of appending duplicates.
        list.clear();
        for (ProjectBean data : listFrom) {
            list.add(data.getProjectName());
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        reclyView = findViewById(R.id.recly_view);
        adapter = new ChoosePopAdapter(mContext, list, "");
        reclyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != listener) {
                    // Reads from listFrom rather than list so the whole bean is returned, which
                    // relies on both lists sharing the same order.
                    listener.chooseProject(listFrom.get(position));
                }
                dismiss();
            }
        });

        // The adapter is created and the click listener attached before the names are filled in;
        // notifyDataSetChanged in initPopupContent then draws them.
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public interface OnChooseClickListener {
        void chooseProject(ProjectBean resObj);
    }
}
