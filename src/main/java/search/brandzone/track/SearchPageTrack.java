/*
 * Holds an extra map for a page tracking callback built on ActionCallback. The main constructor
 * throws on a null string argument or a null map, then stores the map. getExtraMap returns that
 * same map, so callers who write into it change this object's state. The mask constructor replaces
 * each argument whose bit is set with its default, then delegates to the main constructor, so the
 * null checks still apply.
 */
package search.brandzone.track;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.arch.mvp.ActionCallback;

public final class SearchPageTrack extends ActionCallback<String> {
    /**
     * The field is public and not final, so code outside this class may replace the map after
     * construction.
     */
    public HashMap<String, Object> extraMap;

    public SearchPageTrack(Object obj, String pageName, String trackType, String pageCategory, String action, String label, String property, HashMap<String, Object> extraMap) {
        // The callback's value is the empty string whatever arguments are given.
        super("");
        Intrinsics.checkParameterIsNotNull(pageName, "pageName");
        Intrinsics.checkParameterIsNotNull(trackType, "trackType");
        Intrinsics.checkParameterIsNotNull(pageCategory, "pageCategory");
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(property, "property");
        // obj is the only argument that is not checked, so it may be null.
        Intrinsics.checkParameterIsNotNull(extraMap, "extraMap");
        this.extraMap = extraMap;
    }

    public /* synthetic */ SearchPageTrack(Object obj, String pageName, String trackType, String pageCategory, String action, String label, String property, HashMap extraMap, int mask, DefaultConstructorMarker marker) {
        // Default-argument constructor. Each mask bit from 1 to 128 selects a default. pageName
        // becomes "LanbevioPage", the other strings become "", and each instance gets its own new
        // HashMap.
        this((mask & 1) != 0 ? null : obj, (mask & 2) != 0 ? "LanbevioPage" : pageName, (mask & 4) != 0 ? "" : trackType, (mask & 8) != 0 ? "" : pageCategory, (mask & 16) != 0 ? "" : action, (mask & 32) != 0 ? "" : label, (mask & 64) != 0 ? "" : property, (mask & 128) != 0 ? new HashMap() : extraMap);
    }

    public final HashMap<String, Object> getExtraMap() {
        return this.extraMap;
    }
}
