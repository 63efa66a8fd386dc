/*
 * Screen for adding a staff record. It collects personal details, a three-level region, a birth
 * date, a status and up to nine images, then uploads the images and submits the record. The three
 * region levels are fetched as flat lists on creation. Each response lands in handleMsg, and
 * dataTo nests the lists into the shape the options picker needs once all three are present.
 * Submitting validates the fields in order, compresses the images on an io thread and uploads
 * them. The 4006 case then writes the returned strings into listOnlyTrue and calls save(). The
 * chosen region ids and names, state and the two image lists are fields shared across these steps.
 */
package com.briretia.cleaning.ui.staff;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.CityBean;
import com.briretia.cleaning.model.ImageBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.common.adapter.ImageViewGridViewAdapter;
import com.briretia.cleaning.ui.common.picture.PictureUtil;
import com.briretia.cleaning.ui.common.picture.choosePop.ChooseListPop;
import com.briretia.cleaning.ui.common.picture.custom.CustomImgPickerPresenter;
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

import top.zibin.luban.Luban;

public class StaffAddActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_descr)
    EditText etDescr;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_project)
    EditText etProject;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;

    /**
     * Grid adapter over list, the visible cells including the add tile.
     */
    private ImageViewGridViewAdapter adapter;

    /**
     * Created on the first add-image tap and reused for later picks.
     */
    public CustomImgPickerPresenter presenter;

    /**
     * Set when the region row is tapped. dataTo then opens the picker as soon as all three levels
     * are built, and showPickerView clears it.
     */
    private boolean isShowCity = false;
    /**
     * Ids of the chosen province, city and area. A level that was not chosen stays at 0, and
     * save() sends that 0.
     */
    private long checkProvince, checkCity, checkArea;
    /**
     * Names for the same levels, null when a level was not chosen.
     */
    private String checkProvinceName, checkCityName, checkAreaName;
    /**
     * Picker data: provinces; for each province index, its cities; for each province and city
     * index, their areas. This makes areaList.get(p).get(c) line up with cityList.get(p).get(c).
     */
    private List<CityBean> provinceList = new ArrayList<>();
    private List<ArrayList<CityBean>> cityList = new ArrayList<>();
    private List<ArrayList<ArrayList<CityBean>>> areaList = new ArrayList<>();
    /**
     * Flat lists from the three region requests. Each is replaced only by a non-empty response,
     * and each doubles as the cache that getCity checks.
     */
    List<CityBean> listProvinceAll = new ArrayList<>();
    List<CityBean> listCityAll = new ArrayList<>();
    List<CityBean> listAreaAll = new ArrayList<>();

    /**
     * list is what the grid shows: listOnlyTrue plus an add tile. listOnlyTrue holds only the
     * picked images, in the order they are compressed, uploaded and saved.
     */
    private List<ImageBean> list = new ArrayList<>();
    private List<ImageBean> listOnlyTrue = new ArrayList<>();

    /**
     * How many images the next pick may return, recomputed before each pick as 9 minus the images
     * held.
     */
    private int count = 9;
    private TimePickerView pvCustomLunar;
    private OptionsPickerView pvOptionsLocation;
    /**
     * Local paths handed to the compressor, rebuilt on each submit.
     */
    List<String> photos = new ArrayList<>();


    /**
     * For 4002, the arg1 values match the codes that getCity and save pass to UserApi.postMethod:
     * 3173, 3172 and 3170 for the province, city and area lists, and 3174 for the submit. Each
     * region case calls dataTo, which does nothing until all three lists are filled. The nesting
     * therefore happens after whichever response arrives last.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                NewsResponse newsResponse2 = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3173:
                        List<CityBean> provices = GsonUtil.GsonToList(newsResponse2.getData(), CityBean.class);
                        // A null or empty result leaves the earlier list in place.
                        if (provices != null && provices.size() > 0) {
                            listProvinceAll.clear();
                            listProvinceAll.addAll(provices);
                        }
                        dataTo();
                        break;
                    case 3172:
                        List<CityBean> citys = GsonUtil.GsonToList(newsResponse2.getData(), CityBean.class);
                        if (citys != null && citys.size() > 0) {
                            listCityAll.clear();
                            listCityAll.addAll(citys);
                        }
                        dataTo();
                        break;
                    case 3170:
                        List<CityBean> areas = GsonUtil.GsonToList(newsResponse2.getData(), CityBean.class);
                        if (areas != null && areas.size() > 0) {
                            listAreaAll.clear();
                            listAreaAll.addAll(areas);
                        }
                        dataTo();
                        break;
                    case 3174:
                        ToastUtil.show("提交成功！", mContext);
                        finish();
                        break;
                }
                break;
            // 4006 carries a JSON string with code, msg and data. Only code 0 goes on, and data is
            // parsed as a list of strings.
            case 4006:
                JSONObject responsePic = JSON.parseObject(msg.obj.toString());
                if (responsePic == null) {
                    hideProgress();
                    return;
                }
                if (!responsePic.getString("code").equals("0")) {
                    hideProgress();
                    showMessage(responsePic.getString("msg"));
                    return;
                }
                // The returned strings are written into listOnlyTrue by index, so the i-th string
                // belongs to the i-th image sent. save() later joins them into the images field.
                // Progress stays shown here until the response to save arrives.
                List<String> listNew = JSON.parseArray(responsePic.getString("data"), String.class);
                for (int i = 0; i < listNew.size(); i++) {
                    ImageBean bean = listOnlyTrue.get(i);
                    bean.setImage(listNew.get(i));
                    listOnlyTrue.set(i, bean);
                }
                save();
                break;
            // 4001 and 4007 both end the progress indicator and show the attached text, if there
            // is any.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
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

    @Override
    protected int getLayoutResource() {
        return R.layout.staff_activity_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            SoftKeyboardFixerForFullscreen.assistActivity(mContext);
        }


        //获取省级城市数据
        getCity(1, "");
        //获取市级城市数据
        getCity(2, "");
        //获取区数据
        getCity(3, "");
    }


    /**
     * Builds the nested picker lists by matching each city's pid to a province id and each area's
     * pid to a city id. It returns early unless all three flat lists hold data. Example: province
     * 10 with cities 101 and 102 (pid 10), and areas 1011 and 1012 with pid 101. This gives the
     * city entry [101, 102] and the area entry [[1011, 1012], [placeholder]].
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

        // Clearing first makes every call a full rebuild, so a repeated call does not append
        // duplicates.
        provinceList.clear();
        cityList.clear();
        areaList.clear();
        provinceList.addAll(listProvinceAll);
        for (CityBean pat : provinceList) {
            ArrayList<CityBean> dept = new ArrayList<>();
            ArrayList<ArrayList<CityBean>> course = new ArrayList<>();
            for (CityBean cou : listCityAll) {
                if (cou.getPid() == Long.valueOf(pat.getId()).longValue()) {
                    dept.add(cou);
                    ArrayList<CityBean> far = new ArrayList<>();
                    for (CityBean tea : listAreaAll) {
                        if (tea.getPid() == Long.valueOf(cou.getId()).longValue()) {
                            far.add(tea);
                        }
                    }
                    // A city with no areas gets one blank placeholder. The third wheel then still
                    // has an entry, and the inner list count stays equal to the city count.
                    if (far.size() <= 0) {
                        far.add(new CityBean(0, "", Long.valueOf(pat.getId()).longValue()));
                    }
                    course.add(far);
                }
            }
            // A province with no cities gets a blank city and a one-entry blank area list, which
            // keeps cityList and areaList aligned with provinceList.
            if (dept.size() <= 0) {
                dept.add(new CityBean(0, "", Long.valueOf(pat.getId()).longValue()));

                ArrayList<CityBean> far = new ArrayList<>();
                if (far.size() <= 0) {
                    far.add(new CityBean(0, "", Long.valueOf(pat.getId()).longValue()));
                }
                course.add(far);
            }

            cityList.add(dept);
            areaList.add(course);
        }

        // Opens the picker that a tap on the region row asked for before the data was ready.
        if (isShowCity) {
            showPickerView();
        }
    }

    /**
     * If the nested lists are not built yet, it shows progress and calls dataTo, which comes back
     * here through isShowCity once the data is complete. Otherwise it builds a new picker on the
     * custom options layout and shows it with the three nested lists.
     */
    private void showPickerView() {
        if (provinceList == null || provinceList.size() <= 0) {
            showProgress("");
            dataTo();
            return;
        }
        if (cityList == null || cityList.size() <= 0) {
            showProgress("");
            dataTo();
            return;
        }
        if (areaList == null || areaList.size() <= 0) {
            showProgress("");
            dataTo();
            return;
        }
        // Cleared before showing, so later dataTo calls do not reopen the picker.
        isShowCity = false;
        hideProgress();
        //条件选择器
        pvOptionsLocation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CityBean province = null;
                // Each level is read only if its list has entries. The placeholders from dataTo
                // give every province at least one city and every city index at least one area
                // list entry.
                if (provinceList.size() > 0) {
                    province = provinceList.get(options1);
                }
                CityBean city = null;
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    city = cityList.get(options1).get(options2);
                }
                CityBean area = null;
                if (cityList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                    area = areaList.get(options1).get(options2).get(options3);
                }
                StringBuffer sb = new StringBuffer();
                // Resetting first means a pick that lands on a placeholder does not keep values
                // from an older pick.
                checkProvince = 0;
                checkCity = 0;
                checkArea = 0;
                checkProvinceName = null;
                checkCityName = null;
                checkAreaName = null;
                // A level is stored only if its id is above 0. The blank placeholders are skipped
                // this way, and a skipped level is left at 0 and null.
                if (province != null && Long.valueOf(province.getId()) > 0) {
                    checkProvince = Long.valueOf(province.getId());
                    checkProvinceName = province.getName();
                    sb.append(province.getName());
                }
                if (city != null && Long.valueOf(city.getId()) > 0) {
                    checkCity = Long.valueOf(city.getId());
                    checkCityName = city.getName();
                    sb.append(city.getName());
                }
                if (area != null && Long.valueOf(area.getId()) > 0) {
                    checkArea = Long.valueOf(area.getId());
                    checkAreaName = area.getName();
                    sb.append(area.getName());
                }
                // The shown text is the names joined without separators. The submit check only
                // tests that this text is non-empty.
                tvCity.setText(sb.length() > 0 ? sb.toString() : "");
                pvOptionsLocation.dismiss();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // ViewHolder binds the wheels and buttons of the custom layout. The finish
                        // button calls returnData, which passes the current wheel positions to
                        // onOptionsSelect above.
                        final ViewHolder holder = new ViewHolder(v);
                        TextView title = v.findViewById(R.id.tv_title_name);
                        title.setText("选择所在地区");
                        holder.options2.setVisibility(View.VISIBLE);
                        holder.options3.setVisibility(View.VISIBLE);
                        holder.tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptionsLocation.returnData();
                            }
                        });
                        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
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
        // The picker reads the second and third lists by the indices chosen in the first two
        // wheels, so all three lists must stay aligned as dataTo builds them.
        pvOptionsLocation.setPicker(provinceList, cityList, areaList);
        pvOptionsLocation.show();
    }


    /**
     * Requests one region level, sent as level with type 1 to 3, unless that level's flat list
     * already holds data. pid is added only when non-empty; every call here passes an empty one,
     * so each level is fetched whole. Each level uses its own request code, which tells handleMsg
     * which list to fill.
     */
    private void getCity(int type, String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("level", type);
        if (!StringUtil.isNullOrEmpty(pid)) {
            params.put("pid", pid);
        }
        switch (type) {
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
     * Sets up the title bar, whose back button finishes the screen, and then the image grid.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setBgColor(3, this);
        topTitle.setTitle("人才库");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        initImage();
    }

    private void initImage() {
        // Cell width for four columns after 70dp of margins. On a 1080px screen where 70dp is
        // 210px, each cell is (1080 - 210) / 4 = 217px with integer division.
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 70)) / 4;
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        reclyView.setLayoutManager(manager);
        adapter = new ImageViewGridViewAdapter(mContext, list, displayWidth, 1);
        reclyView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Grid positions match listOnlyTrue because imagesData always appends the
                        // add tile last, so the same position indexes the picked image.
                        listOnlyTrue.remove(position);
                        imagesData();
                        break;
                    case R.id.iv_image:
                        List<String> listShow = new ArrayList<>();
                        for (ImageBean img : listOnlyTrue) {
                            // An image is shown by its uploaded image value when set, otherwise by
                            // its local path.
                            listShow.add(img.getImage() != null ? img.getImage() : img.getPath());
                        }
                        PictureShowUtil.imageShow(mContext, position, listShow);
                        break;
                    case R.id.iv_image_add:
                        if (presenter == null) {
                            presenter = new CustomImgPickerPresenter();
                        }
                        // Keeps the total at nine or fewer. For example, with 4 images held, the
                        // picker may return 5.
                        count = 9 - listOnlyTrue.size();
                        PictureUtil.chooseImage(presenter, count, 1, 1, true, (BaseActivity) mContext, new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                if (items != null && items.size() > 0) {
                                    if (items != null && items.size() > 0) {
                                        for (int i = 0; i < items.size(); i++) {
                                            // Items without a path are dropped and do not count
                                            // toward the grid.
                                            if (StringUtil.isNullOrEmpty(items.get(i).path)) {
                                                continue;
                                            }
                                            ImageBean bean = new ImageBean();
                                            bean.setLocation(false);
                                            bean.setPath(items.get(i).path);
                                            listOnlyTrue.add(bean);
                                        }
                                        imagesData();
                                    }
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
        // Shows the add tile before any image has been picked.
        imagesData();
    }

    /**
     * Rebuilds the grid data from listOnlyTrue and appends an add tile (location true) while fewer
     * than nine images are held. For example, 3 images give 4 cells, and 9 images give 9 cells
     * with no tile.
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
            ImageBean bean1 = new ImageBean();
            bean1.setLocation(true);
            list.add(bean1);
        }
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds the birth-date picker, opening on today and limited to dates from 1901 to today. Only
     * the year, month and day wheels are shown.
     */
    private void initLunarPicker() {
        selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Day 0 of January rolls back under the lenient Calendar to 31 December 1900.
        startDate.set(1901, 0, 0);
        Calendar endDate = Calendar.getInstance();
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = DateUtil.dataToCalendar(date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtil.YYYY_MM_DD_HH_MM_SS);
                String time1 = simpleDateFormat.format(date);
                // Keeps the first 11 characters of the formatted date. save() appends 00:00:00 to
                // this text when it sends birthday.
                tvBirthday.setText(time1.substring(0, 11));
                pvCustomLunar.dismiss();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = v.findViewById(R.id.tv_title_name);
                        tvTitle.setText("设置出生年月");
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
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
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // The lunar mode flips on each change, and the wheel widths follow
                                // isChecked.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                setTimePickerChildWeight(v, isChecked, !isChecked);
                            }
                        });
                    }

                    // In lunar mode the year wheel narrows to weight 0.8, otherwise 1.0. The other
                    // wheels get 1.1 when change is true, which the caller passes as not lunar,
                    // and 1.0 otherwise.
                    private void setTimePickerChildWeight(View v, boolean isLunarMode, boolean change) {
                        ViewGroup timepicker = (ViewGroup) v.findViewById(R.id.timepicker);
                        View year = timepicker.getChildAt(0);
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) year.getLayoutParams();
                        params1.weight = isLunarMode ? 0.8f : 1.0f;
                        year.setLayoutParams(params1);
                        for (int i = 1; i < timepicker.getChildCount(); i++) {
                            View itemView = timepicker.getChildAt(i);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                            params.weight = change ? 1.1f : 1.0f;
                            itemView.setLayoutParams(params);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#2D72FF"))
                .build();
    }

    /**
     * Holds the views of the custom options layout. ButterKnife.bind fills them through
     * StaffAddActivity$ViewHolder_ViewBinding, which needs every bound id to be present in the
     * layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.cb_lunar)
        CheckBox cbLunar;
        @BindView(R.id.btnCancel)
        Button btnCancel;
        @BindView(R.id.optionspicker)
        LinearLayout optionspicker;

        @BindView(R.id.options1)
        WheelView options1;
        @BindView(R.id.options2)
        WheelView options2;
        @BindView(R.id.options3)
        WheelView options3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Handles the four clickable areas after hiding the soft keyboard.
     */
    @OnClick({R.id.tv_publish, R.id.ll_city, R.id.ll_status, R.id.ll_birthday})
    public void onClick(View view) {
        hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.ll_city:
                // Set before any fetch, so dataTo opens the picker once the last missing level
                // arrives. getCity skips levels already loaded, so only the missing ones are
                // requested again.
                isShowCity = true;
                if (listProvinceAll == null || listProvinceAll.size() <= 0
                        || listCityAll == null || listCityAll.size() <= 0
                        || listAreaAll == null || listAreaAll.size() <= 0) {
                    //获取省级城市数据
                    showProgress("");
                    getCity(1, "");
                    getCity(2, "");
                    getCity(3, "");
                    return;
                }
                showPickerView();
                break;
            case R.id.ll_status:
                statusClick();
                break;
            case R.id.ll_birthday:
                if (pvCustomLunar == null) {
                    initLunarPicker();
                }
                // A picker that is already showing is dismissed before show is called again.
                if (pvCustomLunar != null && pvCustomLunar.isShowing()) {
                    pvCustomLunar.dismiss();
                }
                pvCustomLunar.show();
                break;
            case R.id.tv_publish:
                // Fields are checked in screen order, and the first failure shows its message and
                // stops. The phone and id number also pass StringUtil format checks.
                if (StringUtil.isNullOrEmpty(etName.getText().toString())) {
                    showMessage("请输入姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入电话");
                    return;
                }
                if (!StringUtil.isPhoneNum(etPhone.getText().toString())) {
                    showMessage("请输入正确的电话");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etIdcard.getText().toString())) {
                    showMessage("请输入身份证号");
                    return;
                }
                if (!StringUtil.isIdNumber(etIdcard.getText().toString())) {
                    showMessage("请输入正确的身份证号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etDescr.getText().toString())) {
                    showMessage("请输入备注描述");
                    return;
                }
                if (StringUtil.isNullOrEmpty(tvCity.getText().toString())) {
                    showMessage("请选择城市");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etAddr.getText().toString())) {
                    showMessage("请输入详细地址");
                    return;
                }
                if (StringUtil.isNullOrEmpty(tvBirthday.getText().toString())) {
                    showMessage("请选择出生日期");
                    return;
                }
                if (StringUtil.isNullOrEmpty(tvStatus.getText().toString())) {
                    showMessage("请选择人才状态");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etJob.getText().toString())) {
                    showMessage("请输入工作经历");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etProject.getText().toString())) {
                    showMessage("请输入项目经历");
                    return;
                }
                if (listOnlyTrue == null || listOnlyTrue.size() <= 0) {
                    showMessage("请上传图片");
                    return;
                }
                // Progress stays shown through compression, upload and save. The failure paths and
                // the final 4002 response hide it.
                showProgress("");

                if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
                    photos.clear();
                    for (int i = 0; i < listOnlyTrue.size(); i++) {
                        photos.add(listOnlyTrue.get(i).getPath());
                    }
                    // Compression runs on an io thread and the upload on the main thread; the
                    // subscription is added to compressDisposables. The 4006 case writes uploaded
                    // strings back by index, so the files must keep the order of listOnlyTrue.
                    compressDisposables.add(Flowable.just(photos).subscribeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(List<String> paths) throws Exception {
                                    // Luban loads the photos field, which was just filled with the
                                    // same paths as the incoming list.
                                    List<File> files = Luban.with(mContext).load(photos).setFocusAlpha(true).get();
                                    return files;
                                }
                            }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> files) {
                                    // The upload URL carries the current user id as a query
                                    // parameter, and uploadFile is given the handler so its
                                    // outcome comes back through handleMsg.
                                    String URL = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                    UserApi.uploadFile(mContext, URL, files, handler, (BaseActivity) mContext);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    hideProgress();
                                    showMessage("图片处理失败");
                                }
                            }));
                } else {
                    save();
                }

                break;
        }
    }

    int commend;
    /**
     * Status code set by the popup in statusClick; it stays 0 until a choice is made.
     */
    int state;
    /**
     * Initial date of the birth picker, set to now when the picker is built and replaced by each
     * confirmed choice.
     */
    private Calendar selectedDate;
    private ChooseListPop sexPop;
    private ArrayList<String> listSex = new ArrayList();

    /**
     * The popup is built once, with the status text at that moment as its initial choice, and is
     * reused afterwards. The chosen text sets the status code sent by save(): 离职 is 1, 储备 is 2 and
     * 黑名单 is 3, the codes the staff list filters by.
     */
    private void statusClick() {
        if (sexPop == null) {
            listSex.clear();
            listSex.add("离职");
            listSex.add("储备");
            listSex.add("黑名单");
            sexPop = new ChooseListPop(mContext, listSex, tvStatus.getText().toString());
            sexPop.setChooseListen(new ChooseListPop.OnChooseListen() {
                @Override
                public void setOnChoose(String str) {
                    tvStatus.setText(str);
                    switch (str) {
                        case "离职":
                            state = 1;
                            break;
                        case "储备":
                            state = 2;
                            break;
                        case "黑名单":
                            state = 3;
                            break;
                    }
                }
            });
        }
        XPopup.Builder builder = new XPopup.Builder(mContext).moveUpToKeyboard(false);
        builder.asCustom(sexPop).show();
    }


    /**
     * Builds the submit request from the form fields, the chosen region, the status and the
     * uploaded images. It posts with code 3174, the code whose 4002 case shows the success toast
     * and finishes the screen.
     */
    private void save() {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", etName.getText().toString());
        params.put("phone", etPhone.getText().toString());
        params.put("idCardNumber", etIdcard.getText().toString());
        params.put("remark", etDescr.getText().toString());
        // Unchosen region levels go out as id 0 with a null name.
        params.put("provinceId", checkProvince);
        params.put("provinceName", checkProvinceName);
        params.put("cityId", checkCity);
        params.put("cityName", checkCityName);
        params.put("areaId", checkArea);
        params.put("areaName", checkAreaName);
        params.put("address", etAddr.getText().toString());
        params.put("birthday", tvBirthday.getText().toString() + "00:00:00");
        params.put("state", state);
        // type is always 2 for records added from this screen.
        params.put("type", 2);
        params.put("workExperience", etJob.getText().toString());
        params.put("projectExperience", etProject.getText().toString());

        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            StringBuffer sbImg = new StringBuffer();
            for (ImageBean img : listOnlyTrue) {
                sbImg.append(img.getImage());
                sbImg.append(",");
            }
            // Images are joined with commas and the trailing comma is cut off, so image values a
            // and b become a,b.
            params.put("images", sbImg.length() > 0 ? sbImg.toString().substring(0, sbImg.length() - 1) : "");
        }
        UserApi.postMethod(handler, mContext, 3174, 3174, params, Urls.STAFF_ADD, (BaseActivity) mContext);
    }
}
