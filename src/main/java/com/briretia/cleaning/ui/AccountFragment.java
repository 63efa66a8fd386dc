/*
 * Shows the signed-in user's profile page. On each resume and on every RefreshUserEvent it posts a
 * request to Urls.USER_INFO with code 3144, and the reply arrives back in handleMsg through the
 * base class handler, which parses it into userBean and repaints the views in setUserView. Ability
 * strings fill listAbility, which the horizontal AbilityAdapter built in onInitView holds by
 * reference, so that list is changed in place and followed by notifyDataSetChanged. Clicks open
 * the profile, course and phone screens, or, after a confirm dialog, post to Urls.LOGIN_OUT with
 * code 3179 and log out; a 10021 reply toggles tvExitDel.
 */
package com.briretia.cleaning.ui;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.control.Glides;
import com.chuizi.base.event.RefreshUserEvent;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.CustomRoundAngleImageView;
import com.chuizi.base.widget.MyTitleView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseFragment;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.account.MyInfoActivity;
import com.briretia.cleaning.ui.account.ParamsBean;
import com.briretia.cleaning.ui.account.ability.AbilityAdapter;
import com.briretia.cleaning.ui.account.ability.AbilityBean;
import com.briretia.cleaning.ui.account.phone.VerificationCodeActivity;
import com.briretia.cleaning.ui.course.activity.CourseLookActivity;
import com.briretia.cleaning.util.DialogUtil;
import com.briretia.cleaning.util.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseFragment {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_icon)
    CustomRoundAngleImageView ivIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.iv_identify)
    ImageView ivIdentify;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.tv_exit_del)
    TextView tvExitDel;

    /**
     * Last parsed profile; it stays null until the first 3144 reply arrives, and setUserView does
     * nothing while it is null.
     */
    private UserBean userBean;

    AbilityAdapter adapterAbility;
    /**
     * Backing list handed to AbilityAdapter; assigning a new list here instead of clearing this
     * one would leave the adapter showing the old items.
     */
    List<AbilityBean> listAbility = new ArrayList<>();

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("个人中心");
        topTitle.setBgColor(3, mContext);

        // initAbility has to run before any reply reaches setUserView, because setUserView calls
        // notifyDataSetChanged on adapterAbility.
        initAbility();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches on every resume, so changes made on the info or phone screens show when the
        // user returns; passing handler and code 3144 routes the reply back to handleMsg.
        UserApi.postMethod(handler, mContext, 3144, 3144, null, Urls.USER_INFO, mContext);

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        // msg.what selects the kind of reply and msg.arg1 carries the request code given to
        // UserApi.postMethod, so one handler serves every request made here.
        switch (msg.what) {
            case 4001:
                hideProgress();
                // For 4001 the payload is a String that is shown as is.
                showMessage((String) msg.obj);
                break;
            case 4002:
                // For 4002 msg.obj is a NewsResponse whose data is parsed according to the request
                // code in arg1.
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 3144:
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();
                        break;
                    case 3179:
                        mContext.logOut();
                        break;
                    //获取开关
                    case 10021:
                        ParamsBean clientCtrlBean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        // If parsing yields null, tvExitDel keeps whatever visibility it already
                        // had.
                        if(clientCtrlBean!=null) {
                            // Only the exact value "1" shows the entry: a null value falls back to
                            // a string that is not "1", so null and any other value hide it.
                            String isShow = clientCtrlBean.getCheckVersion() != null ? clientCtrlBean.getCheckVersion() : "工具药剂";
                            if ("1".equals(isShow)) {
                                tvExitDel.setVisibility(View.VISIBLE);
                            }else {
                                tvExitDel.setVisibility(View.GONE);
                            }
                        }
                        break;

                }
                break;

        }
    }


    private void initAbility() {
        // Horizontal list with reverseLayout false, so the first ability is drawn leftmost.
        reclyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapterAbility = new AbilityAdapter(mContext, listAbility, true);
        reclyView.setAdapter(adapterAbility);

    }

    private void setUserView() {
        if (userBean == null) {
            return;
        }

        Glides.getInstance().load(mContext, userBean.getHeaderImage(), ivIcon, R.drawable.default_header_fang);
        tvUserName.setText(userBean.getRealName() != null ? userBean.getRealName() : "");
        tvCompanyName.setText(userBean.getCompanyName() != null ? userBean.getCompanyName() : "");


        // Reset to GONE on every refresh, so a user whose role is now empty does not keep the
        // previous label.
        tvRoleName.setVisibility(View.GONE);
        if (!StringUtil.isNullOrEmpty(userBean.getRoleName())) {
            tvRoleName.setVisibility(View.VISIBLE);
            tvRoleName.setText(userBean.getRoleName() != null ? userBean.getRoleName() : "");
        }

        // Only the exact string "1" shows the badge; null or any other value hides it.
        ivIdentify.setVisibility("1".equals(userBean.getIsCertification()) ? View.VISIBLE : View.GONE);
        // Reset to visible first, so only a type of 4 hides the course entry and any other type
        // shows it again after a refresh.
        llCourse.setVisibility(View.VISIBLE);
        if(userBean.getType() == 4){
            llCourse.setVisibility(View.GONE);
        }

        List<String> listSplit = StringUtil.getListSplit(userBean.getAbility(), ";");
        // If the split yields null or no items, the previous abilities stay on screen, because
        // clear only runs inside this check.
        if (listSplit != null && listSplit.size() > 0) {
            listAbility.clear();
            for (String item : listSplit) {
                listAbility.add(new AbilityBean(item));
            }
            // A full refresh is needed because every item was replaced.
            adapterAbility.notifyDataSetChanged();
        }

    }


    /**
     * One handler serves all five clickable views; AccountFragment_ViewBinding sends each click
     * here through a debouncing listener.
     */
    @OnClick({R.id.ll_info, R.id.ll_course, R.id.ll_exit, R.id.ll_phone,R.id.tv_exit_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                UiManager.switcher(mContext, MyInfoActivity.class);
                break;
            case R.id.ll_course:
                UiManager.switcher(mContext, CourseLookActivity.class);
                break;
            case R.id.ll_phone:
                UiManager.switcher(mContext, VerificationCodeActivity.class);
                break;
            case R.id        .ll_exit:
                DialogUtil.showDialog(mContext, "退出登录", getString(R.string.cancel_1), getString(R.string.ok_title),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> params = new HashMap<>();
                                // The logout request is sent and logOut runs at once, without
                                // waiting for the 3179 reply.
                                UserApi.postMethod(handler, mContext, 3179, 3179, params, Urls.LOGIN_OUT, mContext);
                                mContext.logOut();
                            }
                        }, null);
                break;
            case R.id.tv_exit_del:
                DialogUtil.showDialog(mContext, "您确认要注销该账号？", getString(R.string.cancel_1), getString(R.string.ok_title),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> params = new HashMap<>();
                                UserApi.postMethod(handler, mContext, 3179, 3179, params, Urls.LOGIN_OUT, mContext);
                                mContext.logOut();
                            }
                        }, null);
                break;
        }
    }


    /**
     * Runs on the main thread, so the request is started from the UI thread; it does the same 3144
     * refetch as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserEvent bean) {
        UserApi.postMethod(handler, mContext, 3144, 3144, null, Urls.USER_INFO, mContext);
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain every id looked up in AccountFragment_ViewBinding, or binding
        // fails when the view is created.
        return R.layout.tab_account;
    }
}
