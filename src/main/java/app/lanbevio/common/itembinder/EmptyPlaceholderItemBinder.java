/*
 * Inflates the empty-state row and fills its picture and text from an EmptyPlaceholderItem, where
 * 0 for either resource means it is absent.
 */
package app.lanbevio.common.itembinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.search.loading.EmptyPlaceholderItem;

/** The row shown in place of an empty list: its picture and its text (the text id, else the text). */
public final class EmptyPlaceholderItemBinder extends ItemBinder<EmptyPlaceholderItem, KotlinViewHolder> {
    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_item_empty_placeholder, parent, false));
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, EmptyPlaceholderItem item) {
        ImageView image = holder.itemView.findViewById(R.id.emptyIv);
        TextView text = holder.itemView.findViewById(R.id.emptyTv);
        // Visibility is set on every bind, so a recycled row that showed a picture hides it when
        // this item has none.
        image.setVisibility(item.getImageRes() != 0 ? View.VISIBLE : View.GONE);
        if (item.getImageRes() != 0) {
            image.setImageResource(item.getImageRes());
        }
        // A text id of 0 falls back to the plain text; the text is set on every bind either way.
        if (item.getTextId() != 0) {
            text.setText(item.getTextId());
        } else {
            text.setText(item.getText());
        }
    }
}
