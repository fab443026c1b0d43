/*
 * Builds data for the study track charts: pies with one slice per value, and bar charts where a
 * background chart and a value chart are drawn on top of each other. Both bar paths go through
 * showBars, which fixes the left axis to run from 0 to the given top so that the stacked charts
 * share one scale. Every method replaces the chart's data and calls invalidate to redraw.
 */
package app.ui;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习轨迹图表：饼图，以及叠放的两张柱状图(背景柱和数值柱，纵轴最大值相同)
 */
public class ChartUtil {

    /**
     * 无数据时的饼图：一整圈 color
     */
    public static void setEmptyPieChart(PieChart chart, int color) {
        List<PieEntry> entries = new ArrayList<>();
        // A single entry of any positive size fills the whole circle with the one color.
        entries.add(new PieEntry(1f));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColor(color);
        dataSet.setDrawValues(false);
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }

    public static void setPieChartData(PieChart chart, List<Float> values, List<Integer> colors, boolean drawValues, boolean touchEnabled) {
        List<PieEntry> entries = new ArrayList<>();
        for (Float value : values) {
            // Slices are sized by their share of the total, so values 1, 1 and 2 give a quarter, a
            // quarter and a half.
            entries.add(new PieEntry(value));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(drawValues);
        chart.setTouchEnabled(touchEnabled);
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }

    /**
     * 背景柱：每个日期一根高为 max 的柱(max 为 0 时按 1)，纵轴最大值为 max
     */
    public static void setBackgroundBarChart(BarChart chart, List<String> labels, List<Integer> colors, float max) {
        float top = max > 0 ? max : 1;
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            entries.add(new BarEntry(i, top));
        }
        showBars(chart, labels, entries, colors, false, true, top);
    }

    /**
     * 数值柱，纵轴最大值为 values 的最大值(与背景柱相同)。digits 与 formatter 未用
     */
    public static void setBarChartData(BarChart chart, List<String> labels, List<Float> values, int digits, Object formatter,
                                       List<Integer> colors, boolean drawValues, boolean drawLabels) {
        float top = 0;
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new BarEntry(i, values.get(i)));
            // top starts at 0, so negative values never lower it. Values 2, 5 and 3 give a top of
            // 5.
            top = Math.max(top, values.get(i));
        }
        showBars(chart, labels, entries, colors, drawValues, drawLabels, top > 0 ? top : 1);
    }

    public static void showBars(BarChart chart, List<String> labels, List<BarEntry> entries, List<Integer> colors,
                                boolean drawValues, boolean drawLabels, float top) {
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(drawValues);
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.4f);
        // Minimum and maximum are both fixed, so the axis does not rescale to the data and stacked
        // charts keep the same height per unit.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(top);
        // Labels are looked up by bar index, so the labels must be in the same order as the
        // entries.
        chart.getXAxis().setValueFormatter(drawLabels ? new IndexAxisValueFormatter(labels) : null);
        chart.setData(data);
        chart.invalidate();
    }
}
