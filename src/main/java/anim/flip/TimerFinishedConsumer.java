/*
 * Success path of the 3000 ms timer in scheduleNext. It clears the current packet, then uses mask
 * 3 to call refreshCountDown(false, true), which schedules a randomly delayed fetch for the last
 * room.
 */
package anim.flip;

import io.reactivex.functions.Consumer;

public final class TimerFinishedConsumer<T> implements Consumer<Long> {
    public final static TimerFinishedConsumer INSTANCE;

    @Override
    public final void accept(Long it) {
        RedPacketManager.access$clearCurrent(RedPacketManager.INSTANCE);
        RedPacketManager.refreshCountDown$default(RedPacketManager.INSTANCE, false, false, 3, (Object)null);
    }

    static {
        TimerFinishedConsumer instance = new TimerFinishedConsumer();
        INSTANCE = instance;
    }
}
