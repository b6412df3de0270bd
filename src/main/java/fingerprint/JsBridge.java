package fingerprint;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import app.device.fingerprint.FingerPrintConfig;
import app.device.fingerprint.FingerPrintCrypto;

public class JsBridge {

    public Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null; both callbacks need it set.
     */
    public JsBridge(){}

    /**
     * Called from the page through the "android" interface. Stores the encrypted result, then
     * deletes both extracted files, so they stay on disk only until the result arrives.
     */
    @JavascriptInterface
    public void onFingerprintResult(String fp) {
        FingerPrintCrypto.writeEncryptedValue(context, fp);
        // delete temp file
        File htmlFile = new File(FingerprintWebView.getHtmlPath());
        File jsFile = new File(FingerprintWebView.getJsPath());
        if (htmlFile.exists()) {
            htmlFile.delete();
        }
        if (jsFile.exists()) {
            jsFile.delete();
        }

        //notify local
        Intent intent = new Intent("com.lorvodex.xhs.XhsJsService.stop_myself");
        // A local broadcast reaches only receivers in this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        FingerPrintConfig.logger.log(FingerprintWebView.class.getSimpleName(), "js fingerprint:" + fp);
    }

    @JavascriptInterface
    public void onComponentsResult(String components) {
        FingerPrintCrypto.saveEncodedComponents(context, components);
        FingerPrintConfig.logger.log(FingerprintWebView.class.getSimpleName(), "js components:" + components);
    }

}
