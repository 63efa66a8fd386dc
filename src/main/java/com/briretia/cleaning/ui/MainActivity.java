/*
 * Runs the app's main screen: five tab fragments share one container and are switched by hiding
 * and showing them, never by replacing them. A bottom bar of five icon and label pairs is kept in
 * two arrays whose indexes match the order of the fragment list. On creation it reads the user
 * role, builds or restores the fragments, hides some tabs for some roles and opens on tab 2. It
 * also asks the server for version information, and the reply, delivered through handleMsg, may
 * open a forced or optional upgrade dialog. A ToLogAdd event switches to tab 3.
 */
package com.briretia.cleaning.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.model.VersionInfoBean;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.common.pop.UpgradeDialogFragment;
import com.briretia.cleaning.ui.log.ToLogAdd;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    @BindView(R.id.main_bottom)
    LinearLayout mainBottom;
    @BindView(R.id.fragment_container)
    RelativeLayout fragmentContainer;
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    /**
     * Icon and label views of the bottom tabs, filled by initView; index 0 to 4 matches the
     * position of the fragment in the fragments list, so one index drives both the highlight and
     * the fragment shown.
     */
    private ImageView[] mTabs;
    private TextView[] tTabs;

    /**
     * Index of the tab now highlighted and shown. The start value 2 matches the tab pre-selected
     * in initView and the fragment that initFragment shows.
     */
    private int currentTabIndex = 2;
    /**
     * Tab order: 0 CourseFragment, 1 SignFragment, 2 ManaFragment, 3 LogFragment, 4
     * AccountFragment.
     */
    private ArrayList<Fragment> fragments;
    CourseFragment cFragment;
    SignFragment sFragment;
    ManaFragment mFragment;
    LogFragment lFragment;
    AccountFragment aFragment;
    /**
     * Tab last asked for, written by setFragment, onClick and onEvent just before OnTabSelected.
     */
    private int index;
    /**
     * Read from UserUtil in onCreate and onResume; setFragment and initFragment use it to pick the
     * visible tabs and fragments.
     */
    int role;
    /**
     * Kept so that getVersionInfo and initVersion can see whether a dialog is already visible and
     * not stack a second one.
     */
    private UpgradeDialogFragment appUpgradeDialogFragment;
    /**
     * Stays true until the user cancels an optional upgrade; after that this activity instance
     * shows no more optional prompts, though forced ones still appear.
     */
    private boolean isGet=true;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    /**
     * Puts the boolean extra "isLogin" as true on the intent before starting the activity.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isLogin",true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: role must be read before setFragment, because tab visibility depends on
        // it. initView must run before setFragment, because OnTabSelected indexes the tab arrays
        // that initView fills.
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        role = UserUtil.getUserRole();
        initView();
        setFragment(savedInstanceState);
        if (UserUtil.isLogin()) {
            UserUtil.inintJiPush(mContext);
        }
        getVersionInfo();
    }

    @Override
    protected void handleMsg(Message msg) {
        // Handles the reply to the request from getVersionInfo: arg1 3260 is the same request code
        // passed to postMethod there. Only the first parsed element is used. A null or empty list
        // shows nothing.
        super.handleMsg(msg);
        if (msg.what == 4002) {
            NewsResponse model = (NewsResponse) msg.obj;
            if (msg.arg1 == 3260) {
                List<VersionInfoBean> list = GsonUtil.GsonToList(model.getData(), VersionInfoBean.class);
                if (list != null && list.size() > 0) {
                    initVersion(list.get(0));
                }
            }
        }
    }

    /**
     * Works out which upgrade dialog to show, if any. If a dialog is already visible it returns.
     * The forced check runs first, so a build below the forced version never gets the optional
     * dialog.
     */
    private void initVersion(VersionInfoBean versionInfoBean) {
        String version = UserUtil.getAppVersionName(MainActivity.this);
        String newVersion = versionInfoBean.getVersion();
        String force = versionInfoBean.getCoerceVersion();
        if (appUpgradeDialogFragment != null && appUpgradeDialogFragment.isVisible()) {
            return;
        }
        // When compareVersion(installed, forced) returns -1, the dialog gets the "force" flag and
        // cannot be cancelled, so the user cannot dismiss it with back or an outside tap.
        if (StringUtil.compareVersion(version, force) == -1) {
            Bundle args = new Bundle();
            args.putSerializable("versionInfo", versionInfoBean);
            args.putSerializable("force", true);
            appUpgradeDialogFragment = new UpgradeDialogFragment();
            appUpgradeDialogFragment.setArguments(args);
            appUpgradeDialogFragment.show(getSupportFragmentManager(), "升级");
            appUpgradeDialogFragment.setCancelable(false);
        } else if (StringUtil.compareVersion(version, newVersion) == -1 && isGet) {
            Bundle args = new Bundle();
            args.putSerializable("versionInfo", versionInfoBean);
            appUpgradeDialogFragment = new UpgradeDialogFragment();
            appUpgradeDialogFragment.setArguments(args);
            appUpgradeDialogFragment.show(getSupportFragmentManager(), "升级");
            appUpgradeDialogFragment.setOnCancelUpListen(new UpgradeDialogFragment.OnCancelUpListen() {
                @Override
                public void cancelUp() {
                    isGet = false;
                }
            });
        }
    }

    /**
     * Skipped while a dialog is visible. The map asks for page 1 with limit 1, so at most one
     * record is expected. The result arrives asynchronously in handleMsg with request code 3260.
     */
    private void getVersionInfo() {
        if (appUpgradeDialogFragment != null && appUpgradeDialogFragment.isVisible()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appOsType", 1);
        map.put("page", 1);
        map.put("limit", 1);
        map.put("status", 2);
        UserApi.postMethod(handler, mContext, 3260, 3260, map, Urls.VERSIONINFO, this);
    }

    private void initView() {
        mTabs = new ImageView[5];
        tTabs = new TextView[5];
        tTabs[0] = tvOne;
        tTabs[1] = tvTwo;
        tTabs[2] = tvThree;
        tTabs[3] = tvFour;
        tTabs[4] = tvFive;
        mTabs[0] = ivOne;
        mTabs[1] = ivTwo;
        mTabs[2] = ivThree;
        mTabs[3] = ivFour;
        mTabs[4] = ivFive;
        // Pre-selecting tab 2 matches currentTabIndex = 2. The first choosePosition call then
        // clears a highlight that really exists.
        mTabs[2].setSelected(true);
        tTabs[2].setSelected(true);
    }

    private void setFragment(Bundle savedInstanceState) {
        fragments = new ArrayList<Fragment>();
        // After a process restart the fragment manager has already re-added the old fragments.
        // Getting them back under the simple class-name keys used in onSaveInstanceState avoids
        // adding duplicate copies to the container.
        if (savedInstanceState != null) {
            cFragment = (CourseFragment) getSupportFragmentManager().getFragment(savedInstanceState, CourseFragment.class.getSimpleName());
            sFragment = (SignFragment) getSupportFragmentManager().getFragment(savedInstanceState, SignFragment.class.getSimpleName());
            mFragment = (ManaFragment) getSupportFragmentManager().getFragment(savedInstanceState, ManaFragment.class.getSimpleName());
            lFragment = (LogFragment) getSupportFragmentManager().getFragment(savedInstanceState, LogFragment.class.getSimpleName());
            aFragment = (AccountFragment) getSupportFragmentManager().getFragment(savedInstanceState, AccountFragment.class.getSimpleName());
        }
        if (cFragment == null) {
            cFragment = new CourseFragment();
        }
        if (sFragment == null) {
            sFragment = new SignFragment();
        }
        if (mFragment == null) {
            mFragment = new ManaFragment();
        }
        if (lFragment == null) {
            lFragment = new LogFragment();
        }
        if (aFragment == null) {
            aFragment = new AccountFragment();
        }
        // Insertion order sets the tab-index mapping used by OnTabSelected and onClick.
        fragments.add(cFragment);
        fragments.add(sFragment);
        fragments.add(mFragment);
        fragments.add(lFragment);
        fragments.add(aFragment);
        initFragment();
        // Every role starts on tab 2. Role 3 hides tabs 1 and 3 (ll_two, ll_four); role 4 also
        // hides tab 0 (ll_one). Roles 1, 2 and any other value keep all five tabs.
        switch (role) {
            case 1:
                index = 2;
                break;
            case 2:
                index = 2;
                break;
            case 3:
                index = 2;
                llTwo.setVisibility(View.GONE);
                llFour.setVisibility(View.GONE);
                break;
            case 4:
                index = 2;
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llFour.setVisibility(View.GONE);
                break;
            default:
                index = 2;
                break;
        }
        // With currentTabIndex already equal to position, OnTabSelected starts no transaction; it
        // only updates the highlight. This works because initFragment has already shown fragment
        // 2.
        currentTabIndex = index;
        OnTabSelected(currentTabIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only refreshes the field; the tabs already hidden and the fragments already shown are
        // not rebuilt here.
        role = UserUtil.getUserRole();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only fragments that are added, under their simple class name, which is the key
        // that setFragment reads back.
        super.onSaveInstanceState(outState);
        for (Fragment f : fragments) {
            if (f.isAdded()) {
                getSupportFragmentManager().putFragment(outState, f.getClass().getSimpleName(), f);
            }
        }
    }

    /**
     * 设置当前的tab选中状态为对应的fragment
     */
    private void choosePosition(int currentTabIndex) {
        // Reads the field this.currentTabIndex (the old tab) to clear its highlight before the
        // field is overwritten by the parameter. Swapping these steps would leave the old tab
        // highlighted.
        tTabs[this.currentTabIndex].setSelected(false);
        mTabs[this.currentTabIndex].setSelected(false);
        tTabs[currentTabIndex].setSelected(true);
        mTabs[currentTabIndex].setSelected(true);
        this.currentTabIndex = currentTabIndex;
    }

    /**
     * One transaction adds any fragment not yet added (restored ones already are), hides all of
     * them except ManaFragment and shows that one. commitAllowingStateLoss avoids an exception if
     * the activity has already saved its state.
     */
    private void initFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!cFragment.isAdded()) {
            ft.add(R.id.fragment_container, cFragment);
        }
        ft.hide(cFragment);
        if (!sFragment.isAdded()) {
            ft.add(R.id.fragment_container, sFragment);
        }
        ft.hide(sFragment);
        if (!mFragment.isAdded()) {
            ft.add(R.id.fragment_container, mFragment);
        }
        ft.show(mFragment);
        if (!lFragment.isAdded()) {
            ft.add(R.id.fragment_container, lFragment);
        }
        ft.hide(lFragment);
        if (!aFragment.isAdded()) {
            ft.add(R.id.fragment_container, aFragment);
        }
        ft.hide(aFragment);
        // Both branches end with CourseFragment hidden and ManaFragment shown, the same result as
        // the steps above.
        switch (role) {
            case 4:
                ft.hide(cFragment);
                ft.show(mFragment);
                ft.show(mFragment);
                ft.show(mFragment);
                break;
            default:
                ft.hide(cFragment);
                ft.show(mFragment);
                break;
        }
        ft.commitAllowingStateLoss();
    }


    /**
     * Ignores positions past the list end. When the tab really changes it adds the target fragment
     * if needed, then hides the current one and shows the target in one transaction. It always
     * updates the highlight.
     */
    private void OnTabSelected(int position) {
        if (position >= fragments.size()) {
            return;
        }
        if (currentTabIndex != position) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            if (!fragments.get(position).isAdded()) {
                trx.add(R.id.fragment_container, fragments.get(position));
            }
            trx.hide(fragments.get(currentTabIndex));
            trx.show(fragments.get(position)).commitAllowingStateLoss();
        }
        choosePosition(position);
    }

    @OnClick({R.id.ll_five, R.id.ll_four, R.id.ll_one, R.id.ll_three, R.id.ll_two})
    public void onClick(View view) {
        // Maps each bottom container to its tab index: ll_one 0, ll_two 1, ll_three 2, ll_four 3,
        // ll_five 4. Tabs hidden with GONE cannot be clicked.
        switch (view.getId()) {
            case R.id.ll_five:
                index = 4;
                break;
            case R.id.ll_four:
                index = 3;
                break;
            case R.id.ll_one:
                index = 0;
                break;
            case R.id.ll_three:
                index = 2;
                break;
            case R.id.ll_two:
                index = 1;
                break;
        }
        OnTabSelected(index);

    }

    /**
     * Delivered on the main thread, as fragment transactions need. It switches to tab 3, the
     * LogFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToLogAdd event) {
        index = 3;
        OnTabSelected(index);
    }
}
