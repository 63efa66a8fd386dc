/*
 * Lets a signed-in worker view and edit a profile. On creation it posts requests for the profile,
 * the project list and all three region levels, and every reply comes back through handleMsg,
 * split first by msg.what (4002 success, 4006 avatar upload, 4001/4007 failure) and then by
 * msg.arg1. The profile reply fills the form through setUserView, and the three region replies
 * fill flat lists that dataTo nests into the province, city and area lists the region picker
 * needs. A new avatar is picked, cropped, compressed off the main thread and uploaded, and save
 * then posts the filled fields and closes the screen on success.
 */
package com.briretia.cleaning.ui.account;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chuizi.base.control.Glides;
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.CityBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.account.ability.AbilityAdapter;
import com.briretia.cleaning.ui.account.ability.AbilityBean;
import com.briretia.cleaning.ui.account.ability.AbilityChooseActivity;
import com.briretia.cleaning.ui.common.PrivacyActivity;
import com.briretia.cleaning.ui.common.RegisterProtoclActivity;
import com.briretia.cleaning.ui.common.picture.PictureUtil;
import com.briretia.cleaning.ui.common.picture.choosePop.ChooseListPop;
import com.briretia.cleaning.ui.common.picture.custom.CustomImgPickerPresenter;
import com.briretia.cleaning.ui.project.ProjectBean;
import com.briretia.cleaning.util.DialogUtil;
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

import top.zibin.luban.Luban;

public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_project_info)
    LinearLayout llProjectInfo;
    @BindView(R.id.et_emergency_person)
    EditText etEmergencyPerson;
    @BindView(R.id.et_emergency_phone)
    EditText etEmergencyPhone;
    @BindView(R.id.ll_ability)
    LinearLayout llAbility;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_register_protocal)
    LinearLayout llRegisterProtocal;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_close_account)
    TextView tvCloseAccount;
    @BindView(R.id.ll_close_account)
    LinearLayout llCloseAccount;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    /**
     * Built over listAbility in initAbility, so every change to that list must be followed by
     * notifyDataSetChanged for the grid to show it.
     */
    AbilityAdapter adapterAbility;
    List<AbilityBean> listAbility = new ArrayList<>();

    private TimePickerView pvCustomLunar;
    /**
     * Starts as the current time and is replaced by each date the user confirms in the birthday
     * picker.
     */
    private Calendar selectedDate;//之前选中的日期
    private CustomImgPickerPresenter presenter;
    /**
     * Both pop-ups are built on their first click and reused after that, so their option lists and
     * listeners are set only once.
     */
    private ChooseListPop picturePop, sexPop;
    private ArrayList<String> listPicture = new ArrayList<>(), listSex = new ArrayList<>();
    /**
     * Set when the user taps the region row; dataTo clears it and opens the picker once the nested
     * lists are ready, so a tap made before all region replies arrive still opens the picker.
     */
    private boolean isShowCity = false;
    /**
     * Together with cityList and areaList this forms the linked data for the three wheels:
     * cityList.get(i) holds the cities of provinceList.get(i), and areaList.get(i).get(j) holds
     * the areas of that city.
     */
    private List<CityBean> provinceList = new ArrayList<>();
    private List<ArrayList<CityBean>> cityList = new ArrayList<>();
    private List<ArrayList<ArrayList<CityBean>>> areaList = new ArrayList<>();
    private OptionsPickerView pvOptionsLocation;
    /**
     * 选中的城市
     */
    private long checkProvince, checkCity, checkArea;      //选中的所在地区的ID
    /**
     * Filled only by onOptionsSelect, never from the loaded profile. An id of 0 with a null name
     * means nothing was chosen at that level, and save sends the region only when all three ids
     * are above 0.
     */
    private String checkProvinceName, checkCityName, checkAreaName;
    /**
     * Flat lists filled by the three region replies. A level is requested only while its list is
     * empty, and each reply replaces its list, so a repeated reply does not append twice.
     */
    List<CityBean> listProvinceAll = new ArrayList<>();
    List<CityBean> listCityAll = new ArrayList<>();
    List<CityBean> listAreaAll = new ArrayList<>();
    /**
     * Null until the 3144 reply arrives; setUserView, the avatar reply and save all read it.
     */
    private UserBean userBean;

    /**
     * Replies arrive here on the handler passed to UserApi. The code each request passes first is
     * the one matched against msg.arg1, so adding a request means adding a case under 4002.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002: {       //请求成功
                NewsResponse result = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3144:       //个人信息
                        // The profile is parsed from the reply's data and shown at once;
                        // setUserView dereferences it without a null check.
                        userBean = (UserBean) GsonUtil.getObject(result.getData(), UserBean.class);
                        setUserView();
                        break;
                    case 3192: {       //项目列表
                        List<ProjectBean> list = GsonUtil.GsonToList(result.getData(), ProjectBean.class);
                        if (list != null && list.size() > 0) {
                            // Only the first project in the list is shown, and an empty list
                            // leaves the label unchanged.
                            tvProjectName.setText(list.get(0).getProjectName() != null ? list.get(0).getProjectName() : "");
                        }
                    }
                    break;
                    case 3191:       //资料修改
                        showMessage("修改成功！");
                        // Closing the screen is the only feedback after the save toast, so the
                        // edited values are not shown again here.
                        finish();
                        break;
                    case 3173: {       //省
                        List<CityBean> list = GsonUtil.GsonToList(result.getData(), CityBean.class);
                        if (list != null && list.size() > 0) {
                            // The list is replaced only when the reply holds entries, so an empty
                            // reply keeps the earlier data and dataTo then returns early.
                            listProvinceAll.clear();
                            listProvinceAll.addAll(list);
                        }
                        // Called after each region reply because the three replies can arrive in
                        // any order; only the call that finds all three flat lists filled builds
                        // the nested lists.
                        dataTo();
                    }
                    break;
                    case 3172: {       //市
                        List<CityBean> list = GsonUtil.GsonToList(result.getData(), CityBean.class);
                        if (list != null && list.size() > 0) {
                            listCityAll.clear();
                            listCityAll.addAll(list);
                        }
                        dataTo();
                    }
                    break;
                    case 3170: {       //区
                        List<CityBean> list = GsonUtil.GsonToList(result.getData(), CityBean.class);
                        if (list != null && list.size() > 0) {
                            listAreaAll.clear();
                            listAreaAll.addAll(list);
                        }
                        dataTo();
                    }
                    break;
                }
            }
            break;
            case 4006: {       //头像上传结果
                hideProgress();
                // The upload reply is JSON text whose code "0" means success; any other code shows
                // the reply's msg.
                JSONObject obj = JSON.parseObject(msg.obj.toString());
                if (obj == null) {
                    return;
                }
                if (!obj.getString("code").equals("0")) {
                    showMessage(obj.getString("msg"));
                    return;
                }
                // data is a JSON array of URL strings and only the first is kept. If the profile
                // has not loaded, userBean is null and the URL is not stored, so save will not
                // send it.
                List<String> list = JSON.parseArray(obj.getString("data"), String.class);
                if (userBean != null) {
                    userBean.setHeaderImage(list.get(0));
                    setUserView();
                }
            }
            break;
            case 4001:       //请求失败
            case 4007:
                // Both failure codes only hide the progress and show the reply text when there is
                // one.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        UserApi.postMethod(handler, mContext, 3144, 3144, null, Urls.USER_INFO, (BaseActivity) mContext);
    }

    /**
     * Expects userBean to be set. The birthday is cut to its first 10 characters, a sex value of 1
     * shows "女" and any other value shows "男", and every null text field shows as empty.
     */
    private void setUserView() {
        Glides.getInstance().loadCircle(mContext, userBean.getHeaderImage(), ivHeader, R.drawable.default_header);
        etName.setText(userBean.getRealName() != null ? userBean.getRealName() : "");
        tvBirthday.setText(userBean.getBirthdate() != null ? userBean.getBirthdate().substring(0, 10) : "");
        tvSex.setText(userBean.getSex() == 1 ? "女" : "男");
        etIdcard.setText(userBean.getIdCardNumber() != null ? userBean.getIdCardNumber() : "");
        etAddr.setText(userBean.getAddress() != null ? userBean.getAddress() : "");
        etBankName.setText(userBean.getBankOfDeposit() != null ? userBean.getBankOfDeposit() : "");
        etBankNumber.setText(userBean.getBankCardNo() != null ? userBean.getBankCardNo() : "");
        etBankPhone.setText(userBean.getBankPhone() != null ? userBean.getBankPhone() : "");
        tvNumber.setText(userBean.getWorkNum() != null ? userBean.getWorkNum() : "");
        etEmergencyPerson.setText(userBean.getContactsName() != null ? userBean.getContactsName() : "");
        etEmergencyPhone.setText(userBean.getContactsPhone() != null ? userBean.getContactsPhone() : "");
        // The three region names are joined with no separator, skipping empty ones, so a profile
        // with only province and city shows just those two names run together.
        StringBuffer city = new StringBuffer();
        if (!StringUtil.isNullOrEmpty(userBean.getProvinceName())) {
            city.append(userBean.getProvinceName());
        }
        if (!StringUtil.isNullOrEmpty(userBean.getCityName())) {
            city.append(userBean.getCityName());
        }
        if (!StringUtil.isNullOrEmpty(userBean.getAreaName())) {
            city.append(userBean.getAreaName());
        }
        // Only the label is set here; the check* ids stay 0, so save sends no region unless the
        // user picks one again in this session.
        tvCity.setText(city.toString());
        // The ability string is split on ";", one AbilityBean per part. A null or empty result
        // leaves the current list and adapter untouched.
        List<String> listAs = StringUtil.getListSplit(userBean.getAbility(), ";");
        if (listAs != null && listAs.size() > 0) {
            listAbility.clear();
            for (String a : listAs) {
                listAbility.add(new AbilityBean(a));
            }
            adapterAbility.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取项目
     */
    private void getProjectList() {
        UserApi.postMethod(handler, mContext, 3192, 3192, null, Urls.PROJECT_LIST, (BaseActivity) mContext);
    }

    /**
     * All five requests start here. The region calls pass an empty pid, so getCity sends no pid
     * and asks for every entry of each level.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏模式下修正软键盘遮挡输入框
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            SoftKeyboardFixerForFullscreen.assistActivity(mContext);
        }
        getUserInfo();
        getProjectList();
        getCity(1, "");
        getCity(2, "");
        getCity(3, "");
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("个人资料");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // Binds the ability grid and builds the birthday picker once, so later clicks only show
        // the existing picker.
        topTitle.setBgColor(3, MyInfoActivity.this);
        initAbility();
        initLunarPicker();
    }

    private void initAbility() {
        // Abilities are shown three per row, backed by the same listAbility that save and
        // onActivityResult change.
        reclyView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapterAbility = new AbilityAdapter(mContext, listAbility);
        reclyView.setAdapter(adapterAbility);
    }

    /**
     * The date range runs from the start of 1901 to now, so future birthdays cannot be chosen.
     * set(1901, 0, 0) uses day 0, which a lenient Calendar rolls back to the last day of 1900.
     */
    private void initLunarPicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1901, 0, 0);
        Calendar endDate = Calendar.getInstance();
        selectedDate = Calendar.getInstance();

        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day wheels are enabled, and the confirmed date is written
                // to tvBirthday in DateUtil.YYYY_MM_DD form, which save sends as birthdate.
                selectedDate = DateUtil.dataToCalendar(date);
                SimpleDateFormat sf = new SimpleDateFormat(DateUtil.YYYY_MM_DD);
                String time = sf.format(date);
                tvBirthday.setText(time);
                pvCustomLunar.dismiss();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(final View view) {
                        TextView tvFinish = view.findViewById(R.id.tv_finish);
                        TextView tvTitleName = view.findViewById(R.id.tv_title_name);
                        tvTitleName.setText("设置出生日期");
                        Button tvCancel = view.findViewById(R.id.btnCancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report the current wheels to
                                // onTimeSelect, which writes the label and dismisses.
                                pvCustomLunar.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });

                        CheckBox cb_lunar = view.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Flips the picker's own lunar flag rather than applying
                                // isChecked, so the two stay matched only while this checkbox is
                                // the one thing that changes the mode.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                // Checked (lunar) gives the year wheel weight 0.8 and the other
                                // wheels 1; unchecked gives the year 1 and the others 1.1, which
                                // adjusts the column widths for the two modes.
                                setTimePickerChildWeight(view, isChecked ? 0.8f : 1f, !isChecked ? 1.1f : 1f);
                            }
                        });
                    }

                    /**
                     * 设置 WheelView 的宽度权重
                     * @param root 最外层 view
                     * @param moneyTopBottomPadding 第一列的权重
                     * @param leftRightPadding 其余列的权重
                     */
                    private void setTimePickerChildWeight(View root, float moneyTopBottomPadding, float leftRightPadding) {
                        // Child 0 of the timepicker container is taken as the first column and
                        // every later child gets the second weight; each child must have
                        // LinearLayout params, or the cast fails.
                        ViewGroup timePickerRoot = (ViewGroup) root.findViewById(R.id.timepicker);
                        View year = timePickerRoot.getChildAt(0);
                        LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) year.getLayoutParams();
                        yearParams.weight = moneyTopBottomPadding;
                        year.setLayoutParams(yearParams);
                        for (int i = 1; i < timePickerRoot.getChildCount(); i++) {
                            View month = timePickerRoot.getChildAt(i);
                            LinearLayout.LayoutParams monthParams = (LinearLayout.LayoutParams) month.getLayoutParams();
                            monthParams.weight = leftRightPadding;
                            month.setLayoutParams(monthParams);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#2D72FF"))
                .build();
    }

    /**
     * 从相册选图并裁剪
     */
    private void chooseImage() {
        // One presenter is created on first use and reused for later album picks.
        if (presenter == null) {
            presenter = new CustomImgPickerPresenter();
        }
        // Album results go to the same listener as the camera path, so both routes end in
        // compression and upload.
        PictureUtil.pickAndCrop(presenter, false, 1, 1, false, (BaseActivity) mContext, listener);
    }

    /**
     * 弹出图片操作
     */
    private void pictureClick() {
        // The chosen label is matched by its exact text, so the strings added here and the case
        // labels below must stay identical.
        if (picturePop == null) {
            listPicture.clear();
            listPicture.add("拍照");
            listPicture.add("相册");
            picturePop = new ChooseListPop(mContext, listPicture, "");
            picturePop.setChooseListen(new ChooseListPop.OnChooseListen() {
                @Override
                public void setOnChoose(String name) {
                    switch (name) {
                        case "拍照": {
                            // Camera photos are cropped square, as album picks are, and handed to
                            // the shared listener.
                            CropConfig config = new CropConfig();
                            config.setCropRatio(1, 1);                                      //裁剪比例
                            config.setCircle(false);                                           //是否圆形裁剪
                            config.setCropStyle(1);                                            //裁剪样式
                            config.setCropGapBackgroundColor(Color.TRANSPARENT);               //裁剪框外的背景色
                            ImagePicker.takePhotoAndCrop(mContext, new CustomImgPickerPresenter(), config, listener);
                        }
                        break;
                        case "相册":
                            chooseImage();
                            break;
                    }
                }
            });
        }
        // The pop-up is shown through XPopup each time, reusing the instance built on the first
        // click.
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(picturePop)
                .show();
    }

    /**
     * 性别
     */
    private void sexClick() {
        if (sexPop == null) {
            listSex.clear();
            listSex.add("男");
            listSex.add("女");
            // The preselected value is tvSex's text at the first click only, since the pop-up is
            // reused afterwards.
            sexPop = new ChooseListPop(mContext, listSex, tvSex.getText().toString());
            sexPop.setChooseListen(new ChooseListPop.OnChooseListen() {
                @Override
                public void setOnChoose(String name) {
                    // Only the label changes; save turns "男" into 0 and any other text into 1.
                    tvSex.setText(name);
                }
            });
        }
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(sexPop)
                .show();
    }

    /**
     * Shows the crop as a 200x200 circular preview right away, then compresses every cropped file
     * on an io thread and uploads the results on the main thread with the userId as a query
     * parameter.
     */
    OnImagePickCompleteListener listener = new OnImagePickCompleteListener() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> list) {
            if (list != null && list.size() > 0) {
                if (list != null && list.size() > 0) {
                    Glides.getInstance().loadCircle(mContext, list.get(0).getCropUrl(), ivHeader, R.drawable.default_header, 200, 200);
                    final List<String> photos = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        photos.add(list.get(i).getCropUrl());
                    }
                    // The subscription is kept in compressDisposables instead of being dropped.
                    compressDisposables.add(Flowable.just(photos)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(List<String> photos) throws Exception {
                                    // Luban compresses the cropped files and returns one output
                                    // file per path; any exception here goes to the error consumer
                                    // below.
                                    return Luban.with(mContext).load(photos).setFocusAlpha(true).get();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> list) {
                                    // 上传压缩后的头像
                                    String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                    UserApi.uploadFile(mContext, url, list, handler, (BaseActivity) mContext);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // When compression fails nothing is uploaded, and the preview
                                    // already shown stays in place.
                                    showMessage("图片处理失败");
                                }
                            }));
                }
            }
        }
    };

    /**
     * Needs all three flat lists filled. For each province it collects the cities whose pid equals
     * its id, and for each of those cities the areas whose pid equals the city's id.
     */
    private void dataTo() {
        if (listProvinceAll == null || listProvinceAll.size() <= 0) {
            return;
        }
        if (listCityAll == null || listCityAll.size() <= 0) {
            return;
        }
        if (listAreaAll == null || listAreaAll.size() <= 0) {
            return;
        }
        // The nested lists are rebuilt from scratch, so calling this again does not duplicate
        // entries.
        provinceList.clear();
        cityList.clear();
        areaList.clear();
        provinceList.addAll(listProvinceAll);
        for (CityBean province : provinceList) {
            ArrayList<CityBean> tempChild = new ArrayList<>();
            ArrayList<ArrayList<CityBean>> tempAreaChild = new ArrayList<>();
            for (CityBean city : listCityAll) {
                if (city.getPid() == Long.valueOf(province.getId()).longValue()) {
                    tempChild.add(city);
                    ArrayList<CityBean> areaChild = new ArrayList<>();
                    for (CityBean area : listAreaAll) {
                        if (area.getPid() == Long.valueOf(city.getId()).longValue()) {
                            areaChild.add(area);
                        }
                    }
                    // A city with no areas gets a placeholder with id 0 and an empty name, so
                    // every wheel position has an entry; onOptionsSelect skips such entries
                    // because their id is not above 0.
                    if (areaChild.size() <= 0) {
                        areaChild.add(new CityBean(0, "", Long.valueOf(province.getId())));
                    }
                    tempAreaChild.add(areaChild);
                }
            }
            // A province with no cities gets a placeholder city and a matching one-element area
            // list, keeping cityList and areaList the same length as provinceList.
            if (tempChild.size() <= 0) {
                tempChild.add(new CityBean(0, "", Long.valueOf(province.getId())));
                ArrayList<CityBean> areaChild = new ArrayList<>();
                if (areaChild.size() <= 0) {
                    areaChild.add(new CityBean(0, "", Long.valueOf(province.getId())));
                }
                tempAreaChild.add(areaChild);
            }
            // Lists are appended in province order, so index i in each list refers to the same
            // province the picker shows at position i.
            cityList.add(tempChild);
            areaList.add(tempAreaChild);
        }
        // Clearing the flag first means the picker opens only once per tap on the region row, even
        // though dataTo runs after every region reply.
        if (isShowCity) {
            isShowCity = false;
            showPickerView();
        }
    }

    /**
     * Builds a new picker on every call. If the nested lists are still empty, it shows progress
     * and asks dataTo to build them; the click path has set isShowCity, so dataTo calls back here
     * once the data is ready.
     */
    private void showPickerView() {
        if (provinceList.size() > 0 && cityList.size() > 0 && areaList.size() > 0) {
            hideProgress();
            pvOptionsLocation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Each level is read only if its list holds an entry at that index; a level
                    // left null keeps its id at 0.
                    CityBean tx = null;
                    CityBean city = null;
                    CityBean area = null;
                    if (provinceList.size() > 0) {
                        tx = provinceList.get(options1);
                    }
                    if (cityList.size() > 0
                            && cityList.get(options1).size() > 0) {
                        city = cityList.get(options1).get(options2);
                    }
                    if (cityList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0) {
                        area = areaList.get(options1).get(options2).get(options3);
                    }
                    StringBuffer sb = new StringBuffer();
                    // The previous choice is reset first, so a pick that lands on placeholders
                    // leaves those levels at 0 and null.
                    checkProvince = checkCity = checkArea = 0;
                    checkProvinceName = checkCityName = checkAreaName = null;
                    if (tx != null) {
                        // Only ids above 0 are stored. For example, a province whose city list is
                        // just the placeholder gives checkProvince > 0 but checkCity 0, so save
                        // sends no region.
                        if (Long.valueOf(tx.getId()) > 0) {
                            checkProvince = Long.valueOf(tx.getId());
                            checkProvinceName = tx.getName();
                            sb.append(tx.getName());
                        }
                    }
                    if (city != null) {
                        if (Long.valueOf(city.getId()) > 0) {
                            checkCity = Long.valueOf(city.getId());
                            checkCityName = city.getName();
                            sb.append(city.getName());
                        }
                    }
                    if (area != null) {
                        if (Long.valueOf(area.getId()) > 0) {
                            checkArea = Long.valueOf(area.getId());
                            checkAreaName = area.getName();
                            sb.append(area.getName());
                        }
                    }
                    tvCity.setText(sb.length() > 0 ? sb.toString() : "");
                    pvOptionsLocation.dismiss();
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final View view = v;
                            // The custom layout's widgets are bound through ViewHolder; the second
                            // and third wheels are made visible for city and area.
                            final ViewHolder viewHolder = new ViewHolder(view);
                            TextView tvTitle = view.findViewById(R.id.tv_title_name);
                            tvTitle.setText("选择所在地区");
                            viewHolder.options2.setVisibility(View.VISIBLE);
                            viewHolder.options3.setVisibility(View.VISIBLE);
                            viewHolder.tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData reports the current wheel positions to
                                    // onOptionsSelect above, which stores them and dismisses.
                                    pvOptionsLocation.returnData();
                                }
                            });
                            viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvOptionsLocation.dismiss();
                                }
                            });
                        }
                    })
                    .setTitleText("城市选择")
                    .setBgColor(mContext.getResources().getColor(R.color.bg))
                    .setDividerColor(Color.parseColor("#2D72FF"))
                    .setTextColorOut(Color.parseColor("#333333"))
                    .setTextColorCenter(Color.parseColor("#2D72FF"))
                    .build();
            // The three linked lists drive the wheels, so the city and area wheels follow the
            // province wheel by index.
            pvOptionsLocation.setPicker(provinceList, cityList, areaList);
            pvOptionsLocation.show();
        } else {
            showProgress("");
            dataTo();
        }
    }

    /**
     * 获取城市
     *
     * @param level
     */
    private void getCity(int level, String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        if (!StringUtil.isNullOrEmpty(pid)) {
            params.put("pid", pid);
        }
        switch (level) {
            case 1:
                if (listProvinceAll != null && listProvinceAll.size() > 0) {

                } else {
                    UserApi.postMethod(handler, mContext, 3173, 3174, params, Urls.CITYLIST, this);
                }
                break;
            case 2:
                if (listCityAll != null && listCityAll.size() > 0) {

                } else {
                    UserApi.postMethod(handler, mContext, 3172, 3174, params, Urls.CITYLIST, this);
                }
                break;
            case 3:
                if (listAreaAll != null && listAreaAll.size() > 0) {

                } else {
                    UserApi.postMethod(handler, mContext, 3170, 3174, params, Urls.CITYLIST, this);
                }
                break;
        }
    }

    /**
     * Holds the widgets of the custom picker layout; the constructor binds them through
     * ButterKnife, and showPickerView uses only the wheels, finish and cancel.
     */
    static class ViewHolder {
        @BindView(R.id.btnCancel)
        Button btnCancel;
        @BindView(R.id.cb_lunar)
        CheckBox cbLunar;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.options1)
        WheelView options1;
        @BindView(R.id.options2)
        WheelView options2;
        @BindView(R.id.options3)
        WheelView options3;
        @BindView(R.id.optionspicker)
        LinearLayout optionspicker;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick({R.id.ll_header, R.id.ll_city, R.id.ll_register_protocal, R.id.ll_sex, R.id.ll_privacy, R.id.tv_save, R.id.ll_birthday, R.id.ll_ability, R.id.ll_close_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                pictureClick();
                break;
            case R.id.ll_city:
                // The flag is set before either path, so the region picker opens after the last
                // missing reply arrives if the data is not loaded yet.
                isShowCity = true;
                if (listProvinceAll != null && listProvinceAll.size() > 0
                        && listCityAll != null && listCityAll.size() > 0
                        && listAreaAll != null && listAreaAll.size() > 0) {
                    showPickerView();
                } else {
                    // getCity skips levels already loaded, so only missing levels are fetched;
                    // showPickerView hides this progress when it finally shows the picker.
                    showProgress("");
                    getCity(1, "");
                    getCity(2, "");
                    getCity(3, "");
                }
                break;
            case R.id.ll_register_protocal:
                UiManager.switcher(mContext, RegisterProtoclActivity.class);
                break;
            case R.id.ll_privacy:
                UiManager.switcher(mContext, PrivacyActivity.class);
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.ll_birthday:
                // The picker is built in onInitView, so this only shows the existing instance.
                if (pvCustomLunar != null) {
                    pvCustomLunar.show();
                }
                break;
            case R.id.ll_sex:
                sexClick();
                break;
            case R.id.ll_ability: {
                Map<String, Object> params = new HashMap<>();
                params.put("listAbility", listAbility);
                // Passes the current abilities and uses request code 3194, the code
                // onActivityResult waits for.
                UiManager.switcher(mContext, params, AbilityChooseActivity.class, 3194);
            }
            break;
            case R.id.ll_close_account: {
                DialogUtil.showDialog(mContext, "注销账号", getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Map<String, Object> params = new HashMap<>();
                        // logOut runs right after the request is posted, without waiting for its
                        // reply.
                        UserApi.postMethod(handler, mContext, 3179, 3179, params, Urls.LOGIN_OUT, (BaseActivity) mContext);
                        logOut();
                    }
                }, null);
            }
            break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // Only non-empty fields go into params, so clearing a field leaves it out of the request
        // rather than sending an empty value.
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        // The avatar URL comes from userBean, which the upload reply updates, so a picked photo is
        // saved only after its upload succeeds.
        if (userBean != null && !StringUtil.isNullOrEmpty(userBean.getHeaderImage())) {
            params.put("headerImage", userBean.getHeaderImage());
        }
        if (!StringUtil.isNullOrEmpty(etName.getText().toString())) {
            params.put("realName", etName.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(tvBirthday.getText().toString())) {
            params.put("birthdate", tvBirthday.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(tvSex.getText().toString())) {
            // Any non-empty text other than "男" is sent as 1, the value setUserView shows as "女".
            params.put("sex", "男".equals(tvSex.getText().toString()) ? 0 : 1);
        }
        if (!StringUtil.isNullOrEmpty(etIdcard.getText().toString())) {
            params.put("idCardNumber", etIdcard.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(etAddr.getText().toString())) {
            params.put("address", etAddr.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(etBankName.getText().toString())) {
            params.put("bankOfDeposit", etBankName.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(etBankNumber.getText().toString())) {
            params.put("bankCardNo", etBankNumber.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(etBankPhone.getText().toString())) {
            params.put("bankPhone", etBankPhone.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(etEmergencyPhone.getText().toString())) {
            params.put("contactsPhone", etEmergencyPhone.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(etEmergencyPerson.getText().toString())) {
            params.put("contactsName", etEmergencyPerson.getText().toString());
        }
        // The region is sent only when all three levels hold real ids, so a pick that lands on a
        // placeholder leaves the stored region unchanged.
        if (checkProvince > 0 && checkCity > 0 && checkArea > 0) {
            params.put("provinceId", checkProvince);
            params.put("provinceName", checkProvinceName);
            params.put("cityId", checkCity);
            params.put("cityName", checkCityName);
            params.put("areaId", checkArea);
            params.put("areaName", checkAreaName);
        }
        if (listAbility != null && listAbility.size() > 0) {
            StringBuffer ability = new StringBuffer();
            for (AbilityBean ab : listAbility) {
                ability.append(ab.getTypeName() + ";");
            }
            // Each ability name is followed by ";", and the last one is cut off: ["A", "B"]
            // becomes "A;B;" and then "A;B".
            params.put("ability", ability.toString().substring(0, ability.length() - 1));
        }
        // The reply comes back as arg1 3191, where handleMsg shows a toast and closes the screen.
        UserApi.postMethod(handler, mContext, 3191, 3191, params, Urls.USER_INFO_UPDATE, (BaseActivity) mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3194: {       //能力选择返回
                // Both the request code and the result code must be 3194, and the returned list
                // replaces the current abilities entirely before the grid is refreshed.
                if (resultCode == 3194) {
                    if (data.hasExtra("abilityList")) {
                        List<AbilityBean> listAb = (List<AbilityBean>) data.getSerializableExtra("abilityList");
                        listAbility.clear();
                        listAbility.addAll(listAb);
                        adapterAbility.notifyDataSetChanged();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected int getLayoutResource() {
        // Sets the layout that the @BindView fields above are looked up in.
        return R.layout.account_activity_info;
    }
}
