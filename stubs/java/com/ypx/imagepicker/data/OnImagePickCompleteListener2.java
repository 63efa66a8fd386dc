// Stand-in for the unserved YImagePicker (com.ypx.imagepicker): pick result, also told when nothing was picked.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.PickerError;

public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
