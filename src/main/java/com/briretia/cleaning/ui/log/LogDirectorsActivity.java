/*
 * Shows and edits one day's director log: two free-text summaries, four units of checked items
 * with up to nine photos each, and today's sign-in status. The log is saved to the server either
 * as a draft or as a submission. onInitView reads the day from Intent extras, wires each list to
 * its adapter, and requests the stored log and, for today only, the sign-in records. Every server
 * reply comes back through handleMsg; item lists return from ItemsChooseActivity through
 * onActivityResult, and photos go through the picker and an upload. The fields state, isEdit and
 * saveStatus link onClick, finish and handleMsg, so leaving the screen can first save a draft and
 * close only after its reply.
 */
package com.briretia.cleaning.ui.log;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.google.gson.Gson;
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
import com.briretia.cleaning.ui.log.items.ItemsBean;
import com.briretia.cleaning.ui.log.items.ItemsCheckedAdapter;
import com.briretia.cleaning.ui.log.items.ItemsChooseActivity;
import com.briretia.cleaning.ui.log.send.SendActivity;
import com.briretia.cleaning.ui.sign.SignMainActivity;
import com.briretia.cleaning.ui.sign.SignRecordBean;
import com.briretia.cleaning.ui.staff.adapter.StaffInSignalStatusAdapter;
import com.briretia.cleaning.util.PictureShowUtil;
import com.briretia.cleaning.util.SoftKeyboardFixerForFullscreen;
import com.briretia.cleaning.util.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * handler, mContext, displayWidth, showMessage, showProgress and hideProgress are not declared
 * here, so they are inherited through BaseActivity; the view fields are filled by ButterKnife from
 * the layout returned by getLayoutResource.
 */
public class LogDirectorsActivity extends BaseActivity{

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @BindView(R.id.tv_sign_to_one)
    TextView tvSignToOne;
    @BindView(R.id.tv_sign_one)
    TextView tvSignOne;
    @BindView(R.id.rl_sign_one)
    LinearLayout rlSignOne;
    @BindView(R.id.tv_sign_to_two)
    TextView tvSignToTwo;
    @BindView(R.id.tv_sign_two)
    TextView tvSignTwo;
    @BindView(R.id.rl_sign_two)
    LinearLayout rlSignTwo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_unit_one)
    LinearLayout llUnitOne;
    @BindView(R.id.recly_view_unit_one)
    RecyclerView reclyViewUnitOne;
    @BindView(R.id.recly_view_unit_one_images)
    RecyclerView reclyViewUnitOneImages;
    /**
     * Each item adapter wraps its listUnit list by reference, so code changes that list in place
     * and then calls notifyDataSetChanged; assigning a new list object would leave the adapter
     * showing the old one.
     */
    ItemsCheckedAdapter adapterUnitOne;
    /**
     * Each image adapter is built in the matching initUnitImages method over the display list,
     * which includes the add cell.
     */
    private ImageViewGridViewAdapter adapterUnitOneImages;
    @BindView(R.id.ll_unit_two)
    LinearLayout llUnitTwo;
    @BindView(R.id.recly_view_unit_two)
    RecyclerView reclyViewUnitTwo;
    @BindView(R.id.recly_view_unit_two_images)
    RecyclerView reclyViewUnitTwoImages;
    ItemsCheckedAdapter adapterUnitTwo;
    private ImageViewGridViewAdapter adapterUnitTwoImages;
    @BindView(R.id.ll_unit_three)
    LinearLayout llUnitThree;
    @BindView(R.id.recly_view_unit_three)
    RecyclerView reclyViewUnitThree;
    @BindView(R.id.recly_view_unit_three_images)
    RecyclerView reclyViewUnitThreeImages;
    ItemsCheckedAdapter adapterUnitThree;
    private ImageViewGridViewAdapter adapterUnitThreeImages;
    @BindView(R.id.ll_unit_four)
    LinearLayout llUnitFour;
    @BindView(R.id.recly_view_unit_four)
    RecyclerView reclyViewUnitFour;
    @BindView(R.id.recly_view_unit_four_images)
    RecyclerView reclyViewUnitFourImages;
    ItemsCheckedAdapter adapterUnitFour;
    private ImageViewGridViewAdapter adapterUnitFourImages;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.recly_view_send)
    RecyclerView reclyViewSend;
    StaffInSignalStatusAdapter adapterSend;
    @BindView(R.id.et_tomorrow_plan)
    EditText etTomorrowPlan;
    @BindView(R.id.et_job)
    EditText etJob;//今日工作总结
    /**
     * Created on the first pick and reused for every later pick.
     */
    public CustomImgPickerPresenter presenter;
    /**
     * weekday, weekdayTop and time come from Intent extras and only feed the title and header
     * text.
     */
    private String weekday;
    private String weekdayTop;
    private String time;
    /**
     * Unit number 1 to 4 whose add cell was tapped last; the upload reply appends its paths to
     * that unit, so this must be set before addChooseImages runs.
     */
    int uploadImages=1;//添加图片的类型
    /**
     * Also caps each display list: the add cell is shown only while a unit has fewer than this
     * many images, and the picker is asked for the remainder.
     */
    private int count=9;//选择图片的总数
    /**
     * Day of the log in DateUtil.YYYY_MM_DD form; sent as the time key with every request and
     * compared with today to decide whether sign-in features apply.
     */
    private String timeShow;
    /**
     * Each unit has two image lists: the listOnlyTrue one holds only real images and is what
     * save() sends, while the other is rebuilt from it for display with one add placeholder
     * appended.
     */
    private List<ImageBean> listUnitOneImages=new ArrayList<>();
    private List<ImageBean> listOnlyTrueUnitOneImages =new ArrayList<>();
    private List<ImageBean> listUnitTwoImages=new ArrayList<>();
    private List<ImageBean> listOnlyTrueUnitTwoImages =new ArrayList<>();
    private List<ImageBean> listUnitThreeImages=new ArrayList<>();
    private List<ImageBean> listOnlyTrueUnitThreeImages =new ArrayList<>();
    private List<ImageBean> listUnitFourImages=new ArrayList<>();
    private List<ImageBean> listOnlyTrueUnitFourImages =new ArrayList<>();
    /**
     * Checked items per unit, filled from the stored log or from ItemsChooseActivity and sent as
     * JSON by save().
     */
    List<ItemsBean> listUnitOne=new ArrayList<>();
    List<ItemsBean> listUnitTwo=new ArrayList<>();
    List<ItemsBean> listUnitThree=new ArrayList<>();
    List<ItemsBean> listUnitFour=new ArrayList<>();
    /**
     * Backs the six-column send grid; nothing in this class adds to it.
     */
    List<MonitorListBean> listSend=new ArrayList<>();
    /**
     * Stored log parsed from the detail reply; only setData reads it.
     */
    private LogDirectorBean bean;
    /**
     * Handles every reply posted to the handler given to UserApi and hides the progress indicator
     * first. what selects the kind of message; under 4002, arg1 is compared with the same ids this
     * class passes to UserApi (3239, 3238, 3198), so each inner case handles one of those calls.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                NewsResponse response=(NewsResponse)msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3239:
                        bean=(LogDirectorBean) GsonUtil.getObject(response.getData(),LogDirectorBean.class);
                        setData();
                        // Cleared after setData because setText on the two EditTexts fires their
                        // TextWatchers, which would otherwise mark the freshly loaded log as
                        // edited and force a draft save on exit.
                        isEdit=false;
                        break;
                    case 3238:
                        // Reply to save(). state tells which message fits: 2 means the submit
                        // button started it, anything else means the draft save from finish(). The
                        // finish() call then reaches super.finish(), either because state is 2 or
                        // because saveStatus was set when the draft save began.
                        if (state==2){
                            showMessage("提交成功");
                        }else {
                            showMessage("草稿保存成功");
                        }
                        finish();
                        break;
                    case 3198://获取签到信息
                        List<SignRecordBean> list= GsonUtil.GsonToList(response.getData(),SignRecordBean.class);
                        // Each record with downUp 1 locks one button and relabels it: amPm 1 the
                        // morning button, amPm 2 the afternoon one. Buttons with no matching
                        // record stay as they are, and nothing here makes them clickable again.
                        if (list.size()>0){
                            for (SignRecordBean temp:list){
                                if (temp.getAmPm()==1&&temp.getDownUp()==1){
                                    tvSignToOne.setClickable(false);
                                    tvSignToOne.setText("上午已打卡");
                                }
                                if (temp.getAmPm()==2&&temp.getDownUp()==1){
                                    tvSignToTwo.setClickable(false);
                                    tvSignToTwo.setText("下午已打卡");
                                }
                            }
                        }
                        break;
                }
                break;
            // Both carry a String in obj that is shown unchanged. When the message belongs to a
            // submit (arg1 3238 with state 2), state returns to 0, so finish() no longer treats
            // the log as submitted and may save a draft instead of closing at once.
            case 4001:
            case 4007:
                hideProgress();
                showMessage((String)msg.obj);
                if (msg.arg1==3238&&state==2) state=0;
                break;
            case 4006:
                //图片上传
                hideProgress();
                // The upload reply is JSON with code, msg and data; only code "0" counts as
                // success, and data is parsed as a list of path strings.
                JSONObject jsonObject = JSON.parseObject(msg.obj.toString());
                if (jsonObject.getString("code").equals("0")){
                    // A successful upload counts as an edit, so leaving afterwards may trigger the
                    // draft save.
                    isEdit=true;
                    List<String> list=JSON.parseArray(jsonObject.getString("data"), String.class);
                    // uploadImages picks the unit; each case adds the non-empty paths as remote
                    // images (location false, path equal to image) to that unit's real list and
                    // rebuilds its display list. Example: two paths returned while unit 3 holds 4
                    // images gives 6 real images and 7 cells including the add cell.
                    switch (uploadImages){
                        case 1:
                            for (int i = 0; i < list.size(); i++) {
                                if (!StringUtil.isNullOrEmpty(list.get(i))){
                                    ImageBean bean=new ImageBean();
                                    bean.setLocation(false);
                                    bean.setPath(list.get(i));
                                    bean.setImage(list.get(i));
                                    listOnlyTrueUnitOneImages.add(bean);
                                }
                            }
                            imagesDataUnitOneImages();
                            break;
                        case 2:
                            for (int i = 0; i < list.size(); i++) {
                                if (!StringUtil.isNullOrEmpty(list.get(i))){
                                    ImageBean bean=new ImageBean();
                                    bean.setLocation(false);
                                    bean.setPath(list.get(i));
                                    bean.setImage(list.get(i));
                                    listOnlyTrueUnitTwoImages.add(bean);
                                }
                            }
                            imagesDataUnitTwoImages();
                            break;
                        case 3:
                            for (int i = 0; i < list.size(); i++) {
                                if (!StringUtil.isNullOrEmpty(list.get(i))){
                                    ImageBean bean=new ImageBean();
                                    bean.setLocation(false);
                                    bean.setPath(list.get(i));
                                    bean.setImage(list.get(i));
                                    listOnlyTrueUnitThreeImages.add(bean);
                                }
                            }
                            imagesDataUnitThreeImages();
                            break;
                        case 4://第四单元数据
                            for (int i = 0; i < list.size(); i++) {
                                if (!StringUtil.isNullOrEmpty(list.get(i))){
                                    ImageBean bean=new ImageBean();
                                    bean.setLocation(false);
                                    bean.setPath(list.get(i));
                                    bean.setImage(list.get(i));
                                    listOnlyTrueUnitFourImages.add(bean);
                                }
                            }
                            imagesDataUnitFourImages();
                            break;
                    }
                }else {
                    // Any other code shows the server's msg and adds no image.
                    showMessage(jsonObject.getString("msg"));
                }
                break;
        }
    }
    /*
    * 初始化数据
    * */
    private void setData() {
        // Notifies all eight adapters, so it depends on onInitView having built them; a null bean
        // leaves the screen as it is.
        if (bean==null)return;
        etTomorrowPlan.setText(bean.getTomorrowConclusion()==null?"":bean.getTomorrowConclusion());
        etJob.setText(bean.getTodayConclusion()==null?"":bean.getTodayConclusion());
        // Each unit field is a JSON array of ItemsBean. Parsed items are added to whatever the
        // list already holds, a null or empty parse leaves it unchanged, and the adapter is
        // notified either way.
        List<ItemsBean> list1 = GsonUtil.GsonToList(bean.getOneUnit(),ItemsBean.class);
        if (list1!=null&&list1.size()>0){
            listUnitOne.addAll(list1);
        }
        adapterUnitOne.notifyDataSetChanged();
        List<ItemsBean> list2 = GsonUtil.GsonToList(bean.getTwoUnit(),ItemsBean.class);
        if (list2!=null&&list2.size()>0){
            listUnitTwo.addAll(list2);
        }
        adapterUnitTwo.notifyDataSetChanged();
        List<ItemsBean> list3 = GsonUtil.GsonToList(bean.getThreeUnit(),ItemsBean.class);
        if (list3!=null&&list3.size()>0){
            listUnitThree.addAll(list3);
        }
        adapterUnitThree.notifyDataSetChanged();
        List<ItemsBean> list4 = GsonUtil.GsonToList(bean.getFourUnit(),ItemsBean.class);
        if (list4!=null&&list4.size()>0){
            listUnitFour.addAll(list4);
        }
        adapterUnitFour.notifyDataSetChanged();
        // Image fields are comma-separated path strings. A non-empty field replaces that unit's
        // real images, so "a,b" gives two remote images a and b; empty pieces from the split are
        // skipped, and a null or empty field keeps the current images.
        if (!StringUtil.isNullOrEmpty(bean.getOneUnitImages())){
            listOnlyTrueUnitOneImages.clear();
            List<String> images1 = StringUtil.getListSplit(bean.getOneUnitImages(),",");
            for (int i = 0; i < images1.size(); i++) {
                if (!StringUtil.isNullOrEmpty(images1.get(i))){
                    ImageBean imageBean=new ImageBean();
                    imageBean.setLocation(false);
                    imageBean.setPath(images1.get(i));
                    imageBean.setImage(images1.get(i));
                    listOnlyTrueUnitOneImages.add(imageBean);
                }
            }
            imagesDataUnitOneImages();
        }
        if (!StringUtil.isNullOrEmpty(bean.getTwoUnitImages())){
            listOnlyTrueUnitTwoImages.clear();
            List<String> images2 = StringUtil.getListSplit(bean.getTwoUnitImages(),",");
            for (int i = 0; i < images2.size(); i++) {
                if (!StringUtil.isNullOrEmpty(images2.get(i))){
                    ImageBean imageBean=new ImageBean();
                    imageBean.setLocation(false);
                    imageBean.setPath(images2.get(i));
                    imageBean.setImage(images2.get(i));
                    listOnlyTrueUnitTwoImages.add(imageBean);
                }
            }
            imagesDataUnitTwoImages();
        }
        if (!StringUtil.isNullOrEmpty(bean.getThreeUnitImages())){
            listOnlyTrueUnitThreeImages.clear();
            List<String> images3 = StringUtil.getListSplit(bean.getThreeUnitImages(),",");
            for (int i = 0; i < images3.size(); i++) {
                if (!StringUtil.isNullOrEmpty(images3.get(i))){
                    ImageBean imageBean=new ImageBean();
                    imageBean.setLocation(false);
                    imageBean.setPath(images3.get(i));
                    imageBean.setImage(images3.get(i));
                    listOnlyTrueUnitThreeImages.add(imageBean);
                }
            }
            imagesDataUnitThreeImages();
        }
        if (!StringUtil.isNullOrEmpty(bean.getFourUnitImages())){
            listOnlyTrueUnitFourImages.clear();
            List<String> images4 = StringUtil.getListSplit(bean.getFourUnitImages(),",");
            for (int i = 0; i < images4.size(); i++) {
                if (!StringUtil.isNullOrEmpty(images4.get(i))){
                    ImageBean imageBean=new ImageBean();
                    imageBean.setLocation(false);
                    imageBean.setPath(images4.get(i));
                    imageBean.setImage(images4.get(i));
                    listOnlyTrueUnitFourImages.add(imageBean);
                }
            }
            imagesDataUnitFourImages();
        }
    }
    /*
    * 获取签到信息
    * */
    private void getSignCurrent() {
        // Requests sign-in records only when timeShow is today's date (comparison result 0); for
        // any other day the sign rows are hidden and nothing is sent. Runs on start and again
        // after returning from SignMainActivity.
        if (DateUtil.compareOneDaTwoStr(timeShow, DateUtil.getCurrentDate(), DateUtil.YYYY_MM_DD)==0) {
            Map<String, Object> params = new HashMap<>();
            params.put("time", timeShow);
            UserApi.postMethod(handler, mContext, 3198, 3198, params, Urls.SIGN_CURRENT,
                    (BaseActivity) mContext);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Order matters: the item adapters are built before the detail request so setData can notify
     * them, and displayWidth is set before the image grids because their adapters take it when
     * constructed.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        // This fixed title is replaced below once the weekday extra is read.
        topTitle.setTitle("周一日报");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3,this);
        initUnitOne();
        initUnitTwo();
        initUnitThree();
        initUnitFour();
        initSend();
        // The draft box starts ticked, so leaving with edits saves a draft unless the user unticks
        // it.
        ivChecked.setSelected(true);
        time = getIntent().getStringExtra("time");
        weekday = getIntent().getStringExtra("weekday");
        weekdayTop = getIntent().getStringExtra("weekdayTop");
        timeShow = getIntent().getStringExtra("timeShow");
        String endTime = getIntent().getStringExtra("endTime");
        // timeShow must be non-null and at least 10 characters long, or substring throws. For a
        // yyyy-MM-dd value, characters 5 to 9 are MM-dd, shown as MM/dd before the end time; a
        // missing endTime becomes an empty string.
        tvTimeEnd.setText(timeShow.substring(5,10).replace("-","/") + " "+ (endTime==null?"":endTime) +"前提交");
        topTitle.setTitle(weekday + "日报");
        tvTime.setText(time + "("+weekdayTop+")" + "日报");

        // Loads the stored log for this day; handleMsg routes the reply under arg1 3239 into
        // setData.
        Map<String, Object> params = new HashMap<>();
        params.put("time", timeShow);
        UserApi.postMethod(handler, mContext, 3239, 3239, params, Urls.LOG_DETAIL_DIRECTOR,
                (BaseActivity) mContext);
        getSignCurrent();

        // Any typing marks the log as edited, which finish() uses to decide on a draft save.
        etJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit=true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etTomorrowPlan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEdit=true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sign rows are shown only for today, the same test getSignCurrent uses.
        rlSignOne.setVisibility(View.GONE);
        rlSignTwo.setVisibility(View.GONE);
        if (DateUtil.compareOneDaTwoStr(timeShow, DateUtil.getCurrentDate(), DateUtil.YYYY_MM_DD)==0){
            rlSignOne.setVisibility(View.VISIBLE);
            rlSignTwo.setVisibility(View.VISIBLE);
        }
        //计算图片的大小
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext,70))/4;
        // displayWidth is the screen width minus 70dp, split over four columns to match the
        // four-column grids; for example, 1080 px at density 3 gives (1080 - 210) / 4 = 217 px
        // with integer division. Each init call also builds its first display list, which holds
        // only the add cell.
        initUnitOneImages();
        initUnitTwoImages();
        initUnitThreeImages();
        initUnitFourImages();
    }
    //  选择图片并上传
    private void addChooseImages(final int count){
        // The parameter count shadows the field and is the number of images the unit may still
        // take, e.g. 9 - 3 = 6.
        if (presenter==null){
            presenter=new CustomImgPickerPresenter();
        }
        PictureUtil.chooseImage(presenter,count,1,1,true,
                (BaseActivity)mContext,new OnImagePickCompleteListener2(){
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // All picked files go up in a single uploadFile call to Urls.SAVE_IMG, and
                        // nothing is added to a unit locally. The 4006 branch of handleMsg, marked
                        // as image upload, is what places the returned paths, using uploadImages.
                        if(items!=null && items.size()>0){
                            if (items!=null && items.size()>0){
                                ArrayList<File> files=new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    files.add(new File(items.get(i).getPath()));
                                }
                                UserApi.uploadFile(mContext,Urls.SAVE_IMG,files,
                                        handler,(BaseActivity)mContext);
                            }
                        }
                    }

                    // A failed pick is ignored.
                    @Override
                    public void onPickFailed(PickerError error) {
                    }
                },null);
    }
    //  第一单元图片
    private void initUnitOneImages() {
        // The child-click listener relies on the display list putting real images first and the
        // add cell last, so a grid position is also an index into listOnlyTrueUnitOneImages.
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        reclyViewUnitOneImages.setLayoutManager(manager);
        adapterUnitOneImages = new ImageViewGridViewAdapter(mContext,listUnitOneImages,displayWidth,2);
        reclyViewUnitOneImages.setAdapter(adapterUnitOneImages);
        adapterUnitOneImages.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        // The preview takes image when it is set and path otherwise; position is
                        // used unchanged as the starting index.
                        List<String> listSZ2 = new ArrayList<>();
                        for (ImageBean bean: listOnlyTrueUnitOneImages) {
                            listSZ2.add(bean.getImage()!=null?bean.getImage():bean.getPath());
                        }
                        PictureShowUtil.imageShow(mContext,position,listSZ2);
                        break;
                    case R.id.iv_image_add:
                        // Recording the unit before picking lets the later upload reply know where
                        // its paths belong.
                        uploadImages=1;
                        addChooseImages(count - listOnlyTrueUnitOneImages.size());
                        break;
                    case R.id.iv_del:
                        // Removes from the real list and rebuilds the display list, so the add
                        // cell returns once the count drops below nine.
                        listOnlyTrueUnitOneImages.remove(position);
                        imagesDataUnitOneImages();
                        break;
                }
            }
        });
        imagesDataUnitOneImages();
    }
    /**
     * Rebuilds the display list from the real list: it copies every real image, then adds one
     * placeholder with location true while the total is under count. Example: 0 real images give
     * just the add cell, 8 give 9 cells, and 9 give 9 cells with no add cell.
     */
    private void imagesDataUnitOneImages() {
        listUnitOneImages.clear();
        if (listUnitOneImages==null)return;
        if (listOnlyTrueUnitOneImages!=null&&listOnlyTrueUnitOneImages.size()>0){
            listUnitOneImages.addAll(listOnlyTrueUnitOneImages);
        }
        if (listUnitOneImages.size()<count){
            ImageBean bean=new ImageBean();
            bean.setLocation(true);
            listUnitOneImages.add(bean);
        }
        adapterUnitOneImages.setDatas(listUnitOneImages);
        adapterUnitOneImages.notifyDataSetChanged();
    }
    //  第二单元图片
    private void initUnitTwoImages() {
        // Same layout and clicks as unit one, bound to unit two's lists and recording 2 in
        // uploadImages.
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        reclyViewUnitTwoImages.setLayoutManager(manager);
        adapterUnitTwoImages = new ImageViewGridViewAdapter(mContext,listUnitTwoImages,displayWidth,2);
        reclyViewUnitTwoImages.setAdapter(adapterUnitTwoImages);
        adapterUnitTwoImages.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        List<String> listSZ2 = new ArrayList<>();
                        for (ImageBean bean: listOnlyTrueUnitTwoImages) {
                            listSZ2.add(bean.getImage()!=null?bean.getImage():bean.getPath());
                        }
                        PictureShowUtil.imageShow(mContext,position,listSZ2);
                        break;
                    case R.id.iv_image_add:
                        uploadImages=2;
                        addChooseImages(count - listOnlyTrueUnitTwoImages.size());
                        break;
                    case R.id.iv_del:
                        listOnlyTrueUnitTwoImages.remove(position);
                        imagesDataUnitTwoImages();
                        break;
                }
            }
        });
        imagesDataUnitTwoImages();
    }
    /**
     * Same rebuild as unit one, for unit two.
     */
    private void imagesDataUnitTwoImages() {
        listUnitTwoImages.clear();
        if (listUnitTwoImages==null)return;
        if (listOnlyTrueUnitTwoImages!=null&&listOnlyTrueUnitTwoImages.size()>0){
            listUnitTwoImages.addAll(listOnlyTrueUnitTwoImages);
        }
        if (listUnitTwoImages.size()<count){
            ImageBean bean=new ImageBean();
            bean.setLocation(true);
            listUnitTwoImages.add(bean);
        }
        adapterUnitTwoImages.setDatas(listUnitTwoImages);
        adapterUnitTwoImages.notifyDataSetChanged();
    }
    //  第三单元图片
    private void initUnitThreeImages() {
        // Same layout and clicks as unit one, bound to unit three's lists and recording 3 in
        // uploadImages.
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        reclyViewUnitThreeImages.setLayoutManager(manager);
        adapterUnitThreeImages = new ImageViewGridViewAdapter(mContext,listUnitThreeImages,displayWidth,2);
        reclyViewUnitThreeImages.setAdapter(adapterUnitThreeImages);
        adapterUnitThreeImages.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        List<String> listSZ2 = new ArrayList<>();
                        for (ImageBean bean: listOnlyTrueUnitThreeImages) {
                            listSZ2.add(bean.getImage()!=null?bean.getImage():bean.getPath());
                        }
                        PictureShowUtil.imageShow(mContext,position,listSZ2);
                        break;
                    case R.id.iv_image_add:
                        uploadImages=3;
                        addChooseImages(count - listOnlyTrueUnitThreeImages.size());
                        break;
                    case R.id.iv_del:
                        listOnlyTrueUnitThreeImages.remove(position);
                        imagesDataUnitThreeImages();
                        break;
                }
            }
        });
        imagesDataUnitThreeImages();
    }
    /**
     * Same rebuild as unit one, for unit three.
     */
    private void imagesDataUnitThreeImages() {
        listUnitThreeImages.clear();
        if (listUnitThreeImages==null)return;
        if (listOnlyTrueUnitThreeImages!=null&&listOnlyTrueUnitThreeImages.size()>0){
            listUnitThreeImages.addAll(listOnlyTrueUnitThreeImages);
        }
        if (listUnitThreeImages.size()<count){
            ImageBean bean=new ImageBean();
            bean.setLocation(true);
            listUnitThreeImages.add(bean);
        }
        adapterUnitThreeImages.setDatas(listUnitThreeImages);
        adapterUnitThreeImages.notifyDataSetChanged();
    }
    //  第四单元图片
    private void initUnitFourImages() {
        // Same layout and clicks as unit one, bound to unit four's lists and recording 4 in
        // uploadImages.
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        reclyViewUnitFourImages.setLayoutManager(manager);
        adapterUnitFourImages = new ImageViewGridViewAdapter(mContext,listUnitFourImages,displayWidth,2);
        reclyViewUnitFourImages.setAdapter(adapterUnitFourImages);
        adapterUnitFourImages.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        List<String> listSZ2 = new ArrayList<>();
                        for (ImageBean bean: listOnlyTrueUnitFourImages) {
                            listSZ2.add(bean.getImage()!=null?bean.getImage():bean.getPath());
                        }
                        PictureShowUtil.imageShow(mContext,position,listSZ2);
                        break;
                    case R.id.iv_image_add:
                        uploadImages=4;
                        addChooseImages(count - listOnlyTrueUnitFourImages.size());
                        break;
                    case R.id.iv_del:
                        listOnlyTrueUnitFourImages.remove(position);
                        imagesDataUnitFourImages();
                        break;
                }
            }
        });
        imagesDataUnitFourImages();
    }
    /**
     * Same rebuild as unit one, for unit four.
     */
    private void imagesDataUnitFourImages() {
        listUnitFourImages.clear();
        if (listUnitFourImages==null)return;
        if (listOnlyTrueUnitFourImages!=null&&listOnlyTrueUnitFourImages.size()>0){
            listUnitFourImages.addAll(listOnlyTrueUnitFourImages);
        }
        if (listUnitFourImages.size()<count){
            ImageBean bean=new ImageBean();
            bean.setLocation(true);
            listUnitFourImages.add(bean);
        }
        adapterUnitFourImages.setDatas(listUnitFourImages);
        adapterUnitFourImages.notifyDataSetChanged();
    }
    /**
     * Nested scrolling is turned off so the list does not scroll on its own inside the page; units
     * two to four are set up the same way.
     */
    private void initUnitOne() {
        reclyViewUnitOne.setNestedScrollingEnabled(false);
        reclyViewUnitOne.setLayoutManager(new LinearLayoutManager(mContext));
        adapterUnitOne = new ItemsCheckedAdapter(mContext,listUnitOne);
        reclyViewUnitOne.setAdapter(adapterUnitOne);
    }
    private void initUnitTwo() {
        reclyViewUnitTwo.setNestedScrollingEnabled(false);
        reclyViewUnitTwo.setLayoutManager(new LinearLayoutManager(mContext));
        adapterUnitTwo = new ItemsCheckedAdapter(mContext,listUnitTwo);
        reclyViewUnitTwo.setAdapter(adapterUnitTwo);
    }
    private void initUnitThree() {
        reclyViewUnitThree.setNestedScrollingEnabled(false);
        reclyViewUnitThree.setLayoutManager(new LinearLayoutManager(mContext));
        adapterUnitThree = new ItemsCheckedAdapter(mContext,listUnitThree);
        reclyViewUnitThree.setAdapter(adapterUnitThree);
    }
    private void initUnitFour() {
        reclyViewUnitFour.setNestedScrollingEnabled(false);
        reclyViewUnitFour.setLayoutManager(new LinearLayoutManager(mContext));
        adapterUnitFour = new ItemsCheckedAdapter(mContext,listUnitFour);
        reclyViewUnitFour.setAdapter(adapterUnitFour);
    }
    /**
     * A six-column grid; the list stays empty in this class.
     */
    private void initSend() {
        reclyViewSend.setNestedScrollingEnabled(false);
        reclyViewSend.setLayoutManager(new GridLayoutManager(mContext,6));
        adapterSend = new StaffInSignalStatusAdapter(mContext,listSend);
        reclyViewSend.setAdapter(adapterSend);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.log_activity_directors;
    }

    /**
     * The full-screen keyboard helper is applied only when StatusBarUtil reports that the
     * status-bar font can change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StatusBarUtil.isSupportStatusBarFontChange()){
            SoftKeyboardFixerForFullscreen.assistActivity(mContext);
        }
    }

    /**
     * Stays 0 until an action sets it: 2 once submit passes validation, 1 when finish() starts a
     * draft save. Both save() and the save reply read it.
     */
    int state;
    /**
     * Unit rows open ItemsChooseActivity with the current list and one request code per unit (3166
     * to 3169), which onActivityResult maps back. The morning sign button uses 3165 and the
     * afternoon one 3164; both only refresh sign-in status on return.
     */
    @OnClick({R.id.ll_send, R.id.ll_unit_one, R.id.ll_unit_two, R.id.ll_unit_four, R.id.ll_unit_three, R.id.tv_sign_to_one,
            R.id.tv_sign_to_two,R.id.tv_submit,R.id.iv_checked,R.id.tv_checked})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_checked:
            case R.id.tv_checked:
                // Toggles whether leaving the screen saves a draft.
                ivChecked.setSelected(!ivChecked.isSelected());
                break;
            case R.id.ll_send:
                UiManager.switcher(mContext, SendActivity.class, 3160);
                break;
            case R.id.ll_unit_one:
                Map<String, Object> params = new HashMap<>();
                params.put("list", listUnitOne);
                UiManager.switcher(mContext,params, ItemsChooseActivity.class, 3166);
                break;
            case R.id.ll_unit_two:
                Map<String, Object> params1 = new HashMap<>();
                params1.put("list", listUnitTwo);
                UiManager.switcher(mContext,params1, ItemsChooseActivity.class, 3167);
                break;
            case R.id.ll_unit_three:
                Map<String, Object> params2 = new HashMap<>();
                params2.put("list", listUnitThree);
                UiManager.switcher(mContext,params2, ItemsChooseActivity.class, 3168);
                break;
            case R.id.ll_unit_four:
                Map<String, Object> params3 = new HashMap<>();
                params3.put("list", listUnitFour);
                UiManager.switcher(mContext,params3, ItemsChooseActivity.class, 3169);
                break;
            case R.id.tv_sign_to_two:
                UiManager.switcher(mContext, SignMainActivity.class, 3164);
                break;
            case R.id.tv_sign_to_one:
                UiManager.switcher(mContext, SignMainActivity.class, 3165);
                break;
            case R.id.tv_submit:
                // Submission needs both texts and at least one item in every unit. The checks run
                // in this order and stop at the first gap with a message; images are optional.
                if (StringUtil.isNullOrEmpty(etJob.getText().toString())){
                    showMessage("请输入今日工作总结");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etTomorrowPlan.getText().toString())){
                    showMessage("请输入明日工作计划");
                    return;
                }
                if (listUnitOne==null||listUnitOne.size()==0){
                    showMessage("请设置第一单元");
                    return;
                }
                if (listUnitTwo==null||listUnitTwo.size()==0){
                    showMessage("请设置第二单元");
                    return;
                }
                if (listUnitThree==null||listUnitThree.size()==0){
                    showMessage("请设置第三单元");
                    return;
                }
                if (listUnitFour==null||listUnitFour.size()==0){
                    showMessage("请设置第四单元");
                    return;
                }
                // state is set before save() because save() sends it as the state parameter and
                // the reply handler reads it later.
                state=2;
                save();
                break;
        }
    }

    /**
     * Set once finish() has started a draft save, so the second finish() from the reply closes the
     * screen. It stays set if that save gets a message instead, so the next finish() closes
     * without saving again.
     */
    boolean saveStatus=false;
    /**
     * Becomes true after any text, item or image change, and is cleared right after the stored log
     * is loaded.
     */
    boolean isEdit=false;
    /**
     * Closes at once when state is 2, when a draft save has already started, when the draft box is
     * unticked, or when nothing was edited. Otherwise it starts a draft save with state 1 and
     * stays open; the save reply calls finish() again, which then closes. The title's back button
     * also goes through here.
     */
    @Override
    public void finish() {
        if (state!=2){
            if (!saveStatus){
                if (ivChecked.isSelected()){
                    if (isEdit){
                        state=1;
                        save();
                        saveStatus=true;
                    }else {
                        super.finish();
                    }
                }else {
                    super.finish();
                }
            }else {
                super.finish();
            }
        }else {
            super.finish();
        }
    }
    /**
     * Shared by submit and draft. Empty texts, empty unit lists and empty image lists are left
     * out, so a draft can be partial, while time is always sent. handleMsg handles the reply under
     * arg1 3238.
     */
    private void save() {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("state",state);
        if (!StringUtil.isNullOrEmpty(etJob.getText().toString())){
            params.put("todayConclusion",etJob.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(etTomorrowPlan.getText().toString())){
            params.put("tomorrowConclusion",etTomorrowPlan.getText().toString());
        }
        if (listUnitOne!=null&&listUnitOne.size()>0){
            // Units are sent as Gson JSON arrays of ItemsBean, the same shape setData parses back.
            params.put("oneUnit",new Gson().toJson(listUnitOne).toString());
        }
        if (listUnitTwo!=null&&listUnitTwo.size()>0){
            params.put("twoUnit",new Gson().toJson(listUnitTwo).toString());
        }
        if (listUnitThree!=null&&listUnitThree.size()>0){
            params.put("threeUnit",new Gson().toJson(listUnitThree).toString());
        }
        if (listUnitFour!=null&&listUnitFour.size()>0){
            params.put("fourUnit",new Gson().toJson(listUnitFour).toString());
        }
        // Joins the image values with commas and cuts the trailing one: a and b give "a,b," and
        // then "a,b". The length test always passes here because the non-empty list appended at
        // least one comma.
        if (listOnlyTrueUnitOneImages!=null&&listOnlyTrueUnitOneImages.size()>0){
            StringBuffer sb=new StringBuffer();
            for (ImageBean temp:listOnlyTrueUnitOneImages){
                sb.append(temp.getImage());
                sb.append(",");
            }
            params.put("oneUnitImages",sb.length()>0?sb.toString().substring(0,sb.length()-1):"");
        }
        if (listOnlyTrueUnitTwoImages!=null&&listOnlyTrueUnitTwoImages.size()>0){
            StringBuffer sb=new StringBuffer();
            for (ImageBean temp:listOnlyTrueUnitTwoImages){
                sb.append(temp.getImage());
                sb.append(",");
            }
            params.put("twoUnitImages",sb.length()>0?sb.toString().substring(0,sb.length()-1):"");
        }
        if (listOnlyTrueUnitThreeImages!=null&&listOnlyTrueUnitThreeImages.size()>0){
            StringBuffer sb=new StringBuffer();
            for (ImageBean temp:listOnlyTrueUnitThreeImages){
                sb.append(temp.getImage());
                sb.append(",");
            }
            params.put("threeUnitImages",sb.length()>0?sb.toString().substring(0,sb.length()-1):"");
        }
        if (listOnlyTrueUnitFourImages!=null&&listOnlyTrueUnitFourImages.size()>0){
            StringBuffer sb=new StringBuffer();
            for (ImageBean temp:listOnlyTrueUnitFourImages){
                sb.append(temp.getImage());
                sb.append(",");
            }
            params.put("fourUnitImages",sb.length()>0?sb.toString().substring(0,sb.length()-1):"");
        }
        params.put("time", timeShow);
        // Writes the full request map to the log at error level.
        Log.e("mapInfo", params.toString());
        UserApi.postMethodPost(handler, mContext, 3238, 3238, params, Urls.LOG_ADD_DIRECTOR,
                (BaseActivity) mContext);
    }

    /**
     * resultCode is not checked. A unit list is replaced only when the returned Intent has a list
     * extra; otherwise the unit is left unchanged. A returned empty list clears the unit, which
     * submit then rejects.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 3164:
            // Back from SignMainActivity for either half-day: reloads sign-in records so the
            // buttons reflect a new clock-in.
            case 3165:
                getSignCurrent();
                break;
            case 3166:
                if (data!=null&&data.hasExtra("list")){
                    List<ItemsBean> list= (List<ItemsBean>) data.getSerializableExtra("list");
                    listUnitOne.clear();
                    if (list!=null&&list.size()>0){
                        listUnitOne.addAll(list);
                    }
                    adapterUnitOne.notifyDataSetChanged();
                    isEdit=true;
                }
                break;
            case 3167:
                if (data!=null&&data.hasExtra("list")){
                    List<ItemsBean> list= (List<ItemsBean>) data.getSerializableExtra("list");
                    listUnitTwo.clear();
                    if (list!=null&&list.size()>0){
                        listUnitTwo.addAll(list);
                    }
                    adapterUnitTwo.notifyDataSetChanged();
                    isEdit=true;
                }
                break;
            case 3168:
                if (data!=null&&data.hasExtra("list")){
                    List<ItemsBean> list= (List<ItemsBean>) data.getSerializableExtra("list");
                    listUnitThree.clear();
                    if (list!=null&&list.size()>0){
                        listUnitThree.addAll(list);
                    }
                    adapterUnitThree.notifyDataSetChanged();
                    isEdit=true;
                }
                break;
            case 3169:
                if (data!=null&&data.hasExtra("list")){
                    List<ItemsBean> list= (List<ItemsBean>) data.getSerializableExtra("list");
                    listUnitFour.clear();
                    if (list!=null&&list.size()>0){
                        listUnitFour.addAll(list);
                    }
                    adapterUnitFour.notifyDataSetChanged();
                    isEdit=true;
                }
                break;
        }
    }
}
