// Stand-in for the unserved YImagePicker (com.ypx.imagepicker): crop settings (the stand-in does not crop).
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig {

    public void setCropRatio(int x, int y) {
    }

    public void setCircle(boolean circle) {
    }

    public void setCropStyle(int cropStyle) {
    }

    public void setCropGapBackgroundColor(int color) {
    }
}
