package com.briretia.cleaning.ui.log.saturdayWork;

import com.briretia.cleaning.ui.log.tomorrowRest.TomorrowRestChooseActivity;

/// 周六排班: the tomorrow's-rest chooser with its own type and the mark 上班
public class SaturdayWorkChooseActivity extends TomorrowRestChooseActivity {

    public SaturdayWorkChooseActivity() {
        type = 6;
        typeName = "周六排班";
        mark = "上班";
    }
}
