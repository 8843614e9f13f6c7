package xf.app.shuati.vip.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import xf.app.shuati.vip.pdu.utils.Style;

/**
 * Table of text cells with a thin grid, columns sharing the width equally; the first row is the
 * header.
 */
public class TableView extends TableLayout {

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the table's content with the rows of cells.
     */
    public void setData(String[][] rows) {
        // Clearing first makes each call replace the rows instead of appending.
        removeAllViews();
        setStretchAllColumns(true);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        // Rows may hold different numbers of cells; an empty array leaves the table empty.
        for (int i = 0; i < rows.length; i++) {
            TableRow row = new TableRow(getContext());
            for (String text : rows[i]) {
                TextView cell = new TextView(getContext());
                cell.setText(text);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(padding, padding, padding, padding);
                // Row 0 is the header and gets its own colour.
                cell.setTextColor(i == 0 ? Style.gray2 : Style.gray1);
                GradientDrawable border = new GradientDrawable();
                // 1px, not dp. Each cell draws its own border, so where two cells meet the lines
                // lie side by side.
                border.setStroke(1, Style.gray4);
                cell.setBackground(border);
                row.addView(cell);
            }
            addView(row);
        }
    }
}
