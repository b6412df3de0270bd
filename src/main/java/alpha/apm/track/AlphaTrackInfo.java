/*
 * Immutable page-info value that pairs a PageInfo group with a content string; LiveSquareConfig
 * builds one for the live square page.
 */
package alpha.apm.track;

import kotlin.jvm.internal.Intrinsics;
import platform.monitor.core.page.info.PageInfo;

public final class AlphaTrackInfo implements PageInfo {

    public final PageInfo.Group group;

    public final String content;

    /**
     * Both arguments are checked for null before either field is set, so a failed check never
     * leaves a partly built object.
     */
    public AlphaTrackInfo(PageInfo.Group group, String content) {
        Intrinsics.checkParameterIsNotNull(group, "group");
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.group = group;
        this.content = content;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public PageInfo.Group getGroup() {
        return this.group;
    }
}
