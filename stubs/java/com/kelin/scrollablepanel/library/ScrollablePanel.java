// Stand-in for the unserved ScrollablePanel (com.kelin.scrollablepanel.library): a scrolling table, a vertical RecyclerView of rows inside a HorizontalScrollView; each row is a horizontal LinearLayout of the PanelAdapter's cells.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole table scrolls as one in this stub, unlike ScrollablePanel, which keeps the first row
 * and first column in place while the other cells scroll.
 */
public class ScrollablePanel extends FrameLayout {

    private final RecyclerView rowsView;
    private PanelAdapter panelAdapter;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        rowsView = new RecyclerView(context);
        rowsView.setLayoutManager(new LinearLayoutManager(context));
        scrollView.addView(rowsView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        rowsView.setAdapter(new RowAdapter());
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();
        final List<Integer> cellTypes = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public int getItemCount() {
            return panelAdapter.getRowCount();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int row) {
            int columns = panelAdapter.getColumnCount();
            for (int column = 0; column < columns; column++) {
                int type = panelAdapter.getItemViewType(row, column);
                if (column >= holder.cells.size() || holder.cellTypes.get(column) != type) {
                    RecyclerView.ViewHolder cell = panelAdapter.onCreateViewHolder(holder.row, type);
                    if (column < holder.cells.size()) {
                        holder.row.removeViewAt(column);
                        holder.cells.set(column, cell);
                        holder.cellTypes.set(column, type);
                    } else {
                        holder.cells.add(cell);
                        holder.cellTypes.add(type);
                    }
                    holder.row.addView(cell.itemView, column);
                }
                panelAdapter.onBindViewHolder(holder.cells.get(column), row, column);
            }
            while (holder.cells.size() > columns) {
                int last = holder.cells.size() - 1;
                holder.row.removeViewAt(last);
                holder.cells.remove(last);
                holder.cellTypes.remove(last);
            }
        }
    }
}
