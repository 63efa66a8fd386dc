/*
 * Publishes a question feedback. The user enters a title and a description, picks up to nine
 * images and may change the project, which starts as the user's saved project. Picked images live
 * in listOnlyTrue, and imagesData rebuilds the adapter's list from it plus an add slot. On
 * publish, the images are compressed off the main thread and uploaded; the upload reply arrives in
 * handleMsg, which writes each returned image string back into listOnlyTrue and then calls save to
 * post the form. A successful post shows a toast and closes the screen.
 */
package com.briretia.cleaning.ui.question.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.manager.UiManager;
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
import com.briretia.cleaning.ui.project.choose.ChooseProjectActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class QuestionFeedbackPublishActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_descr)
    EditText etDescr;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;

    private ImageViewGridViewAdapter adapter;

    /**
     * Backing list handed to the adapter: the real images in order, then one placeholder add slot
     * when there are fewer than nine, so its indices match listOnlyTrue for every real image.
     */
    private List<ImageBean> list = new ArrayList<>();
    private List<ImageBean> listOnlyTrue = new ArrayList<>();//仅仅只有真实数据的一个集合
    /**
     * Number of picks still allowed, recomputed before each picker launch.
     */
    private int count = 9;
    /**
     * Created on the first add-image tap and reused afterwards.
     */
    public CustomImgPickerPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.question_feedback_activity_publish;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setBgColor(3, this);
        topTitle.setTitle("添加反馈");
        topTitle.setLeftBackGround(R.drawable.back_black);
        //左边返回按钮
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // Cell size for the four-column grid is the screen width minus 70 dp, split four ways; on
        // a 1080 px screen where 70 dp is 210 px, each cell is (1080 - 210) / 4 = 217 px.
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 70)) / 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        reclyView.setLayoutManager(gridLayoutManager);
        adapter = new ImageViewGridViewAdapter(mContext, list, displayWidth, 2);
        reclyView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_image_add: //新增图片
                        if (presenter == null)
                            presenter = new CustomImgPickerPresenter();
                        // Limits the picker to the free slots; for example, with 3 images already
                        // chosen it allows 9 - 3 = 6 more.
                        count = 9 - listOnlyTrue.size();
                        PictureUtil.chooseImage(presenter, count, 1, 1, true, (BaseActivity) mContext, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (items == null || items.size() <= 0) {
                                    return;
                                }
                                if (items != null && items.size() > 0) {
                                    for (int i = 0; i < items.size(); i++) {
                                        // Items without a path are skipped, and each kept item
                                        // becomes a local entry with no uploaded image yet;
                                        // location false marks it as a real image, unlike the add
                                        // slot.
                                        if (!StringUtil.isNullOrEmpty(items.get(i).path)) {
                                            ImageBean imageBean = new ImageBean();
                                            imageBean.setLocation(false);
                                            imageBean.setPath(items.get(i).path);
                                            listOnlyTrue.add(imageBean);
                                        }
                                    }
                                    // Rebuilds the grid once after the whole batch rather than
                                    // once per item.
                                    imagesData();
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {
                            }
                        }, null);
                        break;
                    case R.id.iv_del://删除图片
                        // The adapter position can index listOnlyTrue directly because the real
                        // images occupy the first positions of list, in the same order.
                        listOnlyTrue.remove(position);
                        imagesData();
                        break;
                    case R.id.iv_image: //查看大图
                        List<String> strings = new ArrayList<>();
                        for (ImageBean bean : listOnlyTrue) {
                            // Prefers the uploaded image string and falls back to the local path,
                            // so the viewer works both before and after upload; position lines up
                            // with this list for the same reason as deletion.
                            strings.add(bean.getImage() != null ? bean.getImage() : bean.getPath());
                        }
                        PictureShowUtil.imageShow(mContext,position,strings);
                        break;
                }
            }
        });
        imagesData();

        // Starts with the user's stored project; a choice made in the project picker replaces it
        // through setProject.
        projectId = UserUtil.getProjectId();
        projectName = UserUtil.getProjectName();
        tvProjectName.setText((projectName == null ? "" : projectName));
    }
    /**
     * Null until a project is picked in the chooser; once set, it is sent back to the chooser
     * under "bean" when the chooser is reopened.
     */
    ProjectBean projectBean;

    /**
     * Keeps the picked project and updates the label together with the projectId and projectName
     * that save sends; a missing name is shown as empty text.
     */
    public void setProject(ProjectBean bean) {
        this.projectBean = bean;
        tvProjectName.setText(projectBean.getProjectName() != null ? projectBean.getProjectName() : "");
        projectId = this.projectBean.getId();
        projectName = this.projectBean.getProjectName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 3255 matches the launch of ChooseProjectActivity in onClick; the result
            // code is not checked, only that the returned intent carries a "bean" extra.
            case 3255://选择项目
                if (data != null&&data.hasExtra("bean")) {
                    setProject((ProjectBean) data.getSerializableExtra("bean"));
                }
                break;
        }
    }
    /**
     * Recomputes list from listOnlyTrue and refreshes the whole grid; for example, 4 images give 5
     * cells with the add slot last, while 9 images give exactly 9 cells and no add slot.
     */
    private void imagesData() {
        list.clear();
        if (list == null) return;
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            list.addAll(listOnlyTrue);
        }
        if (list.size() < 9) {
            ImageBean bean = new ImageBean();
            bean.setLocation(true);
            list.add(bean);
        }
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();

    }
    /**
     * Posts the form; projectId and projectName are sent only when they are non-empty, and icon
     * only when listOnlyTrue has entries.
     */
    private void save() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("content", etDescr.getText().toString());
        if (!StringUtil.isNullOrEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        if (!StringUtil.isNullOrEmpty(projectName)) {
            params.put("projectName", projectName);
        }
        params.put("feedbackTitle", etTitle.getText().toString());
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            // Joins the uploaded image strings with commas and drops the trailing comma, so "a"
            // and "b" give "a,b," trimmed to "a,b"; this reads getImage, so it relies on the
            // upload reply having filled each entry first.
            StringBuffer cameraPath = new StringBuffer();
            for (ImageBean bean : listOnlyTrue) {
                cameraPath.append(bean.getImage());
                cameraPath.append(",");
            }
            params.put("icon", cameraPath.length() > 0 ? cameraPath.toString().substring(0, cameraPath.length() - 1) : "");

        }
        // handleMsg treats a 4002 reply as the result of this post only when arg1 equals 3227, the
        // value passed here.
        UserApi.postMethod(handler, mContext, 3227, 3227, params, Urls.QUESTION_ADD,
                (BaseActivity) mContext);
    }
    @OnClick({R.id.tv_publish,R.id.ll_project})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_project:
                HashMap<String, Object> params = new HashMap<>();
                if (projectBean!=null){
                    params.put("bean",projectBean);
                }
                UiManager.switcher(mContext, params, ChooseProjectActivity.class, 3255);
                break;
            case R.id.tv_publish: //提交
                //判断是否上传图片  如果上传图片：先上传图片 再上传信息  （否则：直接上传信息）
                if (StringUtil.isNullOrEmpty(etTitle.getText().toString())) {
                    showMessage("请输入标题");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etDescr.getText().toString())) {
                    showMessage("请输入详情描述");
                    return;
                }
                if (listOnlyTrue == null && listOnlyTrue.size() <= 0) {
                    showMessage("请上传图片");
                    return;
                }
                // A non-empty image list is compressed and uploaded first; an empty list goes
                // straight to save.
                if ((listOnlyTrue != null && listOnlyTrue.size() > 0)) {
                    // photos is reused across taps, so it is cleared and refilled with the local
                    // paths in listOnlyTrue order, and the order of the upload reply is later
                    // matched against that order.
                    photos.clear();
                    for (int i = 0; i < listOnlyTrue.size(); i++) {
                        photos.add(listOnlyTrue.get(i).getPath());
                    }
                    // Compression runs on the io scheduler and the upload starts on the main
                    // thread; the subscription is kept in compressDisposables.
                    compressDisposables.add(Flowable.just(photos).subscribeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            return Luban.with(mContext).load(photos).setFocusAlpha(true).get();
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) {
                            // The upload URL carries the current user id as a query parameter, and
                            // handler is passed so that the reply reaches handleMsg.
                            String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                            UserApi.uploadFile(mContext, url, files,
                                    handler, (BaseActivity) mContext);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A compression error with no message is dropped without any feedback.
                            if (throwable.getMessage() != null) {
                                showMessage(throwable.getMessage());
                            }
                        }
                    }));
                } else {
                    save();
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard fixer is attached only when StatusBarUtil reports support for changing the
        // status bar font.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            SoftKeyboardFixerForFullscreen.assistActivity(mContext);
        }
    }
    /**
     * Local paths of the images being compressed, refilled on every publish tap.
     */
    List<String> photos = new ArrayList<>();

    /**
     * Project sent with the feedback; it is set from UserUtil at start and replaced by setProject.
     */
    private String projectId;
    private String projectName;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            // Failure replies hide the progress indicator and show the message text when one came
            // with the reply.
            case 4001:
            case 4007:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4002: //提交反馈结果
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                // Only a reply whose arg1 is 3227, the value save passes with the post, closes the
                // screen.
                if (msg.arg1 == 3227) {
                    ToastUtil.show("提交成功！",mContext);
                    finish();
                }
                break;
            case 4006: //上传图片结果
                // The upload reply is JSON; a code of "0" takes the success branch, whose data
                // field holds an array of image strings.
                JSONObject object = JSON.parseObject(msg.obj.toString());
                if (object == null) return;
                if (!object.getString("code").equals("0")) {
                    showMessage(object.getString("msg"));
                } else {
                    List<String> images = JSON.parseArray(object.getString("data"), String.class);
                    // The i-th returned string is stored on the i-th entry of listOnlyTrue, so the
                    // reply must list images in upload order and have no more entries than
                    // listOnlyTrue; save then posts with these strings.
                    for (int i = 0; i < images.size(); i++) {
                        ImageBean bean = listOnlyTrue.get(i);
                        bean.setImage(images.get(i));
                        listOnlyTrue.set(i, bean);
                    }
                    save();
                }
                break;
        }
    }
}
