/*
 * Shows a centered popup that offers two kinds of tool application for one project. Each button
 * builds a map holding a type code and the project given to the constructor, passes it to
 * UiManager.switcher to open ToolApplyActivity, and then dismisses the popup. The loss option
 * sends type 2 and the direct option sends type 1, which are the same codes the list adapter turns
 * into loss-report and pickup titles.
 */
package com.briretia.cleaning.ui.tools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chuizi.base.manager.UiManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.tools.activity.ToolApplyActivity;

import java.util.HashMap;
import java.util.Map;

public class ToolApplyPop extends CenterPopupView {

    private Context mContext;
    private ProjectBean projectBean;

    private TextView tvApplyLoos, tvApplyDirect;

    public ToolApplyPop(Context context, ProjectBean bean) {
        super(context);
        mContext = context;
        // The project is kept so that both buttons forward the same bean.
        projectBean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tool_pop_apply;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The two TextViews must be looked up before listeners are attached, or setOnClickListener
        // would be called on null.
        initView();
        tvApplyLoos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<String, Object>();
                // Type 2 goes with the loss option, together with the stored project.
                map.put("type", 2);
                map.put("projectBean", projectBean);
                UiManager.switcher(mContext, map, ToolApplyActivity.class);
                // Closes the popup once the switch to ToolApplyActivity has been requested.
                dismissOrHideSoftInput();
            }
        });
        tvApplyDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<String, Object>();
                // Type 1 goes with the direct option and mirrors the loss handler apart from this
                // code.
                map.put("type", 1);
                map.put("projectBean", projectBean);
                UiManager.switcher(mContext, map, ToolApplyActivity.class);
                dismissOrHideSoftInput();
            }
        });
    }

    private void initView() {
        tvApplyLoos = findViewById(R.id.tv_apply_loos);
        tvApplyDirect = findViewById(R.id.tv_apply_direct);
    }
}
