/*
 * One group of bars in MultiGroupHistogramView: a name drawn centered under the group, which may
 * be null, and the bars drawn left to right in list order, each coloured by its position in the
 * group.
 */
package com.base.tools;

import java.util.List;

/**
 * 柱状图中的一组：组名（画在柱子下方）与组内各柱子
 */
public class MultiGroupHistogramGroupData {

    private String groupName;
    private List<MultiGroupHistogramChildData> childDataList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<MultiGroupHistogramChildData> getChildDataList() {
        return childDataList;
    }

    public void setChildDataList(List<MultiGroupHistogramChildData> childDataList) {
        this.childDataList = childDataList;
    }
}
