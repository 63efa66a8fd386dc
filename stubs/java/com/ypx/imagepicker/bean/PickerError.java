// Stand-in for the unserved YImagePicker (com.ypx.imagepicker): why a pick gave nothing.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL
}
