// Stand-in for the unserved YImagePicker (com.ypx.imagepicker): gallery and camera hand back the newest image files found in Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES), calling the listener on the main looper; crops are not made, getCropUrl() is the file itself. Nothing found: OnImagePickCompleteListener2.onPickFailed(CANCEL).
package com.ypx.imagepicker;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Set;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * No camera opens, unlike YImagePicker; activity, imageName and isCopyInDCIM are ignored.
     */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        deliver(findPictures(EnumSet.of(MimeType.JPEG, MimeType.PNG), 1), false, listener);
    }

    /**
     * Neither camera nor crop screen opens; activity, presenter and cropConfig are ignored.
     */
    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig, OnImagePickCompleteListener listener) {
        deliver(findPictures(EnumSet.of(MimeType.JPEG, MimeType.PNG), 1), true, listener);
    }

    /**
     * The newest files of the given types in the pictures folder, at most maxCount.
     */
    public static ArrayList<ImageItem> findPictures(Set<MimeType> mimeTypes, int maxCount) {
        ArrayList<ImageItem> items = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null) {
            return items;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        for (File file : files) {
            if (items.size() >= maxCount) {
                break;
            }
            if (!file.isFile()) {
                continue;
            }
            for (MimeType mimeType : mimeTypes) {
                if (mimeType.matches(file.getName())) {
                    ImageItem item = new ImageItem();
                    item.path = file.getAbsolutePath();
                    items.add(item);
                    break;
                }
            }
        }
        return items;
    }

    public static void deliver(final ArrayList<ImageItem> items, final boolean crop, final OnImagePickCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (items.isEmpty()) {
                    if (listener instanceof OnImagePickCompleteListener2) {
                        ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
                    }
                    return;
                }
                if (crop) {
                    for (ImageItem item : items) {
                        item.setCropUrl(item.path);
                    }
                }
                listener.onImagePickComplete(items);
            }
        });
    }
}
