/*
 * Shows an app upgrade dialog from a VersionInfoBean passed in the arguments under "versionInfo",
 * and either downloads and installs the package or opens the download link in a browser. A tap on
 * the upgrade button sends a link ending in ".apk" through a storage permission check, which
 * starts the download or reuses a file already fetched. handleMsg then turns message codes into
 * progress updates, the stored file and an install attempt, or an error. Installing goes through
 * isAPK, which may first send the user to the unknown-sources setting. When the upgrade is forced
 * the close icon is hidden and the back key is not consumed; otherwise closing notifies
 * OnCancelUpListen and dismisses.
 */
package com.briretia.cleaning.ui.common.pop;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuizi.base.base.BaseDialogFragment;
import com.chuizi.base.control.ScreenUtil;
import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.model.VersionInfoBean;
import com.chuizi.base.util.LogUtil;
import com.chuizi.base.util.StringUtil;
import com.chuizi.base.widget.NumberProgressBar;
import com.lzy.okgo.model.Progress;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.cleaning.MyApplication;
import com.briretia.cleaning.R;
import com.briretia.cleaning.api.UserApi;
import com.briretia.cleaning.base.BaseActivity;
import com.briretia.cleaning.widget.MaxHeightScrollView;

import java.io.File;
import java.util.List;

/**
 * 升级窗口：重写默认的对话框界面，并重写点击事件
 */
public class UpgradeDialogFragment extends BaseDialogFragment {

    /**
     * 稍后更新
     */
    @BindView(R.id.upgrade_dialog_close_icon)
    RelativeLayout upgradeDialogCloseIcon;
    @BindView(R.id.upgrade_content)
    TextView upgradeContent;
    /**
     * 立即更新
     */
    @BindView(R.id.upgrade_btn)
    TextView upgradeBtn;

    @BindView(R.id.pbProgress)
    NumberProgressBar pbProgress;

    @BindView(R.id.sign_dialog_btn)
    RelativeLayout signDialogBtn;
    @BindView(R.id.upgrade_scroll_view)
    MaxHeightScrollView upgradeScrollView;

    private VersionInfoBean versionInfo = null;//更新信息


    private OnCancelUpListen onCancelUpListen;

    public void setOnCancelUpListen(OnCancelUpListen onCancelUpListen) {
        this.onCancelUpListen = onCancelUpListen;
    }

    /**
     * Set once a download has finished; a later tap on the upgrade button installs this file
     * instead of downloading again.
     */
    private File fileDownLoad;

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            // Shows the progress bar and locks the button with the "downloading" label until a
            // finish or failure message arrives.
            case 4010:
                pbProgress.setVisibility(View.VISIBLE);
                upgradeBtn.setText("正在下载");
                upgradeBtn.setClickable(false);
                break;
            case 4011:
                Progress p = (Progress) msg.obj;
                // The bar's max is 10000, so a fraction of 0.4567 becomes 4567, giving finer steps
                // than a 0 to 100 bar.
                pbProgress.setProgress((int) (10000 * p.fraction));
                break;
            case 4012:
                // Keeps the file so a later tap can install it again, tries the install at once,
                // then relabels the button "install now" so the user can retry, for example after
                // granting install permission.
                hideProgress();
                if (null == msg.obj) return;
                fileDownLoad = (File) msg.obj;
                isAPK(fileDownLoad.getAbsolutePath(), mContext);
                upgradeBtn.setClickable(true);
                upgradeBtn.setText("立即安装");
                break;
            case 4013:
                hideProgress();
                // On failure the button is unlocked with the "download failed" label, so another
                // tap restarts the permission check and download.
                if (null != msg.obj) showMessage(msg.obj.toString());
                upgradeBtn.setClickable(true);
                upgradeBtn.setText("下载失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave versionInfo null, which shows the close icon and makes the
        // upgrade button do nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            versionInfo = (VersionInfoBean) bundle.getSerializable("versionInfo");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_upgrade;
    }


    @Override
    protected void onInitView() {
        int heightPixels = ScreenUtil.getScreenHeight(getActivity());
        // Caps the changelog area at 40% of screen height, so 2000 px gives 800 px, with scrolling
        // beyond that.
        upgradeScrollView.setMaxHeight((int) (heightPixels / 2.5));
        if (versionInfo != null) {
            upgradeContent.setText(!StringUtil.isNullOrEmpty(versionInfo.getIntro()) ? versionInfo.getIntro() : "");
            // A coerceUpgrade of 1 marks a forced upgrade, and no close icon is offered.
            if (versionInfo.getCoerceUpgrade() == 1) {
                upgradeDialogCloseIcon.setVisibility(View.GONE);
            } else {
                upgradeDialogCloseIcon.setVisibility(View.VISIBLE);
            }
        } else {
            upgradeDialogCloseIcon.setVisibility(View.VISIBLE);
        }
        pbProgress.setMax(10000);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 按返回键退出，强制升级时不可退出
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {  // 监听返回键
                    // For a forced upgrade, returning false leaves the key unconsumed, so neither
                    // the cancel listener nor the dismiss below runs.
                    if (versionInfo != null && versionInfo.getCoerceUpgrade() == 1) {
                        return false;
                    }
                    if (onCancelUpListen != null) {
                        onCancelUpListen.cancelUp();
                    }
                    dismissAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @OnClick({R.id.upgrade_dialog_close_icon, R.id.upgrade_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upgrade_dialog_close_icon:
                if (onCancelUpListen != null) {
                    onCancelUpListen.cancelUp();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.upgrade_btn:
                if (versionInfo != null) {
                    // Locked first so repeated taps don't start the work twice; the failing
                    // branches below unlock it again.
                    upgradeBtn.setClickable(false);
                    // Only a link ending in ".apk" is downloaded in the app; any other non-empty
                    // link goes to the browser branch instead.
                    if (!StringUtil.isNullOrEmpty(versionInfo.getDownUrl()) && versionInfo.getDownUrl().endsWith(".apk")) {
                        showProgress("");
                        applyPermissionCheck();
                    } else {
                        if (!StringUtil.isNullOrEmpty(versionInfo.getDownUrl())) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(versionInfo.getDownUrl()));
                            //查看是否有能处理该Intent的Activity
                            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                //获取该Intent的Activity组件
                                LogUtil.showLog("componentName", "componentName = " + intent.resolveActivity(getActivity().getPackageManager()).getClassName());
                                // A chooser is shown even when only one browser matches, and the
                                // dialog closes once the link is handed off.
                                getActivity().startActivity(Intent.createChooser(intent, "请选择浏览器"));
                                dismissAllowingStateLoss();
                            } else {
                                LogUtil.showToastMsg(getActivity(), "没有匹配的程序");
                                upgradeBtn.setClickable(true);
                            }
                        } else {
                            LogUtil.showToastMsg(getActivity(), "未获取到下载地址！");
                            upgradeBtn.setClickable(true);
                        }
                    }
                }

                break;
        }
    }


    /**
     * 申请权限检查，用户下载文件
     **/
    private void applyPermissionCheck() {
        AndPermission
                .with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A file from an earlier download is installed directly, so granting again
                        // does not fetch it twice.
                        if (fileDownLoad != null) {
                            hideProgress();
                            upgradeBtn.setClickable(true);
                            isAPK(fileDownLoad.getAbsolutePath(), mContext);
                        } else {
                            // mContext must be a BaseActivity here or the cast throws; the
                            // fragment's handler is passed along with the download.
                            UserApi.downloadFile(mContext, versionInfo.getDownUrl(), handler, (BaseActivity) mContext);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Denial unlocks the button and hides the progress, so the user can grant
                        // the permission and tap again.
                        upgradeBtn.setClickable(true);
                        hideProgress();
                        ToastUtil.show(getString(R.string.open_storage_permissions), mContext);
                    }
                })
                .start();
    }


    /**
     * 验证下载文件有效性，在进行安装
     */
    private void isAPK(String path, final Context context) {
        final File file = new File(path);
        if (file.getName().endsWith(".apk")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data;
                if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                    //参数1 上下文, 参数2 在AndroidManifest中的authorities, 参数3  共享的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    // From API 24 a plain file URI cannot be shared with another app, so a content
                    // URI is built from the provider registered under the package name plus
                    // ".fileProvider".
                    data = FileProvider.getUriForFile(MyApplication.getInstance(), MyApplication.getInstance().getPackageName() + ".fileProvider", file);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                            // Without install permission the user is sent to the setting and
                            // nothing is installed. The "install now" label set by handleMsg lets
                            // them tap again, and that tap reuses fileDownLoad.
                            if (!b) {
                                startInstallPermissionSettingActivity();
                                return;
                            }
                        }
                    }
                } else {
                    data = Uri.fromFile(file);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                // Needed because the install screen is started from the application context, not
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                // Any failure building the URI or starting the installer unlocks the button for
                // another try.
                upgradeBtn.setClickable(true);
                e.printStackTrace();
            }
        }
    }

    @TargetApi(26)
    private void startInstallPermissionSettingActivity() {
        // The package: URI opens the unknown-sources screen for this app rather than the general
        // list.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        mContext.startActivity(intent);
    }


    /**
     * 用户在更新页面取消更新的监听
     */
    public interface OnCancelUpListen {
        /**
         * Called when the user closes the dialog with the close icon or, for a non-forced upgrade,
         * with the back key.
         */
        void cancelUp();
    }


}
