/*
 * Base ranking data holding whether a note is shown below the ranking and the text of that note;
 * both fields can be changed.
 */
package com.lorvodex.alpha.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 排行榜数据基类
 */
public class BaseRankingData {

    /**
     * 判断当前排行榜数据是否需要展示榜单备注信息
     */
    public boolean hasBottomInfo;

    /**
     * 榜单备注信息
     */
    public String bottomDesc;

    public BaseRankingData() {
        // Mask 3 sets bits 1 and 2, so this instance gets hasBottomInfo true and bottomDesc null,
        // and the false passed here is replaced.
        this(false, null, 3, null);
    }

    public BaseRankingData(boolean hasBottomInfo, String bottomDesc) {
        this.hasBottomInfo = hasBottomInfo;
        this.bottomDesc = bottomDesc;
    }

    public BaseRankingData(boolean hasBottomInfo, String bottomDesc, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : hasBottomInfo, (mask & 2) != 0 ? null : bottomDesc);
    }

    public final boolean getHasBottomInfo() {
        return this.hasBottomInfo;
    }

    public final String getBottomDesc() {
        return this.bottomDesc;
    }

    public final void setBottomDesc(String bottomDesc) {
        this.bottomDesc = bottomDesc;
    }

    public final void setHasBottomInfo(boolean hasBottomInfo) {
        this.hasBottomInfo = hasBottomInfo;
    }
}
