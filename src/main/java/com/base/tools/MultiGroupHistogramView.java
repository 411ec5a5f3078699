/*
 * Custom View that draws groups of vertical bars side by side, with each group's name below them.
 * onDraw first measures each group's width and picks the gap between groups. It then places the
 * groups and draws each bar, scaled against maxHistogramHeight, with a vertical gradient from
 * histogramColor. Each setter stores its value and calls invalidate, so a change shows on the next
 * draw.
 */
package com.base.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 多组柱状图：每组的柱子按数值画出，setMaxHistogramHeight的数值占满图表高度，组名画在柱子下方
 */
public class MultiGroupHistogramView extends View {

    private List<MultiGroupHistogramGroupData> dataList = new ArrayList<>();
    private int[][] histogramColor = new int[][]{{Color.GRAY, Color.GRAY}};
    private float maxHistogramHeight = 100;
    private int groupInterval;

    private final int barWidth = UITools.dp2px(12);
    private final int barInterval = UITools.dp2px(4);
    private final int textArea = UITools.dp2px(24);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiGroupHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(UITools.dp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<MultiGroupHistogramGroupData> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    public void setMaxHistogramHeight(float maxHistogramHeight) {
        this.maxHistogramHeight = maxHistogramHeight;
        invalidate();
    }

    public void setGroupInterval(int groupInterval) {
        this.groupInterval = groupInterval;
        invalidate();
    }

    /**
     * 每个柱子位置一对颜色：柱顶颜色、柱底颜色
     */
    public void setHistogramColor(int[][] histogramColor) {
        this.histogramColor = histogramColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int groups = dataList.size();
        // Nothing is drawn without groups or with a non-positive maximum, which would otherwise be
        // divided by below.
        if (groups == 0 || maxHistogramHeight <= 0) {
            return;
        }
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom() - textArea;
        int chartHeight = bottom - getPaddingTop();
        int[] groupWidths = new int[groups];
        int allGroupsWidth = 0;
        // 间隔至少让相邻的组名不重叠
        int interval = groupInterval;
        for (int g = 0; g < groups; g++) {
            int children = dataList.get(g).getChildDataList().size();
            // The width of the bars plus the gaps between them. With 12 dp bars and 4 dp gaps at
            // density 2, three bars are 3*24 + 2*8 = 88 px wide, and an empty group is 0 px.
            groupWidths[g] = children * barWidth + Math.max(children - 1, 0) * barInterval;
            allGroupsWidth += groupWidths[g];
            String name = dataList.get(g).getGroupName();
            if (name != null) {
                // A name centered over its group can stick out past both of its sides. A gap of
                // name width plus two bar gaps minus group width keeps neighbouring names at least
                // two bar gaps apart.
                interval = Math.max(interval, (int) textPaint.measureText(name) + barInterval * 2 - groupWidths[g]);
            }
        }
        // 间隔无效或放不下时，各组平均分布
        if (interval <= 0 || allGroupsWidth + interval * (groups - 1) > width) {
            // Even spread: each group gets an equal slot with the spare width split around it. For
            // example, 300 px of spare width over 3 groups gives 100 px gaps and a 50 px left
            // margin.
            interval = (width - allGroupsWidth) / groups;
            left += interval / 2;
        } else {
            left += (width - allGroupsWidth - interval * (groups - 1)) / 2;
        }
        float x = left;
        for (int g = 0; g < groups; g++) {
            MultiGroupHistogramGroupData group = dataList.get(g);
            List<MultiGroupHistogramChildData> children = group.getChildDataList();
            for (int c = 0; c < children.size(); c++) {
                float value = Math.min(children.get(c).getValue(), maxHistogramHeight);
                // Height scales linearly, and values above the maximum were clipped to full
                // height. With a 200 px chart and a maximum of 100, a value of 25 gives a bar 50
                // px tall.
                float top = bottom - chartHeight * value / maxHistogramHeight;
                float barLeft = x + c * (barWidth + barInterval);
                // Colours repeat by bar position: with two pairs, the third bar of each group uses
                // the first pair again. Each pair needs two entries.
                int[] colors = histogramColor[c % histogramColor.length];
                barPaint.setShader(new LinearGradient(0, top, 0, bottom, colors[0], colors[1], Shader.TileMode.CLAMP));
                canvas.drawRect(barLeft, top, barLeft + barWidth, bottom, barPaint);
            }
            if (group.getGroupName() != null) {
                // The baseline sits three quarters of the way into the text area. The centered
                // alignment set in the constructor puts the middle of the name at the middle of
                // the group.
                canvas.drawText(group.getGroupName(), x + groupWidths[g] / 2f, bottom + textArea * 0.75f, textPaint);
            }
            x += groupWidths[g] + interval;
        }
    }
}
