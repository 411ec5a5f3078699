/*
 * The value of one bar, in the same units as the chart's maximum height.
 */
package com.base.tools;

/**
 * 柱状图中一根柱子的数值
 */
public class MultiGroupHistogramChildData {

    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
