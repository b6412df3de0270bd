/*
 * Error consumer for the remote settings fetch that logs the throwable under the BeautifySettings
 * tag with a message naming the business.
 */
package alpha.beautify;

import app.alpha.utils.AlphaLogger;

import io.reactivex.functions.Consumer;

public final class RemoteSettingsErrorHandler<T> implements Consumer<Throwable> {

        public final String bizName;

        @Override
        public final void accept(Throwable t) {
            StringBuilder builder = new StringBuilder();
            builder.append("fetchRemoteSettings(");
            builder.append(this.bizName);
            builder.append(") error");
            String message = builder.toString();
            // Only logs, e.g. "fetchRemoteSettings(alpha) error". The repository keeps its current
            // list and strengths.
            AlphaLogger.INSTANCE.error("BeautifySettings", t, message);
        }

        public RemoteSettingsErrorHandler(String bizName) {
            this.bizName = bizName;
        }

    }
