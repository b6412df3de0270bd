package fingerprint;

/**
 * Runs on the main-looper handler, so loadPage runs on the thread that owns the WebView.
 */
public final class LoadPageRunnable implements Runnable {

    public FingerprintThread thread;

    public LoadPageRunnable(FingerprintThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        FingerprintWebView.loadPage(thread.webView);
    }
}
