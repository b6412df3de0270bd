/*
 * Maps each collect state to the string used for it in JSON and back. Gson reads and writes the
 * constants through their SerializedName values, and fromValueStr looks raw strings up in a table
 * built once from values().
 */
package app.sku.filter.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CollectStatus {
    @SerializedName("todo")
    UNCOLLECT("todo"),
    @SerializedName("marked")
    COLLECTED("marked");

    public static final CollectStatusFactory Companion = new CollectStatusFactory(null);
    public static final Map<String, CollectStatus> valueMap;
    public final String valueStr;

    static {
        CollectStatus[] statuses = values();
        // Capacity is the size suited to the constant count, raised to at least 16, so the two
        // constants get 16.
        LinkedHashMap map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(statuses.length), 16));
        for (CollectStatus it : statuses) {
            // Keys are the wire strings, so two constants sharing one would leave only the later
            // in the table.
            map.put(it.valueStr, it);
        }
        valueMap = map;
    }

    private CollectStatus(String str) {
        this.valueStr = str;
    }

    public final String getValueStr() {
        return this.valueStr;
    }

    public static final class CollectStatusFactory {
        public CollectStatusFactory() {
        }

        public CollectStatusFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CollectStatus fromValueStr(String str) {
            Intrinsics.checkParameterIsNotNull(str, "str");
            CollectStatus status = (CollectStatus) CollectStatus.valueMap.get(str);
            // A string missing from the table yields UNCOLLECT instead of null.
            return status != null ? status : CollectStatus.UNCOLLECT;
        }
    }
}
