/*
 * Clock-in screen. Once location permission is held, it starts AmapLocationUtil and waits for
 * OperatorEvent results in onEvent. A success shows the address, posts the coordinates to
 * SIGN_STATUS, and adds a marker on a 2D map built in code. Tapping ll_picture takes one photo and
 * uploads it to SAVE_IMG; the upload reply, handled as case 4006, stores the returned URL in
 * image. Submitting needs that URL, then posts the intent extras, the note, the image and isField
 * to SIGN_TO. When a reply with arg1 3200 arrives, the screen closes.
 */
package com.briretia.cleaning.ui.sign;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.chuizi.base.control.Glides;
import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.event.OperatorEvent;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.MyTitleView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.model.LocationInfoBean;
import com.briretia.cleaning.model.NewsResponse;
import com.briretia.cleaning.util.AmapLocationUtil;
import com.briretia.cleaning.util.DialogUtil;
import com.briretia.cleaning.util.PictureUtil;
import com.briretia.cleaning.util.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.rl_map)
    LinearLayout rlMap;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.et_descr)
    EditText etDescr;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * The map view is created in onCreate instead of being inflated, so every lifecycle callback
     * below forwards to it by hand.
     */
    private MapView mMapView;
    private AMap mAMap;
    private AMapOptions aOptions;
    /**
     * Stays null until an upload reply succeeds. onClick refuses to submit while it is null or
     * empty.
     */
    private String image;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
            case 4007:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;

            case 4002://打卡
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                // 3200 is the request code that onClick passes with SIGN_TO, so only that reply
                // closes the screen. Any other arg1 just hides the progress indicator.
                switch (msg.arg1) {
                    case 3200:
                        finish();
                        break;
                }
                break;

            case 4006://上传图片
                hideProgress();
                // The reply must be JSON with a "code" string. When the code is "0", "data" is
                // parsed as a string array and only its first entry is kept. For example,
                // ["a.jpg","b.jpg"] stores "a.jpg" and shows it at 200x200. Any other code shows
                // "msg".
                JSONObject imgObj = JSON.parseObject(msg.obj.toString());
                if (imgObj.getString("code").equals("0")) {
                    List<String> imagesData = JSON.parseArray(imgObj.getString("data"), String.class);
                    image = imagesData.get(0);
                    Glides.getInstance().load(mContext, image, ivPicture, R.drawable.default_1_1, 200, 200);
                } else {
                    showMessage(imgObj.getString("msg"));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aOptions = new AMapOptions();
        // rlMap is used right after super.onCreate, so the view binding must already be in place
        // by then. The map fills rlMap in both directions.
        mMapView = new MapView(this, aOptions);

        //在Activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);

        //设置AMap对象，可通过AMap对象操作地图
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlMap.addView(mMapView, params);
        mAMap = mMapView.getMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarding the saved state lets the MapView.onCreate call in onCreate restore the map
        // after the activity is recreated.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("签到打卡");
        topTitle.setBgColor(3, mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // Both coarse and fine location must already be granted for location to start right away.
        // Otherwise an explanation dialog is shown first.
        if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AmapLocationUtil.getInstance().startLocalService();
        } else {
            // 申请权限
            setPermissionCheck();
        }
    }

    /**
     * 定位权限
     */
    private void setPermissionCheck() {
        // Only the confirm button leads to the runtime permission request, since the cancel
        // listener is null. If permission is denied, a toast is shown and location is never
        // started.
        DialogUtil.showDialog(mContext, "根据您的位置信息为您展示签到的地址", getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                AndPermission.with(mContext).runtime().permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {//开启权限
                        AmapLocationUtil.getInstance().startLocalService();
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtil.show("请开启定位权限！", mContext);
                    }
                }).start();
            }
        }, null);
    }


    /**
     * Makes only the first location failure in this activity's life show a toast, so later
     * failures stay silent.
     */
    private boolean isFirstFail = true;

    /**
     * 定位更新事件
     *
     * @param emoticonMainEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent emoticonMainEvent) {
        switch (emoticonMainEvent.getType()) {
            case 3195://定位成功
                final LocationInfoBean locationInfoBean = (LocationInfoBean) emoticonMainEvent.getData();
                // A success event with no data is ignored, leaving the address and the map
                // unchanged.
                if (locationInfoBean != null) {
                    tvAddr.setText(locationInfoBean.getAddress());
                    Map<String, Object> params = new HashMap<>();
                    params.put("longitude", locationInfoBean.getLongitude());
                    params.put("latitude", locationInfoBean.getLatitude());
                    /**调用签到信息*/
                    UserApi.postMethod(handler, mContext, 3197, 3197, params, Urls.SIGN_STATUS, (BaseActivity) mContext);




                    //显示地图
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each success event adds another marker and leaves earlier ones on
                            // the map. The camera then centres on the new point at zoom level 15.
                            mAMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(locationInfoBean.getLatitude(), locationInfoBean.getLongitude()))
                                    .title(locationInfoBean.getCity())
                                    .snippet("DefaultMarker"));
                            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationInfoBean.getLatitude(), locationInfoBean.getLongitude()), 15));
                        }
                    });
                }
                break;
            case 3196://定位失败
                if(isFirstFail){
                    isFirstFail = false;
                    ToastUtil.show("未获取到当前位置，请检查定位权限！", mContext);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.sign_activity_main;
    }


    @OnClick({R.id.ll_picture, R.id.tv_operate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_picture://照片上传
                PictureUtil.pickOneCamera(mContext, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> itemData) {
                        // Only the first picked image is uploaded. It is wrapped in a one-element
                        // file list because uploadFile takes a list.
                        if (itemData != null && itemData.size() > 0) {
                            if (itemData != null && itemData.size() > 0) {
                                ArrayList<File> fileList=new ArrayList<>();
                                fileList.add(new File(itemData.get(0).getPath()));
                                Logger.json(JSON.toJSONString(fileList));
                                UserApi.uploadFile(mContext, Urls.SAVE_IMG, fileList, handler, (BaseActivity) mContext);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_operate://马上签到
                // Submitting is blocked until an upload has returned a URL, so the photo step must
                // come first.
                if (StringUtil.isNullOrEmpty(image)) {
                    showMessage("请拍照");
                    return;
                }
                showProgress("");
                Map<String, Object> params = new HashMap<>();

                // Every intent extra is copied into the request unchanged, so the caller decides
                // which extra fields are sent. "image" and "isField" are put afterwards and
                // replace any extras with the same keys. "note" is only put, and only replaces
                // one, when the text box is not empty.
                Bundle bundle = this.getIntent().getExtras();
                Set<String> keySet = bundle.keySet();
                for (String key : keySet) {
                    params.put(key, bundle.get(key));
                }

                if (!StringUtil.isNullOrEmpty(etDescr.getText().toString())) {
                    params.put("note", etDescr.getText().toString());
                }
                params.put("image", image);
                params.put("isField", 1);
                UserApi.postMethod(handler, mContext, 3200, 3200, params, Urls.SIGN_TO, (BaseActivity) mContext);
                break;
        }
    }
}
