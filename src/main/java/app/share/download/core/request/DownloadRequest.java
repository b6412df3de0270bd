/*
 * A request is made by DownloadRequestBuilder and saves one URL's body to getFile(). start runs
 * execute on the io scheduler and hands the outcome to the listener, while execute can also be
 * called on the caller's thread. cancel may come from any thread: it sets a flag checked before
 * each attempt and aborts the call in flight. errorCode and errorMessage describe the last
 * failure.
 */
package app.share.download.core.request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.core.platform.thread.SchedulerProvider;
import app.share.download.core.DownloadListener;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads one URL into directory/name on the io scheduler, trying up to retry more times. */
public final class DownloadRequest {

    /** Error code of a request cancelled before it finished. */
    public static final int ERROR_CANCELLED = 1000;
    /**
     * One client serves every request, so all downloads share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final String directory;
    private final String name;
    private final int retry;
    private final int priority;
    /**
     * These fields are volatile because cancel runs on a different thread from execute; call holds
     * the current attempt's Call so that cancel can abort it.
     */
    private volatile boolean cancelled;
    private volatile Call call;
    /**
     * 0 after success, the HTTP status for a failed response, -1 for an I/O or URL error, or
     * ERROR_CANCELLED.
     */
    private int errorCode;
    private String errorMessage = "";

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.directory = builder.directory;
        this.name = builder.name;
        this.retry = builder.retry;
        this.priority = builder.priority;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return new File(directory, name);
    }

    public int getPriority() {
        return priority;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void cancel() {
        // The flag stops an attempt that has not started yet; cancelling the running call makes
        // its execute or body read throw IOException, which execute catches.
        cancelled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public void start(final DownloadListener listener) {
        SchedulerProvider.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (execute()) {
                    listener.onSuccess(DownloadRequest.this);
                } else {
                    listener.onFailure(DownloadRequest.this);
                }
            }
        });
    }

    /** Downloads on the calling thread; true when the file is saved. */
    public boolean execute() {
        // retry counts extra attempts: retry 2 gives attempts 0, 1 and 2, three in all, and retry
        // 0 gives one.
        for (int attempt = 0; attempt <= retry; attempt++) {
            if (cancelled) {
                errorCode = ERROR_CANCELLED;
                errorMessage = "cancelled";
                return false;
            }
            try {
                File target = getFile();
                File parent = target.getParentFile();
                // A directory that mkdirs could not create shows up as the IOException from
                // createTempFile.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                call = client.newCall(new Request.Builder().url(url).build());
                try (Response response = call.execute()) {
                    // A failed status is recorded and the loop moves on; continue still closes the
                    // response through try-with-resources.
                    if (!response.isSuccessful() || response.body() == null) {
                        errorCode = response.code();
                        errorMessage = "HTTP " + response.code();
                        continue;
                    }
                    // Each download writes its own temp file, so two downloads of one target at once both end with it in place.
                    File temp = File.createTempFile(target.getName() + ".", ".temp", target.getAbsoluteFile().getParentFile());
                    try (InputStream in = response.body().byteStream(); OutputStream out = Files.newOutputStream(temp.toPath())) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        // Closing before the move writes every byte before the target appears; the
                        // later automatic close of an already closed stream has no effect.
                        out.close();
                        Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } finally {
                        // A download that broke off leaves no temp file behind (after the move there is none).
                        temp.delete();
                    }
                    errorCode = 0;
                    errorMessage = "";
                    return true;
                }
            } catch (IOException | IllegalArgumentException e) {
                // A cancel during the download arrives as IOException, so the flag picks
                // ERROR_CANCELLED over -1; the next pass, if any, sees the flag and returns false.
                errorCode = cancelled ? ERROR_CANCELLED : -1;
                errorMessage = String.valueOf(e.getMessage());
            }
        }
        return false;
    }

    /**
     * retry and priority default to 0, so a request built without setRetry makes one attempt.
     */
    public static final class DownloadRequestBuilder {
        final String url;
        final String directory;
        final String name;
        int retry;
        int priority;

        public DownloadRequestBuilder(String url, String directory, String name) {
            this.url = url;
            this.directory = directory;
            this.name = name;
        }

        public DownloadRequestBuilder setRetry(int retry) {
            this.retry = retry;
            return this;
        }

        public DownloadRequestBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
