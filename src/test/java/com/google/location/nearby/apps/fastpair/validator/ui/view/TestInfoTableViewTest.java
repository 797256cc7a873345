/*
 * Feeds TestInfoTableView column names and TableEntry rows, then inspects the TableView inside it:
 * header texts, body rows, a row's accessibility description and argument checks. Each row maps
 * column names to values, and the view picks each cell by column name. The column list may
 * therefore be reordered, but a column the row lacks, or a row key left out, is refused. Tests
 * that read cell text first lay the view out 1080 px wide, then walk the visible text views
 * depth-first to get the texts in order.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.google.android.libraries.aplos.contrib.table.TableView;
import com.google.location.nearby.apps.fastpair.validator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TableEntry;

/** The results table: a header cell per column, one body row per data row. */
@RunWith(RobolectricTestRunner.class)
public final class TestInfoTableViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static TableEntry row(String test, String result) {
        // LinkedHashMap keeps Test before Result, so in the reordered test the row's own key order
        // differs from the column order.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("Test", test);
        values.put("Result", result);
        return new TableEntry(values);
    }

    @Test
    public void setTableDataShowsHeaderAndOneRowPerGivenRow() {
        TestInfoTableView view = new TestInfoTableView(context);

        view.setTableData(Arrays.asList("Test", "Result"),
                Arrays.asList(row("Initial pairing", "PASS"), row("Retroactive pairing", "FAIL")));
        layout(view);

        TableView table = view.findViewById(R.id.test_info_table);
        assertEquals(Arrays.asList("Test", "Result"), texts(table.headerRow));
        ViewGroup body = (ViewGroup) table.bodyView;
        // Rows alternate with row separators.
        assertEquals(3, body.getChildCount());
        // Children 0 and 2 are the data rows; child 1 is the separator between them.
        assertEquals(Arrays.asList("Initial pairing", "PASS"), texts(body.getChildAt(0)));
        assertEquals(Arrays.asList("Retroactive pairing", "FAIL"), texts(body.getChildAt(2)));
    }

    @Test
    public void columnsInAnotherOrderPickEachRowsValueByName() {
        TestInfoTableView view = new TestInfoTableView(context);

        // The columns are reversed against the row's key order, and both header and cells follow
        // the column list.
        view.setTableData(Arrays.asList("Result", "Test"), Arrays.asList(row("Initial pairing", "PASS")));
        layout(view);

        TableView table = view.findViewById(R.id.test_info_table);
        assertEquals(Arrays.asList("Result", "Test"), texts(table.headerRow));
        assertEquals(Arrays.asList("PASS", "Initial pairing"), texts(((ViewGroup) table.bodyView).getChildAt(0)));
    }

    @Test
    public void aRowDescribesItselfColumnByColumn() {
        TestInfoTableView view = new TestInfoTableView(context);
        // No layout call is made before reading the row's description.
        view.setTableData(Arrays.asList("Test", "Result"), Arrays.asList(row("Initial pairing", "PASS")));
        TableView table = view.findViewById(R.id.test_info_table);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        ((ViewGroup) table.bodyView).getChildAt(0).onPopulateAccessibilityEvent(event);

        // Each cell contributes "name: value." in column order, joined by a space.
        assertEquals("Test: Initial pairing. Result: PASS.", event.getContentDescription().toString());
    }

    @Test
    public void refusesColumnsThatAreNotTheRowsNames() {
        TestInfoTableView view = new TestInfoTableView(context);
        // One row reused by both refused calls.
        List rows = Arrays.asList(row("Initial pairing", "PASS"));

        assertThrows(IllegalArgumentException.class,
                () -> view.setTableData(Arrays.asList("Test", "Verdict"), rows));
        // A column list naming fewer than the row's keys is refused too, not only an unknown name.
        assertThrows(IllegalArgumentException.class,
                () -> view.setTableData(Arrays.asList("Test"), rows));
    }

    private static void layout(View view) {
        // Exact width and unspecified height, so the table takes the height its rows need, and
        // layout then uses the measured size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The texts of the visible text views under {@code view}, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are not VISIBLE, and everything under them, are skipped, so only cells a user
        // can see are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView is treated as a leaf; only ViewGroups are descended into.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
