/*
 * Holds, unchangeably, whether a splash resource load succeeded and the message given with the
 * outcome; the constructor accepts a null message.
 */
package splash.model;

/** The outcome of loading one splash ad's resource: whether it is ready, and why not. */
public final class DownloadResult {
    private final boolean success;
    private final String message;

    public DownloadResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DownloadResult(success=" + success + ", message=" + message + ")";
    }
}
