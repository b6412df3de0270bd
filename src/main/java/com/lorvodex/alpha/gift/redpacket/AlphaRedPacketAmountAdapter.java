/*
 * Lists the receivers of a red packet and reports which receiver was tapped. setData replaces the
 * rows, AlphaRedPacketAmountViewHolder fills each row, and a tap hands that row's user id to
 * onItemClickListener when one is set.
 */
package com.lorvodex.alpha.gift.redpacket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.bean.RedPacketReceiverBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlphaRedPacketAmountAdapter extends RecyclerView.Adapter<AlphaRedPacketAmountViewHolder> {
    /**
     * Rows in display order. setData clears and refills this same list, then redraws every row.
     */
    public final ArrayList<RedPacketReceiverBean> redPackets = new ArrayList<>();
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public Function1<? super String, Unit> onItemClickListener;

    public final void setData(List<RedPacketReceiverBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.redPackets.clear();
        this.redPackets.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.redPackets.size();
    }

    public final Function1<String, Unit> getOnItemClickListener() {
        return (Function1<String, Unit>) this.onItemClickListener;
    }

    @Override
    public AlphaRedPacketAmountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.alpha_item_red_packet_amount, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…et_amount, parent, false)");
        return new AlphaRedPacketAmountViewHolder(inflate);
    }

    public final void setOnItemClickListener(Function1<? super String, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(AlphaRedPacketAmountViewHolder alphaRedPacketAmountViewHolder, final int position) {
        Intrinsics.checkParameterIsNotNull(alphaRedPacketAmountViewHolder, "holder");
        RedPacketReceiverBean redPacket = this.redPackets.get(position);
        Intrinsics.checkExpressionValueIsNotNull(redPacket, "redPackets[position]");
        alphaRedPacketAmountViewHolder.bind(redPacket);
        // The handler is reset on every bind so that a recycled view reports its current row.
        // position is fixed at bind time.
        alphaRedPacketAmountViewHolder.itemView.setOnClickListener(new View.OnClickListener() { 
            @Override
            public final void onClick(View view) {
                Function1<String, Unit> onItemClickListener = AlphaRedPacketAmountAdapter.this.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // The user id is read from the list at tap time using the position from bind,
                    // so it reflects the list contents when the row is clicked.
                    onItemClickListener.invoke(AlphaRedPacketAmountAdapter.this.redPackets.get(position).getUserId());
                }
            }
        });
    }
}
