/*
 * Opens a full-screen image viewer from the ImagePreview library for a list of image URLs,
 * starting at a given position. Settings are chained on the instance from getInstance, and start()
 * at the end of the chain launches the viewer. The only callback with a body shows the progress
 * value in a circular bar and as percent text; the page-change and finish callbacks do nothing.
 */
package com.briretia.cleaning.util;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.briretia.cleaning.R;

import java.util.List;

public class PictureShowUtil {

    public static void imageShow(Context context, int index, List<String> images) {
        // Each call sets every option listed here again before start(), so values from an earlier
        // preview are overwritten for these options.
        ImagePreview.getInstance()
                // 上下文
                .setContext(context)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)

                // 图片url列表
                .setImageList(images)

                // 加载策略
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)

                // 保存的文件夹名称
                .setFolderName("cleaning/Download")

                // 放大动画过渡时间
                .setZoomTransitionDuration(300)

                // 点击图片时，是否点击关闭预览
                .setEnableClickClose(true)

                // 是否支持上下滑动关闭
                .setEnableDragClose(true)

                // 是否显示关闭按钮
                .setShowCloseButton(false)

                // 关闭按钮图标的资源ID
                .setCloseIconResId(R.drawable.ic_action_close)

                // 是否显示下载按钮
                .setShowDownButton(true)

                // 下载按钮图标的资源ID
                .setDownIconResId(R.drawable.icon_download_new)

                // 是否显示图片索引
                .setShowIndicator(true)

                // 加载失败占位图
                .setErrorPlaceHolder(R.drawable.load_failed)

                // 页面切换监听
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    // Page scrolling, selection and scroll-state changes trigger no action.
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })

                // 进度条样式：环形带百分比文字
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Both views are looked up by id inside the layout chosen with
                        // PROGRESS_THEME_CIRCLE_TEXT, so that layout must contain them or these
                        // lookups return null.
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView progressText = progressLayout.findViewById(R.id.sh_progress_text);

                        progressBar.setProgress(progress);
                        // The raw value is shown as a percentage, e.g. 42 gives "42%".
                        progressText.setText(progress + "%");
                    }

                    // Nothing is done when finish is called.
                    @Override
                    public void finish(View progressLayout) {

                    }
                })
                .start();
    }
}
