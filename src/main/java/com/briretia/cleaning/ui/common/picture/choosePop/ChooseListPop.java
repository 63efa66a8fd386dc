package com.briretia.cleaning.ui.common.picture.choosePop;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.briretia.cleaning.R;

import java.util.ArrayList;

public class ChooseListPop extends BottomPopupView {
    RecyclerView recyclerView;

    Button btnCancel;
    private Context mContext;
    private ChoosePopAdapter adapter;
    private ArrayList<String> data = new ArrayList<>();
    private OnChooseListen chooseListen;
    private OnDissmissListen dissmissListen;
    private String chooseStr;
    public ChooseListPop(@NonNull Context context) {
        super(context);
    }

    public ChooseListPop(@NonNull Context context, ArrayList<String> data) {
        super(context);
        this.data = data;
    }

    public ChooseListPop(@NonNull Context context, ArrayList<String> data, String str) {
        super(context);
        this.data = data;
        this.chooseStr = str;
    }

    public void setChooseListen(OnChooseListen chooseListen) {
        this.chooseListen = chooseListen;
    }

    public void setDissmissListen(OnDissmissListen dissmissListen) {
        this.dissmissListen = dissmissListen;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recly_view);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        mContext = getContext();
        adapter = new ChoosePopAdapter(mContext, data,chooseStr);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (chooseListen != null) {
                    chooseListen.setOnChoose(data.get(position));
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        if (dissmissListen != null) {
            dissmissListen.dissmiss();
        }
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    public interface OnChooseListen {
        void setOnChoose(String data);
    }
    public interface OnDissmissListen {
        void dissmiss();
    }
}
