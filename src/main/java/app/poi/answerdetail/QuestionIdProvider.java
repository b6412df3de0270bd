/*
 * Supplies the ExposureTracker's key for a row, looked up in the adapter's current items at the
 * moment of the call.
 */
package app.poi.answerdetail;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import poi.model.PoiAnswerDetailItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class QuestionIdProvider extends Lambda<String> implements Function2<Integer, View, String> {
    private final MultiTypeAdapter adapter;

    public QuestionIdProvider(MultiTypeAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public final String invoke(Integer position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");

        // For example, an answer row gives its question id; any other item gives Class.toString,
        // such as "class " plus the full name; a position outside the list gives an empty string.
        Object item = CollectionsKt.getOrNull(adapter.getItems(), position);
        if (item instanceof PoiAnswerDetailItem) {
            return ((PoiAnswerDetailItem) item).getQuestionId();
        }
        String name;
        if (item != null) {
            Class<?> cls = item.getClass();
            if (cls != null) {

                if ((name = cls.toString()) != null) {
                    return name;
                }
            }

        }
        return "";
    }
}
