/*
 * Binds the footer row of a paged list from a LoadingItem: the row's layout is inflated once per
 * view holder, and each bind looks up the progress view and the end text and sets both from the
 * item.
 */
package app.lanbevio.common.itembinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.search.loading.LoadingItem;

/** The row at a list's end: a spinner while more is loading, else its end text (if any). */
public final class LoadingItemBinder extends ItemBinder<LoadingItem, KotlinViewHolder> {
    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; passing parent still
        // lets the layout's params be read.
        return new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_item_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, LoadingItem item) {
        View progress = holder.itemView.findViewById(R.id.loadingProgress);
        TextView end = holder.itemView.findViewById(R.id.loadingEndTv);
        progress.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
        // An end text resource of 0 counts as none. Example: loading false with 0 hides both views
        // and leaves an empty row; loading true hides the end text whatever its resource.
        boolean showEnd = !item.isLoading() && item.getEndTextRes() != 0;
        end.setVisibility(showEnd ? View.VISIBLE : View.GONE);
        if (showEnd) {
            end.setText(item.getEndTextRes());
        }
    }
}
