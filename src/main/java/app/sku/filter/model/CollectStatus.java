package app.sku.filter.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

import p.c0.o_2;
import p.t.f0;
import p.z.c.g_2;
import p.z.c.n_2;

public enum CollectStatus {
    /**
     * The serialized names match valueStr, so Gson output and fromValueStr use the same strings.
     */
    @SerializedName("todo")
    UNCOLLECT("todo"),
    @SerializedName("marked")
    COLLECTED("marked");

    public static final CollectStatusFactory Companion = new CollectStatusFactory(null);
    public static final Map<String, CollectStatus> valueMap;
    public final String valueStr;

    static {
        CollectStatus[] statuses = values();
        LinkedHashMap map = new LinkedHashMap(o_2.a(f0.a(statuses.length), 16));
        // Keyed by valueStr. A duplicate string would overwrite the earlier constant in the map.
        for (CollectStatus it : statuses) {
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

        public CollectStatusFactory(g_2 defaultConstructorMarker) {
            this();
        }

        public final CollectStatus fromValueStr(String str) {
            n_2.b(str, "str");
            CollectStatus status = (CollectStatus) CollectStatus.valueMap.get(str);
            // Any unknown string falls back to UNCOLLECT instead of failing.
            return status != null ? status : CollectStatus.UNCOLLECT;
        }
    }
}
