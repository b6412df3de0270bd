/*
 * Gives the exposure tracker a string key for each adapter position, so that an item seen again
 * can be recognised as the same item. Suggestions are keyed on their text, cpl id and search key.
 * Users are keyed on their id. Any other item is keyed on its class description. A position with
 * no item yields an empty key.
 */
package search.tracking;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.model.SearchSuggestion;
import lanbevio.search.model.SearchSuggestion.SearchUserInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExposureKeyProvider extends Lambda<String> implements Function2<Integer, View, String> {
    public final MultiTypeAdapter adapter;

    public ExposureKeyProvider(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.adapter = multiTypeAdapter;
    }

    @Override
    public String invoke(Integer num, View view) {
        // Unboxing assumes the tracker never passes a null position.
        int intValue = num.intValue();
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // getOrNull returns null for an index outside the list, for example 5 on a three-item
        // list, and that case falls through to the empty key.
        Object orNull = CollectionsKt.getOrNull(this.adapter.getItems(), intValue);
        if (orNull instanceof SearchSuggestion) {
            // The parts are joined with no separator: text "cat", cpl id "12" and key "k" give
            // "cat12k".
            StringBuilder sb = new StringBuilder();
            sb.append(((SearchSuggestion) orNull).getText());
            sb.append(((SearchSuggestion) orNull).getSearchCplId());
            sb.append(((SearchSuggestion) orNull).getSearchKey());
            return sb.toString();
        }
        if (orNull instanceof SearchUserInfo) {
            return ((SearchUserInfo) orNull).getId();
        }
        // Class.toString() yields "class " plus the fully qualified name, so all items of one
        // other type share a single key.
        if (orNull != null) {
            Class<?> cls = orNull.getClass();
            if (cls != null) {
                String str = cls.toString();
                if (str != null) {
                    return str;
                }
            }
        }
        return "";
    }
}
