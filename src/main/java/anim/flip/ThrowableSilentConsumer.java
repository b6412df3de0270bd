/*
 * Error consumer for fetchRedPackets that discards any failure, so the existing queue stays
 * unchanged.
 */
package anim.flip;

import io.reactivex.functions.Consumer;

public final class ThrowableSilentConsumer<T> implements Consumer<Throwable> {
    public final static ThrowableSilentConsumer INSTANCE;

    @Override
    public final void accept(Throwable it) {}

    static {
        ThrowableSilentConsumer instance = new ThrowableSilentConsumer();
        INSTANCE = instance;
    }
}
