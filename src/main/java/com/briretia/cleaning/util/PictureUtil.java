/*
 * Wraps the ImagePicker multi-picker builder into ready-made calls for picking images, videos or
 * both, with optional cropping, plus a direct camera call. Every method except pickOneCamera
 * starts a fresh builder from the caller's presenter, sets a three-column grid and a MIME filter,
 * applies its own limits, and ends with pick or crop, which receives the caller's Activity and
 * listener. The MIME sets come from the three getMimeTypes helpers. Each of them builds a new
 * HashSet on every call, so no two callers share a set.
 */
package com.briretia.cleaning.util;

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

    /**
     * Returns a new mutable set of JPEG and PNG, so a caller may add to it without changing what
     * later calls return.
     */
    public static Set<MimeType> getMimeTypesImage() {
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        return mimeTypes;
    }

    public static Set<MimeType> getMimeTypesVideo() {
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.MP4);
        return mimeTypes;
    }

    /**
     * Maps the caller's numeric file type to a MIME set: 1 gives {JPEG, PNG} and 2 gives {MP4}. 0,
     * or any other value such as 5 or -1, falls through to default and gives all three types.
     */
    public static Set<MimeType> getMimeTypes(int fileType) {
        Set<MimeType> mimeTypes = new HashSet<>();
        switch (fileType) {
            case 1:
                mimeTypes.addAll(getMimeTypesImage());
                break;
            case 2:
                mimeTypes.addAll(getMimeTypesVideo());
                break;
            case 0:
            default:
                mimeTypes.addAll(getMimeTypesImage());
                mimeTypes.addAll(getMimeTypesVideo());
                break;
        }
        return mimeTypes;
    }

    /**
     * Opens the multi-picker with the caller's count, file type, select mode and camera button,
     * with preview on and original-image off. The same lastImageList object is passed as both the
     * previously selected list and the shield list. It differs from chooseImage only in that it
     * also caps video size.
     */
    public static void chooseChatImage(final IPickerPresenter presenter,
                                       int maxCount, int fileType, int selectMode, boolean showCamera, final Activity context,
                                       final OnImagePickCompleteListener2 listener, final ArrayList<ImageItem> lastImageList) {
        // The video limits multiply out to 150000 for the maximum duration, against 1000 for the
        // minimum in the same unit. The maximum size is 10 * 1024 * 1024 = 10485760.
        ImagePicker.withMulti(presenter)//指定presenter
                .setMaxCount(maxCount)//设置选择数量
                .setColumnCount(3)
                .setOriginal(false)
                .mimeTypes(getMimeTypes(fileType))// 设置要加载的文件类型，可指定单一类型
                .setSelectMode(selectMode)// 设置选择模式，多选or单选
                .setDefaultOriginal(false)//设置原图状态
                .showCamera(showCamera)//是否显示拍摄按钮
                .setPreview(true)//是否开启预览功能
                .setSinglePickWithAutoComplete(false)//开启单选模式后，是否显示确认弹框
                .setSinglePickImageOrVideoType(false)//开启单选后，将无法区分是图片还是视频
                .setMaxVideoDuration(150 * 1000)//设置视频可选取的最大时长
                .setMinVideoDuration(1000)//设置视频可选取的最小时长
                .setMaxVideoSize(10 * 1024 * 1024)  //设置视频可选取的最大大小
                .setLastImageList(lastImageList)//设置选择过的图片List
                .setShieldList(lastImageList)//设置屏蔽掉已经选中的图片，实际可用列表 = 选中过的 - 已选中的
                .pick(context, listener);//开启
    }

    /**
     * Same builder chain as chooseChatImage, with the same 150000 and 1000 duration bounds, but it
     * has no setMaxVideoSize call.
     */
    public static void chooseImage(final IPickerPresenter presenter,
                                   int maxCount, int fileType, int selectMode, boolean showCamera, final Activity context,
                                   final OnImagePickCompleteListener2 listener, final ArrayList<ImageItem> lastImageList) {
        ImagePicker.withMulti(presenter)//指定presenter
                .setMaxCount(maxCount)//设置选择数量
                .setColumnCount(3)
                .setOriginal(false)
                .mimeTypes(getMimeTypes(fileType))// 设置要加载的文件类型，可指定单一类型
                .setSelectMode(selectMode)// 设置选择模式，多选or单选
                .setDefaultOriginal(false)//设置原图状态
                .showCamera(showCamera)//是否显示拍摄按钮
                .setPreview(true)//是否开启预览功能
                .setSinglePickWithAutoComplete(false)//开启单选模式后，是否显示确认弹框
                .setSinglePickImageOrVideoType(false)//开启单选后，将无法区分是图片还是视频
                .setMaxVideoDuration(150 * 1000)//设置视频可选取的最大时长
                .setMinVideoDuration(1000)//设置视频可选取的最小时长
                .setLastImageList(lastImageList)//设置选择过的图片List
                .setShieldList(lastImageList)//设置屏蔽掉已经选中的图片，实际可用列表 = 选中过的 - 已选中的
                .pick(context, listener);//开启
    }

    /**
     * Restricts the picker to JPEG and PNG and passes width and height to setCropRatio. Unlike
     * pickOne, it finishes with crop() rather than pick().
     */
    public static void pickAndCrop(IPickerPresenter presenter, boolean isShowCamera, int width, int height, boolean isRound, final Activity context, OnImagePickCompleteListener listener) {
        MultiPickerBuilder builder = ImagePicker.withMulti(presenter)
                .setColumnCount(3)
                .mimeTypes(getMimeTypesImage())
                //设置是否显示相机
                .showCamera(isShowCamera)
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .cropGapBackgroundColor(0x0)
                .setCropRatio(width, height);
        // Circle cropping has to be set on the builder before builder.crop is called, because that
        // call starts the picker with the builder as configured at that point.
        if (isRound){
            builder.cropAsCircle();
        }
        builder.crop(context, listener);

    }

    /**
     * 只能选取视频
     */
    public static void pickVideo(IPickerPresenter presenter, boolean isShowCamera, long maxDuration, final Activity context, OnImagePickCompleteListener listener) {
        // Allows one item with select mode 0 and a caller-given maximum duration, while the
        // minimum stays fixed at 1000. A maxDuration below 1000 leaves no duration that satisfies
        // both bounds.
        ImagePicker.withMulti(presenter)
                .setColumnCount(3)
                .mimeTypes(getMimeTypesVideo())
                //设置是否显示相机
                .showCamera(isShowCamera)
                .cropSaveInDCIM(false)
                .setMaxCount(1)
                .setSelectMode(0)
                .setMaxVideoDuration(maxDuration)
                .setMinVideoDuration(1000)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .cropGapBackgroundColor(0x0)
                .pick(context, listener);
    }


    /**
     * 选取单张图片
     */
    public static void pickOne(IPickerPresenter presenter, boolean isShowCamera, int width, int height, boolean isRound, final Activity context, OnImagePickCompleteListener listener) {
        // Unlike pickAndCrop, it limits the choice to one item with select mode 0 and finishes
        // with pick() instead of crop(). It still hands the crop ratio, style and margin to the
        // builder.
        MultiPickerBuilder builder = ImagePicker.withMulti(presenter)
                .setColumnCount(3)
                .mimeTypes(getMimeTypesImage())
                //设置是否显示相机
                .showCamera(isShowCamera)

                .cropSaveInDCIM(false)
                .setMaxCount(1)
                .setSelectMode(0)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .cropGapBackgroundColor(0x0)
                .setCropRatio(width, height);
        // As in pickAndCrop, cropAsCircle must come before the final builder call for it to take
        // part in that pick.
        if (isRound){
            builder.cropAsCircle();
        }
        builder.pick(context, listener);
    }

    /**
     * Like pickVideo, but bounds the single video by the caller's size value instead of by
     * duration; this chain sets no duration limits.
     */
    public static void pickMaxSizeVideo(IPickerPresenter presenter, boolean isShowCamera, long size, final Activity context,
                                        OnImagePickCompleteListener listener) {
        ImagePicker.withMulti(presenter)
                .setColumnCount(3)
                .mimeTypes(getMimeTypesVideo())
                //设置是否显示相机
                .showCamera(isShowCamera)
                .cropSaveInDCIM(false)
                .setMaxCount(1)
                .setSelectMode(0)
                .setMaxVideoSize(size)
                .cropRectMinMargin(0)
                .cropStyle(1)
                .cropGapBackgroundColor(0x0)
                .pick(context, listener);
    }

    /**
     * Calls ImagePicker.takePhoto directly with the activity and listener, bypassing the builder
     * and all the MIME, count and crop settings the other methods use.
     */
    public static void pickOneCamera(final Activity context, OnImagePickCompleteListener listener) {
        ImagePicker.takePhoto(context, null, false, listener);
    }
}
