/*
 * Renders a note title row. With a positive note count it formats the count into a counted title
 * string, and otherwise it shows a plain notes title. It emits no events and is made full-span
 * under a staggered grid.
 */
package lanbevio.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.redview.multiadapter.ItemBinder;
import poi.model.PoiNoteTitle;
import search.helpers.SearchUtils;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.Arrays;

public final class NoteTitleDelegate extends ItemBinder<PoiNoteTitle, KotlinViewHolder> {
    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, PoiNoteTitle poiNoteTitle) {
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.title);
        String title;
        // Counts of zero or below fall through to the plain title, so a count of 0 is never shown.
        if (poiNoteTitle.getCount() > 0L) {
            String string = kotlinViewHolder.getResource().getString(R.string.lanbevio_poi_note_title);
            // The count goes through SearchUtils.formatCount first, so the resource receives an
            // already formatted value rather than the raw long.
            Object[] objArr = {SearchUtils.INSTANCE.formatCount(poiNoteTitle.getCount())};
            title = String.format(string, Arrays.copyOf(objArr, objArr.length));
        } else {
            title = kotlinViewHolder.getResource().getString(R.string.lanbevio_note);
        }
        textView.setText(title);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.lanbevio_poi_note_title_item, viewGroup, false);
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        // Let the item span every column of a staggered grid
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params from other layout managers are nulled so the full-span step is skipped.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }
}
