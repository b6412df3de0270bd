/*
 * Error path of the 3000 ms timer in scheduleNext: it prints the stack trace and clears the
 * current packet, but starts no new fetch.
 */
package anim.flip;

import io.reactivex.functions.Consumer;

public final class TimerErrorConsumer<T> implements Consumer<Throwable> {
    public final static TimerErrorConsumer INSTANCE;

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
        RedPacketManager.access$clearCurrent(RedPacketManager.INSTANCE);
    }

    static {
        TimerErrorConsumer instance = new TimerErrorConsumer();
        INSTANCE = instance;
    }
}
