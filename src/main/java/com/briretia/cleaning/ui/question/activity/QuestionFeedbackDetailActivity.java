/*
 * Shows one feedback item, found by the "id" extra, and lets a role 2 user reply while the item's
 * state is 2 and its feedbackState is still 0. onCreate sends the lookup request. The reply
 * reaches handleMsg, which parses it and calls setData; setData fills the text, the read-only
 * image list and the reply images, and decides which controls show and whether editing is on. In
 * edit mode the user picks yes or no, adds images up to nine, and taps the operate button. The
 * images are then compressed with Luban and uploaded, the returned addresses are written into
 * listOnlyTrue, and save posts the reply. A successful save posts a SolveEvent on EventBus and
 * closes the screen.
 */
package com.briretia.cleaning.ui.question.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.control.ToastUtil;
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
import com.briretia.cleaning.ui.question.QuestionFeedBackBean;
import com.briretia.cleaning.ui.question.SolveEvent;
import com.briretia.cleaning.ui.question.adapter.ImageShowAdapter;
import com.briretia.cleaning.util.PictureShowUtil;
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

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class QuestionFeedbackDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;//标题

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;//标题
    @BindView(R.id.tv_descr)
    TextView tvDescr;//描述
    @BindView(R.id.recly_view)
    RecyclerView reclyView;//描述

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;

    @BindView(R.id.tv_tv_operate_person)
    TextView tvTvOperatePerson;
    @BindView(R.id.tv_tv_operate_time)
    TextView tvTvOperateTime;
    @BindView(R.id.et_reason)
    EditText etReason;

    @BindView(R.id.recly_view_picture)
    RecyclerView reclyViewPicture;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_operate_xiangying)
    TextView tvOperateXiangying;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_operate_end)
    TextView tvOperateEnd;
    /**
     * Image addresses from the item's icon field, shown read-only by adapterFunction; the adapter
     * holds this same list, so it is cleared and refilled in place rather than replaced.
     */
    List<String> listImages = new ArrayList<>();
    ImageShowAdapter adapterFunction;
    /**
     * Feedback item id from the launching intent; it is appended to the lookup URL and sent as the
     * id parameter of the reply.
     */
    private String id;
    private QuestionFeedBackBean feedBackBean;

    public CustomImgPickerPresenter presenter;
    private ImageViewGridViewAdapter adapter;
    /**
     * Rows actually given to the grid adapter: the contents of listOnlyTrue plus, in edit mode,
     * one trailing add placeholder; imagesData rebuilds it.
     */
    private List<ImageBean> list = new ArrayList<>();
    /**
     * Reply images only, with no placeholder. Entries loaded from the server have both image and
     * path set; newly picked ones have only a local path until the upload fills in image.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    /**
     * How many more images the picker may return; recomputed before each pick.
     */
    private int count = 9;

    /**
     * True only when setData finds the item editable by the current user; it gates the click
     * handler and the add placeholder.
     */
    boolean isEdit = false;

    List<String> photos = new ArrayList<>();
    /**
     * Result chosen by the user: 0 until yes (1) or no (2) is tapped, and submission is refused
     * while it is 0.
     */
    int feedbackState = 0;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // For request success, msg.arg1 carries the code passed to postMethod: 3229 comes from
        // save and 3226 from getData.
        switch (msg.what) {
            case 4002://请求成功
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3229:
                        ToastUtil.show("提交成功！", mContext);
                        // Other screens listening on EventBus learn that a reply was stored before
                        // this one finishes.
                        EventBus.getDefault().post(new SolveEvent());
                        finish();
                        break;
                    case 3226:
                        // The data payload is mapped to the bean, and the whole screen is rebuilt
                        // from it.
                        feedBackBean = (QuestionFeedBackBean) GsonUtil.getObject(response.getData(), QuestionFeedBackBean.class);
                        setData();
                        break;
                }
                break;
            case 4001://请求失败
                hideProgress();
                showMessage((String) msg.obj);
                break;
            case 4006://图片上传成功
                // The upload reply arrives as raw text; a code of "0" means success, and data then
                // holds a JSON array of stored image strings.
                JSONObject jsonObject = (JSONObject) JSON.parseObject(msg.obj.toString());
                if (jsonObject == null) return;
                if (jsonObject.getString("code").equals("0")) {
                    List<String> imgStr = JSON.parseArray(jsonObject.getString("data"), String.class);
                    // Returned strings are matched to listOnlyTrue by index, so they must come
                    // back in the order the files were sent; for example, the second returned
                    // string becomes the second image's address.
                    for (int i = 0; i < imgStr.size(); i++) {
                        ImageBean bean = listOnlyTrue.get(i);
                        bean.setImage(imgStr.get(i));
                        listOnlyTrue.set(i, bean);
                    }
                    // save reads each bean's image, so it runs only after the returned addresses
                    // have been written back.
                    save();
                } else {
                    showMessage(jsonObject.getString("msg"));
                }
                break;
            case 4007://图片上传失败
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.question_feedback_activity_detail;
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // Nothing changes when parsing produced no bean, and the screen stays as onInitView left
        // it.
        if (feedBackBean == null) return;

        // Each text falls back to empty, or to 0 for the view count, when its field is null, so
        // the word null never shows.
        tvTitleName.setText((feedBackBean.getFeedbackTitle() != null) ? feedBackBean.getFeedbackTitle() : "");
        tvDescr.setText((feedBackBean.getContent() != null) ? feedBackBean.getContent() : "");
        tvProjectName.setText("项目：" + ((feedBackBean.getProjectName() != null) ? feedBackBean.getProjectName() : ""));
        tvTime.setText("" + ((feedBackBean.getCreateDate() != null) ? feedBackBean.getCreateDate() : ""));
        tvLookNum.setText("浏览量:" + ((feedBackBean.getClickNum() != null) ? feedBackBean.getClickNum() : 0));
        // icon holds a comma-separated list; for example "a,b" gives two rows, and the adapter is
        // notified when at least one entry exists.
        List<String> lisImg = StringUtil.getListSplit(feedBackBean.getIcon(), ",");
        listImages.clear();
        if (lisImg != null && lisImg.size() > 0) {
            listImages.addAll(lisImg);
            adapterFunction.notifyDataSetChanged();
        }

        etReason.setText((feedBackBean.getFeedbackResults() != null) ? feedBackBean.getFeedbackResults() : "");
        tvTvOperatePerson.setText("处理人：" + ((feedBackBean.getResultName() != null) ? feedBackBean.getResultName() : UserUtil.getUsername()));//无处理人时显示当前用户
        tvTvOperateTime.setText("处理日期：" + ((feedBackBean.getResultTime() != null) ? feedBackBean.getResultTime() : DateUtil.getCurrentDate()));//无处理日期时显示当前日期

        // Stored reply images become beans whose image and path are both the stored string, with
        // location false, so a preview can show them without an upload.
        List<String> lisFeedImg = StringUtil.getListSplit(feedBackBean.getFeedbackImage(), ",");
        listOnlyTrue.clear();
        lisImg.clear();
        if (lisFeedImg != null && lisFeedImg.size() > 0) {
            ImageBean bean;
            for (String s : lisFeedImg) {
                bean = new ImageBean();
                bean.setImage(s);
                bean.setPath(s);
                bean.setLocation(false);

                listOnlyTrue.add(bean);
            }
            lisImg.addAll(lisFeedImg);
            imagesData();
        }

        // Controls are first reset to the read-only defaults and then widened by the checks below;
        // order matters because each later setShowPosition call overrides the earlier one.
        isEdit = false;
        //默认
        llChoose.setVisibility(View.GONE);
        tvOperateXiangying.setVisibility(View.GONE);
        tvOperate.setVisibility(View.GONE);
        tvOperateEnd.setVisibility(View.GONE);
        adapter.setShowPosition(1);

        //处理后
        if (feedBackBean.getFeedbackState() > 0) {
            llChoose.setVisibility(View.VISIBLE);
            tvOperateEnd.setVisibility(View.VISIBLE);//显示回复完成
            adapter.setShowPosition(2);
        }

        // Only role 2 can reach edit mode, and only when state is 2 and no result is recorded yet;
        // for example, state 2 with feedbackState 1 shows the choice row read-only with show
        // position 1.
        if ((UserUtil.getUserRole() == 2)) {
            switch (feedBackBean.getState()) {
                case 1:
                    tvOperateXiangying.setVisibility(View.GONE);
                    break;
                case 2:
                    llChoose.setVisibility(View.VISIBLE);
                    adapter.setShowPosition(1);

                    //尚未处理时可编辑
                    if (feedBackBean.getFeedbackState() == 0) {

                        isEdit = true;
                        tvOperate.setVisibility(View.VISIBLE);
                        // imagesData runs again now that isEdit is true, so the add placeholder is
                        // appended after the stored images.
                        imagesData();
                        adapter.setShowPosition(2);
                    }
                    break;
            }
        }
        // Shows a stored result in the yes and no indicators; a value of 0 leaves both unchanged.
        switch (feedBackBean.getFeedbackState()) {
            case 1:
                ivYes.setSelected(true);
                ivNo.setSelected(false);
                break;
            case 2:
                ivYes.setSelected(false);
                ivNo.setSelected(true);
                break;
        }
        // Outside edit mode the reason text cannot be changed.
        if (!isEdit) etReason.setEnabled(false);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("问题反馈");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
        // The image grid is built before any data arrives, so setData can call adapter methods;
        // with isEdit still false, the grid starts empty.
        initImage();
        initImageShow();
        llChoose.setVisibility(View.GONE);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Sends an empty parameter map to the lookup URL with the id appended; 3226 comes back as
        // msg.arg1 in handleMsg.
        UserApi.postMethod(handler, mContext, 3226,
                3226,
                params, Urls.QUESTION_LOOK + id,
                (BaseActivity) mContext);

    }

    private void initImageShow() {
        // Vertical list of the item's own images, backed by listImages, with nested scrolling
        // turned off.
        reclyView.setNestedScrollingEnabled(false);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapterFunction = new ImageShowAdapter(mContext, listImages);
        reclyView.setAdapter(adapterFunction);
    }


    private void initImage() {
        reclyViewPicture.setNestedScrollingEnabled(false);
        // Cell width is the screen width minus 50dp, split over four columns; for example a 1080px
        // screen at 3x density gives (1080 - 150) / 4 = 232px.
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 50)) / 4;

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        reclyViewPicture.setLayoutManager(layoutManager);

        adapter = new ImageViewGridViewAdapter(mContext, list, displayWidth, 2);
        reclyViewPicture.setAdapter(adapter);
        // Child clicks are told apart by view id: the add tile opens the picker, an image opens
        // the preview, and the delete icon removes that entry.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adp, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image_add:
                        if (presenter == null)
                            presenter = new CustomImgPickerPresenter();
                        // The picker is capped at the room left under nine; for example, with 4
                        // images already chosen, it allows 5 more.
                        count = 9 - listOnlyTrue.size();
                        PictureUtil.chooseImage(presenter, count, 1, 1, true, (BaseActivity) mContext, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> arrayList) {
                                if (arrayList != null && arrayList.size() > 0) {
                                    if (arrayList != null && arrayList.size() > 0) {
                                        ImageBean bean;
                                        for (int i = 0; i < arrayList.size(); i++) {
                                            // Picked items with no path are skipped; the rest are
                                            // added as local images with no server address yet.
                                            if (StringUtil.isNullOrEmpty(arrayList.get(i).path))
                                                continue;
                                            bean = new ImageBean();
                                            bean.setLocation(false);
                                            bean.setPath(arrayList.get(i).path);

                                            listOnlyTrue.add(bean);
                                        }
                                        imagesData();
                                    }

                                }
                            }

                            @Override
                            public void onPickFailed(PickerError pickerError) {

                            }
                        }, null);
                        break;
                    case R.id.iv_image:
                        List<String> paths = new ArrayList<>();
                        for (ImageBean b : listOnlyTrue) {
                            // The preview prefers the server address and falls back to the local
                            // path; position indexes listOnlyTrue correctly because the
                            // placeholder, when present, is the last row.
                            paths.add((b.getImage() != null) ? b.getImage() : b.getPath());
                        }
                        PictureShowUtil.imageShow(mContext, position, paths);
                        break;
                    case R.id.iv_del:
                        // Removing by grid position works for the same reason: the placeholder
                        // always comes after the real images.
                        listOnlyTrue.remove(position);
                        imagesData();
                        break;
                }
            }
        });

        imagesData();
    }

    /**
     * Rebuilds the grid rows from listOnlyTrue and appends one location-true placeholder when
     * editing and fewer than nine images exist; 3 images in edit mode give 4 rows, while 9 give 9
     * rows and no add tile.
     */
    private void imagesData() {
        list.clear();
        if (list == null) return;
        if (listOnlyTrue != null && listOnlyTrue.size() > 0)
            list.addAll(listOnlyTrue);
        //可编辑时追加一个添加图片的占位项
        if (list.size() < 9 && isEdit) {
            ImageBean bean = new ImageBean();
            bean.setLocation(true);
            list.add(bean);
        }

        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before getData, because it is appended to the request URL.
        id = getIntent().getStringExtra("id");
        getData();
    }

    @OnClick({R.id.ll_yes, R.id.ll_no, R.id.tv_operate})
    public void onClick(View view) {
        // All three controls do nothing unless setData turned editing on.
        if (!isEdit) return;
        switch (view.getId()) {
            case R.id.ll_yes:
                ivYes.setSelected(true);
                ivNo.setSelected(false);
                feedbackState = 1;
                break;
            case R.id.ll_no:
                ivYes.setSelected(false);
                ivNo.setSelected(true);
                feedbackState = 2;
                break;
            case R.id.tv_operate://回复
                // A reply needs a chosen result and at least one image.
                if (feedbackState == 0) {
                    showMessage("问题是否完成处理");
                    return;
                }
                if (listOnlyTrue == null || listOnlyTrue.size() <= 0) {
                    showMessage("请上传图片");
                    return;
                }
                if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
                    photos.clear();
                    // The path of each entry is collected, including entries loaded from the
                    // server, whose path holds the stored string.
                    for (int i = 0; i < listOnlyTrue.size(); i++) {
                        photos.add(listOnlyTrue.get(i).getPath());
                    }
                    //压缩后上传图片，上传结果在 handleMsg 中处理
                    compressDisposables.add(Flowable.just(photos)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(List<String> photoStr) throws Exception {
                                    // Compression runs on the io scheduler, off the main thread,
                                    // and returns the compressed files as a list.
                                    return Luban.with(mContext)
                                            .load(photos)
                                            .setFocusAlpha(true)
                                            .get();
                                }
                            }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> files) {
                                    // The upload URL carries the current user id as a query
                                    // parameter.
                                    String urls = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                    UserApi.uploadFile(mContext, urls, files, handler, (BaseActivity) mContext);

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // A compression failure only shows a message; no upload or
                                    // save follows.
                                    showMessage("图片处理失败");
                                }
                            }));
                } else {
                    save();
                }

                break;
        }
    }

    /**
     * Posts the reply with request code 3229; feedbackResults is sent only when the reason text is
     * not empty.
     */
    private void save() {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("feedbackState", feedbackState);
        if (!StringUtil.isNullOrEmpty(etReason.getText().toString()))
            params.put("feedbackResults", etReason.getText().toString());
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            // Image addresses are joined with commas and the trailing comma is cut off; for
            // example, images a and b give "a,b".
            StringBuffer sb = new StringBuffer();
            for (ImageBean bean : listOnlyTrue) {
                sb.append(bean.getImage());
                sb.append(",");
            }
            params.put("feedbackImage", (sb.length() > 0) ? sb.toString().substring(0, sb.length() - 1) : "");
        }

        params.put("resultName",tvTvOperatePerson.getText().toString());
        // resultTime is stamped with the current time when the reply is sent.
        params.put("resultTime", DateUtil.getCurrentTime());
        UserApi.postMethod(handler, mContext, 3229,
                3229,
                params, Urls.QUESTION_SOLVE,
                (BaseActivity) mContext);
    }
}
