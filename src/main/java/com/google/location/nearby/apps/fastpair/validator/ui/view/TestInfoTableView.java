/*
 * Shows result rows in a TableView whose body is swapped, at construction, for the view made by
 * its secondaryFactory, with one shared CellStyle for every column. setTableData checks that the
 * given column names match the row data's series names and rebuilds one column definition per
 * name. It then resets per-row state, sorts the entries held in rowCache and hands the data,
 * columns, entries and separator to the body renderer. The header row is shown and rebuilt only
 * when the table is weighted, and the table is then invalidated so it redraws.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.aplos.contrib.table.TableView;
import com.google.location.nearby.apps.fastpair.validator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Analytics;
import unnamed.CellContainer;
import unnamed.CallbackWrapper;
import unnamed.CellList;
import unnamed.CellStyle;
import unnamed.SeriesConfig;
import unnamed.ColumnSpec;
import unnamed.TableEntry;
import unnamed.DescriptionConfig;
import unnamed.SeriesState;
import unnamed.TextRowView;
import unnamed.ListTransforms;
import unnamed.Preconditions;
import unnamed.Preconditions;
import unnamed.DefaultStringifier;
import unnamed.TextCell;
import unnamed.FieldExtractor;
import unnamed.TextStyle;

/** A table view displaying the test info. */
public final class TestInfoTableView extends FrameLayout {

  private final TableView tableView;
  private final CellStyle renderer;
  private final DefaultStringifier formatter = new DefaultStringifier();

  public TestInfoTableView(Context context) {
    this(context, null);
  }

  public TestInfoTableView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TestInfoTableView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public TestInfoTableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    renderer = new CellStyle(context);
    renderer.dynamicStyleSource = new CallbackWrapper(context);

    inflate(context, R.layout.test_info_table_view, this);

    TableView table = findViewById(R.id.test_info_table);
    // Replace the table body with a view created by the table's body renderer.
    table.rowRenderer = table.secondaryFactory;
    // The old body is removed before its layout params are read and reused, so the new body from
    // rowRenderer is sized like the old one and is inserted at child index 3.
    table.removeView(table.bodyView);
    ViewGroup.LayoutParams layoutParams = table.bodyView.getLayoutParams();
    table.bodyView = table.rowRenderer.getView();
    table.bodyView.setLayoutParams(layoutParams);
    table.addView(table.bodyView, 3);
    tableView = table;
    // A second CellStyle, separate from renderer, carries the text style (rowFillColor text, white
    // stroke) and is stored as the table's resourceCache; rowsDirty marks the rows for rebuilding.
    CellStyle styleSource = new CellStyle(getContext());
    TextStyle textStyle = new TextStyle(getContext());
    textStyle.textColor = getContext().getColor(R.color.rowFillColor);
    textStyle.strokeColor = Color.WHITE;
    Preconditions.checkNotNull(textStyle, "style");
    styleSource.source = textStyle;
    tableView.resourceCache = styleSource;
    tableView.rowsDirty = true;
  }

  /**
   * Sets the test table data.
   *
   * @param columns the column names
   * @param rows the result rows
   */
  public void setTableData(List<String> columns, List rows) {
    Preconditions.checkNotNull(rows, "rows");
    CellList tableData = new CellList(rows);
    // Columns must name exactly the data's series, in any order. With series {A, B}, [B, A] passes
    // and sets the display order, [A, A] has the right size but lacks B and fails, and [A, B, C]
    // fails on size.
    Preconditions.checkArgument(
        columns.size() == tableData.seriesNames().size()
            && columns.containsAll(tableData.seriesNames()),
        "tableData.getColumnNames() = %s, columns = %s",
        tableData.seriesNames(),
        columns);

    // Definitions from earlier calls are cleared, then one definition per column is appended to
    // tableView.d.
    tableView.columns.clear();
    // Every column gets the same formatter and renderer, and its name serves as both title and
    // subtitle.
    for (String column : columns) {
      SeriesConfig builder = new SeriesConfig();
      Preconditions.checkNotNull(column, "columnName can't be null");
      builder.title = column;
      builder.subtitle = column;
      Preconditions.checkNotNull(formatter, "formatter can't be null");
      builder.formatter = formatter;
      Preconditions.checkNotNull(renderer, "renderer can't be null");
      builder.style = renderer;
      Preconditions.checkArgument(true, "Weight can't be negative");
      builder.position = 1;
      Preconditions.checkState(builder.title != null, "Column name needs to be set");
      Preconditions.checkState(builder.style != null, "Renderer needs to be set");
      ColumnSpec definition = new ColumnSpec(builder);
      Preconditions.checkNotNull(definition, "Column Definition can't be null.");
      tableView.columns.add(definition);
      tableView.rowsDirty = true;
    }

    tableView.scrollState = tableData;
    // Each row state's offset and size go back to 0, so values from a previous call do not carry
    // over.
    for (SeriesState state : (List<SeriesState>) tableView.getRows()) {
      tableView.getContext();
      state.offset = 0;
      state.size = 0;
    }
    DescriptionConfig order = tableView.rowCache;
    // One TableEntry is made per value that FieldExtractor(3) pulls, in a list presized to that
    // count, then sorted by ENTRY_ORDER. The sort has to finish before populate, which receives
    // rowCache.
    List sortedColumns = ListTransforms.transform(tableView.getRows(), new FieldExtractor(3));
    order.entries = new ArrayList<>(sortedColumns.size());
    for (ColumnSpec definition : (List<ColumnSpec>) sortedColumns) {
      order.entries.add(new TableEntry(definition));
    }
    Collections.sort(order.entries, DescriptionConfig.ENTRY_ORDER);
    CellContainer body = tableView.rowRenderer;
    Context context = tableView.getContext();
    List bodyColumns = ListTransforms.transform(tableView.getRows(), new FieldExtractor(0));
    body.populate(context, tableData, bodyColumns, tableView.rowCache, tableView.separator);
    if (tableView.weighted) {
      tableView.headerRow.setVisibility(View.VISIBLE);
      tableView.middleDivider.setVisibility(View.VISIBLE);
      // Rebuild the header separators, then its cells.
      TextRowView header = tableView.headerRow;
      header.cellFactory = tableView.separator;
      // Each removal is followed by an add at the same index, so the child count stays fixed. With
      // 7 children, indices 0 and 6 get newSeparatorView, 2 and 4 get newSeparator, and 1, 3 and 5
      // are kept.
      if (header.getChildCount() > 0) {
        header.removeViewAt(0);
        header.addView(header.newSeparatorView(), 0);
        int lastIndex = header.getChildCount() - 1;
        header.removeViewAt(lastIndex);
        header.addView(header.newSeparatorView(), lastIndex);
        for (int index = 2; index < header.getChildCount() - 1; index += 2) {
          header.removeViewAt(index);
          header.addView(header.newSeparator(), index);
        }
      }
      tableView.headerRow.cells = ListTransforms.transform(tableView.rows, new FieldExtractor(2));
      TextRowView row = tableView.headerRow;
      // When the number of existing cell views differs from the size of the cells list, all label
      // views are built anew; otherwise each existing view is passed to createLabelView to be
      // reused at its index.
      if (row.getCellCount() != row.cells.size()) {
        List views = new ArrayList<>();
        for (TextCell cell : row.cells) {
          views.add(cell.createLabelView(row.getContext(), null));
        }
        row.setCells(views);
      } else {
        for (int index = 0; index < row.getCellCount(); index++) {
          View view = row.getCell(index);
          row.setCell(index, row.cells.get(index).createLabelView(row.getContext(), view));
        }
      }
    } else {
      // Without weighting, the header and divider are set to GONE so they take no space.
      tableView.headerRow.setVisibility(View.GONE);
      tableView.middleDivider.setVisibility(View.GONE);
    }
    tableView.getContext();
    tableData.size();
    int level = Analytics.analyticsLevel;
    // Requests a redraw of the table with the new data.
    tableView.invalidate();
  }
}
