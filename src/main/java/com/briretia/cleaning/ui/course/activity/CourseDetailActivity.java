/*
 * Shows one training course. On start it requests an app parameter that decides whether a comment
 * tab and comment bar appear, then loads the course by id and fills either a looping video player
 * or an image carousel, plus the text fields. Every server call goes through UserApi with a
 * request code, and the replies come back to handleMsg. There, 4001 carries an error text and 4002
 * carries a response whose arg1 picks the request: version check, course details, comment, like or
 * unlike. Like and unlike replies reload the course so the heart and counts follow the server; a
 * comment reply refreshes the comment tab. On destroy it releases the video and posts an exit
 * event with the course record id.
 */
package com.briretia.cleaning.ui.course.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.chuizi.base.adapter.PagerAdapter;
import com.chuizi.base.control.Glides;
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.util.GsonUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.chuizi.base.widget.NoScrollViewPager;
import com.chuizi.base.widget.banner.GlideImageLoaderBanner;
import com.chuizi.base.widget.player.JzvdStdTikTok;
import com.chuizi.base.widget.player.util.JZMediaAliyun;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.ui.account.ParamsBean;
import com.briretia.cleaning.ui.course.bean.CourseBean;
import com.briretia.cleaning.ui.course.commend.CommendFragment;
import com.briretia.cleaning.ui.course.fragment.CourseWebviewFragment;
import com.briretia.cleaning.util.PictureShowUtil;
import com.briretia.cleaning.util.SoftKeyboardFixerForFullscreen;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.iv_video_default)
    ImageView ivVideoDefault;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.videoplayer)
    JzvdStdTikTok videoplayer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private CourseBean bean;
    private String id;
    private List<String> adList = new ArrayList<>();
    private PagerAdapter pageAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private CourseWebviewFragment detailFragment;
    private CommendFragment commendFragment;
    // The video currently set up in the player, so a reload of the same course keeps playback.
    private String shownVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen keyboard fix is applied only when StatusBarUtil reports support for
        // changing the status bar font.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            SoftKeyboardFixerForFullscreen.assistActivity(mContext);
        }
        // The comment bar stays hidden until the version-check reply turns comments on.
        llBottom.setVisibility(View.GONE);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failed request: msg.obj is the error text to show.
            case 4001:
                hideProgress();
                showMessage((String) msg.obj);
                break;
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                // arg1 matches the first code passed to UserApi.postMethod, which tells apart the
                // replies that share the 4002 success code.
                switch (msg.arg1) {
                    case 3181:
                        bean = (CourseBean) GsonUtil.getObject(response.getData(), CourseBean.class);
                        setData();
                        break;
                    case 3185:
                        // Like succeeded: the heart is selected at once and the course is reloaded
                        // to pick up the new like count.
                        ivZan.setSelected(true);
                        getData();
                        break;
                    case 3183:
                        showMessage("评价成功");
                        // commendFragment exists only when the version check turned comments on.
                        if(commendFragment!=null){
                            commendFragment.onRefresh();
                        }
                        break;
                    case 3184:
                        ivZan.setSelected(false);
                        getData();
                        break;
                    case 10021:    //版本检测
                        ParamsBean paramsBean = (ParamsBean) GsonUtil.getObject(response.getData(), ParamsBean.class);
                        if (paramsBean != null) {

                            // A missing checkVersion is replaced by a text other than "1", so
                            // comments are shown unless the server sends exactly "1".
                            String checkVersion = paramsBean.getCheckVersion() != null ? paramsBean.getCheckVersion() : "工具药剂";
                            if (!"1".equals(checkVersion)) {
                                mTitle.add("评价");
                                commendFragment = CommendFragment.newInstance(id);
                                mFragments.add(commendFragment);
                                llBottom.setVisibility(View.VISIBLE);
                            }

                            // The pager is built only after the optional comment tab is added, so
                            // it holds one tab (details) or two (details and comments); an
                            // offscreen limit of 2 keeps both pages alive.
                            pageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
                            viewPager.setAdapter(pageAdapter);
                            slidingTabLayout.setViewPager(viewPager);
                            viewPager.setOffscreenPageLimit(2);

                        }
                        // The course is loaded after the version-check reply in every case,
                        // including when its data parsed to null.
                        getData();
                        break;

                }
                break;
        }
    }

    private void setLunBoData() {
        // With no images the banner is left unstarted; otherwise it turns every 3000 ms and a tap
        // opens the full image viewer at that position.
        if (adList != null && adList.size() > 0) {
            banner.setDelayTime(3000);
            banner.setImageLoader(new GlideImageLoaderBanner(false));
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    PictureShowUtil.imageShow(mContext, position, adList);
                }
            }).start();
        }
    }

    /**
     * Returns early on a missing bean, for example when the details reply could not be parsed.
     */
    private void setData() {
        if (bean == null) {
            return;
        }
        // Both media views are hidden first, so a classification other than 1 or 2 shows neither.
        banner.setVisibility(View.GONE);
        videoplayer.setVisibility(View.GONE);
        switch (bean.getClassification()) {
            case 1:
                topTitle.setTitle("视频详情");
                videoplayer.setVisibility(View.VISIBLE);
                // Same video as the one already set up, as after a like or unlike reload: setUp is
                // skipped so playback continues, while the text fields after the switch still
                // update.
                if (bean.getVideo() != null && bean.getVideo().equals(shownVideo)) {
                    break;
                }
                shownVideo = bean.getVideo();
                JZDataSource aliyunVidSts = new JZDataSource(bean.getVideo());
                // looping makes the course video start again from the beginning when it ends.
                aliyunVidSts.looping=true;
                videoplayer.setUp(aliyunVidSts, 0, JZMediaAliyun.class);

                Glides.getInstance().load(mContext, bean.getFrameImage(), videoplayer.posterImageView, R.color.black);
                Glides.getInstance().load(mContext, bean.getFrameImage(), ivVideoDefault, R.color.black);
                videoplayer.startVideo();
                break;
            case 2:
                topTitle.setTitle("图文详情");
                banner.setVisibility(View.VISIBLE);
                // Images come as one comma-separated string; for example "a.jpg,b.jpg" gives two
                // banner pages.
                adList= StringUtil.getListSplit(bean.getImages(),",");
                setLunBoData();
                break;
        }
        tvTitleName.setText(bean.getTitle() != null ? bean.getTitle() : "");
        tvTeacher.setText("培训师：" + (bean.getLecturer() != null ? bean.getLecturer() : ""));
        tvTime.setText("更新时间：" + (bean.getCreateDate() != null ? bean.getCreateDate() : ""));
        tvLookNum.setText(bean.getClickNum() + "次");
        tvZan.setText("" + bean.getLikeNum());
        // detailFragment is created in onInitView before any course request is sent, so it is
        // non-null here.
        detailFragment.setContent(bean.getSynopsis() != null ? bean.getSynopsis() : "");
        detailFragment.setFileUrl(bean.getFileUrl() != null ? bean.getFileUrl() : "");
        // The heart mirrors the server: an isLike of 1 selects it and any other value clears it.
        ivZan.setSelected(bean.getIsLike() == 1 ? true : false);
    }

    /**
     * Requests the course by classroomId under code 3181; the reply reaches handleMsg, which hides
     * the progress shown here.
     */
    private void getData() {
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("classroomId", id);
        UserApi.postMethod(handler, mContext, 3181, 3181, params, Urls.COURSE_INFO, (BaseActivity) mContext);
    }
    /**
     * Posts the text in etContent as a comment under code 3183; the editor listener has already
     * rejected empty input before this runs.
     */
    private void commend() {
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("classroomId", id);
        params.put("content", etContent.getText().toString());
        UserApi.postMethod(handler, mContext, 3183, 3183, params, Urls.COURSE_INFO_COMMENT, (BaseActivity) mContext);
    }

    /**
     * zan and zanCancel post the same classroomId to the like and unlike URLs under codes 3185 and
     * 3184; onClick picks one from the heart's selected state.
     */
    private void zan() {
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("classroomId", id);
        UserApi.postMethod(handler, mContext, 3185, 3185, params, Urls.COURSE_INFO_LIKE, (BaseActivity) mContext);
    }

    private void zanCancel() {
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("classroomId", id);
        UserApi.postMethod(handler, mContext, 3184, 3184, params, Urls.COURSE_INFO_LIKE_NONE, (BaseActivity) mContext);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A serialized bean in the intent takes precedence: its id replaces the "id" extra.
        id = getIntent().getStringExtra("id");
        if(getIntent().hasExtra("bean")){
            bean= (CourseBean) getIntent().getSerializableExtra("bean");
            id=bean.getId();
        }
        topTitle.setTitle("详情");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // The media card keeps a 350:160 width-to-height ratio; for example, a display width of
        // 1080 gives 1080 * 160 / 350 = 493 px after integer division.
        ViewGroup.LayoutParams vl = cardView.getLayoutParams();
        vl.height = displayWidth * 160 / 350;
        cardView.setLayoutParams(vl);
        topTitle.setBgColor(3, this);

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's send action is handled and consumed; empty input shows the
                // field's hint as a toast instead of posting.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    hideSoftKeyboard();
                    if (!StringUtil.isNullOrEmpty(etContent.getText().toString())) {
                        commend();
                    } else {
                        ToastUtil.show(etContent.getHint().toString(), mContext);
                    }
                    return true;
                }
                return false;
            }
        });

        // The detail tab is always the first page; the version-check reply may append the comment
        // tab after it.
        detailFragment = CourseWebviewFragment.newInstance();
        mTitle.add("详情");
        mFragments.add(detailFragment);
        Map<String, String> params = new HashMap<>();
        params.put("code", "checkVersion");
        // Asks for the checkVersion app parameter; its reply, handled under 10021 in handleMsg,
        // builds the tabs and then loads the course.
        UserApi.postMethod(handler, mContext, 10021, 3249, params, Urls.APPPARAM_TEXT, (BaseActivity) mContext);
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave fullscreen; the
        // activity closes only when the player did not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the playing video when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player before the activity goes away.
        Jzvd.releaseAllVideos();
        // The exit event is posted only for courses that carry a record id, and it hands that id
        // to EventBus subscribers.
        if (bean != null && bean.getClassroomRecordEntityId()!=null) {
            EventBus.getDefault().post(new ExitCourseDetailEvent(bean.getClassroomRecordEntityId()));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.course_activity_detail;
    }


    /**
     * Toggles the like: a selected heart sends unlike, otherwise like; the heart changes only once
     * the server reply arrives.
     */
    @OnClick(R.id.iv_zan)
    public void onClick() {
        if (ivZan.isSelected()) {
            zanCancel();
        } else {
            zan();
        }
    }

}
