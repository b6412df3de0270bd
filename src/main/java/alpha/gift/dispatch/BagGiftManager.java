/*
 * Keeps one process-wide list of bag gift entries, replaced as a whole by replaceGifts and
 * searched by gift id. The stock checks look up the matching entry and test its owned count.
 * consumeGift sends the gift through GoodsTracker and then lowers that count locally.
 */
package alpha.gift.dispatch;

import com.lorvodex.alpha.gift.bean.GiftEntityBean;
import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l.f0.h.p.model.GiftBean;
import alpha.im.message.GoodsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class BagGiftManager {
    /**
     * The list is static, so every caller sees one shared list, including through both INSTANCE
     * and instance, which are the same object.
     */
    public static final List<GiftEntityBean> gifts = new ArrayList();
    public static final BagGiftManager INSTANCE = new BagGiftManager();
    public static final BagGiftManager instance = INSTANCE;

    public final void sendGift(MsgGiftInfo msgGiftInfo) {
        if (msgGiftInfo != null) {
            GoodsTracker.showComboMsg(msgGiftInfo);
        }
    }

    /**
     * The list is cleared first, so passing null leaves it empty rather than keeping the old
     * entries.
     */
    public final void replaceGifts(List<GiftEntityBean> list) {
        gifts.clear();
        if (list != null) {
            gifts.addAll(list);
        }
    }

    /**
     * An empty list returns false without searching; otherwise the result is the same as hasStock.
     */
    public final boolean isAvailable(GiftBean giftBean) {
        Intrinsics.checkParameterIsNotNull(giftBean, "giftInfo");
        boolean hasGifts = gifts != null && !gifts.isEmpty();
        if (hasGifts) {
            GiftEntityBean findGift = findGift(giftBean);
            return findGift != null && findGift.getOwnCount() > 0;
        }
        return false;
    }

    /**
     * A linear scan returns the first entry whose sourceId equals the gift id, or null. giftBean
     * must be a MsgGiftInfo, as it is cast.
     */
    public final GiftEntityBean findGift(GiftBean giftBean) {
        GiftEntityBean gift;
        Iterator<GiftEntityBean> it = gifts.iterator();
        while (true) {
            if (!it.hasNext()) {
                gift = null;
                break;
            }
            gift = it.next();
            if (gift.getSourceId() == ((MsgGiftInfo) giftBean).getGiftId()) {
                break;
            }
        }
        return gift;
    }

    public final boolean hasStock(GiftBean giftBean) {
        Intrinsics.checkParameterIsNotNull(giftBean, "giftInfo");
        GiftEntityBean findGift = findGift(giftBean);
        // A missing entry counts as -1, so both no entry and a zero count give false.
        return (findGift != null ? findGift.getOwnCount() : -1) > 0;
    }

    public final boolean consumeGift(GiftBean giftBean) {
        Intrinsics.checkParameterIsNotNull(giftBean, "giftInfo");
        // The send result only reaches SendResultLogger. The local count drops right away whatever
        // that result is, and the method returns true in every case.
        GoodsTracker.sendGiftMsg(giftBean, SendResultLogger.INSTANCE);
        GiftEntityBean findGift = findGift(giftBean);
        if (findGift != null) {
            // There is no lower bound: an entry at 0 goes to -1, which the stock checks still
            // treat as none.
            findGift.setOwnCount(findGift.getOwnCount() - 1);
        }
        return true;
    }
}
