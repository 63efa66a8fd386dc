package com.briretia.cleaning.ui.common.picture;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PictureUtil {
    static long maxVideoLength = 30 * 1000;
    public static Set<MimeType> getMimeTypesImage() {
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        return mimeTypes;
    }

    /**
     * 视频资源类型
     *
     * @return
     */
    public static Set<MimeType> getMimeTypesVideo() {
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.MP4);
        return mimeTypes;
    }

    /**
     * 根据选择类型 添加不同的资源类型
     *
     * @param code 1 图片， 2 视频，其他 图片和视频
     * @return
     */
    public static Set<MimeType> getMimeTypes(int code) {
        Set<MimeType> mimeTypes = new HashSet<>();
        switch (code) {
            case 1:
                mimeTypes.addAll(getMimeTypesImage());

                break;
            case 2:
                mimeTypes.addAll(getMimeTypesVideo());
                break;
            default:
                mimeTypes.addAll(getMimeTypesImage());
                mimeTypes.addAll(getMimeTypesVideo());
                break;
        }
        return mimeTypes;
    }

    /**
     * 选择图片
     *
     * @param presenter
     * @param maxSize
     * @param type
     * @param selectMode
     * @param showCamera
     * @param activity
     * @param listener
     */
    public static void chooseChatImage(IPickerPresenter presenter, int maxSize, int type, int selectMode, boolean showCamera, Activity activity, OnImagePickCompleteListener2 listener, ArrayList<ImageItem> mImages) {
        ImagePicker.withMulti(presenter)//指定presenter
                .setMaxCount(maxSize)//设置选择的最大数
                .setColumnCount(3)//设置列数
                .setOriginal(false)//设置原图按钮默认选中状态
                .mimeTypes(getMimeTypes(type))//设置选择的图片类型
                .setSelectMode(selectMode)   // 设置多选和单选
                .setDefaultOriginal(false)//选择原图默认值
                .showCamera(showCamera)//是否显示相机
                .setPreview(true)// 是否允许预览大图
                .setSinglePickWithAutoComplete(true)
                .setSinglePickImageOrVideoType(true)
                .setMaxVideoDuration(maxVideoLength)//设置视频最长录制时间
                .setMinVideoDuration(1000)//设置视频最短录制时间
                .setLastImageList(mImages)
                .setShieldList(mImages)//设置屏蔽资源
                .pick(activity, listener);
    }

    public static void chooseImage(IPickerPresenter presenter, int maxSize, int type, int selectMode, boolean showCamera, Activity activity, OnImagePickCompleteListener2 listener, ArrayList<ImageItem> mImages) {
        ImagePicker.withMulti(presenter)//指定presenter
                .setMaxCount(maxSize)//设置选择的最大数
                .setColumnCount(3)//设置列数
                .setOriginal(false)//设置原图按钮默认选中状态
                .mimeTypes(getMimeTypes(type))//设置选择的图片类型
                .setSelectMode(selectMode)   // 设置多选和单选
                .setDefaultOriginal(false)//选择原图默认值
                .showCamera(showCamera)//是否显示相机
                .setPreview(true)// 是否允许预览大图
                .setSinglePickWithAutoComplete(false)
                .setSinglePickImageOrVideoType(false)
                .setMaxVideoDuration(maxVideoLength)//设置视频最长录制时间
                .setMinVideoDuration(1000)//设置视频最短录制时间
                .setLastImageList(mImages)
                .setShieldList(mImages)//设置屏蔽资源
                .pick(activity, listener);
    }

    /**
     * 选择图片并裁剪
     *
     * @param presenter
     * @param showCamera
     * @param width
     * @param height
     * @param cropAsCircle
     * @param activity
     * @param listener
     */
    public static void pickAndCrop(IPickerPresenter presenter, boolean showCamera, int width, int height, boolean cropAsCircle, Activity activity, OnImagePickCompleteListener listener) {
        MultiPickerBuilder builder = ImagePicker.withMulti(presenter)//指定presenter
                .setColumnCount(3)
                .mimeTypes(getMimeTypesImage())
                .showCamera(showCamera)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .cropGapBackgroundColor(0x00000000)
                .setCropRatio(width, height);
        if (cropAsCircle) {
            builder.cropAsCircle();
        }
        builder.crop(activity, listener);//执行图片裁剪
    }

    public static void pickVideo(IPickerPresenter presenter, boolean showCamera, long length, Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.withMulti(presenter)//指定presenter
                .setColumnCount(3)
                .mimeTypes(getMimeTypesVideo())
                .showCamera(showCamera)
                .cropSaveInDCIM(false)
                .setMaxCount(1)//设置视频最大选择数量
                .setSelectMode(0)//选择模式单选
                .setMaxVideoDuration(length)//设置视频最长录制时间
                .setMinVideoDuration(1000)//设置视频最短录制时间
                .cropRectMinMargin(0)
                .cropStyle(1)
                .cropGapBackgroundColor(0x00000000).pick(activity, listener);
    }


    /**
     * 选择单张图片
     *
     * @param presenter
     * @param showCamera
     * @param width
     * @param height
     * @param cropAsCircle
     * @param activity
     * @param listener
     */
    public static void pickOne(IPickerPresenter presenter, boolean showCamera, int width, int height, boolean cropAsCircle, Activity activity, OnImagePickCompleteListener listener) {
        MultiPickerBuilder builder = ImagePicker.withMulti(presenter)//指定presenter
                .setColumnCount(3)
                .mimeTypes(getMimeTypesImage())
                .showCamera(showCamera)
                .cropSaveInDCIM(false)
                .setMaxCount(1)//设置最大选择数量
                .setSelectMode(0)//选择模式单选
                .cropRectMinMargin(0)
                .cropStyle(1)
                .cropGapBackgroundColor(0x00000000)
                .setCropRatio(width, height);
        if (cropAsCircle) {
            builder.cropAsCircle();
        }
        builder.pick(activity, listener);//执行图片选择
    }
}
