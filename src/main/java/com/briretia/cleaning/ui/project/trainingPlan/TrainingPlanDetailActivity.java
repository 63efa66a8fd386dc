/*
 * Drives a single form for training plans: creating a new plan, viewing an existing one, and
 * filling in the results of an existing one. When an "id" extra arrives, the activity requests the
 * plan. handleMsg then parses the reply into bean, and setData fills the fields and decides, by
 * plan state and user role, whether the results section can be edited. Without an id, a role-1
 * user fills the upper fields and publish posts them. Finishing a plan validates the results,
 * compresses the picked photos off the main thread and uploads them. The upload reply writes the
 * returned image values into listOnlyTrue, and save then posts everything. isEdit gates every
 * click handler and the add tile of the image grid.
 */
package com.briretia.cleaning.ui.project.trainingPlan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.ImageBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.common.adapter.ImageViewGridViewAdapter;
import com.briretia.cleaning.ui.common.picture.PictureUtil;
import com.briretia.cleaning.ui.common.picture.custom.CustomImgPickerPresenter;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.ui.project.trainingPlan.person.PersonListChooseActivity;
import com.briretia.cleaning.ui.project.trainingPlan.project.ProjectListChooseActivity;
import com.briretia.cleaning.ui.question.SolveEvent;
import com.briretia.cleaning.util.PictureShowUtil;
import com.briretia.cleaning.util.SoftKeyboardFixerForFullscreen;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * Screen state is kept in fields. bean is the loaded plan and stays null while creating.
 * projectBean is the project chosen for a new plan. personnel and effect are the selected codes
 * that showPerson and showSelect draw.
 */
public class TrainingPlanDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_choose_project)
    TextView tvChooseProject;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_descr)
    EditText etDescr;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_comment_good_very)
    TextView tvCommentGoodVery;
    @BindView(R.id.iv_comment_good_very)
    ImageView ivCommentGoodVery;
    @BindView(R.id.tv_comment_good)
    TextView tvCommentGood;
    @BindView(R.id.iv_comment_good)
    ImageView ivCommentGood;
    @BindView(R.id.tv_comment_normal)
    TextView tvCommentNormal;
    @BindView(R.id.iv_comment_normal)
    ImageView ivCommentNormal;
    @BindView(R.id.et_person_yingdao)
    EditText etPersonYingdao;
    @BindView(R.id.et_person_shidao)
    EditText etPersonShidao;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_clean_all)
    TextView tvCleanAll;
    @BindView(R.id.tv_monitor)
    TextView tvMonitor;
    @BindView(R.id.iv_project_jinru)
    ImageView ivProjectJinru;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_choose_project)
    LinearLayout llChooseProject;

    /**
     * Draws `list`, which imagesData rebuilds from listOnlyTrue each time the images change.
     */
    private ImageViewGridViewAdapter adapter;
    /**
     * Adapter's backing list: every entry of listOnlyTrue, plus one placeholder (location true)
     * for the add tile when the screen is editable and fewer than 9 images are held.
     */
    private List<ImageBean> list = new ArrayList<ImageBean>();
    /**
     * The real images in display order. Picked entries have only a path until an upload reply
     * fills image, and upload results are matched to entries by index.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<ImageBean>();
    /**
     * How many more images the picker may return. It is recomputed before each pick as 9 minus the
     * images held, so 3 held allows 6 more.
     */
    private int count = 9;

    /**
     * Local paths gathered when finishing and handed to the compressor.
     */
    List<String> photos = new ArrayList<>();

    /**
     * Built lazily on the first tap of the time row and reused afterwards.
     */
    private TimePickerView pvCustomLunar;
    ProjectBean projectBean;
    String projectId;
    /**
     * Set to the current time when the picker is built and updated on each pick. The picker reads
     * it only at build time.
     */
    private Calendar selectedDate;
    /**
     * Empty or null means a new plan is being created; save also sends it as the plan id.
     */
    private String id;//源于上一页
    private TrainingPlanBean bean;
    /**
     * Created on the first tap of the add tile, then reused for later picks.
     */
    public CustomImgPickerPresenter presenter;
    /**
     * Set for role 1 in onCreate. setData clears it again and grants it back only for a state-1
     * plan created by the current role-1 user.
     */
    boolean isEdit;
    int personnel;//1全日保洁院感人员培训 2院感人员培训 3 都选
    /**
     * Stays 0 until chosen or loaded, and showSelect leaves every mark untouched for 0.
     */
    int effect;//1良好 2合格 3不合格

    @Override
    protected int getLayoutResource() {
        return R.layout.project_training_plan_activity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            SoftKeyboardFixerForFullscreen.assistActivity(mContext);
        }
        // The presence of this extra picks between view/finish mode and create mode.
        id = getIntent().getStringExtra("id");
        if (!StringUtil.isNullOrEmpty(id)) {
            Map<String, Object> paramsP = new HashMap<String, Object>();
            // The id goes into the URL and the params map stays empty. The reply comes back to
            // handleMsg with arg1 3233, which fills bean and calls setData.
            UserApi.postMethod(handler, mContext, 3233, 3233, paramsP, Urls.TRAINING_LOOK + id, (BaseActivity) mContext);
        }
        // Only role value 1 unlocks editing here.
        if (UserUtil.getUserRole() == 1) {
            isEdit = true;
        }
        // Every input starts disabled and every action button hidden, and the block below reopens
        // them for editors, so the default is read-only.
        tvPublish.setVisibility(View.GONE);
        tvFinish.setVisibility(View.GONE);

        etTitle.setEnabled(false);
        etAddr.setEnabled(false);
        etPerson.setEnabled(false);
        etDescr.setEnabled(false);
        etPersonYingdao.setEnabled(false);
        etPersonShidao.setEnabled(false);
        etFeedback.setEnabled(false);
        llResult.setVisibility(View.GONE);
        if (isEdit) {
            // Publishing applies only to a new plan, so the button appears only when no id was
            // passed.
            if (StringUtil.isNullOrEmpty(id)) {
                tvPublish.setVisibility(View.VISIBLE);
            }

            etTitle.setEnabled(true);
            etAddr.setEnabled(true);
            etPerson.setEnabled(true);
            etDescr.setEnabled(true);
            etPersonYingdao.setEnabled(true);
            etPersonShidao.setEnabled(true);
            etFeedback.setEnabled(true);
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setBgColor(3, this);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setLeftBackGround(R.drawable.back_black);
        // The title text reads "Training plan".
        topTitle.setTitle("培训计划");

        initImage();

        // Used only by save; publish sends the chosen projectBean's id instead.
        projectId = UserUtil.getProjectId();
    }

    private void initImage() {
        // 计算grideview的每个子View的宽度
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 70)) / 4;
        // Turning off nested scrolling makes the grid move with its scrolling parent instead of
        // scrolling on its own.
        reclyView.setNestedScrollingEnabled(false);
        // The 4 columns match the divisor above. For example, on a 1080px-wide screen at density
        // 3, (1080 - 210) / 4 gives 217px per tile.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        reclyView.setLayoutManager(manager);
        adapter = new ImageViewGridViewAdapter(mContext, list, displayWidth, 2);
        reclyView.setAdapter(adapter);
        // The click position indexes into `list`, yet the delete and preview cases use it on
        // listOnlyTrue. That lines up because images come first in `list` and the placeholder,
        // when present, comes last.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image_add://选择图片
                        if (presenter == null) {
                            presenter = new CustomImgPickerPresenter();
                        }
                        // Caps the picker so the total never passes 9. With 7 images held, at most
                        // 2 more can be picked.
                        count = 9 - listOnlyTrue.size();//动态改变数量
                        PictureUtil.chooseImage(presenter, count, 1, 1, true, (BaseActivity) mContext, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> itemList) {
                                // Only entries with a non-empty path are kept. New images are
                                // appended after the existing ones, so upload order follows
                                // display order.
                                if (itemList != null && itemList.size() > 0 && itemList != null && itemList.size() > 0) {
                                    for (int i = 0; i < itemList.size(); i++) {
                                        if (!StringUtil.isNullOrEmpty(itemList.get(i).path)) {
                                            ImageBean imageBean = new ImageBean();
                                            imageBean.setLocation(false);
                                            imageBean.setPath(itemList.get(i).path);
                                            listOnlyTrue.add(imageBean);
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
                    case R.id.iv_del:

                        // Removes the tapped image, then rebuilds the grid so the add tile can
                        // come back below 9.
                        listOnlyTrue.remove(position);
                        imagesData();
                        break;
                    case R.id.iv_image:
                        //启动图片预览界面
                        List<String> imagesShow = new ArrayList<>();
                        // Preview prefers the uploaded image value and falls back to the stored
                        // path. Images loaded from the server hold their value in path.
                        for (ImageBean imageBean : listOnlyTrue) {
                            imagesShow.add(imageBean.getImage() != null ? imageBean.getImage() : imageBean.getPath());
                        }
                        // Opens the preview at the tapped index over the same ordering as the
                        // grid.
                        PictureShowUtil.imageShow(mContext, position, imagesShow);
                        break;
                }
            }
        });
        // First build, which shows just the add tile when editable and nothing otherwise.
        imagesData();
    }

    // 添加图片和数据
    private void imagesData() {
        // Rebuilding from empty on every call keeps the placeholder from being added twice.
        list.clear();
        if (list == null)
            return;

        if (listOnlyTrue != null && listOnlyTrue.size() > 0)
            list.addAll(listOnlyTrue);

        // Adds the add tile only below the cap and only for editors. With 4 images and isEdit
        // true, the grid gets 5 items; with 9 images it gets none.
        if (list.size() < 9) {
            if (isEdit) {
                ImageBean bean = new ImageBean();
                bean.setLocation(true);
                list.add(bean);
            }
        }

        // The adapter receives the same list object that was just refilled, then redraws.
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the training-time picker. Its range runs from the current moment to the same calendar
     * day one year later.
     */
    private void initLunarPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 1, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        selectedDate = Calendar.getInstance();

        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps the picked date, and the text shown has minute precision with no seconds.
                selectedDate = DateUtil.dataToCalendar(date);
                SimpleDateFormat format = new SimpleDateFormat(DateUtil.YYYY_MM_DD_HH_MM);
                String time = format.format(date);
                tvTime.setText(time);
                // Closes the picker once a date is accepted.
                pvCustomLunar.dismiss();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        // The custom layout brings its own confirm and cancel buttons. Confirm
                        // calls returnData, which fires onTimeSelect above. This local tvFinish is
                        // the picker's button, not the activity field.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitleName = (TextView) v.findViewById(R.id.tv_title_name);
                        // Dialog title text meaning "Set training time".
                        tvTitleName.setText("设置培训时间");
                        final Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.returnData();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });

                        // Toggling the checkbox flips the picker between lunar and solar modes and
                        // re-weights the columns to fit.
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                // When checked, the year column gets weight 0.8 and the others 1.
                                // When unchecked, the year column gets 1 and the others 1.1.
                                setTimePickerChildWeight(v, isChecked ? 0.8f : 1f, !isChecked ? 1.1f : 1f);
                            }
                        });
                    }

                    // Treats child 0 as the year column and gives weight s to every later column.
                    private void setTimePickerChildWeight(View v, float f, float s) {
                        ViewGroup timePickerView = (ViewGroup) v.findViewById(R.id.timepicker);
                        View year = timePickerView.getChildAt(0);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) year.getLayoutParams();
                        layoutParams.weight = f;
                        year.setLayoutParams(layoutParams);
                        for (int i = 1; i < timePickerView.getChildCount(); i++) {
                            View child = timePickerView.getChildAt(i);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) child.getLayoutParams();
                            layoutParams1.weight = s;
                            child.setLayoutParams(layoutParams1);
                        }
                    }

                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#2D72FF"))
                .build();
    }

    /**
     * The request codes match the ones onClick passes to UiManager.switcher for the project
     * chooser (3141) and the personnel chooser (3142).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3141:
                // projectBean and the label change only when a project comes back, so backing out
                // keeps the earlier choice.
                if (data != null && data.getSerializableExtra("projectBean") != null) {
                    projectBean = (ProjectBean) data.getSerializableExtra("projectBean");
                    tvChooseProject.setText(projectBean.getProjectName() != null ? projectBean.getProjectName() : "");
                }
                break;
            case 3142:
                // The hasExtra check keeps a cancelled chooser from resetting personnel to 0.
                if (data != null && data.hasExtra("personnel")) {
                    personnel = data.getIntExtra("personnel", 0);
                    showPerson();
                }
                break;
        }
    }

    /**
     * Fills the form from the loaded plan, then decides what may be edited. Called after the
     * detail reply is parsed; a null bean leaves the form as it was.
     */
    private void setData() {
        if (bean == null)
            return;
        tvChooseProject.setText(bean.getProjectName() != null ? bean.getProjectName() : "");
        etTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        etAddr.setText(bean.getAddress() != null ? bean.getAddress() : "");
        tvTime.setText(bean.getTrainingTime() != null ? bean.getTrainingTime() : "");
        personnel = bean.getPersonnel();
        showPerson();
        // Hides the row arrows, because onClick also refuses to open the choosers once the plan
        // has a project id.
        ivProjectJinru.setVisibility(View.GONE);
        ivPerson.setVisibility(View.GONE);
        etPerson.setText(bean.getTrainingName() != null ? bean.getTrainingName() : "");
        etDescr.setText(bean.getContent() != null ? bean.getContent() : "");
        effect = bean.getEffect();
        showSelect();
        // Numeric counts become text, and null becomes an empty field.
        etPersonYingdao.setText(bean.getShouldNum() != null ? "" + bean.getShouldNum() : "");
        etPersonShidao.setText(bean.getActualNum() != null ? "" + bean.getActualNum() : "");
        etFeedback.setText(bean.getResults() != null ? bean.getResults() : "");

        // Cleared before refilling, so a repeated load does not pile up images. Server values are
        // split on commas and stored as paths.
        listOnlyTrue.clear();
        List<String> imagesPathProject = StringUtil.getListSplit(bean.getResultsImage(), ",");
        for (String path : imagesPathProject) {
            ImageBean imageBean = new ImageBean();
            imageBean.setLocation(false);
            imageBean.setPath(path);
            listOnlyTrue.add(imageBean);
        }

        // Editing is revoked first, then granted back only in the state-1 case below.
        isEdit = false;
        switch (bean.getState()) {
            // State 2 shows the results read-only, with display mode 1 on the grid.
            case 2:
                llResult.setVisibility(View.VISIBLE);
                adapter.setShowPosition(1);
                break;
            // In state 1, only the role-1 creator can fill results, and that user also gets the
            // finish button. Any other state leaves the results section hidden.
            case 1:
                if (UserUtil.getUserRole() == 1 && bean.getCreator().equals(UserUtil.getUserId())) {
                    isEdit = true;
                    llResult.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                    adapter.setShowPosition(2);
                }
                break;
        }
        // Runs after isEdit is final, so the add tile appears only for the user allowed to edit.
        imagesData();
    }

    /**
     * Maps the personnel code onto the two toggles. A value outside 0 to 3 leaves them as they
     * were. The publish check reads these selected states, not the field.
     */
    private void showPerson() {
        switch (personnel) {
            case 0:
                tvCleanAll.setSelected(false);
                tvMonitor.setSelected(false);
                break;
            case 1:
                tvCleanAll.setSelected(true);
                tvMonitor.setSelected(false);
                break;
            case 2:
                tvCleanAll.setSelected(false);
                tvMonitor.setSelected(true);
                break;
            case 3:
                tvCleanAll.setSelected(true);
                tvMonitor.setSelected(true);
                break;
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                // This reply kind carries a NewsResponse. arg1 tells which request it answers.
                NewsResponse bean = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3233://查看详情返回
                        // The data payload is parsed with Gson into the plan model.
                        this.bean = (TrainingPlanBean) GsonUtil.getObject(bean.getData(), TrainingPlanBean.class);
                        setData();
                        break;
                    case 3231://新增返回
                        ToastUtil.show("提交成功！", mContext);
                        // Posts a SolveEvent to EventBus subscribers before closing, and does the
                        // same after handling below.
                        EventBus.getDefault().post(new SolveEvent());
                        finish();
                        break;
                    case 3232://处理返回
                        ToastUtil.show("处理成功！", mContext);
                        EventBus.getDefault().post(new SolveEvent());
                        finish();
                        break;
                }
                break;
            // Both failure kinds hide the progress dialog and show the message text when there is
            // one.
            case 4001:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
            case 4007:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
            // Image upload reply: a JSON object with code, msg and data fields.
            case 4006://上传图片结果
                JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                if (jsonObject == null)
                    return;
                // Any code other than "0" shows msg and stops, so save is not called.
                if (!jsonObject.getString("code").equals("0")) {
                    showMessage(jsonObject.getString("msg"));
                    return;
                }
                // Returned values are written into listOnlyTrue by index, so the i-th returned
                // value goes to the i-th image. Three images sent expect three values back, in the
                // same order as photos.
                List<String> images123 = JSON.parseArray(jsonObject.getString("data"), String.class);
                for (int i = 0; i < images123.size(); i++) {
                    ImageBean imageBean = listOnlyTrue.get(i);
                    imageBean.setImage(images123.get(i));
                    listOnlyTrue.set(i, imageBean);
                }
                // Runs only after every uploaded value has been stored, so save can join the image
                // values.
                save();
                break;
        }
    }

    /**
     * Bound to every tappable control of the form. Nothing reacts unless isEdit is set.
     */
    @OnClick({R.id.tv_clean_all, R.id.tv_monitor, R.id.tv_publish, R.id.tv_comment_good_very, R.id.tv_comment_good, R.id.tv_comment_normal, R.id.tv_finish, R.id.iv_comment_good, R.id.iv_comment_good_very, R.id.iv_comment_normal, R.id.ll_choose_project, R.id.ll_person, R.id.ll_time})
    public void onClick(View view) {
        if (!isEdit)
            return;
        switch (view.getId()) {
            case R.id.ll_choose_project:
                // The project and personnel rows lock once a loaded plan already has a project id.
                if (bean != null && !StringUtil.isNullOrEmpty(bean.getProjectId()))
                    return;
                Map<String, Object> params = new HashMap<String, Object>();
                // Both branches open the same chooser with code 3141. The map carries the current
                // projectBean only when one exists.
                if (projectBean != null) {
                    params.put("projectBean", projectBean);
                    UiManager.switcher(mContext, params, ProjectListChooseActivity.class, 3141);
                } else {
                    UiManager.switcher(mContext, params, ProjectListChooseActivity.class, 3141);
                }

                break;
            case R.id.ll_person:
                if (bean != null && !StringUtil.isNullOrEmpty(bean.getProjectId()))
                    return;
                Map<String, Object> paramsPerson = new HashMap<String, Object>();
                // Passes the current personnel code so the chooser can start from it.
                paramsPerson.put("personnel", personnel);
                UiManager.switcher(mContext, paramsPerson, PersonListChooseActivity.class, 3142);

                break;
            case R.id.ll_time:
                // Hides the keyboard before the picker covers the screen.
                hideSoftKeyboard();
                if (bean != null && !StringUtil.isNullOrEmpty(bean.getProjectId()))
                    return;
                // The picker is built on first use. A showing picker is dismissed before show is
                // called again.
                if (pvCustomLunar == null) {
                    initLunarPicker();
                }
                if (pvCustomLunar.isShowing()) {
                    pvCustomLunar.dismiss();
                }
                pvCustomLunar.show();
                break;
            case R.id.tv_comment_good_very:
            case R.id.iv_comment_good_very:
                if (!isEdit)
                    return;
                // The three rating pairs set effect to 1, 2 or 3, and showSelect marks the
                // matching pair.
                effect = 1;
                showSelect();
                break;
            case R.id.tv_comment_good:
            case R.id.iv_comment_good:
                if (!isEdit)
                    return;
                effect = 2;
                showSelect();
                break;
            case R.id.tv_comment_normal:
            case R.id.iv_comment_normal:
                if (!isEdit)
                    return;
                effect = 3;
                showSelect();
                break;
            // Finish checks the expected count, actual count, feedback and at least one image, in
            // that order. The first failure shows its message and stops.
            case R.id.tv_finish:
                hideSoftKeyboard();
                if (StringUtil.isNullOrEmpty(etPersonYingdao.getText().toString())) {
                    showMessage("请输入应到人数");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPersonShidao.getText().toString())) {
                    showMessage("请输入实到人数");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etFeedback.getText().toString())) {
                    showMessage("请输入培训反馈");
                    return;
                }
                if (listOnlyTrue == null || listOnlyTrue.size() <= 0) {
                    showMessage("请上传图片");
                    return;
                }
                if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
                    // Cleared first so paths from an earlier attempt are not sent again.
                    photos.clear();
                    for (int i = 0; i < listOnlyTrue.size(); i++) {
                        photos.add(listOnlyTrue.get(i).getPath());
                    }
                    // Compression runs on the io scheduler and the upload starts back on the main
                    // thread. The subscription is kept in compressDisposables.
                    compressDisposables.add(Flowable.just(photos)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(List<String> list) throws Exception {
                                    // Luban's get() compresses synchronously and returns files in
                                    // the order of `photos`. That order is what the index match in
                                    // the upload reply relies on.
                                    return Luban.with(mContext).load(photos).setFocusAlpha(true).get();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> files) {
                                    // The user id goes in the query string. The reply returns
                                    // through handler as the upload-result message handled above.
                                    String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                    UserApi.uploadFile(mContext, url, files, handler, (BaseActivity) mContext);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // When compression fails, only a message is shown and nothing
                                    // is uploaded.
                                    showMessage("图片处理失败");
                                }
                            }));
                } else {
                    save();
                }
                break;
            case R.id.tv_publish:
                // Publish checks project, title, address, time, personnel, trainer and outline, in
                // that order. The first empty one shows its message and stops.
                if (StringUtil.isNullOrEmpty(tvChooseProject.getText().toString())) {
                    showMessage("请选择项目");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etTitle.getText().toString())) {
                    showMessage("请输入标题");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etAddr.getText().toString())) {
                    showMessage("请输入地址");
                    return;
                }
                if (StringUtil.isNullOrEmpty(tvTime.getText().toString())) {
                    showMessage("请选择培训时间");
                    return;
                }
                // At least one of the two personnel toggles must be selected.
                if (!tvCleanAll.isSelected() && !tvMonitor.isSelected()) {
                    showMessage("请选择培训人员");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPerson.getText().toString())) {
                    showMessage("请输入培训师");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etDescr.getText().toString())) {
                    showMessage("请输入大纲");
                    return;
                }
                publish();
                break;
        }
    }

    /**
     * Posts the results with tag 3232. On success, handleMsg toasts, posts SolveEvent and closes.
     */
    private void save() {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // effect is sent even when still 0, because no rating is required before finishing.
        params.put("effect", effect);
        // projectId is added only when the stored value is non-empty.
        if (!StringUtil.isNullOrEmpty(projectId))
            params.put("projectId", projectId);
        params.put("shouldNum", etPersonYingdao.getText().toString());
        params.put("actualNum", etPersonShidao.getText().toString());
        params.put("results", etFeedback.getText().toString());

        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            StringBuffer bufferPhotoPrivate = new StringBuffer();
            for (ImageBean bean : listOnlyTrue) {
                bufferPhotoPrivate.append(bean.getImage());
                bufferPhotoPrivate.append(",");
            }
            // Joins the image values with commas and drops the trailing one, so x and y become
            // "x,y," and then "x,y".
            String imagesProject = bufferPhotoPrivate.length() > 0 ? bufferPhotoPrivate.toString().substring(0, bufferPhotoPrivate.length() - 1) : "";
            params.put("resultsImage", imagesProject);
        }
        UserApi.postMethodPost(handler, mContext, 3232, 3232,
                params, Urls.TRAINING_SOLVE, (BaseActivity) mContext);
    }

    /**
     * Posts a new plan with tag 3231. It uses projectBean's id, and the project label checked
     * beforehand is filled from that same bean in create mode.
     */
    private void publish() {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectBean.getId());
        params.put("title", etTitle.getText().toString());
        params.put("address", etAddr.getText().toString());
        // The picker text stops at minutes, so ":00" is appended to supply the seconds field.
        params.put("trainingTime", tvTime.getText().toString() + ":00");
        params.put("personnel", personnel);
        params.put("trainingName", etPerson.getText().toString());
        params.put("content", etDescr.getText().toString());
        UserApi.postMethodPost(handler, mContext, 3231, 3231, params, Urls.TRAINING_ADD, (BaseActivity) mContext);
    }


    /**
     * For effect 1 to 3, exactly one rating pair, text and icon together, ends up selected. Any
     * other value leaves the marks unchanged.
     */
    private void showSelect() {
        switch (effect) {
            case 1:
                tvCommentGoodVery.setSelected(true);
                ivCommentGoodVery.setSelected(true);
                tvCommentGood.setSelected(false);
                ivCommentGood.setSelected(false);
                tvCommentNormal.setSelected(false);
                ivCommentNormal.setSelected(false);
                break;
            case 2:
                tvCommentGoodVery.setSelected(false);
                ivCommentGoodVery.setSelected(false);
                tvCommentGood.setSelected(true);
                ivCommentGood.setSelected(true);
                tvCommentNormal.setSelected(false);
                ivCommentNormal.setSelected(false);
                break;
            case 3:
                tvCommentGoodVery.setSelected(false);
                ivCommentGoodVery.setSelected(false);
                tvCommentGood.setSelected(false);
                ivCommentGood.setSelected(false);
                tvCommentNormal.setSelected(true);
                ivCommentNormal.setSelected(true);
                break;
        }
    }
}
