/*
 * Key provider for the ExposureTracker in ChildSceneExposureTracker.bindExposure. It maps an
 * adapter position to a key string read from the adapter's current items.
 */
package poi.childscene.presenter;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import poi.model.ChildSenseItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoiIdExtractor extends Lambda implements Function2 {
    public final MultiTypeAdapter adapter;

    public PoiIdExtractor(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.adapter = multiTypeAdapter;
    }

    @Override
    public Object invoke(Object position, Object view) {
        return invoke(((Number) position).intValue(), (View) view);
    }

    public final String invoke(int i, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // A ChildSenseItem gives its poi id. Any other item gives its class's toString, "class "
        // followed by the class name, so all rows of one other type share a key. A position
        // outside the list gives an empty string.
        Object item = CollectionsKt.getOrNull(this.adapter.getItems(), i);
        if (item instanceof ChildSenseItem) {
            return ((ChildSenseItem) item).getPoiId();
        }
        String cls;
        if (item != null) {
            Class itemClass = item.getClass();
            if (itemClass != null) {
                cls = itemClass.toString();
                if (cls != null) {
                    return cls;
                }
            }
        }
        cls = "";
        return cls;
    }
}
