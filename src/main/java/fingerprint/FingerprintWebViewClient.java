package fingerprint;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FingerprintWebViewClient extends WebViewClient {
    public FingerprintWebViewClient(FingerprintWebView virWebView) {
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Any URL containing "fpjs2.min.js" is answered from the decrypted local js file. If that
        // file is missing, the request falls through to default handling.
        if (url != null && url.contains("fpjs2.min.js")) {
            try {
                return new WebResourceResponse(
                        "application/x-javascript",
                        "utf-8",
                        new FileInputStream(FingerprintWebView.getJsPath()));
            } catch (FileNotFoundException ignore) {
            }
        }
        return super.shouldInterceptRequest(view, url);
    }
}
