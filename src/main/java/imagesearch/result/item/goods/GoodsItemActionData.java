/*
 * Immutable value carrying one goods card action: the context it came from, its type, the adapter
 * position and the goods item. equals and hashCode compare all four fields, treating two nulls as
 * equal.
 */
package imagesearch.result.item.goods;

import android.content.Context;

import lanbevio.search.model.GoodsItem;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsItemActionData {

    public final Context context;

    public final GoodsActionType type;

    /**
     * Read from the controller's position function at click time; -1 when the controller was never
     * bound.
     */
    public final int position;

    public final GoodsItem data;

    public final GoodsActionType getType() {
        return this.type;
    }

    public final int getPosition() {
        return this.position;
    }

    public final GoodsItem getData() {
        return this.data;
    }

    public GoodsItemActionData(Context context, GoodsActionType type, int position, GoodsItem data) {
        super();
        this.context = context;
        this.type = type;
        this.position = position;
        this.data = data;
    }

    public String toString() {
        return "GoodsItemActionData(context=" + this.context + ", type=" + this.type + ", position=" + this.position + ", data=" + this.data + ")";
    }

    public int hashCode() {
        Context context = this.context;
        int result = (context != null ? context.hashCode() : 0) * 31;
        GoodsActionType type = this.type;
        // Each field hash (0 for null) is folded in with a factor of 31; for null context, type
        // and data with position 3 the result is ((0*31+0)*31+3)*31+0 = 93.
        return ((result + (type != null ? type.hashCode() : 0)) * 31 + this.position) * 31 + (this.data != null ? this.data.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GoodsItemActionData) {
                GoodsItemActionData that = (GoodsItemActionData)other;
                if (Intrinsics.areEqual(this.context, that.context) && Intrinsics.areEqual(this.type, that.type) && this.position == that.position && Intrinsics.areEqual(this.data, that.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
