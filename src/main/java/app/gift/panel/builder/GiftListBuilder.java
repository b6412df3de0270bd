/*
 * Turns gift entities into GiftBeans for the panel. When red packets are enabled and one has an
 * id, it also inserts a red packet item at a capped position among the gifts.
 */
package app.gift.panel.builder;

import android.content.Context;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.gift.bean.GiftEntityBean;
import com.lorvodex.alpha.gift.bean.RedPacketGiftEntityBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.alpha.admin.AccountHolder;
import l.f0.h.p.model.GiftBean;

import kotlin.collections.CollectionsKt;

public final class GiftListBuilder {
    public static final GiftListBuilder INSTANCE = new GiftListBuilder();

    /**
     * Gifts keep their input order. At most one red packet item is added, and only when
     * isRedPacketOff() is true, the chosen red packet has a non-null id and there is a gift to
     * place it among.
     */
    public final ArrayList<GiftBean> buildGiftList(Context context, List<GiftEntityBean> gifts, List<RedPacketGiftEntityBean> redPackets) {
        ArrayList<GiftBean> giftBeans = new ArrayList<>();
        // Sized from the input list, falling back to 10 when the input's size is unknown.
        Collection<GiftBean> giftBeanList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(gifts, 10));
        Iterator<GiftEntityBean> iterator = gifts.iterator();
        while (iterator.hasNext()) {
            giftBeanList.add(new GiftBean(iterator.next()));
        }
        giftBeans.addAll(giftBeanList);

        String redPacketId = null;
        if (AccountHolder.instance.isRedPacketOff() && !redPackets.isEmpty()) {
            // Only the first red packet is considered; the rest are ignored.
            RedPacketGiftEntityBean luckyGift = (RedPacketGiftEntityBean) CollectionsKt.firstOrNull(redPackets);
            if (luckyGift != null) {
                redPacketId = luckyGift.getRedPacketId();
            }
        }
        if (redPacketId != null && !gifts.isEmpty()) {
            // 红包最多插入到第 7 位
            int luckyIndex = gifts.size() <= 7 ? CollectionsKt.getLastIndex(gifts) : 7;
            giftBeans.add(luckyIndex, createRedPacketItem(context, redPacketId));
        }
        return giftBeans;
    }

    // 红包礼物项使用固定的 giftId -1111
    public final GiftBean createRedPacketItem(Context context, String id) {
        // A null context, or a null string, gives the item an empty name.
        String redPacketName = context != null ? context.getString(R.string.alpha_red_packet_send) : null;
        if (redPacketName == null) {
            redPacketName = "";
        }
        // The red packet id is stored as the third constructor argument.
        return new GiftBean(-1111L, redPacketName, id,
                0, 0, 0, 0, "", false, false,
                Integer.valueOf(-1), 0L, -1, -1);
    }
}
