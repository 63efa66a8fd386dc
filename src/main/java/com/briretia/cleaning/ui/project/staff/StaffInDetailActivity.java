/*
 * Shows one person's profile, reached either from a project's staff list or from a staff search.
 * onCreate reads "position" from the intent to choose the path: 1 loads a user by userInfoId with
 * request 3206, and 2 loads a staff record by staffId with request 3207. handleMsg parses the
 * reply into userBean or staffBean, and the matching fill method writes the shared header, contact
 * and experience views. The ability grid and image grid are built in onCreate, because the fill
 * methods notify their adapters. Tapping the phone number asks for the call permission and then
 * opens the dialer.
 */
package com.briretia.cleaning.ui.project.staff;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.control.Glides;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.util.DateUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.ImageBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.account.ability.AbilityAdapter;
import com.briretia.cleaning.ui.account.ability.AbilityBean;
import com.briretia.cleaning.ui.common.adapter.ImageViewGridViewAdapter;
import com.briretia.cleaning.ui.staff.bean.StaffInBean;
import com.briretia.cleaning.util.PictureShowUtil;
import com.briretia.cleaning.util.RuntimeRationale;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 人才详情
 */
public class StaffInDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_status_one)
    TextView tvStatusOne;
    @BindView(R.id.tv_status_two)
    TextView tvStatusTwo;
    @BindView(R.id.tv_status_three)
    TextView tvStatusThree;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_decr)
    TextView tvDecr;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.recly_view_image)
    RecyclerView reclyViewImage;
    @BindView(R.id.recly_view_job)
    RecyclerView reclyViewJob;
    @BindView(R.id.recly_view_project)
    RecyclerView reclyViewProject;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.iv_identify)
    ImageView ivIdentify;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;

    private int position; //position入参：1=我的项目内、2=查找人才
    private String userInfoId; //项目内跳转传入的 userInfoId
    private String staffId; //人才查找跳转传入的 staffId
    private UserBean userBean; //项目内跳转实体
    private StaffInBean staffBean; //查找人才跳转实体

    private ImageViewGridViewAdapter adapter;
    /**
     * list feeds the image grid, while listStr holds the same addresses as plain strings for the
     * full-screen viewer. Both are refilled together in setStaffView, so index n in one matches
     * index n in the other.
     */
    private List<ImageBean> list = new ArrayList<ImageBean>();
    private List<String> listStr = new ArrayList<String>();
    AbilityAdapter adapterAbility;
    /**
     * adapterAbility holds this instance, so it is refilled in place rather than replaced.
     */
    List<AbilityBean> listAbility = new ArrayList<AbilityBean>();


    @Override
    protected int getLayoutResource() {
        return R.layout.staff_activity_detail;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse response = null;
        switch (msg.what){
            case 4001:
                hideProgress();
                showMessage((String) msg.obj);
                break;
            case 4002:
                response = (NewsResponse) msg.obj;
                hideProgress();
                // The request code in arg1 decides which bean is parsed and which view-fill runs.
                // Any other code is ignored.
                switch (msg.arg1) {
                    case 3206: //项目内跳转：获取用户信息
                        userBean = (UserBean) GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();
                        break;
                    case 3207: //查找人才跳转：获取用户详情
                        staffBean = (StaffInBean) GsonUtil.getObject(response.getData(), StaffInBean.class);
                        setStaffView();
                        break;
                }
                break;
        }
    }

    /**
     * 设置人才查找View
     */
    private void setStaffView() {
        // A null bean leaves every view as it was.
        if(staffBean==null){
            return;
        }

        Glides.getInstance().loadCircle(mContext, staffBean.getHeaderImage(), ivHeader, R.drawable.default_header);
        tvName.setText(staffBean.getRealName() != null ? staffBean.getRealName() : "");
        // Only the first ten characters are passed on as a yyyy-MM-dd date, so a value like
        // yyyy-MM-dd HH:mm:ss is cut to its date part. A non-empty value shorter than ten
        // characters makes substring throw.
        tvAge.setText(!StringUtil.isNullOrEmpty(staffBean.getBirthday())
                ? DateUtil.getAgeByBirth(staffBean.getBirthday().substring(0, 10),DateUtil.YYYY_MM_DD)+"岁" : "");
        tvPhone.setText(staffBean.getPhone() != null ? staffBean.getPhone() : "");
        tvCity.setText(staffBean.getCityName() != null ? staffBean.getCityName() : "");
        tvDecr.setText(staffBean.getRemark() != null ? staffBean.getRemark() : "");
        tvJob.setText(staffBean.getWorkExperience() != null ? staffBean.getWorkExperience() : "");
        tvProject.setText(staffBean.getProjectExperience() != null ? staffBean.getProjectExperience() : "");

        // Images arrive as one comma-separated string. Each piece becomes a remote ImageBean
        // (location false) whose image and path are both that address.
        List<String> listSplit =StringUtil.getListSplit(staffBean.getImages(), ",");
        // Both lists are cleared before the size check, but the adapter only receives new data and
        // a redraw when at least one image is present.
        list.clear();
        listStr.clear();
        if (listSplit != null && listSplit.size() > 0) {
            for (String str:listSplit){
                ImageBean bean=new ImageBean();
                bean.setImage(str);
                bean.setPath(str);
                bean.setLocation(false);
                list.add(bean);
            }
            listStr.addAll(listSplit);
            adapter.setDatas(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置项目内跳转View
     */
    private void setUserView() {
        if(userBean==null){
            return;
        }

        Glides.getInstance().loadCircle(mContext, userBean.getHeaderImage(), ivHeader, R.drawable.default_header);
        tvName.setText(userBean.getRealName() != null ? userBean.getRealName() : "");
        // All three status labels are hidden first, then at most one is shown, for state "1", "2"
        // or "3". A null or any other state leaves all three hidden.
        tvStatusOne.setVisibility(View.GONE);
        tvStatusTwo.setVisibility(View.GONE);
        tvStatusThree.setVisibility(View.GONE);
        if(userBean.getState() != null){
            switch (userBean.getState()){
                case "1":
                    tvStatusOne.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvStatusTwo.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvStatusThree.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Only the exact string "1" shows the certification icon.
        ivIdentify.setVisibility("1".equals(userBean.getIsCertification())?View.VISIBLE:View.GONE);
        tvIncome.setText("工资："+ StringUtil.money(""+userBean.getSalary()));
        tvSex.setText("");
        // A sex value of 1 shows 女; any other value shows 男.
        tvSex.setText(userBean.getSex()==1?"女":"男");
        // Only null is tested here, so any non-null birthdate must have at least ten characters or
        // substring throws.
        tvAge.setText(userBean.getBirthdate() != null
                ? DateUtil.getAgeByBirth(userBean.getBirthdate().substring(0, 10),DateUtil.YYYY_MM_DD)+"岁" : "");
        tvPhone.setText(userBean.getPhone() != null ? userBean.getPhone() : "");
        tvCity.setText(userBean.getCityName() != null ? userBean.getCityName() : "");
        tvDecr.setText(userBean.getRemark() != null ? userBean.getRemark() : "");
        tvJob.setText(userBean.getWorkExperience() != null ? userBean.getWorkExperience() : "");
        tvProject.setText(userBean.getProjectExperience() != null ? userBean.getProjectExperience() : "");


        // Abilities are separated by semicolons, and each piece becomes one grid cell. The section
        // is shown only when at least one piece exists; otherwise listAbility keeps its earlier
        // contents.
        List<String> listSplit =StringUtil.getListSplit(userBean.getAbility(), ";");
        if (listSplit != null && listSplit.size() > 0) {
            listAbility.clear();
            for (String str:listSplit){
                listAbility.add(new AbilityBean(str));
            }
            adapterAbility.notifyDataSetChanged();
            llPerson.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 1, so a caller that passes only userInfoId gets the
        // in-project path.
        position=getIntent().getIntExtra("position",1);
        userInfoId = getIntent().getStringExtra("userInfoId");
        staffId = getIntent().getStringExtra("staffId");

        // initAbility must run first, because setUserView notifies adapterAbility.
        initAbility();
        // Any position other than 1 or 2 changes no visibility and sends no request.
        switch (position){
            case 1: //项目内跳转
                ivIdentify.setVisibility(View.VISIBLE);
                llPicture.setVisibility(View.GONE);
                tvIncome.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.VISIBLE);
                getUserInfo();
                break;
            case 2: //查找人才跳转
                tvAddr.setVisibility(View.VISIBLE);
                llPicture.setVisibility(View.VISIBLE);
                tvPhone.setVisibility(View.VISIBLE);
                getStaffInfoById();
                break;
        }
        // This runs after either branch, so the ability section starts hidden even when case 1 has
        // just shown it. setUserView shows it again once abilities arrive.
        llPerson.setVisibility(View.GONE);
        // setStaffView needs the image adapter created here.
        initImage();
    }

    /**
     * 人才查找跳转：获取用户详情
     */
    private void getStaffInfoById() {
        // A missing or empty staffId sends nothing, and the screen stays unfilled.
        if (!StringUtil.isNullOrEmpty(staffId)) {
            HashMap<String, Object> maps = new HashMap<>();
            // The id is appended to the URL, and the body map stays empty.
            UserApi.postMethod(handler, mContext, 3207, 3207, maps, Urls.STAFF_INFO_BY_ID + staffId, (BaseActivity) mContext);
        }
    }

    /**
     * 项目内跳转：获取用户详情
     */
    private void getUserInfo() {
        if (!StringUtil.isNullOrEmpty(userInfoId)) {
            HashMap<String, Object> maps = new HashMap<>();
            UserApi.postMethod(handler, mContext, 3206, 3206, maps, Urls.STAFF_INFO_USER + userInfoId, (BaseActivity) mContext);
        }
    }

    /**
     * 图片显示
     */
    private void initImage() {
        reclyViewImage.setNestedScrollingEnabled(false);
        // Each cell is a quarter of the screen width left after 50 dp of margin. On a 1080 px
        // screen at density 3, that is (1080 - 150) / 4 = 232 px.
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 50)) / 4;
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        reclyViewImage.setLayoutManager(manager);
        adapter = new ImageViewGridViewAdapter(mContext, list, displayWidth, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both a tap on the cell and a tap on its iv_image child open the viewer at the
                // tapped index over listStr, which lines up with list.
                PictureShowUtil.imageShow(mContext, position, listStr);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        PictureShowUtil.imageShow(mContext, position, listStr);
                        break;
                }
            }
        });
        reclyViewImage.setAdapter(adapter);
    }

    private void initAbility() {
        reclyView.setNestedScrollingEnabled(false);
        // Abilities are laid out three per row.
        reclyView.setLayoutManager(new GridLayoutManager(mContext, 3));

        adapterAbility = new AbilityAdapter(mContext, listAbility);
        reclyView.setAdapter(adapterAbility);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("人才详情");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
    }

    @OnClick({R.id.iv_phone, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_phone:
            case R.id.tv_phone: //拨打电话
                // Dials whatever the phone view currently shows, which works for both paths once a
                // reply has filled it.
                setPermissionPhoneCheck(tvPhone.getText().toString());
                break;
        }
    }

    /**
     * 申请拨号权限后拨打电话
     */
    private void setPermissionPhoneCheck(final String kefuPhone) {
        //使用了AndPermission框架
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The number is checked only after the permission is granted, so an empty
                        // number still triggers the permission prompt first.
                        if (!StringUtil.isNullOrEmpty(kefuPhone)) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + kefuPhone);
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            showMessage("未获取到电话信息");
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial nothing is dialed; only this hint is shown.
                        showMessage("请开启相关权限！");
                    }
                }).start();
    }
}
