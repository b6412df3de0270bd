/*
 * Error handler for uploadTrack that writes the Throwable's toString to AlphaLogger under the
 * GoodsPresenter tag and nothing more.
 */
package live.goods.panel;

import app.alpha.utils.AlphaLogger;

import io.reactivex.functions.Consumer;

public final class TrackErrorConsumer<T> implements Consumer<Throwable> {


    public static final TrackErrorConsumer INSTANCE = new TrackErrorConsumer();

    public final void logError(Throwable e) {
        AlphaLogger.instance.log("GoodsPresenter", null, e.toString());
    }

    @Override
    public void accept(Throwable throwable) {
        logError(throwable);
    }

}
