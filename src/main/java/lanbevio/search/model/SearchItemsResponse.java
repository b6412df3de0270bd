/*
 * Response holding goods items, a search id, a total count and violation info, with search_id and
 * total_count read from JSON keys. The four-argument constructor throws on null for every
 * reference argument, and the no-argument one supplies defaults, so these fields start non-null.
 * violation is final and has no setter; the other three can be replaced.
 */
package lanbevio.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItemsResponse {
    public ArrayList<SearchGoodsItem> items;
    @SerializedName("search_id")
    public String searchId;
    @SerializedName("total_count")
    public int totalCount;
    public final ViolationInfo violation;

    public SearchItemsResponse() {
        // Mask 15 sets all four bits, so every argument defaults: an empty id, count 0, a new
        // empty list and a ViolationInfo with searchable false and an empty desc.
        this(null, 0, null, null, 15, null);
    }

    public SearchItemsResponse(String searchId, int totalCount, ArrayList<SearchGoodsItem> items, ViolationInfo violation) {
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(violation, "violation");
        this.searchId = searchId;
        this.totalCount = totalCount;
        this.items = items;
        this.violation = violation;
    }

    public SearchItemsResponse(String str, int i, ArrayList arrayList, ViolationInfo violationInfo, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // A fresh ArrayList is created on each call, so default instances never share an item
        // list.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? new ArrayList() : arrayList, (i2 & 8) != 0 ? new ViolationInfo(false, null, 3, null) : violationInfo);
    }

    public final ArrayList<SearchGoodsItem> getItems() {
        return this.items;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final ViolationInfo getViolation() {
        return this.violation;
    }

    public final void setItems(ArrayList<SearchGoodsItem> items) {
        Intrinsics.checkParameterIsNotNull(items, "<set-?>");
        this.items = items;
    }

    public final void setSearchId(String searchId) {
        Intrinsics.checkParameterIsNotNull(searchId, "<set-?>");
        this.searchId = searchId;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
