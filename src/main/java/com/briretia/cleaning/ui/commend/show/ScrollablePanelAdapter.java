/*
 * Lays out the monthly evaluation table: one header row plus one row per person, and one name
 * column, one column per item title and a final total column. Header text comes from titleList,
 * names and totals from userBeanList, and each score from the matching ScoreInfo in scoresList.
 * All cells are TextViews built in code; the view type only changes width, colour and text size.
 */
package com.briretia.cleaning.ui.commend.show;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 月度评价表格：第0行为表头（姓名、各评价项、总分），第0列为人员，其余为得分
 */
public class ScrollablePanelAdapter extends PanelAdapter {

    private static final int TITLE_TYPE = 0;
    private static final int USER_TYPE = 1;
    private static final int SCORE_TYPE = 2;

    private List<TitleTypeInfo> titleList = new ArrayList<>();
    private List<CommendLookDetailBean> userBeanList = new ArrayList<>();
    private List<List<ScoreInfo>> scoresList = new ArrayList<>();

    /**
     * The setters keep the given list itself, not a copy, and a null list makes the size or get
     * calls below throw NullPointerException.
     */
    public void setTitleList(List<TitleTypeInfo> titleList) {
        this.titleList = titleList;
    }

    public void setUserBeanList(List<CommendLookDetailBean> userBeanList) {
        this.userBeanList = userBeanList;
    }

    public void setScoresList(List<List<ScoreInfo>> scoresList) {
        this.scoresList = scoresList;
    }

    @Override
    public int getRowCount() {
        // One extra row for the header: 2 people give 3 rows.
        return userBeanList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Two extra columns for names and totals: 3 item titles give 5 columns, with the total in
        // column 4.
        return titleList.size() + 2;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Column 0 is checked first, so the corner cell at row 0 counts as USER_TYPE and gets the
        // name column's width and grey background; the total column below the header is
        // SCORE_TYPE.
        if (column == 0) {
            return USER_TYPE;
        }
        if (row == 0) {
            return TITLE_TYPE;
        }
        return SCORE_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        TextView textView = ((CellViewHolder) holder).textView;
        textView.setText(getCellText(row, column));
    }

    private String getCellText(int row, int column) {
        // last is the total column; rows and columns shift by one to index the lists, so cell 2,3
        // reads userBeanList entry 1 and score 1,2.
        int last = getColumnCount() - 1;
        if (row == 0) {
            if (column == 0) {
                return "姓名";
            }
            if (column == last) {
                return "总分";
            }
            String title = titleList.get(column - 1).getTitle();
            return title != null ? title : "";
        }
        CommendLookDetailBean userBean = userBeanList.get(row - 1);
        if (column == 0) {
            return userBean.getUserName() != null ? userBean.getUserName() : "";
        }
        if (column == last) {
            return "" + userBean.getTotal();
        }
        // A person with fewer scores than titles, or with no score row at all, shows empty cells
        // instead of throwing.
        if (row - 1 < scoresList.size() && column - 1 < scoresList.get(row - 1).size()) {
            String score = scoresList.get(row - 1).get(column - 1).getGuestName();
            return score != null ? score : "";
        }
        return "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        TextView textView = new TextView(parent.getContext());
        // Name cells are 90 dp wide and all others 80 dp, all 44 dp high; the border is 1 px, not
        // scaled by density.
        int width = (int) ((viewType == USER_TYPE ? 90 : 80) * density);
        textView.setLayoutParams(new ViewGroup.LayoutParams(width, (int) (44 * density)));
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(2);
        textView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TITLE_TYPE ? 13 : 14);
        textView.setTextColor(viewType == TITLE_TYPE ? Color.parseColor("#666666") : Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(viewType == SCORE_TYPE ? Color.WHITE : Color.parseColor("#F7F7F7"));
        background.setStroke(1, Color.parseColor("#E5E5E5"));
        textView.setBackground(background);
        return new CellViewHolder(textView);
    }

    static class CellViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        CellViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
