/*
 * Trigger for the delayed fetch in scheduleCountDown: it ignores the emitted value and fetches red
 * packets for the room id captured when it was built.
 */
package anim.flip;

import io.reactivex.functions.Consumer;

public final class CountDownAcceptor<T> implements Consumer<Integer> {
    public final long roomId;

    public CountDownAcceptor(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public final void accept(Integer it) {
        RedPacketManager.access$fetchRedPackets(RedPacketManager.INSTANCE, roomId);
    }
}
