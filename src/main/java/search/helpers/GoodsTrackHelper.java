/*
 * Tracks which note ids and goods ids have been seen, in one static map holding a "note" set and a
 * "goods" set that every caller in the process shares. The adders create both sets on first use,
 * the contains checks read them, clearAll empties them and resetSets replaces them.
 * setGrayTextColor is a separate helper that recolours text views.
 */
package search.helpers;

import android.widget.TextView;

import com.lorvodex.xhstheme.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.share.theme.color.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsTrackHelper {
    public static final GoodsTrackHelper INSTANCE = new GoodsTrackHelper();
    public static final HashMap<String, HashSet<String>> idSets = new HashMap();

    private GoodsTrackHelper() {
    }

    public final void setGrayTextColor(TextView... textViewArr) {
        Intrinsics.checkParameterIsNotNull(textViewArr, "tvs");
        // Null entries in the array are skipped, so callers may pass optional views.
        for (TextView textView : textViewArr) {
            if (textView != null) {
                textView.setTextColor(ColorUtils.getColor(textView.getContext(), R.color.xhsTheme_colorGrayLevel3));
            }
        }
    }

    public final void resetSets() {
        // Replacing the sets discards every id gathered so far.
        idSets.put("note", new HashSet());
        idSets.put("goods", new HashSet());
    }

    public final void addNoteId(String noteId) {
        Intrinsics.checkParameterIsNotNull(noteId, "noteId");
        // The sets exist only after the first add or a resetSets call. An id added twice is stored
        // once.
        if (idSets.isEmpty()) {
            resetSets();
        }
        HashSet hashSet = (HashSet) idSets.get("note");
        if (hashSet != null) {
            hashSet.add(noteId);
        }
    }

    public final boolean containsNoteId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Before any add the key is missing, so this returns false instead of throwing.
        HashSet hashSet = (HashSet) idSets.get("note");
        if (hashSet != null) {
            return hashSet.contains(id);
        }
        return false;
    }

    public final void addGoodsId(String goodsId) {
        Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");
        if (idSets.isEmpty()) {
            resetSets();
        }
        HashSet hashSet = (HashSet) idSets.get("goods");
        if (hashSet != null) {
            hashSet.add(goodsId);
        }
    }

    public final boolean containsGoodsId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        HashSet hashSet = (HashSet) idSets.get("goods");
        if (hashSet != null) {
            return hashSet.contains(id);
        }
        return false;
    }

    public final void clearAll() {
        // This empties the sets but keeps both keys, so the map is no longer empty and later adds
        // reuse the same sets without calling resetSets.
        for (Map.Entry value : idSets.entrySet()) {
            ((HashSet) value.getValue()).clear();
        }
    }
}
