/*
 * Maps a list position to an id for exposure tracking: given an index, it finds the item in the
 * RecyclerView's current adapter and returns the user's id when the item is a SearchUser, or an
 * empty string otherwise.
 */
package app.follow.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lanbevio.search.model.SearchUser;

public final class ItemIdLookup extends Lambda implements Function2 {
	public final RecyclerView $recyclerView;
	
	public ItemIdLookup(final RecyclerView $recyclerView) {
		super(2);
		this.$recyclerView = $recyclerView;
	}
	
	@Override
	public Object invoke(Object obj, Object obj2) {
		return invoke(((Number)obj).intValue(), (View)obj2);
	}
	
	public final Object invoke(final int index, final View view) {
		Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
		RecyclerView.Adapter adapter = $recyclerView.getAdapter();
		// An adapter of any other type is treated as absent, so the lookup falls through to the
		// empty result.
		MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter)((adapter instanceof MultiTypeAdapter)?adapter:null);
		final Object adapterRef = multiTypeAdapter;
		Object it = null;
		if (adapterRef != null) {
			final List items = multiTypeAdapter.getItems();
			it = null;
			if (items != null) {
				// getOrNull returns null for an out-of-range index, e.g. index 5 on a 3-item list,
				// instead of throwing.
				it = CollectionsKt.getOrNull(items, index);
			}
		}
		Object result = it;
		// Non-user items are dropped here so only a SearchUser reaches the id read.
		if (!(result instanceof SearchUser)) {
			result = null;
		}
		result = (SearchUser)result;
		if (result != null) {
			final Object user = result;
			final String userId = ((SearchUser)user).getId();
			if (userId != null) {
				return userId;
			}
		}
		// A missing adapter, a non-user item and a null id all map to this same empty id.
		return "";
	}

}
