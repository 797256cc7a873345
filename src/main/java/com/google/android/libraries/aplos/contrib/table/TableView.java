/*
 * A vertical table made of a divider, a header row, a divider, a body view and a final divider.
 * getRows turns the column specs into per-column state objects and rebuilds them only when
 * rowsDirty is set. onMeasure sizes each column from the minimum width, the separators and the
 * column weights. It then gives all five children the same total width and refreshes the header
 * and the body before the normal measurement runs.
 */
package com.google.android.libraries.aplos.contrib.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnimationConfig;
import unnamed.ChartUtils;
import unnamed.SeriesState;
import unnamed.ColumnSpec;
import unnamed.TextCell;
import unnamed.LinearCellContainer;
import unnamed.DefaultStringifier;
import unnamed.SeparatorFactory;
import unnamed.SeparatorSource;
import unnamed.CellList;
import unnamed.TextRowView;
import unnamed.CellContainer;
import unnamed.DescriptionConfig;
import unnamed.CellStyle;

public class TableView extends LinearLayout {
    public boolean weighted;
    private final LinearCellContainer defaultFactory;
    public final LinearCellContainer secondaryFactory;
    public CellStyle resourceCache;

    public TextRowView headerRow;
    public View bodyView;

    public CellContainer rowRenderer;
    private int minColumnWidth;
    public SeparatorSource separator;
    private View topDivider;
    public View middleDivider;
    private View bottomDivider;
    public List rows;
    /**
     * Starts true, so the first getRows builds the list; it must be set again after the columns
     * change, or the cached states are returned.
     */
    public boolean rowsDirty;

    public DescriptionConfig rowCache;
    public AnimationConfig cellSizer;

    private DefaultStringifier layoutState;
    public CellList scrollState;
    public final List columns;

    public TableView(Context context) {
        this(context, null, 0);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.columns = new ArrayList();
        this.layoutState = new DefaultStringifier();
        this.weighted = true;
        this.cellSizer = new AnimationConfig(0);
        this.rowCache = new DescriptionConfig();
        this.rowsDirty = true;
        this.defaultFactory = new LinearCellContainer(context, 0);
        this.secondaryFactory = new LinearCellContainer(context, 1, null);
        this.initViews();
    }

    private final void initViews() {
        this.setOrientation(VERTICAL);
        this.rowRenderer = this.defaultFactory;
        this.minColumnWidth = (int)ChartUtils.dpToPixels(this.getContext(), 20f);
        // Separators are at least one pixel thick, even when 1 dp rounds down to zero.
        this.separator = new SeparatorFactory(Math.max(1, (int)ChartUtils.dpToPixels(this.getContext(), 1f)), SeparatorFactory.BLACK);
        this.resourceCache = new CellStyle(this.getContext());
        this.headerRow = new TextRowView(this.getContext());
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT; the header keeps its natural height and takes no
        // weight.
        this.headerRow.setLayoutParams(new LayoutParams(-1, -2, 0.0f));
        this.addView(this.headerRow);
        this.bodyView = this.rowRenderer.getView();
        // Zero height with weight 1 lets the body take all vertical space the header and dividers
        // leave.
        this.bodyView.setLayoutParams(new LayoutParams(-1, 0, 1.0f));
        this.addView(this.bodyView);
        this.topDivider = ((SeparatorFactory)this.separator).createSeparator(this.getContext());
        this.topDivider.setLayoutParams(new LayoutParams(-1, ((SeparatorFactory)this.separator).width, 0.0f));
        // After the header and body are added, index 0 puts this divider first; index 2 then
        // places the middle divider after the header, and index 4 places the bottom divider after
        // the body.
        this.addView(this.topDivider, 0);
        this.middleDivider = ((SeparatorFactory)this.separator).createSeparator(this.getContext());
        this.middleDivider.setLayoutParams(new LayoutParams(-1, ((SeparatorFactory)this.separator).width, 0.0f));
        this.addView(this.middleDivider, 2);
        this.bottomDivider = ((SeparatorFactory)this.separator).createSeparator(this.getContext());
        this.bottomDivider.setLayoutParams(new LayoutParams(-1, ((SeparatorFactory)this.separator).width, 0.0f));
        this.addView(this.bottomDivider, 4);
    }

    public final List getRows() {
        if(this.rowsDirty) {
            List columns = this.columns;
            this.rows = new ArrayList(columns.size());
            for(Object column : columns) {
                this.rows.add(new SeriesState(((ColumnSpec)column), this.resourceCache));
            }

            this.rowsDirty = false;
        }

        return this.rows;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = this.getLayoutParams().width;
        // 0x80000000 is AT_MOST and 1073741824 is EXACTLY, and with either the given size is used;
        // otherwise a MATCH_PARENT or WRAP_CONTENT width becomes -1, which means the width is
        // computed from the columns.
        if(View.MeasureSpec.getMode(widthMeasureSpec) != 0x80000000 && View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            if(width == -1 || width == -2) {
                width = -1;
            }
        }
        else {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        if(width != -1) {
            width = Math.max(0, width - this.getPaddingRight() - this.getPaddingLeft());
        }

        List states = this.getRows();
        int minWidth = this.minColumnWidth;
        boolean useWeights = this.weighted;
        Iterator iterator = states.iterator();
        int columnsWidth = 0;
        while(iterator.hasNext()) {
            Object state = iterator.next();
            // Columns are not sized by content; each starts at the minimum width.
            int columnWidth = useWeights ? Math.max(0, 0) : 0;
            columnWidth = Math.max(minWidth, columnWidth);
            ((SeriesState)state).setIndex(columnWidth);
            columnsWidth += columnWidth;
        }

        int columnCount = states.size();
        // One separator on each side plus one between each pair of columns: a 1-pixel separator
        // with 3 columns gives 2 + 2 = 4, and with no columns this comes to a single separator
        // width.
        int separatorsWidth = ((SeparatorFactory)this.separator).width * 2 + ((SeparatorFactory)this.separator).width * (columnCount - 1);
        if(width == -1) {
            width = columnsWidth + separatorsWidth;
        }
        else {
            width -= separatorsWidth;
            int minWeightedWidth = this.minColumnWidth;
            int totalWeight = 0;
            Iterator weightIterator = states.iterator();
            while(weightIterator.hasNext()) {
                Object state = weightIterator.next();
                totalWeight += ((SeriesState)state).config.weight;
            }

            // Spread the remaining space over the columns by weight.
            int remaining = width - columnsWidth;
            // Each column gets remaining times its weight over the weight still unassigned, and
            // both totals shrink as it goes, so rounding leftovers go to later columns. For
            // example, 10 spare pixels over weights 1, 1, 1 give 3 (10*1/3), then 3 (7*1/2), then
            // 4 (4*1/1).
            width = 0;
            weightIterator = states.iterator();
            while(weightIterator.hasNext()) {
                Object state = weightIterator.next();
                // When no weight is left, the column keeps the minimum width set in the first
                // pass.
                if(totalWeight == 0) {
                    totalWeight = 0;
                }
                else {
                    int weight = ((SeriesState)state).config.weight;
                    int extra = remaining * weight / totalWeight;
                    ((SeriesState)state).setIndex(Math.max(minWeightedWidth, ((SeriesState)state).index + extra));
                    remaining -= extra;
                    totalWeight -= weight;
                }

                width += ((SeriesState)state).index;
            }

            // The result can exceed the space given when the minimum-width clamp raised a column.
            width += separatorsWidth;
        }

        // All five stacked children get the same width, so the dividers, header and body line up.
        this.topDivider.getLayoutParams().width = width;
        this.headerRow.getLayoutParams().width = width;
        this.middleDivider.getLayoutParams().width = width;
        this.bodyView.getLayoutParams().width = width;
        this.bottomDivider.getLayoutParams().width = width;
        TextRowView header = this.headerRow;
        for(int index = 0; index < header.getCellCount(); ++index) {
            View cellView = header.getCell(index);
            header.cells.get(index).applyTo(cellView);
        }

        // The body refreshes after the new widths are stored, so the measurement in the superclass
        // sees them.
        this.rowRenderer.refresh();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
