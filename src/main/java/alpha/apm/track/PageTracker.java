/*
 * Reports that a page was created. It sends the name as "page_name" under "alpha_page_on_create",
 * with cost time 0 through ApmTracker's mask-4 default path.
 */
package alpha.apm.track;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PageTracker {
    public static final PageTracker INSTANCE = new PageTracker();

    public final void trackPageOnCreate(String pageName) {
        Intrinsics.checkParameterIsNotNull(pageName, "pageName");
        HashMap hashMap = new HashMap();
        hashMap.put("page_name", pageName);
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_page_on_create", hashMap, 0, 4, null);
    }
}
