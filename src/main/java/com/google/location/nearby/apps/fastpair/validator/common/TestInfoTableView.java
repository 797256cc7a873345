/*
 * Builds the whole table in its constructor. A layout attribute picks phone or test information,
 * and the header is styled. One column is added per column name, a fresh body view is swapped in,
 * and rows are loaded from the validator service. Each column's width is then measured before the
 * body is bound, since binding receives columnWidths. The header cells are rebuilt, and finally
 * the data change is signalled and the view redrawn.
 */
package com.google.location.nearby.apps.fastpair.validator.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.aplos.contrib.table.TableView;

import java.util.Collections;
import java.util.List;

import unnamed.TableUtils;
import unnamed.ValidatorApp;
import unnamed.CellRendererBuilder;
import unnamed.RendererCallback;
import unnamed.TableRow;
import unnamed.HeaderStyle;
import unnamed.ColumnStyler;
import unnamed.RowStyler;
import unnamed.RowIterable;
import unnamed.RowComparator;
import unnamed.ColumnBuilder;
import unnamed.ColumnDefinition;
import unnamed.CellDecorator;
import unnamed.DefaultFormatter;
import unnamed.TableHeaderBuilder;
import unnamed.CellViewFactory;
import unnamed.TableHeaderView;
import unnamed.TableModel;
import unnamed.TableBodyView;
import unnamed.Preconditions;
import unnamed.TestInfoAttrs;
import unnamed.AppComponent;
import unnamed.InfoType;
import unnamed.ValidatorService;

/**
 * Table view showing the phone or test information chosen by the enum {@link InfoType}.
 */
public class TestInfoTableView extends FrameLayout {
  private final InfoType infoType;
  private final TableView tableView;

  public final Context context;

  public TestInfoTableView(Context context, AttributeSet attrs) {
    super(context, attrs);
    View view = LayoutInflater.from(context).inflate(R.layout.validator_table_view, this);

    TypedArray typedArray = context.getTheme().obtainStyledAttributes(
            attrs, TestInfoAttrs.attrs, 0, 0);
    try {
      // A missing attribute reads as 0, so the table shows phone info by default; any non-zero
      // value, such as 1, selects test information.
      int infoType = typedArray.getInt(TestInfoAttrs.infoTypeIndex, 0);
      this.infoType =  infoType == 0 ? InfoType.PHONE_INFO : InfoType.TEST_INFORMATION;
    } finally {
      // Recycling in finally returns the TypedArray even when reading the attribute throws.
      typedArray.recycle();
    }
    this.context = context;
    this.tableView = (TableView) view.findViewById(R.id.info_table_view);

    TableHeaderBuilder headerBuilder = new TableHeaderBuilder(this.context);
    HeaderStyle headerStyle = new HeaderStyle(this.context);
    headerStyle.textColor = this.context.getColor(R.color.node_details_text);
    headerStyle.backgroundColor = Color.WHITE;
    headerBuilder.setStyle(headerStyle);
    tableView.headerBuilder = headerBuilder;
    // The table is flagged for rebuild after its header builder changes, and the column loop sets
    // the flag again for each added column.
    tableView.needsRebuild = true;

    // Add columns
    for (String columnName : infoType.getColumnNames(this.context)) {
      ColumnBuilder columnBuilder = new ColumnBuilder();
      // The column name doubles as its key, so two equal names would produce two columns with the
      // same key.
      columnBuilder.name = Preconditions.checkNotNull(columnName, "columnName can't be null");
      columnBuilder.key = columnName;
      columnBuilder.formatter = Preconditions.checkNotNull(new DefaultFormatter(), "formatter can't be null");
      CellRendererBuilder renderer = new CellRendererBuilder(this.context);
      renderer.callback = new RendererCallback(this);
      columnBuilder.renderer = Preconditions.checkNotNull(renderer, "renderer can't be null");
      Preconditions.checkArgument(true, "Weight can't be negative");
      // Every column gets the same weight of 1.
      columnBuilder.weight = 1;
      Preconditions.checkState(columnBuilder.name != null, "Column name needs to be set");
      Preconditions.checkState(columnBuilder.renderer != null, "Renderer needs to be set");
      ColumnDefinition columnDefinition = new ColumnDefinition(columnBuilder);
      Preconditions.checkNotNull(columnDefinition, "Column Definition can't be null.");
      tableView.columns.add(columnDefinition);
      tableView.needsRebuild = true;
    }

    // Replace the body view with one created by the default body controller.
    tableView.bodyController = tableView.defaultBodyController;
    // The old body view is detached first, but its layout params are kept and given to the new
    // body view so it takes the same size rules.
    tableView.removeView(tableView.bodyView);
    ViewGroup.LayoutParams layoutParams = tableView.bodyView.getLayoutParams();
    tableView.bodyView = tableView.bodyController.createBodyView();
    tableView.bodyView.setLayoutParams(layoutParams);
    // The new body goes back in at child index 3 of the table.
    tableView.addView(tableView.bodyView, 3);

    // Create and set up data table
    TableModel tableModel = TableUtils.toTableModel(
            infoType.getRows(context, (ValidatorService) AppComponent.get().serviceLocator.getValidatorService()));
    tableView.tableModel = tableModel;
    for (Object rowObject : tableView.getRows()) {
      TableRow row = (TableRow) rowObject;
      tableView.getContext();
      TableModel model = tableView.tableModel;
      if (row.column.formatter instanceof CellDecorator) {
        ((CellDecorator) row.column.formatter).prepare();
      }
      if (row.column.renderer instanceof CellDecorator) {
        ((CellDecorator) row.column.renderer).prepare();
      }
      if (row.column.headerRenderer instanceof CellDecorator) {
        ((CellDecorator) row.column.headerRenderer).prepare();
      }
      if (row.column.headerFormatter instanceof CellDecorator) {
        ((CellDecorator) row.column.headerFormatter).prepare();
      }
      // A fixedWidth of -2 marks a column whose width is measured. Any other value, for example
      // 120, sets both width and headerWidth to 120 and skips measuring.
      if (row.column.fixedWidth != -2) {
        row.width = row.column.fixedWidth;
        row.headerWidth = row.column.fixedWidth;
        continue;
      }
      // Columns without a fixed width are measured from their header and cells.
      row.headerWidth = row.headerMeasurer.measure(row.headerFormatter.format(row.column.name));
      // With no model the cells are measured over an empty list, so only the renderer's width for
      // no rows counts.
      row.width = row.column.renderer.measureWidth(
              model == null ? Collections.emptyList() : new RowIterable(row, model), model);
    }
    // Column widths are updated here because the bind call below takes tableView.columnWidths.
    tableView.columnWidths.update(TableUtils.transform(tableView.getRows(), new RowComparator()));
    tableView.bodyController.bind(tableView.getContext(), tableModel,
            TableUtils.transform(tableView.getRows(), new RowStyler()), tableView.rowStyle,
            tableView.cellStyle, tableView.columnWidths, tableView.columnLayout);
    if (tableView.headerVisible) {
      tableView.headerView.setVisibility(View.VISIBLE);
      tableView.headerDivider.setVisibility(View.VISIBLE);
      TableHeaderView headerView = tableView.headerView;
      headerView.columnLayout = tableView.columnLayout;
      if (headerView.getChildCount() > 0) {
        // Recreate the dividers: outer ones at both ends, inner ones at every even index.
        headerView.removeViewAt(0);
        headerView.addView(headerView.createOuterDivider(), 0);
        int lastIndex = headerView.getChildCount() - 1;
        headerView.removeViewAt(lastIndex);
        headerView.addView(headerView.createOuterDivider(), lastIndex);
        // Outer and inner dividers sit between cells. With 5 children, for example, indices 0 and
        // 4 got outer dividers above, and this loop replaces only index 2 because it stops before
        // the last child.
        for (int index = 2; index < headerView.getChildCount() - 1; index += 2) {
          headerView.removeViewAt(index);
          headerView.addView(headerView.createInnerDivider(), index);
        }
      }
      // One cell view factory is derived per column state, and the header's cells are built from
      // these.
      tableView.headerView.cellViewFactories = TableUtils.transform(tableView.columnStates, new ColumnStyler());
      TableBodyView cellContainer = tableView.headerView;
      // When the cell count differs from the factory count, every cell is created anew with no
      // view to reuse. For example, 3 factories and 2 cells give 3 new views; otherwise each
      // existing cell view is passed to its factory for reuse.
      if (cellContainer.getCellCount() != cellContainer.cellViewFactories.size()) {
        List<View> cellViews = TableUtils.newArrayList();
        for (CellViewFactory factory : cellContainer.cellViewFactories) {
          cellViews.add(factory.createView(cellContainer.getContext(), null));
        }
        cellContainer.setCellViews(cellViews);
      } else {
        for (int i = 0; i < cellContainer.getCellCount(); i++) {
          View cellView = cellContainer.getCellView(i);
          cellContainer.setCellView(i,
                  cellContainer.cellViewFactories.get(i).createView(cellContainer.getContext(), cellView));
        }
      }
    } else {
      // GONE rather than INVISIBLE, so a hidden header and divider take no space.
      tableView.headerView.setVisibility(View.GONE);
      tableView.headerDivider.setVisibility(View.GONE);
    }
    tableView.getContext();
    // Listeners are notified only after widths, body binding and header cells are all in place.
    tableModel.notifyDataChanged();
    ValidatorApp.instance.update();
    tableView.invalidate();
  }
}
