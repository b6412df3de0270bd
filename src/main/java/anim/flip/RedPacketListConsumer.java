/*
 * Rebuilds the red-packet queue from a fetched list on the main scheduler. It clears the
 * 'redPacket' countdowns, keeps the current packet at the head and appends the fetched packets
 * that are neither current nor pending. It then tells every listener the new count and registers
 * each queued packet with CountDownManager again.
 */
package anim.flip;

import com.lorvodex.alpha.gift.bean.RedPacketDescBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.countdown.CountDownManager;
import utils.core.DelayedTaskRunner;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RedPacketListConsumer<T> implements Consumer<List<? extends RedPacketDescBean>> {
    public final static RedPacketListConsumer INSTANCE;

    @Override
    public final void accept(List<? extends RedPacketDescBean> it) {
        // Runs before the null check, so a null list still clears the countdowns while the old
        // queue stays as it was.
        CountDownManager.INSTANCE.clearType("redPacket");
        if (it == null) {
            return;
        }

        RedPacketManager.access$getRedPackets$p(RedPacketManager.INSTANCE).clear();
        ArrayList<RedPacketDescBean> filtered = new ArrayList<>();
        Iterator<? extends RedPacketDescBean> iterator = it.iterator();

        while (iterator.hasNext()) {
            RedPacketDescBean bean = iterator.next();
            RedPacketDescBean current = RedPacketManager.access$getCurrentRedPacket$p(RedPacketManager.INSTANCE);
            // skip the red packet currently shown (it is put first below), drop the others that are already pending
            if ((current == null || current.getId() != bean.getId()) && !RedPacketManager.access$getPendingIds$p(RedPacketManager.INSTANCE).contains(bean.getId())) {
                filtered.add(bean);
            }
        }

        // The current packet is re-added even when the fetched list no longer contains it.
        RedPacketDescBean current = RedPacketManager.access$getCurrentRedPacket$p(RedPacketManager.INSTANCE);
        // Current is put at index 0; filtered never contains it, so it is queued only once.
        if (current != null) {
            //如果当前红包不是列表第一个，那么就放到第一个
            RedPacketManager.access$getRedPackets$p(RedPacketManager.INSTANCE).add(0, current);
        }

        // Example: with current id 5, pending ids [7] and fetched ids [3, 5, 7, 9], the queue
        // becomes [5, 3, 9].
        RedPacketManager.access$getRedPackets$p(RedPacketManager.INSTANCE).addAll(filtered);
        Iterator listeners = RedPacketManager.access$getCountDownListeners$p(RedPacketManager.INSTANCE).iterator();

        while (listeners.hasNext()) {
            // Posted rather than called directly, so each listener gets the size at the time the
            // task runs.
            DelayedTaskRunner.post(new CountChangedNotifier((CountDownListener)listeners.next()));
        }

        // Reports every queued packet, including the current one kept at the head.
        for (RedPacketDescBean desc : (CopyOnWriteArrayList<RedPacketDescBean>) RedPacketManager.access$getRedPackets$p(RedPacketManager.INSTANCE)) {
            RedPacketManager manager = RedPacketManager.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(desc, "desc");
            RedPacketManager.access$reportRedPacket(manager, desc);
        }
    }

    static {
        RedPacketListConsumer instance = new RedPacketListConsumer();
        INSTANCE = instance;
    }
}
