/*
 * Configures the inherited chooser for copy recipients with type 11, the label 日报抄送 and the mark
 * 抄送, and narrows the returned selection to the marked rows.
 */
package com.briretia.cleaning.ui.log.send;

import com.briretia.cleaning.ui.log.MonitorListBean;
import com.briretia.cleaning.ui.log.tomorrowRest.TomorrowRestChooseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/// 日报抄送: the tomorrow's-rest chooser with its own type and the mark 抄送
public class SendActivity extends TomorrowRestChooseActivity {

    /**
     * Assigns the inherited fields so the parent's screen works with these values.
     */
    public SendActivity() {
        type = 11;
        typeName = "日报抄送";
        mark = "抄送";
    }

    // 只返回选中的抄送人
    @Override
    protected Serializable chosen(List<MonitorListBean> listChoose) {
        // Rows with content 抄送, 上班, 抄送 give a list of the first and third rows; empty input gives
        // an empty list, never null.
        ArrayList<MonitorListBean> listSend = new ArrayList<>();
        for (MonitorListBean model : listChoose) {
            // Calling equals on mark, which is set to 抄送 in the constructor, means a row with null
            // content is skipped instead of throwing.
            if (mark.equals(model.getContent())) {
                listSend.add(model);
            }
        }
        return listSend;
    }
}
