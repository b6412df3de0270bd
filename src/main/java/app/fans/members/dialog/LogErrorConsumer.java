/*
 * Error callback for the profile request in MemberPresenter; it only logs the failure and does not
 * notify the view.
 */
package app.fans.members.dialog;

import app.ad.log.AppLogger;
import com.app.utils.log.LogChannel;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    public LogErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
        LogChannel channel = LogChannel.ALPHA_LOG;
        StringBuilder sb = new StringBuilder();
        sb.append("Get fans info failed: ");
        // A Throwable with no message is logged as the text "null" after the prefix, because
        // StringBuilder appends null that way.
        sb.append(error.getMessage());
        AppLogger.log(channel, sb.toString());
    }
}
