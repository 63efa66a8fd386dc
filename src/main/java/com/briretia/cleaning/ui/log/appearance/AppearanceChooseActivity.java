package com.briretia.cleaning.ui.log.appearance;

import com.briretia.cleaning.R;
import com.briretia.cleaning.ui.log.clean.CleanChooseActivity;

/// 仪容仪表: the special-cleaning chooser with its own type, choices and row layout
public class AppearanceChooseActivity extends CleanChooseActivity {

    public AppearanceChooseActivity() {
        type = 2;
        typeName = "仪容仪表";
        choices = new String[]{"得体", "不得体"};
        itemLayout = R.layout.log_item_appearance_staus;
    }
}
