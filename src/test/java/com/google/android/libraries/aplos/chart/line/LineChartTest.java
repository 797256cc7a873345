/*
 * Renders a line chart into a bitmap under Robolectric and checks that a series leaves visible
 * pixels. The test draws the same chart at the same size with and without data, then counts the
 * pixels that differ. Native graphics mode makes the canvas really rasterize, which these pixel
 * comparisons depend on.
 */
package com.google.android.libraries.aplos.chart.line;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ChartTheme;
import unnamed.DefaultStyleFactory;
import unnamed.SeriesFactory;

/** The line chart draws the series it is given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class LineChartTest {
    private static final int WIDTH = 480;
    private static final int HEIGHT = 320;

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every chart the test builds sees this static style factory already
     * set.
     */
    @Before
    public void setUp() {
        // The chart style the TX power screen sets before it makes its chart.
        ChartTheme.styleFactory = new DefaultStyleFactory(0);
    }

    @Test
    public void drawsTheSeriesItIsGiven() {
        LineChart chart = new LineChart(context);
        chart.n(SeriesFactory.create("Estimated distance (m)",
                new ArrayList<>(Arrays.asList(0.0, 1.0, 2.0, 3.0, 4.0)),
                new ArrayList<>(Arrays.asList(0.5, 2.0, 1.0, 3.5, 2.5))));

        Bitmap shot = draw(chart);

        Set<Integer> colours = new HashSet<>();
        for (int pixel : pixels(shot)) {
            colours.add(pixel);
        }
        // At least two distinct colours means something besides the white background was drawn.
        assertTrue("blank chart", colours.size() > 1);
        // The same chart without data differs from it where the line runs.
        LineChart empty = new LineChart(context);
        empty.n(SeriesFactory.create("Estimated distance (m)", new ArrayList<>(), new ArrayList<>()));
        int[] withData = pixels(shot);
        int[] without = pixels(draw(empty));
        int differing = 0;
        for (int i = 0; i < withData.length; i++) {
            if (withData[i] != without[i]) {
                differing++;
            }
        }
        // The threshold is WIDTH / 4, so more than 120 of the 153600 pixels must change.
        assertTrue("series not drawn: " + differing + " pixels differ", differing > WIDTH / 4);
    }

    private static Bitmap draw(View chart) {
        // Exact measure specs and a layout at the origin give the view its 480 by 320 size; an
        // unlaid view has no size to draw into.
        chart.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Both bitmaps share this white background, so any difference between them comes only from
        // the chart.
        canvas.drawColor(Color.WHITE);
        chart.draw(canvas);
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[WIDTH * HEIGHT];
        // With stride WIDTH the pixels are read row by row into one array, so index i is the same
        // pixel in both shots.
        bitmap.getPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        return pixels;
    }
}
