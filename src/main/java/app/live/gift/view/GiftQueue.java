/*
 * Keeps one process-wide queue of gift models that callers append to, drain by combo key, or
 * empty. The list is static, so every reference shares it, and its copy-on-write iteration lets
 * removals happen mid-scan.
 */
package app.live.gift.view;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import l.f0.h.p.model.SendGiftModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GiftQueue {
    public static final CopyOnWriteArrayList<SendGiftModel> gifts = new CopyOnWriteArrayList<>();
    public static final GiftQueue INSTANCE = new GiftQueue();

    public final void addGift(SendGiftModel sendGiftModel) {
        Intrinsics.checkParameterIsNotNull(sendGiftModel, "gift");
        gifts.add(sendGiftModel);
    }

    // Removes matching gifts each time a count at least as high is found and returns the last one removed,
    // together with whether gifts with other keys are queued.
    public final Pair<SendGiftModel, Boolean> takeGiftById(String key) {
        // Walks a snapshot, so removing inside the loop is allowed.
        Iterator it = gifts.iterator();
        SendGiftModel sendGiftModel = null;
        boolean hasOtherGifts = false;
        // Starting at 1 skips matching gifts with counts below 1. Example: key A queued at counts
        // 2, 5, 3 removes 2 then 5, returns the 5, and leaves 3.
        int count = 1;
        while (it.hasNext()) {
            SendGiftModel sendGiftModel2 = (SendGiftModel) it.next();
            if (Intrinsics.areEqual(sendGiftModel2.getComboKey(), key)) {
                if (sendGiftModel2.getCount() >= count) {
                    count = sendGiftModel2.getCount();
                    gifts.remove(sendGiftModel2);
                    sendGiftModel = sendGiftModel2;
                }
                continue;
            }
            hasOtherGifts = true;
        }
        return new Pair<>(sendGiftModel, hasOtherGifts);
    }

    public final void clearGifts() {
        gifts.clear();
    }
}
