package fingerprint;

public class FingerprintThread extends Thread {

    public final FingerprintWebView webView;

    public FingerprintThread(FingerprintWebView webView, String name) {
        super(name);
        this.webView = webView;
    }

    @Override
    public void run() {
        // Paths, cipher and asset decryption are set up on this background thread. The page load
        // is posted to the main-looper handler, because WebView calls must run there.
        if (!FingerprintWebView.tryInitialize(webView)) {
            return;
        }
        FingerprintWebView.getHandler(webView).post(new LoadPageRunnable(this));
    }
}
