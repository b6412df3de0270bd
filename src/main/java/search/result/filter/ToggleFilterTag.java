package search.result.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import search.model.SearchEventBase;

public final class ToggleFilterTag extends SearchEventBase {

    public ToggleFilterTag(boolean open) {
    }

    /**
     * A caller that omits the flag gets true: mask 1 with z false still yields true.
     */
    public ToggleFilterTag(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // bit 0 of the mask selects the default value true
        this((i & 1) != 0 ? true : z);
    }
}
