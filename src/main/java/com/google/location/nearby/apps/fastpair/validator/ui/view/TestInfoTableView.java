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
import unnamed.BodyRenderer;
import unnamed.CallbackWrapper;
import unnamed.CellList;
import unnamed.CellRenderer;
import unnamed.ColumnBuilder;
import unnamed.ColumnDefinition;
import unnamed.ColumnEntry;
import unnamed.ColumnOrder;
import unnamed.ColumnState;
import unnamed.HeaderRowView;
import unnamed.ListTransforms;
import unnamed.Preconditions;
import unnamed.Preconditions;
import unnamed.RowView;
import unnamed.StyleHolder;
import unnamed.Strings;
import unnamed.TableCell;
import unnamed.TableFunction;
import unnamed.TextStyle;

/** A table view displaying the test info. */
public final class TestInfoTableView extends FrameLayout {

  private final TableView tableView;
  private final CellRenderer renderer;
  private final Strings formatter = new Strings();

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

    // Every column built in setTableData shares this one renderer and the one formatter.
    renderer = new CellRenderer(context);
    renderer.dynamicStyleSource = new CallbackWrapper(context);

    inflate(context, R.layout.test_info_table_view, this);

    TableView table = findViewById(R.id.test_info_table);
    // Replace the table body with a view created by the table's body renderer.
    table.g = table.l;
    table.removeView(table.c);
    // The removed view keeps its layout params. The new view takes them over and goes back in at
    // child index 3.
    ViewGroup.LayoutParams layoutParams = table.c.getLayoutParams();
    table.c = table.g.createView();
    table.c.setLayoutParams(layoutParams);
    table.addView(table.c, 3);
    tableView = table;
    StyleHolder styleSource = new StyleHolder(getContext());
    TextStyle textStyle = new TextStyle(getContext());
    textStyle.textColor = getContext().getColor(R.color.rowFillColor);
    textStyle.strokeColor = Color.WHITE;
    Preconditions.checkNotNull(textStyle, "style");
    styleSource.style = textStyle;
    tableView.n = styleSource;
    tableView.i = true;
  }

  /**
   * Sets the test table data.
   *
   * @param columns the column names
   * @param rows the result rows
   */
  public void setTableData(List<String> columns, List rows) {
    // rows must be non-null. columns is dereferenced just below, so a null columns list fails as
    // well.
    Preconditions.checkNotNull(rows, "rows");
    CellList tableData = new CellList(rows);
    // The columns must match the data's series names in count and membership, but not in order:
    // columns [B, A] pass for series [A, B].
    Preconditions.checkArgument(
        columns.size() == tableData.seriesNames().size()
            && columns.containsAll(tableData.seriesNames()),
        "tableData.getColumnNames() = %s, columns = %s",
        tableData.seriesNames(),
        columns);

    // Definitions are appended to tableView.d and nothing here clears them, so each call adds one
    // more definition per column.
    for (String column : columns) {
      ColumnBuilder builder = new ColumnBuilder();
      Preconditions.checkNotNull(column, "columnName can't be null");
      builder.columnName = column;
      builder.label = column;
      Preconditions.checkNotNull(formatter, "formatter can't be null");
      builder.formatter = formatter;
      Preconditions.checkNotNull(renderer, "renderer can't be null");
      builder.renderer = renderer;
      Preconditions.checkArgument(true, "Weight can't be negative");
      // Every column gets the same weight of 1.
      builder.weight = 1;
      Preconditions.checkState(builder.columnName != null, "Column name needs to be set");
      Preconditions.checkState(builder.renderer != null, "Renderer needs to be set");
      ColumnDefinition definition = new ColumnDefinition(builder);
      Preconditions.checkNotNull(definition, "Column Definition can't be null.");
      tableView.d.add(definition);
      tableView.i = true;
    }

    tableView.k = tableData;
    for (ColumnState state : (List<ColumnState>) tableView.a()) {
      tableView.getContext();
      state.measuredWidth = 0;
      state.measuredHeight = 0;
    }
    ColumnOrder order = tableView.j;
    List sortedColumns = ListTransforms.transform(tableView.a(), new TableFunction(3));
    order.columns = new ArrayList<>(sortedColumns.size());
    for (ColumnDefinition definition : (List<ColumnDefinition>) sortedColumns) {
      order.columns.add(new ColumnEntry(definition));
    }
    Collections.sort(order.columns, ColumnOrder.COMPARATOR);
    BodyRenderer body = tableView.g;
    Context context = tableView.getContext();
    List bodyColumns = ListTransforms.transform(tableView.a(), new TableFunction(0));
    // The body is rendered before the header. It is rendered even when tableView.f hides the
    // header.
    body.render(context, tableData, bodyColumns, tableView.j, tableView.e);
    if (tableView.f) {
      tableView.a.setVisibility(View.VISIBLE);
      tableView.b.setVisibility(View.VISIBLE);
      // Rebuild the header separators, then its cells.
      HeaderRowView header = tableView.a;
      header.config = tableView.e;
      // Children alternate separator and cell. With 7 children, 0 and 6 get outer separators, 2
      // and 4 get inner ones, and the cells stay at 1, 3 and 5. Each replacement removes one child
      // and adds one, so the loop bound stays steady.
      if (header.getChildCount() > 0) {
        header.removeViewAt(0);
        header.addView(header.createOuterSeparator(), 0);
        int lastIndex = header.getChildCount() - 1;
        header.removeViewAt(lastIndex);
        header.addView(header.createOuterSeparator(), lastIndex);
        for (int index = 2; index < header.getChildCount() - 1; index += 2) {
          header.removeViewAt(index);
          header.addView(header.createInnerSeparator(), index);
        }
      }
      tableView.a.cells = ListTransforms.transform(tableView.h, new TableFunction(2));
      RowView row = tableView.a;
      // If the cell count changed, every cell view is rebuilt. Otherwise each old view is passed
      // back so it can be reused.
      if (row.cellCount() != row.cells.size()) {
        List views = new ArrayList<>();
        for (TableCell cell : (List<TableCell>) row.cells) {
          views.add(cell.getView(row.getContext(), null));
        }
        row.setCellViews(views);
      } else {
        for (int index = 0; index < row.cellCount(); index++) {
          View view = row.getCellView(index);
          row.setCellView(index, ((TableCell) row.cells.get(index)).getView(row.getContext(), view));
        }
      }
    } else {
      tableView.a.setVisibility(View.GONE);
      tableView.b.setVisibility(View.GONE);
    }
    tableView.getContext();
    tableData.size();
    int level = Analytics.analyticsLevel;
    tableView.invalidate();
  }
}
