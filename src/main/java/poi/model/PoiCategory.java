/*
 * Categories are deserialized by Gson through their SerializedName values, and valueStr keeps the
 * same string for lookups. A static map built once from all constants turns a string back into a
 * category. Unknown strings fall back to NULL.
 */
package poi.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public enum PoiCategory {
    @SerializedName("country")
    COUNTRY("country"),
    @SerializedName("province")
    PROVINCE("province"),
    @SerializedName("city")
    CITY("city"),
    @SerializedName("district")
    DISTRICT("district"),
    @SerializedName("destination")
    DESTINATION("destination"),
    @SerializedName("business_hub")
    BUSINESS_HUB("business_hub"),
    @SerializedName("shopping")
    SHOPPING("shopping"),
    @SerializedName("hotel")
    HOTEL("hotel"),
    @SerializedName("restaurant")
    RESTAURANT("restaurant"),
    @SerializedName("scene")
    SCENE("scene"),
    @SerializedName("amusement")
    AMUSEMENT("amusement"),
    @SerializedName("other")
    OTHER("other"),
    /**
     * NULL is serialized as the empty string, so an empty value and any unknown value both resolve
     * to this constant.
     */
    @SerializedName("")
    NULL("");

    public static final Companion Companion = new Companion();
    public static final Map<String, PoiCategory> valueMap;
    public final String valueStr;

    static {
        // Index every category by its serialized value
        PoiCategory[] values = values();
        // The map is sized from the constant count but no smaller than 16, and the LinkedHashMap
        // keeps declaration order.
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));
        for (PoiCategory poiCategory : values) {
            linkedHashMap.put(poiCategory.valueStr, poiCategory);
        }
        valueMap = linkedHashMap;
    }

    private PoiCategory(String str) {
        this.valueStr = str;
    }

    public static PoiCategory fromValueStr(String str) { return Companion.fromValueStr(str); }

    public final String getValueStr() {
        return this.valueStr;
    }

    public static final class Companion {
        public Companion() {
        }

        public final PoiCategory fromValueStr(String str) {
            PoiCategory poiCategory = (PoiCategory) PoiCategory.valueMap.get(str);
            // A null or unmatched string returns NULL instead of null. For example, "park" yields
            // NULL and "hotel" yields HOTEL.
            return poiCategory != null ? poiCategory : PoiCategory.NULL;
        }
    }
}
