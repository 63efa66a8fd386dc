/*
 * Base activity for the app's screens. onCreate registers the screen with EventBus,
 * ActivityCollector and a network-change receiver, locks portrait and styles the status bar, and
 * onDestroy undoes each of these registrations. attachBaseContext applies the chosen language
 * before any of this runs. The save and download helpers check storage permissions first and
 * otherwise go through requestPermissionsBase, then write a view snapshot as a JPEG or fetch URLs
 * through OkDownload. handleMsg maps message codes to hiding progress, toasts or the permission
 * settings page, and further helpers cover the keyboard, dialogs, login and logout, and opening
 * files.
 */
package com.briretia.cleaning.base;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.chuizi.base.base.AbsBaseActivity;
import com.chuizi.base.control.StatusBarUtil;
import com.chuizi.base.event.NetworkChangeEvent;
import com.chuizi.base.event.OperatorEvent;
import com.chuizi.base.manager.UiManager;
import com.chuizi.base.util.LogUtil;
import com.chuizi.base.util.PermissionPageUtils;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.dialog.DialogManager;
import com.chuizi.base.widget.popwindow.SmartPopupWindow;
import com.king.zxing.CameraScan;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.task.XExecutor;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.cleaning.MyApplication;
import com.briretia.cleaning.R;
import com.briretia.cleaning.model.UserBean;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.briretia.cleaning.ui.login.event.LoginEvent;
import com.briretia.cleaning.util.ActivityCollector;
import com.briretia.cleaning.util.DialogUtil;
import com.briretia.cleaning.util.FileOpenUtil;
import com.briretia.cleaning.util.FilesNewUtls;
import com.briretia.cleaning.util.LanguageUtil;
import com.briretia.cleaning.util.PreferencesManager;
import com.briretia.cleaning.util.RuntimeRationale;
import com.briretia.cleaning.util.ToastUtil;
import com.briretia.cleaning.util.Urls;
import com.briretia.cleaning.util.UserDaoUtil;
import com.briretia.cleaning.util.UserUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AbsBaseActivity {

    public static final int REQUEST_CODE_SCAN = 5265;
    public static final int REQ_PERM_CAMERA = 5266;

    /**
     * Request code for the system permission settings page, which requestPermissionsBase opens
     * when a permission was denied permanently.
     */
    public static final int REQUEST_CODE_SETTING = 64;

    protected String sharaImg;
    protected String shareTargetUrl;
    protected String mShareTitle;
    protected String mShareContent;

    private NetworkConnectChangedReceiver connectChangedReceiver;
    protected SmartPopupWindow popChooseShare;
    List<String> listChooseShare = new ArrayList<>();

    private Dialog dialog;
    protected Dialog progressDialog;
    // Image compressions still running; disposed in onDestroy so none outlives the screen.
    protected final CompositeDisposable compressDisposables = new CompositeDisposable();

    protected InputMethodManager inputMethodManager;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private AlertDialog alertDialog;

    protected String TAG;
    private static final String TAG_K = "logw ===> ";

    /**
     * Holds the most recently created instance; each onCreate overwrites it and this class never
     * clears it.
     */
    private static BaseActivity activity;

    /**
     * Storage permissions checked by both saveBitmapFile overloads before a snapshot is written.
     */
    String[] storeList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Same as the three-argument overload with showInGallery false, so the saved path is posted as
     * an OperatorEvent rather than scanned into the gallery.
     */
    public void saveBitmapFile(View toSaveView, String fileName) {

        if (AndPermission.hasPermissions(mContext, storeList)) {
            //保存图片代码
            saveBitmapFileTrue(toSaveView, fileName,false);

        } else {
            // Without permission, the save waits until AndPermission grants it; on denial, the
            // dialogs in requestPermissionsBase take over and nothing is saved.
            requestPermissionsBase(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    //保存图片代码
                    saveBitmapFileTrue(toSaveView, fileName,false);
                }
            }, storeList);
        }
    }

    public void saveBitmapFile(View toSaveView, String fileName,boolean showInGallery) {

        if (AndPermission.hasPermissions(mContext, storeList)) {
            //保存图片代码
            saveBitmapFileTrue(toSaveView, fileName,showInGallery);

        } else {
            requestPermissionsBase(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    //保存图片代码
                    saveBitmapFileTrue(toSaveView, fileName,showInGallery);
                }
            }, storeList);
        }
    }

    /**
     * Takes the view's drawing cache as the image, so the view must already be laid out and drawn;
     * it needs storage permission, which the saveBitmapFile overloads check first.
     */
    public void saveBitmapFileTrue(View toSaveView, String fileName,boolean showInGallery) {
        toSaveView.setDrawingCacheEnabled(true);
        Bitmap drawingCache = toSaveView.getDrawingCache();
        // 从view 中取得Bitmap
        if (drawingCache == null) {
            // A view with no drawing cache, for example one of zero width or height, ends the save
            // silently with no message.
            return;
        }
        // The copy is made before the cache is disabled, because disabling it lets the view
        // discard the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        toSaveView.setDrawingCacheEnabled(false);
        // A "cleaning" folder in the external storage root; mkdir creates only this one level.
        File file = new File(Environment.getExternalStorageDirectory(), "cleaning");
        if (!file.exists()) {
            file.mkdir();
        }

        // 把图片保存到外部存储的cleaning文件夹中
        file = new File(file, fileName);
        // A file of the same name is replaced rather than kept.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                // JPEG at quality 100; the finally block closes the stream even if compress or
                // flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
            // With true, the user gets a toast and a media-scan broadcast makes the file show in
            // the gallery; with false, subscribers receive code 3041 and the absolute path and
            // decide what to do.
            if(showInGallery){
                showMessage("图片已存入图库");
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }else{
                EventBus.getDefault().post(new OperatorEvent(3041,file.getAbsolutePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any I/O failure ends in a toast rather than an exception to the caller.
            showMessage("图片保存失败");
        }

    }



    @Override
    protected int getLayoutResource() {
        // No layout here; subclasses override this to supply their own.
        return 0;
    }


    @Override
    protected void onInitView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A screen restored from saved state while Urls.HOST is null is finished, but onCreate
        // still runs to the end, so every registration below is made and onDestroy can unregister
        // them without error.
        if(savedInstanceState != null&& Urls.HOST == null){
            finish();
        }

        super.onCreate(savedInstanceState);
        // For example "logw ===> MainActivity"; L() logs under this tag.
        TAG = TAG_K + getClass().getSimpleName();

        activity = this;
        // EventBus.register throws for a class with no @Subscribe method, so onNetworkChangeEvent
        // at the end of this class keeps this call valid for subclasses that declare none.
        EventBus.getDefault().register(this);
        ActivityCollector.addActivity(this);
        connectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Listens for Wi-Fi enable state, Wi-Fi network state and general connectivity changes;
        // the receiver is unregistered in onDestroy.
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectChangedReceiver, intentFilter);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setNoStauts(this, true);
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            StatusBarUtil.setStatusBarLightMode(this);
        }
    }

    public void setEtCoustomLength(EditText et,int length){
        // A length of zero or less leaves the current filters as they are; a positive length
        // replaces all filters with a single length limit.
        if(length>0){
            InputFilter[] filters = {new InputFilter.LengthFilter(length)};
            et.setFilters(filters);
        }
    }

    public static void openKeyboard(final EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // The keyboard is shown 100 ms later on the Timer's thread, after focus has been
        // requested, so the view has time to take focus first.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, 0);
            }
        }, 100);
    }

    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(BaseActivity.this.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; otherwise there is nothing to hide.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void finish() {
        // The keyboard and the progress dialog are cleared after super.finish(), so every path
        // that finishes a screen, back() included, leaves neither one behind.
        super.finish();
        hideSoftKeyboard();
        hideProgress();

    }

    @Override
    protected void handleMsg(Message msg) {
        // arg1 4005 hides progress whatever msg.what is, before the switch runs.
        if(msg.arg1 == 4005){
            hideProgress();
        }
        switch (msg.what) {
            // 4001 ends the loading state and shows msg.obj as a toast when one is present.
            case 4001:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
            case 4002:
                int countUnRead = msg.arg1;
                break;
            // 4009 opens the permission settings page only when arg2 is 1.
            case 4009:
                if(msg.arg2 == 1){
                    startAppSettings();
                }
                break;
        }

    }


    protected void hideSoftKeyboard() {
        // The input method manager is fetched once and then cached in the field.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        // Windows declared with SOFT_INPUT_STATE_HIDDEN are skipped.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While isPayAli is set, every resume checks the phone-state and storage permissions
        // again.
        if(isPayAli){
            requestPermissionAliPay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    protected void showMissingPermissionDialog(String message) {
        StringBuffer sb = new StringBuffer();
        sb.append("当前应用缺少");
        sb.append(message);
        sb.append("权限，请打开所需权限");
    }

    private void startAppSettings() {
        new PermissionPageUtils(mContext).jumpPermissionPage();

    }

    /**
     * 请求支付宝支付需要的权限
     */
    public void requestPermissionAliPay(){
        int permissionCheck = ContextCompat.checkSelfPermission( this,Manifest.permission.READ_PHONE_STATE );
        int permissionCheck2 = ContextCompat.checkSelfPermission( this,Manifest.permission.WRITE_EXTERNAL_STORAGE );
        // Both permissions are requested together, with code 4008, when either one is missing.
        if ( permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions( this, new String[]{ Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE }, 4008 );
        }
    }

    /**
     * 展示alert 无回调
     */
    public void showAlert(Context context, String message) {
        showAlert(context, message, null);
    }


    /**
     * The listener may be null, which is what the two-argument overload passes; the OK button has
     * no handler and only closes the dialog.
     */
    public void showAlert(Context context, String message, DialogInterface.OnDismissListener listerner) {

        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok_title), null)
                .setOnDismissListener(listerner).show();

    }


    /**
     * Replaces the stored user records with this bean and announces the login before opening
     * MainActivity and closing this screen.
     */
    public void loginTrue(UserBean userBean){
        UserDaoUtil userDaoUtil = new UserDaoUtil();
        userDaoUtil.deleteAll(false);
        userDaoUtil.insertInTx(userBean);

        EventBus.getDefault().post(new LoginEvent());
        MainActivity.startAction(mContext);

        finish();
    }

    /**
     * Clears preferences and stored users, opens LoginActivity and then finishes every other
     * collected activity by class name, so the login screen stays; push setup through
     * UserUtil.inintJiPush runs last.
     */
    public void logOut(){
        PreferencesManager.getInstance().clearAll(mContext);
        new UserDaoUtil().deleteAll(true);
        UiManager.switcher(mContext, LoginActivity.class);
        ActivityCollector.finishOtherActivity(LoginActivity.class.getName());
        UserUtil.inintJiPush(mContext);
    }

    /**
     * 检查app是否在前台运行
     *
     * @param paramContext 上下文
     * @param paramString  栈顶activity
     * @return 程序运行在前台 true
     * 程序不在前台 false
     */
    protected boolean isForeground(Context paramContext, String paramString) {
        // 参数为空直接返回
        if (null == paramContext || TextUtils.isEmpty(paramString)) {
            return false;
        }

        // "activity" is the ACTIVITY_SERVICE name. On newer Android versions, getRunningTasks
        // returns only this app's own tasks.
        ActivityManager localActivityManager = (ActivityManager) paramContext.getSystemService("activity");
        List localList = localActivityManager.getRunningTasks(1);

        if (null == localList || localList.size() <= 0) {
            return false;
        }

        // 获取栈顶activity名称
        ComponentName localComponentName = ((ActivityManager.RunningTaskInfo) localList.get(0)).topActivity;
        // Compares fully qualified class names, e.g. "com.briretia.cleaning.ui.MainActivity"; a
        // short name never matches.
        return paramString.equals(localComponentName.getClassName());
    }


    /**
     * Storage permissions checked by downloadImgList and downloadFileList.
     */
    public String[] downloadList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.showLog("result", "" + requestCode);
        // Every RESULT_OK result that carries data is parsed as a scan result whatever the request
        // code, and result code 3108 is handled the same way; both hand the text to scanOperation.
        if (resultCode == RESULT_OK && data != null) {
            String result = CameraScan.parseScanResult(data);
            scanOperation(result);
        }
        if (resultCode == 3108 && data != null) {
            String result = CameraScan.parseScanResult(data);
            scanOperation(result);
        }
    }

    /**
     * Empty hook; subclasses override it to act on the scanned text.
     */
    public void scanOperation(String result){

    }

    public void showToast(String message) {
        ToastUtil.showToast(message);
    }

    public void showToast(int messageRes) {
        ToastUtil.showToast(messageRes);
    }

    public void L(String info) {
        LogUtil.showLog(TAG, info);
    }


    public void back(View v) {
        finish();
    }

    public boolean isPayAli  = false;


    /**
     * CLEAR_TOP brings back an existing instance of cls and closes the screens above it.
     */
    public void jumpToActivityAndClearTop(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void jumpToActivityAndClearTask(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending compressions are disposed and progress is hidden before super.onDestroy. The
        // receiver and EventBus are unregistered last, mirroring onCreate.
        compressDisposables.dispose();
        hideProgress();
        super.onDestroy();
        Glide.get(mContext).clearMemory();
        hintKbTwo();
        ActivityCollector.removeActivity(this);
        unregisterReceiver(connectChangedReceiver);
        EventBus.getDefault().unregister(this);
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Dismisses only the progressDialog field and clears it, so a second call does nothing.
     */
    public void hideDialog(){
        if(progressDialog!=null){
            progressDialog.dismiss();
            progressDialog=null;
        }
    }

    @Override
    public void showMessage(String msg) {
        // Three specific server messages are suppressed, and every other message is shown as a
        // short toast.
        if("当天没有草稿日志".equals(msg)){
            return;
        }else if("今日没有可用草稿".equals(msg)){
            return;
        }else if("无物料".equals(msg)){
            return;
        }
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String title, String msg) {
        // The error dialog's button only dismisses it with its animation.
        DialogManager.showErrorDialog(mContext, title, msg, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });

    }

    public void downloadImgList(final List<String> fileUrl) {
        if (AndPermission.hasPermissions(mContext, downloadList)) {
            //保存图片代码
            downloadImgListNoPression(fileUrl);

        } else {
            requestPermissionsBase(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    //保存图片代码
                    downloadImgListNoPression(fileUrl);
                }
            }, downloadList);
        }
    }

    public void downloadFileListNoPression(List<String> fileUrl) {
        // Progress is shown here and hidden only in the all-tasks-end listener below.
        showProgress("");
        File fr = FilesNewUtls.getFileDownFile();

        if(!fr.exists()){
            fr.mkdir();
        }
        OkDownload.getInstance().setFolder(fr.getAbsolutePath());
        // 设置同时下载的个数
        OkDownload.getInstance().getThreadPool().setCorePoolSize(fileUrl.size());

        // OkDownload is a shared instance, so the listener removes itself when it fires, and
        // removeAll then clears the finished tasks before the next batch.
        OkDownload.getInstance().addOnAllTaskEndListener(new XExecutor.OnAllTaskEndListener() {
            @Override
            public void onAllTaskEnd() {
                OkDownload.getInstance().removeOnAllTaskEndListener(this);
                hideProgress();
                OkDownload.getInstance().removeAll();
            }
        });

        long curTime = new Date().getTime();
        for(String fileUrlChild : fileUrl){
            // Each download is keyed by its own URL.
            final GetRequest<File> request = OkGo.get(fileUrlChild);
            // 构建下载请求
            OkDownload.request(fileUrlChild, request)
                    .save()
                    // 注册下载监听
                    .register(new DownloadListener(fileUrlChild) {
                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onProgress(Progress progress) {

                        }

                        @Override
                        public void onError(Progress progress) {

                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            // Every finished file gets a toast and is opened with openPDFInFile,
                            // whatever its type; the MIME type comes from FileOpenUtil.
                            showMessage("文件已存入");
                            Log.e("fileUrl","文件已存入"+file.getAbsolutePath());
                            //打开本地文件
                            openPDFInFile(mContext,file);
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    }).start();

        }
    }

    public void openPDFInNative(Context context,String filePath){
        openPDFInFile(context,new File(filePath));
    }

    public void openPDFInFile(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //改为fileProvider机制之后，第二个参数authority必须与manifest中provider标签中的authorities一致
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(MyApplication.getInstance(), MyApplication.getInstance().getPackageName() +".fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, FileOpenUtil.getMIMEType(file));
            // NEW_TASK lets a non-activity context, such as the one passed from the download
            // listener, start the viewer.
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            context.startActivity(intent);
        } catch (Exception e) {
            // If no app can open the file, or the URI cannot be built, the error is printed and
            // nothing is shown.
            e.printStackTrace();
        }
    }

    public void downloadFileList(final List<String> fileUrl) {
        if (AndPermission.hasPermissions(mContext, downloadList)) {
            //保存图片代码
            downloadFileListNoPression(fileUrl);

        } else {
            requestPermissionsBase(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    //保存图片代码
                    downloadFileListNoPression(fileUrl);
                }
            }, downloadList);
        }
    }


    public void downloadImgListNoPression(List<String> fileUrl) {
        showProgress("");

        // Image downloads go to the same folder as file downloads.
        OkDownload.getInstance().setFolder(FilesNewUtls.getFileDownFile().getAbsolutePath());

        // 设置同时下载的个数
        OkDownload.getInstance().getThreadPool().setCorePoolSize(fileUrl.size());

        OkDownload.getInstance().addOnAllTaskEndListener(new XExecutor.OnAllTaskEndListener() {
            @Override
            public void onAllTaskEnd() {
                OkDownload.getInstance().removeOnAllTaskEndListener(this);
                hideProgress();
                showMessage("图片已保存到系统相册");
                OkDownload.getInstance().removeAll();
            }
        });

        long curTime = new Date().getTime();
        for(String fileUrlChild : fileUrl){
            // A fixed header and a fixed query parameter are attached to every image request.
            final GetRequest<File> request = OkGo.<File>get(fileUrlChild)
                    .headers("aaa","111")
                    .params("bbb","222");
            // 构建下载请求
            OkDownload.request(fileUrlChild, request)
                    .save()
                    // 注册下载监听
                    .register(new DownloadListener(fileUrlChild) {
                        @Override
                        public void onStart(Progress progress) {

                        }

                        @Override
                        public void onProgress(Progress progress) {

                        }

                        @Override
                        public void onError(Progress progress) {

                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            // Each finished image is media-scanned so it shows in the gallery; the
                            // saved toast is shown once, when all tasks end.
                            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    }).start();

        }
    }

    /**
     * 请求必须得权限
     */
    public void requestPermissionsBase(final Action<List<String>> granted , final String... permissions){
        // On grant, the given action runs. On denial, a permanently denied permission leads to a
        // dialog that opens the settings page with REQUEST_CODE_SETTING. Any other denial leads to
        // a dialog that calls this method again with the same arguments, so the user can retry
        // until granted or cancel.
        AndPermission.with(BaseActivity.this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(granted)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(final List<String> deniedPermissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                            DialogUtil.showDialog(mContext, "请你去设置开启相关权限", getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    AndPermission.with(mContext)
                                            .runtime()
                                            .setting()
                                            .start(REQUEST_CODE_SETTING);
                                }
                            }, null);
                        }
                        else {
                            DialogUtil.showDialog(mContext, "请你去设置开启相关权限", getString(R.string.cancel_1), getString(R.string.ok_title), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    requestPermissionsBase(granted,permissions);
                                }
                            }, null);
                        }


                    }
                }).start();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The user's stored language is used, or the system language when none is stored.
        String language = StringUtil.isNullOrEmpty(UserUtil.getLanguage()) ? LanguageUtil.getSystemLanguage() : UserUtil.getLanguage();
        Context context = LanguageUtil.attachBaseContext(newBase,language);
        final Configuration configuration = context.getResources().getConfiguration();
        // The wrapper copies the localized configuration onto any override passed in, so an
        // override applied later cannot reset the chosen locale.
        super.attachBaseContext(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Empty) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {

    }
}
