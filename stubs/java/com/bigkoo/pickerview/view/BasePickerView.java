// Stand-in for the unserved Android-PickerView (com.bigkoo.pickerview): shows the caller's picker layout in a Dialog at the bottom of the screen.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final View contentView;
    private final Dialog dialog;

    BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        FrameLayout container = new FrameLayout(options.context);
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, container, false);
        if (options.bgColor != null) {
            contentView.setBackgroundColor(options.bgColor);
        }
        // Always a Dialog anchored to the bottom here. The library attaches the picker to the
        // activity's decor view by default and uses a dialog only when the options ask for one.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
