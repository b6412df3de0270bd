/*
 * Immutable value carried by the sticker data stream. Its type string selects which children the
 * controller attaches, and startPos is the list position used on scroll. The general and external
 * filter data go to the children. Equality and hashing compare all four fields, with nulls equal
 * only to nulls.
 */
package lanbevio.goodssticker;

import kotlin.jvm.internal.Intrinsics;

import search.goods.filter.GoodsFilterData;
import search.result.feedback.SortFilterState;

/**
 * @PageName ResultGoodsStickerData
 */
public final class ResultGoodsStickerData {
    /**
     * The controller recognises "external_filer" and "general_filter"; any other value leads to
     * NO_STICKER.
     */
    public final String type;
    /**
     * Adapter position looked up on every scroll event; -1 makes the controller ignore scroll
     * events.
     */
    public final int startPos;
    public final SortFilterState generalData;
    /**
     * Sent to the child observer only in GROUP mode.
     */
    public final GoodsFilterData externalData;

    public final String getType() {
        return this.type;
    }

    public final int getStartPos() {
        return this.startPos;
    }

    public final SortFilterState getGeneralData() {
        return this.generalData;
    }

    public final GoodsFilterData getExternalData() {
        return this.externalData;
    }

    public ResultGoodsStickerData(String type, int startPos, SortFilterState generalData, GoodsFilterData externalData) {
        this.type = type;
        this.startPos = startPos;
        this.generalData = generalData;
        this.externalData = externalData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResultGoodsStickerData) {
                ResultGoodsStickerData other = (ResultGoodsStickerData)obj;
                if (Intrinsics.areEqual((Object) this.type, (Object) other.type) && this.startPos == other.startPos && Intrinsics.areEqual(this.generalData, other.generalData) && Intrinsics.areEqual(this.externalData, other.externalData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String type = this.type;
        int typeHash = type != null ? type.hashCode() : 0;
        SortFilterState generalData = this.generalData;
        int generalHash = generalData != null ? generalData.hashCode() : 0;
        GoodsFilterData externalData = this.externalData;
        int externalHash = externalData != null ? externalData.hashCode() : 0;
        // Example: null type, startPos 3 and both data fields null give ((0 * 31 + 3) * 31 + 0) *
        // 31 + 0 = 2883.
        return ((typeHash * 31 + this.startPos) * 31 + generalHash) * 31 + externalHash;
    }

    @Override
    public String toString() {
        return "ResultGoodsStickerData(type=" + this.type + ", startPos=" + this.startPos + ", generalData=" + this.generalData + ", externalData=" + this.externalData + ")";
    }
}
