package com.briretia.cleaning.ui.log.sundayWork;

import com.briretia.cleaning.ui.log.saturdayWork.SaturdayWorkChooseActivity;

/// 周日排班: the Saturday chooser with its own type
public class SundayWorkChooseActivity extends SaturdayWorkChooseActivity {

    public SundayWorkChooseActivity() {
        type = 7;
        typeName = "周日排班";
    }
}
