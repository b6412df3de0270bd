/*
 * Binds PoiQuestionAnswerTitleItem rows. Creation inflates the count row and makes it span the
 * full width when the list uses a staggered grid. Binding writes the place name, plus a count
 * string formatted from the item's total.
 */
package lanbevio.poi.question;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import poi.model.PoiQuestionAnswerTitleItem;

/** The head row of a place's question list: the place's name and how many questions it has. */
public final class QuestionCountBinder extends ItemBinder<PoiQuestionAnswerTitleItem, KotlinViewHolder> {
    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Under a layout manager other than a staggered grid, the inflated params are left as they
        // are.
        KotlinViewHolder holder = new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_poi_question_count_item, parent, false));
        // The secondary page's list is a two-column grid; a row spans both columns.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
        return holder;
    }

    /**
     * The total goes in as a format argument of lanbevio_poi_question_count, so that string
     * decides how the number reads.
     */
    @Override
    public void onBindViewHolder(KotlinViewHolder holder, PoiQuestionAnswerTitleItem item) {
        ((TextView) holder.getContainerView().findViewById(R.id.poiNameTv)).setText(item.getPoiName());
        ((TextView) holder.getContainerView().findViewById(R.id.questionCountTv)).setText(
                holder.getResource().getString(R.string.lanbevio_poi_question_count, item.getTotalNum()));
    }
}
