/*
 * Gives the exposure tracker an id for the item at a list position, read from the adapter's
 * current items. Question items use their question id, and a position with no item gives an empty
 * string. Any other item gives its class's toString, so all rows of one type share one id.
 */
package poi.question.impl;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import poi.model.PoiQuestionAndAnswerItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionIdProvider extends Lambda<String> implements Function2<Integer, View, String> {
    public final MultiTypeAdapter adapter;

    public QuestionIdProvider(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.adapter = multiTypeAdapter;
    }

    @Override
    public String invoke(Integer num, View view) {
        return invoke(num.intValue(), view);
    }

    public final String invoke(int position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        Object item = CollectionsKt.getOrNull(this.adapter.getItems(), position);
        if (item instanceof PoiQuestionAndAnswerItem) {
            return ((PoiQuestionAndAnswerItem) item).getQuestionId();
        }
        if (item == null) {
            return "";
        }
        // For example, a PoiQuestionAnswerTitleItem row yields "class
        // poi.model.PoiQuestionAnswerTitleItem".
        Class<?> cls = item.getClass();
        if (cls != null) {
            String obj = cls.toString();
            if (obj != null) {
                return obj;
            }
        }
        return "";
    }
}
