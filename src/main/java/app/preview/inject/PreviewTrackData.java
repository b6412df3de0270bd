/*
 * Holds the goods id that preview tracking sends as the page id. The id must be non-null at
 * construction. Equality and hash code depend on the id alone, so two instances with the same id
 * are equal.
 */
package app.preview.inject;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewTrackData {

    public String goodId;

    public final String getGoodId() {
        return this.goodId;
    }

    public PreviewTrackData(String goodId) {
        Intrinsics.checkParameterIsNotNull(goodId, "goodId");
        this.goodId = goodId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PreviewTrackData && Intrinsics.areEqual((Object)this.goodId, (Object)((PreviewTrackData)other).goodId);
    }

    @Override
    public int hashCode() {
        String id = this.goodId;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PicAndVideoPreviewTrackDataBean(goodId=" + this.goodId + ")";
    }
}
