/*
 * Gives each adapter row a key for the exposure tracker set up in PoiTracker.bindImpression, taken
 * from the row's data at lookup time: an id for PoiDetail and SearchNoteItem rows, a class-based
 * value for the other rows.
 */
package poi.page;

import android.view.View;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.io.Serializable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import poi.model.PoiDetail;
import poi.model.QuestionInfo;
import poi.model.ReserveInfo;

public final class ItemKeyProvider extends Lambda implements Function2 {
    /**
     * Read on every call, so keys follow the adapter's current item list rather than the list at
     * construction.
     */
    public final MultiTypeAdapter $adapter;

    public ItemKeyProvider(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.$adapter = multiTypeAdapter;
    }

    public final Serializable invoke(int i, View view) {
        Class<?> type;
        String simpleName;
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // getOrNull returns null for a position outside the list, and that null falls through to
        // the empty-string key.
        Object data = CollectionsKt.getOrNull(this.$adapter.getItems(), i);
        if (data instanceof PoiDetail) {
            return ((PoiDetail) data).getId();
        }
        // Every QuestionInfo row shares one key, the class's toString; ReserveInfo rows likewise
        // all share their Class object as the key.
        if (data instanceof QuestionInfo) {
            String clazz = ((QuestionInfo) data).getClass().toString();
            Intrinsics.checkExpressionValueIsNotNull(clazz, "data.javaClass.toString()");
            return clazz;
        } else if (data instanceof SearchNoteItem) {
            return ((SearchNoteItem) data).getId();
        } else {
            if (data instanceof ReserveInfo) {
                return ((ReserveInfo) data).getClass();
            }
            if (data == null || (type = data.getClass()) == null || (simpleName = type.toString()) == null) {
                return "";
            }
            return simpleName;
        }
    }

    @Override
    public Object invoke(Object position, Object view) {
        return invoke(((Number) position).intValue(), (View) view);
    }
}
