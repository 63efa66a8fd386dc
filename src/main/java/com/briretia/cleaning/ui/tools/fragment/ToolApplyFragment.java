/*
 * Holds the form for a tool request (type 1) or a damage report (type 2) inside a larger
 * cleaning-management app. Outside screens hand picks back through setProject, setCheckUser,
 * addChaoSong and setListChoose, and those fill the fields that submit() reads. The submit click
 * checks the form first. If photos are attached, they are compressed on an IO thread and uploaded.
 * The handler then receives the upload result (4006), writes the returned URLs into the photos and
 * calls submit(). A 4002 reply with arg1 3218 clears the form and posts a refresh event. Without
 * photos, submit() is called straight away.
 */
package com.briretia.cleaning.ui.tools.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.Glides;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.pile.FlowLayout;
import com.google.gson.Gson;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.ImageBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.common.adapter.ImageViewGridViewAdapter;
import com.briretia.cleaning.ui.common.picture.PictureUtil;
import com.briretia.cleaning.ui.common.picture.custom.CustomImgPickerPresenter;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.project.choose.ChooseProjectActivity;
import com.briretia.cleaning.ui.project.tools.ToolsAdapter;
import com.briretia.cleaning.ui.project.tools.ToolsBean;
import com.briretia.cleaning.ui.tools.activity.ToolsActivity;
import com.briretia.cleaning.ui.tools.bean.SubmitToolBean;
import com.briretia.cleaning.ui.tools.choose.ChooseDirectorActivity;
import com.briretia.cleaning.ui.tools.event.ToolListShowAndRefreshEvent;
import com.briretia.cleaning.util.PictureShowUtil;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class ToolApplyFragment extends BaseFragment {

    @BindView(R.id.tv_project_hint_name)
    TextView tvProjectHintName;
    @BindView(R.id.rl_project_choose)
    RelativeLayout rlProjectChoose;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.iv_chosong_header)
    ImageView ivChosongHeader;
    @BindView(R.id.ll_no_chaosong)
    LinearLayout llNoChaosong;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.iv_no_chaosong)
    ImageView ivNoChaosong;
    @BindView(R.id.view_no_chaosong)
    View viewNoChaosong;
    @BindView(R.id.tv_tools_hint)
    TextView tvToolsHint;
    @BindView(R.id.tv_time_hint_name)
    TextView tvTimeHintName;
    @BindView(R.id.iv_director_header)
    ImageView ivDirectorHeader;
    @BindView(R.id.tv_director_header)
    TextView tvDirectorHeader;
    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    @BindView(R.id.rl_time_choose)
    RelativeLayout rlTimeChoose;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recly_view_tools)
    RecyclerView reclyViewTools;
    @BindView(R.id.rl_tools_choose)
    RelativeLayout rlToolsChoose;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.recly_view_picture)
    RecyclerView reclyViewPicture;
    @BindView(R.id.ll_director)
    LinearLayout llDirector;

    private TimePickerView pvCustomLunar;
    private Calendar selectedDate;
    String time;
    /**
     * Form mode: 1 shows the expected delivery time and hides photos; 2 shows the report time and
     * the photo grid, and sends damage image URLs on submit.
     */
    int type = 1;

    /**
     * Grid adapter over list. It shows the real photos plus, when there is room, one trailing add
     * placeholder.
     */
    private ImageViewGridViewAdapter adapter;
    /**
     * Display copy rebuilt by imagesData(): the entries of listOnlyTrue plus one placeholder bean
     * with location true, added only while fewer than 9 entries are present.
     */
    private List<ImageBean> list = new ArrayList<>();
    /**
     * The photos the user has actually picked, in grid order. After upload, each bean also carries
     * its server URL in image.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    /**
     * How many more photos the picker may return. It is recomputed as 9 minus the current photo
     * count before each pick.
     */
    private int count = 9;
    public CustomImgPickerPresenter presenter;
    /**
     * Backing list of the tools RecyclerView. setListChoose refills it from the chosen items.
     */
    List<ToolsBean> listAll = new ArrayList<>();
    List<String> photos = new ArrayList<>();
    ToolsAdapter adapterAll;
    public ProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(ProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    ProjectBean projectBean;
    /**
     * The single auditor. Submitting and opening the carbon-copy chooser both require it to be
     * non-null.
     */
    UserBean checkBean = null;
    /**
     * Carbon-copy users in the order added. On submit their ids are joined with commas into
     * carbon_copy_ids.
     */
    List<UserBean> listChaoSong = new ArrayList<>();
    /**
     * Chosen tools with number and price. submit() maps each one to a SubmitToolBean.
     */
    List<ToolsBean> listChoose = new ArrayList<>();

    private String projectId;
    private String projectName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only type is put into the arguments bundle. The ProjectBean is kept in the field alone.
     */
    public static ToolApplyFragment newInstance(int type, ProjectBean bean) {
        ToolApplyFragment fragment = new ToolApplyFragment();
        fragment.setType(type);
        fragment.setProjectBean(bean);
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        if (getArguments() != null) {
            // The bundle value wins over the field, with the field as the default when the key is
            // absent.
            type = getArguments().getInt("type", type);
        }
        initTools();
        // Project name and id default to the values in UserUtil until setProject replaces them.
        tvProjectName.setText(UserUtil.getProjectName() != null ? UserUtil.getProjectName() : "");
        tvApplyName.setText(UserUtil.getUsername());
        switch (type) {
            case 1:
                tvTimeHintName.setText("期望交付时间");
                llPicture.setVisibility(View.GONE);
                break;
            case 2:
                tvTimeHintName.setText("报损时间");
                llPicture.setVisibility(View.VISIBLE);
                initImage();
                break;
        }
        // The empty carbon-copy placeholders are hidden from the start in both modes.
        viewNoChaosong.setVisibility(View.GONE);
        ivNoChaosong.setVisibility(View.GONE);
        llNoChaosong.setVisibility(View.GONE);

        //设置默认
        projectId = UserUtil.getProjectId();
        projectName = UserUtil.getProjectName();
        Map<String, Object> map = new HashMap<>();
        map.put("projectId", UserUtil.getProjectId());
        // Posts the current project id to Urls.PROJECT_DIRECTOR, tagged 3254 so the reply can be
        // routed through handler.
        UserApi.postMethod(handler, mContext, 3254, 3254, map, Urls.PROJECT_DIRECTOR, mContext);

    }

    private void initImage() {
        // Cell width for a 4-column grid after removing 50dp of padding. For example, on a 1080px
        // screen at 3x density: (1080 − 150) / 4 = 232px.
        displayWidth = (ScreenUtil.getScreenWidth(mContext)-(ScreenUtil.dp2px(mContext, 50)))/4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        reclyViewPicture.setLayoutManager(gridLayoutManager);
        adapter = new ImageViewGridViewAdapter(mContext, list, displayWidth, 2);
        reclyViewPicture.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        List<String> urls = new ArrayList<>();

                        for (ImageBean bean : listOnlyTrue) {
                            // Preview prefers the uploaded URL and falls back to the local path.
                            // The placeholder is always last, so a tap position on a real photo
                            // matches its index in listOnlyTrue.
                            urls.add(bean.getImage() != null?bean.getImage():bean.getPath());
                        }
                        PictureShowUtil.imageShow(mContext, position, urls);

                        break;
                    case R.id.iv_del:
                        // Removes by adapter position, which lines up with listOnlyTrue because
                        // the add placeholder sits after every real photo. The grid is then
                        // rebuilt.
                        listOnlyTrue.remove(position);
                        imagesData();
                        break;
                    case R.id.iv_image_add:
                        //点击添加照片
                        if (presenter == null) {
                            presenter = new CustomImgPickerPresenter();
                        }
                        // Caps the picker at the free slots. With 3 photos already chosen, up to 6
                        // more can be picked.
                        count = 9 - listOnlyTrue.size();
                        PictureUtil.chooseImage(presenter, count, 1, 1, true, mContext, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (items != null && items.size() > 0) {
                                    if (items != null && items.size() > 0) {
                                        for (int i = 0; i < items.size(); i++) {
                                            // Items without a path are skipped, so fewer beans
                                            // than picked items may be added.
                                            if (StringUtil.isNullOrEmpty(items.get(i).path)) {
                                                continue;
                                            }
                                            ImageBean bean = new ImageBean();
                                            // location false marks a real photo, as opposed to the
                                            // add placeholder built in imagesData().
                                            bean.setLocation(false);
                                            bean.setPath(items.get(i).path);
                                            listOnlyTrue.add(bean);
                                        }
                                    }
                                    imagesData();
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {

                            }
                        }, null);
                        break;
                }
            }
        });
        imagesData();
    }

    /**
     * Dispatches network replies. 4001 and 4007 show an error. 4006 is the photo upload result,
     * which continues into submit(). 4002 with arg1 3218 is a successful submission.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001://  请求失败结果

                hideProgress();
                showMessage((String) msg.obj);
                break;
            case 4006://上传图片

                JSONObject jsonObject2 = JSON.parseObject(msg.obj.toString());
                if (jsonObject2 == null) {
                    hideProgress();
                    return;
                }
                // Any code other than "0" stops the flow and shows the server's msg. The progress
                // dialog from the submit click is hidden on each early exit.
                if (!jsonObject2.getString("code").equals("0")) {
                    hideProgress();
                    showMessage(jsonObject2.getString("msg"));
                    return;
                }
                List<String> strings = JSON.parseArray(jsonObject2.getString("data"), String.class);
                for (int i = 0; i < strings.size(); i++) {
                    // Pairs URLs with photos by index, so the server's URL list is taken to be in
                    // the same order as the uploaded files. Each URL is written into the photo's
                    // image field, which submit() then joins into damageImage.
                    ImageBean bean = listOnlyTrue.get(i);
                    bean.setImage(strings.get(i));
                    listOnlyTrue.set(i,bean);
                }
                submit();
                break;
            case 4002://表示请求成功返回结果

                NewsResponse newsresponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3218://提交
                        // After a successful submit, the chosen tools, tools hint and time are
                        // cleared, and for damage reports the photos are cleared too. The auditor,
                        // carbon-copy users and project stay set for the next request.
                        listChoose.clear();
                        setListChoose(listChoose);
                        tvToolsHint.setText("");
                        tvTime.setText("");
                        if (type == 2) {
                            listOnlyTrue.clear();
                            imagesData();
                        }
                        // Tells other screens, through EventBus, that the tool list should be
                        // refreshed.
                        EventBus.getDefault().post(new ToolListShowAndRefreshEvent());
                        break;
                }
                break;

            case 4007:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }
    /**
     * Rebuilds list from listOnlyTrue and refreshes the grid. With 4 photos the grid shows 5
     * cells; with 9 photos there is no add cell.
     */
    private void imagesData() {
        list.clear();
        if (list == null) {
            return;
        }

        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            list.addAll(listOnlyTrue);
        }
        if (list.size() < 9) {
            ImageBean bean = new ImageBean();
            bean.setLocation(true);
            list.add(bean);
        }
        // Needs adapter from initImage(), so this is only valid in mode 2, where the grid was set
        // up.
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }
    private void initTools() {
        reclyViewTools.setLayoutManager(new LinearLayoutManager(mContext));
        adapterAll = new ToolsAdapter(mContext, listAll);
        reclyViewTools.setAdapter(adapterAll);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.tool_fragment_apply;
    }


    /**
     * Builds the date-only picker on first use. The range ends on the same day one year ahead. In
     * mode 2 it starts on the first day of the same month one year back; in mode 1 it starts now,
     * so past dates cannot be chosen.
     */
    private void initLunarPicker() {

        selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        if (type == 2) {
            startDate.set(selectedDate.get(Calendar.YEAR) - 1, selectedDate.get(Calendar.MONTH), 1);
        }


        //设置终止时间
        endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));


        pvCustomLunar = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps the chosen date as the picker's default for later opens. It writes the
                // date into tvTime as text, and submit() later reads that text back.
                selectedDate = DateUtil.dataToCalendar(date);
                final SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.YYYY_MM_DD);

                String time = sdf.format(date);
                tvTime.setText(time);
                pvCustomLunar.dismiss();
            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tv_title_name = v.findViewById(R.id.tv_title_name);
                        tv_title_name.setText("设置期望交付日期");
                        final Button btnCancel = v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() hands the current wheel values to onTimeSelect
                                // above, which fills tvTime and dismisses the picker.
                                pvCustomLunar.returnData();

                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                        CheckBox cb_lunar = v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Flips lunar mode from its current state rather than from
                                // isChecked. It then re-weights the columns: checked gives the
                                // first column 0.8 and the rest 1; unchecked gives 1 and 1.1.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                setTimePickerChildWeight(v, isChecked ? 0.8f : 1f, isChecked ? 1f : 1.1f);
                            }
                        });
                    }

                    /**
                     * 设置第一列与其余各列的宽度权重
                     *
                     * @param v
                     * @param left
                     * @param middleAndRight
                     */
                    private void setTimePickerChildWeight(View v, float left, float middleAndRight) {
                        // The first child of the timepicker view gets the left weight, and each
                        // remaining child gets middleAndRight. The children are taken to use
                        // LinearLayout params.
                        ViewGroup timePicker = v.findViewById(R.id.timepicker);
                        View year = timePicker.getChildAt(0);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) year.getLayoutParams();
                        params.weight = left;
                        year.setLayoutParams(params);
                        for (int j = 1; j < timePicker.getChildCount(); j++) {
                            View child = timePicker.getChildAt(j);
                            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) child.getLayoutParams();
                            params2.weight = middleAndRight;
                            child.setLayoutParams(params2);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.parseColor("#2D72FF"))
                .build();
    }

    /**
     * Each chooser screen is opened through UiManager.switcher with its own request code (3251,
     * 3252, 3255 or 3217). The picked value then comes back through this fragment's public
     * setters.
     */
    @OnClick({R.id.rl_project_choose, R.id.rl_time_choose, R.id.rl_tools_choose, R.id.ll_director, R.id.flowLayout, R.id.tv_submit, R.id.iv_chosong_header})
    public void onClick(View view) {
        Map<String, Object> map;
        switch (view.getId()) {
            case R.id.flowLayout://抄送
            case R.id.iv_chosong_header:
                // Carbon copies can only be picked after an auditor is set. The chooser is opened
                // with type 2 and the current copy list, so earlier picks can be shown.
                if (checkBean == null) {
                    showMessage("请选择审核人");
                    return;
                }
                map = new HashMap<>();
                map.put("type", 2);
                if (listChaoSong != null && listChaoSong.size() > 0) {
                    map.put("listChoose", listChaoSong);
                }
                UiManager.switcher(mContext, map, ChooseDirectorActivity.class, 3251);
                break;
            case R.id.ll_director:
                map = new HashMap<>();
                if (checkBean != null) {
                    map.put("bean", checkBean);
                }
                UiManager.switcher(mContext, map, ChooseDirectorActivity.class, 3252);
                break;
            case R.id.rl_project_choose:
                map = new HashMap<>();
                if (projectBean != null) {
                    map.put("bean", projectBean);
                }
                UiManager.switcher(mContext, map, ChooseProjectActivity.class, 3255);
                break;
            case R.id.rl_time_choose:
                // The picker is built lazily, so its range uses the mode and the current time at
                // the first open.
                if (pvCustomLunar == null) {
                    initLunarPicker();
                }
                if (pvCustomLunar != null) {
                    pvCustomLunar.show();
                }

                break;
            case R.id.rl_tools_choose:
                map = new HashMap<>();
                map.put("type", type);
                if (projectBean != null) {
                    map.put("projectId", projectBean.getId());
                }
                if (listChoose != null && listChoose.size() > 0 ) {
                    map.put("listChoose", listChoose);
                }
                UiManager.switcher(mContext, map, ToolsActivity.class, 3217);
                break;
            case R.id.tv_submit:
                // Checks run in order: tools, then time, then auditor. The first one missing shows
                // a message and stops before any progress dialog.
                if (listChoose == null || listChoose.size() == 0) {
                    showMessage("请选择物料");
                    return;
                }

                if (StringUtil.isNullOrEmpty(tvTime.getText().toString())) {
                    showMessage("请选择" + tvTimeHintName.getText().toString());
                    return;

                }
                if (checkBean == null) {
                    showMessage("请选择审核人");
                    return;
                }
                showProgress("");
                // With photos present, submission waits for compression and upload. The 4006 reply
                // in handleMsg calls submit() once the URLs have been filled in.
                if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
                    photos.clear();
                    for (int i = 0; i < listOnlyTrue.size(); i++) {
                        photos.add(listOnlyTrue.get(i).getPath());
                    }

                    compressDisposables.add(Flowable.just(photos)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(List<String> list) throws Exception {
                                    // Luban compresses the local paths on the IO scheduler. The
                                    // upload then starts on the main thread with the resulting
                                    // files.
                                    return Luban.with(mContext).load(photos).setFocusAlpha(true).get();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> files) {
                                    // The upload URL carries the current user id as a query
                                    // parameter. The reply reaches handler as message 4006.
                                    String urls = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                    UserApi.uploadFile(mContext, urls, files, handler, mContext);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // A compression error only hides the progress dialog. No
                                    // message is shown and nothing is submitted.
                                    hideProgress();
                                }
                            }));
                } else {
                    // With no photos, the request is sent straight away.
                    submit();
                }


                break;
        }
    }

    /**
     * Builds the request body. The chosen tools are serialized to JSON under list, the date gets a
     * midnight time suffix, and a single auditor id is sent. projectId is left out when empty, but
     * projectName is always put in.
     */
    private void submit() {
        List<SubmitToolBean> list = new ArrayList<>();
        SubmitToolBean toolBean;
        for (ToolsBean bean : listChoose) {
            toolBean = new SubmitToolBean();
            toolBean.setGoodId(bean.getId());
            toolBean.setGoodsName(bean.getTitle() != null ? bean.getTitle() : "");
            // Number and price are sent as strings built by plain concatenation.
            toolBean.setGoodsNum(bean.getNumber() + "");
            toolBean.setGoodsPrice(bean.getPrice() + "");
            toolBean.setGoodsImage(bean.getIcon() != null ? bean.getIcon() : "");
            list.add(toolBean);
        }
        Map<String, Object> map = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(projectId)) {
            map.put("projectId", projectId);
        }
        map.put("projectName", projectName);
        // tvTime holds only the date from the picker, so a fixed 00:00:00 is appended to make a
        // full date-time.
        map.put("time", tvTime.getText().toString() + " 00:00:00");
        map.put("type", type);
        Gson gson = new Gson();
        map.put("list", gson.toJson(list));
        map.put("auditorIds", checkBean.getId());
        if (type == 2) {//损坏上传图片
            // Joins the uploaded URLs with commas and drops the trailing one. For example, "a,b,"
            // becomes "a,b". This runs only when at least one photo exists, so the buffer is never
            // empty here.
            StringBuffer buffer = new StringBuffer();
            if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
                for (ImageBean bean : listOnlyTrue) {
                    buffer.append(bean.getImage());
                    buffer.append(",");
                }
                map.put("damageImage", buffer.subSequence(0, buffer.length() - 1));
            }

        }
        if (listChaoSong != null && listChaoSong.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (UserBean bean : listChaoSong) {
                buffer.append(bean.getId());
                buffer.append(",");
            }
            // The same comma-join is used for carbon-copy ids. It runs only when the list is
            // non-empty, so the trailing-comma removal always has a character to drop.
            map.put("carbon_copy_ids", buffer.subSequence(0, buffer.length() - 1));
        }
        // The reply returns as 4002 with arg1 3218, or as an error message, through handler.
        UserApi.postMethodPost(handler, mContext, 3218, 3218, map, Urls.TOOL_APPLY_OR_LOSS, mContext);

    }

    /**
     * Replaces the chosen tools and mirrors them into listAll for the list. It then sums price
     * times number with BigDecimal to avoid double rounding.
     */
    public void setListChoose(List<ToolsBean> listChoose) {
        this.listChoose = listChoose;
        tvToolsHint.setText("");
        if (this.listChoose != null && this.listChoose.size() > 0) {
            tvToolsHint.setText("已选择");
        }

        listAll.clear();
        listAll.addAll(listChoose);

        adapterAll.notifyDataSetChanged();
        BigDecimal total = new BigDecimal("0");
        if (this.listChoose != null && this.listChoose.size() > 0) {
            ToolsBean bean;
            for (int i = 0; i < this.listChoose.size(); i++) {
                bean = this.listChoose.get(i);
                // Each item's total is set to the running sum up to and including that item,
                // rounded half-up to 2 places. For example, 2.5×4 then 1.2×3 gives totals 10.00
                // and 13.60.
                total = total.add(new BigDecimal(bean.getPrice()).multiply(new BigDecimal(bean.getNumber())));
                this.listChoose.get(i).setTotal(total.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        }
        // The displayed amount is the full sum over all chosen items, formatted by
        // StringUtil.money.
        tvTotalMoney.setText("￥" + StringUtil.money(total.doubleValue()));
    }

    //    审核人
    public void setCheckUser(UserBean bean1) {
        // Replaces any previous auditor. Only one auditor id is ever sent.
        this.checkBean = bean1;
        tvDirectorHeader.setText(checkBean.getRealName() != null ? checkBean.getRealName() : "");
        Glides.getInstance().loadCircle(mContext, checkBean.getHeaderImage(), ivDirectorHeader, R.drawable.default_header);

    }

    //    抄送人
    public void addChaoSong(UserBean bean) {
        // Each call appends, so a user added twice shows up twice in both listChaoSong and the
        // flow layout.
        listChaoSong.add(bean);
        TextView textView = new TextView(mContext);
        textView.setText(bean.getRealName());
        flowLayout.addView(textView);
    }

    //    项目选择
    public void setProject(ProjectBean bean) {
        // Overrides the UserUtil defaults from onInitView. Later submissions use this project's id
        // and name.
        this.projectBean = bean;
        tvProjectName.setText(projectBean.getProjectName() != null ? projectBean.getProjectName() : "");
        projectId = projectBean.getId();
        projectName = projectBean.getProjectName();
    }

    /**
     * Holds the compress-and-upload subscriptions so they can be disposed with the fragment.
     */
    private final CompositeDisposable compressDisposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        // Disposing stops a pending compression from delivering files to the upload step after the
        // fragment is destroyed.
        compressDisposables.dispose();
        super.onDestroy();
    }
}
