/*
 * Carries one status update for a result list: a refresh type string, extra text and a filter
 * flag. The defaults are NO_REFRESH, an empty string and false. The class-level constants name the
 * refresh types, but refreshUiType is a plain string, and no code here checks it against them. The
 * Companion holds no members, so the constants are reached as static fields of the outer class.
 */
package com.lorvodex.lanbevio.store.result.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultListUiStatus {
    /**
     * These values are the strings a status may carry in refreshUiType. Two of them (END_LOAD_MORE
     * and START_LOAD_MORE) have values that differ from their names, so compare by constant and
     * not by a hand-written literal.
     */
    public static final String END_GLOBAL_LOADING = "end_global_loading";
    public static final String END_LOAD_MORE = "end_loading_load_more";
    public static final String ITEMS_GET_FAILED = "items_get_failed";
    public static final String LISTDATA_EMPTY = "listdata_empty";
    public static final String LOAD_END = "load_end";
    public static final String NET_ERROR = "net_error";
    public static final String NO_REFRESH = "no_refresh";
    public static final String START_GLOBAL_LOADING = "start_global_loading";
    public static final String START_LOAD_MORE = "start_loading_load_more";
    public static final String TEENAGER_EMPTY = "teenager_empty";
    public static final String VIOLATION_EMPTY = "violation_empty";
    /**
     * These fields are public and can be assigned directly, which skips the null checks in the
     * setters.
     */
    public String extraWords;
    public boolean isFilter;
    public String refreshUiType;
    /**
     * Created once when the class loads. It has no state or methods, so it exists only as a
     * holder.
     */
    public static final Companion Companion = new Companion(null);

    public ResultListUiStatus() {
        // Mask 7 sets all three bits, so refreshUiType becomes NO_REFRESH, extraWords becomes ""
        // and isFilter becomes false.
        this(null, null, false, 7, null);
    }

    public ResultListUiStatus(String refreshUiType, String extraWords, boolean isFilter) {
        // Both strings are checked, and a null in either one throws before any field is assigned.
        Intrinsics.checkParameterIsNotNull(refreshUiType, "refreshUiType");
        Intrinsics.checkParameterIsNotNull(extraWords, "extraWords");
        this.refreshUiType = refreshUiType;
        this.extraWords = extraWords;
        this.isFilter = isFilter;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public ResultListUiStatus(String refreshUiType, String extraWords, boolean isFilter, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? NO_REFRESH : refreshUiType, (mask & 2) != 0 ? "" : extraWords, (mask & 4) != 0 ? false : isFilter);
    }

    public final String getExtraWords() {
        return this.extraWords;
    }

    public final void setExtraWords(String extraWords) {
        Intrinsics.checkParameterIsNotNull(extraWords, "<set-?>");
        this.extraWords = extraWords;
    }

    public final String getRefreshUiType() {
        return this.refreshUiType;
    }

    public final void setRefreshUiType(String refreshUiType) {
        Intrinsics.checkParameterIsNotNull(refreshUiType, "<set-?>");
        this.refreshUiType = refreshUiType;
    }

    public final boolean isFilter() {
        return this.isFilter;
    }

    public final void setFilter(boolean isFilter) {
        this.isFilter = isFilter;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this only calls the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
