/*
 * Shows the surprise box description as a single text line that spans the full width of a
 * staggered grid.
 */
package search.result.goods.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.List;

import lanbevio.search.model.SurpriseInfo;
import com.lorvodex.redview.multiadapter.ItemBinder;

public final class SurpriseBoxTipBinder extends ItemBinder<SurpriseInfo, KotlinViewHolder> {
    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SurpriseInfo item) {
        TextView tipTV = (TextView) holder.itemView.findViewById(R.id.surpriseBoxTipTextView);
        tipTV.setText(item.getDesc());
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SurpriseInfo item, List<Object> payloads) {
        // Partial updates are ignored: with a non-empty payload list nothing is rebound, and only
        // an empty list falls through to the superclass bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, item, payloads);
        }
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        KotlinViewHolder holder = new KotlinViewHolder(inflater.inflate(R.layout.lanbevio_itemview_result_goods_surprisebox_tip, parent, false));
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The conditional yields null when the params are not staggered-grid params, so the
        // full-span step is skipped instead of throwing a ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? layoutParams : null);
        if (params != null) {
            params.setFullSpan(true);
        }
        return holder;
    }
}
