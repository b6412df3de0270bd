/*
 * Gives the exposure tracker an id for each position. The id is the cid of a comment item, or an
 * empty string for a negative index, an index past the adapter's items, or any other item type.
 */
package sku.comments;

import android.view.View;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExposureCommentIdProvider extends Lambda implements Function2 {
    public final MultiTypeAdapter adapter;

    public ExposureCommentIdProvider(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.adapter = multiTypeAdapter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke(((Number) obj).intValue(), (View) obj2);
    }

    public final String invoke(int i, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // Size is read before the bounds check. With three items, index 3 returns early, and index
        // 2 yields a cid only if that item is a SkuCommentInfo.
        int size = this.adapter.getItems().size();
        String str = "";
        if (i >= 0) {
            if (size <= i) {
                return "";
            }
            Object item = this.adapter.getItems().get(i);
            if (item instanceof SkuCommentInfo) {
                str = ((SkuCommentInfo) item).getCid();
            }
        }
        return str;
    }
}
