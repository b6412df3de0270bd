/*
 * Backs a RecyclerView gift grid with its own list of GiftBean and keeps a single selection. The
 * selection is stored both as selectedPosition and as each bean's selected flag. A click on a row
 * calls selectGift, which moves the flag, redraws every row and then tells the listener.
 * setGiftList replaces the contents, and decreaseGiftCount lowers one gift's count by matching its
 * id. getPageCount and getPageGifts split the same list into pages of eight.
 */
package com.lorvodex.alpha.gift.panel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import l.f0.h.p.model.GiftBean;

public final class AlphaGiftListAdapterV2 extends RecyclerView.Adapter<GiftPanelViewHolder> {
    static {
        new Companion(null);
    }

    public final ArrayList<GiftBean> giftDataList;
    public final int itemLayoutResId;
    public Function2<? super Integer, ? super GiftBean, Unit> onGiftSelectedListener;
    /**
     * -1 means no selection; both the constructor and setGiftList set it.
     */
    public int selectedPosition;
    public final int sourceType;

    public AlphaGiftListAdapterV2(int sourceType, int itemLayoutResId) {
        this.sourceType = sourceType;
        this.itemLayoutResId = itemLayoutResId;
        this.giftDataList = new ArrayList<>();
        this.selectedPosition = -1;
    }

    /**
     * When mask has the bit of value 2 set, the given layout is ignored and alpha_item_gift is
     * used: mask 2 picks alpha_item_gift, mask 0 keeps itemLayoutResId.
     */
    public AlphaGiftListAdapterV2(int sourceType, int itemLayoutResId, int mask, DefaultConstructorMarker marker) {
        this(sourceType, (mask & 2) != 0 ? R.layout.alpha_item_gift : itemLayoutResId);
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Scans from the front, so with duplicate ids the earliest index wins; -1 means no gift has
     * that id.
     */
    public final int findPositionByGiftId(long giftId) {
        Iterator<GiftBean> iterator = this.giftDataList.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            boolean matches;
            if (iterator.next().getGiftId() == giftId) {
                matches = true;
            } else {
                matches = false;
            }

            if (matches) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    public final List<GiftBean> getPageGifts(int pageIndex) {
        // Each page holds eight gifts.
        int pageCount = (int)Math.ceil((double)this.giftDataList.size() / 8);
        // A negative index, or one at or past pageCount, gives an empty list; every index does so
        // when the list is empty.
        if (pageIndex >= 0 && pageCount > pageIndex) {
            int startIndex = 8 * pageIndex;
            int endIndex = startIndex + 8;
            // The last page ends at the list size: with 17 gifts, page 2 spans 16 to 17 instead of
            // 16 to 24, which would overrun subList.
            if (pageIndex == pageCount - 1) {
                endIndex = this.giftDataList.size();
                // subList returns a view backed by giftDataList, so a later structural change to
                // the list, such as setGiftList, invalidates it.
                List<GiftBean> lastPage = this.giftDataList.subList(startIndex, endIndex);
                return lastPage;
            } else {
                List<GiftBean> page = this.giftDataList.subList(startIndex, endIndex);
                return page;
            }
        } else {
            return CollectionsKt.emptyList();
        }
    }

    @Override
    public void onBindViewHolder(final GiftPanelViewHolder holder, final int position) {
        // The click handler keeps the position from bind time. A click on the row that is already
        // selected does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (AlphaGiftListAdapterV2.this.getSelectedPosition() != position) {
                    AlphaGiftListAdapterV2.this.selectGift(position);
                }

            }
        });
        // getOrNull leaves the holder unbound when the position is past the end of the list.
        GiftBean gift = CollectionsKt.getOrNull(this.giftDataList, position);
        if (gift != null) {
            holder.bindGift(gift, this.sourceType);
            // Selection is drawn from the bean's flag, not from selectedPosition.
            holder.setSelectedState(gift.isSelected());
        }

    }

    public final void setGiftList(List<GiftBean> giftList) {
        // Only the index is reset; beans that arrive with their selected flag set still draw as
        // selected.
        this.selectedPosition = -1;
        this.giftDataList.clear();
        // The adapter keeps its own list, so later adds or removals on giftList do not reach it.
        this.giftDataList.addAll(giftList);
        this.notifyDataSetChanged();
    }

    public final void decreaseGiftCount(GiftBean giftBean) {
        Iterator<GiftBean> iterator = this.giftDataList.iterator();

        GiftBean found;
        while(true) {
            if (iterator.hasNext()) {
                GiftBean candidate = iterator.next();
                long candidateId = candidate.getGiftId();
                boolean matches;
                // A null giftBean matches nothing, and only the first bean with the same id is
                // changed.
                if (giftBean != null && candidateId == ((MsgGiftInfo)giftBean).getGiftId()) {
                    matches = true;
                } else {
                    matches = false;
                }

                if (!matches) {
                    continue;
                }

                found = candidate;
                break;
            }

            found = null;
            break;
        }

        if (found != null) {
            // The count goes down by one, for example from 5 to 4.
            found.setCount(found.getCount() - 1);
        }

        // Every row is refreshed, even when no gift matched.
        this.notifyDataSetChanged();
    }

    public final void setOnGiftSelectedListener(Function2<? super Integer, ? super GiftBean, Unit> listener) {
        this.onGiftSelectedListener = listener;
    }

    public final ArrayList<GiftBean> getGiftDataList() {
        return this.giftDataList;
    }

    public final void selectGift(int selection) {
        Collection<GiftBean> gifts = this.giftDataList;
        if (!(gifts == null || gifts.isEmpty())) {
            // A selection at or past the end of the list is ignored, and so is any selection while
            // the list is empty.
            if (selection >= this.giftDataList.size()) {
                return;
            }

            if (this.selectedPosition >= 0) {
                // getOrNull tolerates an old index that no longer fits the list.
                GiftBean lastSelectedItem = CollectionsKt.getOrNull(this.giftDataList, this.selectedPosition);
                if (lastSelectedItem != null) {
                    lastSelectedItem.setSelected(false);
                }
            }

            this.giftDataList.get(selection).setSelected(true);
            this.selectedPosition = selection;
            // A full refresh redraws both the row that lost the selection and the row that gained
            // it.
            this.notifyDataSetChanged();
            Function2<? super Integer, ? super GiftBean, Unit> listener = this.onGiftSelectedListener;
            if (listener != null) {
                // The listener runs after both the flags and the UI have been updated.
                listener.invoke(selection, this.giftDataList.get(selection));
            }
        }

    }

    public final int getPageCount() {
        // Uses the same eight-per-page rounding as getPageGifts.
        return (int)Math.ceil((double)this.giftDataList.size() / 8);
    }

    public final int getSourceType() {
        return this.sourceType;
    }

    @Override
    public int getItemCount() {
        return this.giftDataList.size();
    }

    @Override
    public GiftPanelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(this.itemLayoutResId, parent, false);
        return new GiftPanelViewHolder(itemView);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
