/*
 * Request-parameter value made of a content string and a group string, with equals, hashCode and
 * toString based on both fields. The no-argument constructor goes through the mask constructor
 * with mask 3. Content then becomes the current elapsed realtime in milliseconds as text, and
 * group becomes "ALPHA".
 */
package alpha.telrorio.presenter;

import android.os.SystemClock;
import com.app.net.request.ApiRequestParams;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaRequestParameter implements ApiRequestParams {

    public final String content;

    public final String group;

    public AlphaRequestParameter() {
        this(null, null, 3, null);
    }

    public AlphaRequestParameter(String content, String group, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces content with the current elapsed realtime as a string, and bit 2 replaces
        // group with "ALPHA". The delegated constructor still rejects any null left over. Example:
        // mask 2 with content "x" gives content "x" and group "ALPHA".
        this((mask & 1) != 0 ? String.valueOf(SystemClock.elapsedRealtime()) : content, (mask & 2) != 0 ? "ALPHA" : group);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AlphaRequestParameter) {
                AlphaRequestParameter alphaRequestParameter = (AlphaRequestParameter) obj;
                // Two instances are equal only when both content and group match; areEqual also
                // treats two nulls as equal.
                if (Intrinsics.areEqual(getContent(), alphaRequestParameter.getContent()) && Intrinsics.areEqual(getGroup(), alphaRequestParameter.getGroup())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public String getGroup() {
        return this.group;
    }

    @Override
    public int hashCode() {
        String content = getContent();
        String group = getGroup();
        // Computed as content hash times 31 plus group hash, the same fields equals compares, so
        // equal objects get equal hashes.
        return (content != null ? content.hashCode() : 0) * 31 + (group != null ? group.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AlphaRequestParameter(content=");
        builder.append(getContent());
        builder.append(", group=");
        builder.append(getGroup());
        builder.append(")");
        return builder.toString();
    }

    public AlphaRequestParameter(String content, String group) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(group, "group");
        this.content = content;
        this.group = group;
    }
}
