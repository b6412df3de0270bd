/*
 * Single-choice list of red packet gifts. The selection is held in two places that selectItem
 * keeps in step: currentSelection holds the position, and each bean carries its own selected flag,
 * which onBindViewHolder turns into the row's look. A tap on a row goes through selectItem and
 * notifies onSelectionChanged. setData replaces the list, and resetSelection moves the choice back
 * to the first item without notifying.
 */
package com.lorvodex.alpha.gift.redpacket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.bean.RedPacketGiftEntityBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaChooseRedPacketAdapter extends RecyclerView.Adapter<AlphaChooseRedPacketViewHolder> {

    /**
     * Position of the chosen packet. It starts at 0, and setData sets it back to 0 without
     * touching any bean's flag.
     */
    public int currentSelection;

    public final ArrayList<RedPacketGiftEntityBean> redPackets = new ArrayList<>();

    public Function2<? super Integer, ? super RedPacketGiftEntityBean, Unit> onSelectionChanged;

    /**
     * Throws IndexOutOfBoundsException when currentSelection is not a valid index, for example on
     * an empty list.
     */
    public final RedPacketGiftEntityBean getSelectedRedPacket() {
        RedPacketGiftEntityBean selected = this.redPackets.get(this.currentSelection);
        Intrinsics.checkExpressionValueIsNotNull(selected, "redPackets[currentSelection]");
        return selected;
    }

    public final void selectItem(int position, boolean silent) {
        // A call for the current position, or for a position past the end, changes nothing and
        // notifies no one. For example, right after setData a call for position 0 returns here
        // because currentSelection is already 0.
        if (this.currentSelection == position || position >= this.redPackets.size()) {
            return;
        }
        // The old row is unflagged before the new one is marked. For example, moving from 2 to 4
        // clears item 2, marks item 4, sets currentSelection to 4 and rebinds every row.
        if (this.currentSelection >= 0) {
            this.redPackets.get(this.currentSelection).setSelected(false);
        }
        this.redPackets.get(position).setSelected(true);
        this.currentSelection = position;
        notifyDataSetChanged();
        // A silent select refreshes the rows but does not tell the listener. resetSelection
        // relies on this.
        if (silent) {
            return;
        }
        Function2<? super Integer, ? super RedPacketGiftEntityBean, Unit> function2 = this.onSelectionChanged;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(position), this.redPackets.get(position));
        }
    }

    public final void setOnSelectionChanged(Function2<? super Integer, ? super RedPacketGiftEntityBean, Unit> onSelectionChanged) {
        this.onSelectionChanged = onSelectionChanged;
    }

    public final void resetSelection() {
        // On an empty list nothing is selected, but the rows are still refreshed.
        if (this.redPackets.size() > 0) {
            selectItem(0, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.redPackets.size();
    }

    @Override
    public AlphaChooseRedPacketViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.alpha_item_red_packet_gift, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…cket_gift, parent, false)");
        return new AlphaChooseRedPacketViewHolder(inflate);
    }

    public final void setData(List<RedPacketGiftEntityBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.currentSelection = 0;
        this.redPackets.clear();
        this.redPackets.addAll(list);
        notifyDataSetChanged();
    }

    // Bit 2 of the mask means the caller left out silent, which then defaults to false
    public static /* synthetic */ void selectItem$default(AlphaChooseRedPacketAdapter alphaChooseRedPacketAdapter, int position, boolean silent, int mask, Object obj) {
        if ((mask & 2) != 0) {
            silent = false;
        }
        alphaChooseRedPacketAdapter.selectItem(position, silent);
    }

    @Override
    public void onBindViewHolder(AlphaChooseRedPacketViewHolder alphaChooseRedPacketViewHolder, final int position) {
        Intrinsics.checkParameterIsNotNull(alphaChooseRedPacketViewHolder, "holder");
        alphaChooseRedPacketViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Mask 2 with false is the same as selectItem(position, false), so a user tap does
                // notify the listener. position is the one at bind time.
                AlphaChooseRedPacketAdapter.selectItem$default(AlphaChooseRedPacketAdapter.this, position, false, 2, null);
            }
        });
        RedPacketGiftEntityBean redPacket = this.redPackets.get(position);
        Intrinsics.checkExpressionValueIsNotNull(redPacket, "redPackets[position]");
        alphaChooseRedPacketViewHolder.bind(redPacket);
        // The selected look comes from the bean's flag, not from currentSelection, so it follows
        // whatever selectItem last marked.
        alphaChooseRedPacketViewHolder.setSelectedState(this.redPackets.get(position).isSelected());
    }
}
