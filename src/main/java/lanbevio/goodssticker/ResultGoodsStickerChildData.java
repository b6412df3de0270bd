/*
 * Immutable value pushed to the sticker child observer, pairing a visibility code with the filter
 * data one child should show; equality and hashing cover both fields and treat null data as equal
 * to null.
 */
package lanbevio.goodssticker;

import kotlin.jvm.internal.Intrinsics;

/**
 * @PageName ResultGoodsStickerChildData
 */
public final class ResultGoodsStickerChildData {
    public final Object data;

    /**
     * The controller sends 0, 8 or -1, with -1 coming from resetChildren.
     */
    public final int visibility;

    public final Object getData() {
        return this.data;
    }

    public final int getVisibility() {
        return visibility;
    }

    public ResultGoodsStickerChildData(int visibility, Object data) {
        this.visibility = visibility;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ResultGoodsStickerChildData) {
                ResultGoodsStickerChildData other = (ResultGoodsStickerChildData) obj;
                if (this.visibility == other.visibility && Intrinsics.areEqual(this.data, other.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: visibility 8 with null data hashes to 8 * 31 + 0 = 248.
        int result = this.visibility;
        Object data = this.data;
        return result * 31 + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResultGoodsStickerChildData(visibility=" + this.visibility + ", data=" + this.data + ")";
    }
}
