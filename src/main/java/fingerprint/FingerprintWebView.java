package fingerprint;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.device.fingerprint.FingerPrintConstants;

/**
 * WebView that sets its file paths, decrypts the bundled page and script, and loads the page.
 * Construction starts this work at once on a background thread.
 */
public class FingerprintWebView extends WebView {

    public Handler handler;

    public static boolean initialized = false;

    // placeholder; supply the real 16-byte key
    public static byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // placeholder; supply the real 16-byte IV
    public static byte[] ivBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Built once when the class loads. The key algorithm from getTransformPartOne must match the
     * transform passed to Cipher.getInstance in initialize, or init fails.
     */
    public static SecretKey secretKey = new SecretKeySpec(FingerprintWebView.keyBytes, FingerPrintConstants.getTransformPartOne());

    public static IvParameterSpec ivSpec = new IvParameterSpec(FingerprintWebView.ivBytes);

    public static String jsPath;

    public static String htmlPath;

    /**
     * Shared by all instances and set by initialize. extractAssets needs it set before it runs.
     */
    public static Cipher cipher;

    public FingerprintWebView(Context context) {
        super(context);
        // Bound to the main looper, so work posted from the background thread runs on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());

        //start thread
        startFingerprintThread();
    }

    /**
     * Decrypts the html and js entries of the bundled zip asset into the files dir.
     *
     * @param context context used to open the asset
     */
    public static void extractAssets(Context context) throws InvalidAlgorithmParameterException, BadPaddingException, InvalidKeyException, IllegalBlockSizeException {
        // Only entries "a" and "b" are used: "a" goes to htmlPath and "b" to jsPath, and other
        // entries are skipped. Each entry is read fully into memory and decrypted in one doFinal.
        // Requires initialize to set cipher and both paths first. An IOException ends extraction
        // silently and keeps files already written. Crypto failures propagate to the caller.
        InputStream is = null;
        ZipInputStream zipInputStream = null;
        try {
            is = context.getAssets().open("mediaplayer.zip");
            zipInputStream = new ZipInputStream(is);
            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                if ("a".equals(zipEntry.getName()) || "b".equals(zipEntry.getName())) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] byteBuffer = new byte[1024];
                    int count;
                    while ((count = zipInputStream.read(byteBuffer)) != -1) {
                        byteArrayOutputStream.write(byteBuffer, 0, count);
                    }
                    // Mode 2 is Cipher.DECRYPT_MODE. Re-initialising for each entry makes every
                    // entry decrypt from the same IV.
                    cipher.init(2, secretKey, ivSpec);
                    //  decrypted content
                    byte[] data = cipher.doFinal(byteArrayOutputStream.toByteArray());

                    // release
                    byteArrayOutputStream.close();
                    zipInputStream.closeEntry();
                    FileOutputStream fileOutputStream = null;
                    String path = "";
                    if ("a".equals(zipEntry.getName())) {
                        path = htmlPath;
                    } else if ("b".equals(zipEntry.getName())) {
                        path = jsPath;
                    } else {
                        continue;
                    }
                    try {
                        fileOutputStream = new FileOutputStream(path);
                        fileOutputStream.write(data);
                        fileOutputStream.flush();
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                }
            }
        } catch (IOException e) {

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean tryInitialize(FingerprintWebView webView) {
        return webView.initialize();
    }

    public static void loadPage(FingerprintWebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);

        // The page calls back as window.android. The bridge gets the application context rather
        // than the view's.
        webView.addJavascriptInterface(new JsBridge(webView.getContext().getApplicationContext()), "android");
        webView.setWebViewClient(new FingerprintWebViewClient(webView));
        webView.loadUrl("file://" + FingerprintWebView.getHtmlPath());
    }

    public static String getJsPath() {
        return FingerprintWebView.jsPath;
    }

    public static String getHtmlPath() {
        return FingerprintWebView.htmlPath;
    }

    public static Handler getHandler(FingerprintWebView webView) {
        return webView.handler;
    }

    public final void startFingerprintThread() {
        FingerprintThread thread = new FingerprintThread(this, "webview-fp-generate");
        thread.start();
    }


    /**
     * Paths are static and set on every call, so the most recently initialised view decides them.
     * Returns false when no cipher can be created or decryption fails. The thread then stops
     * without loading the page.
     */
    public final boolean initialize() {
        StringBuilder sbHtml = new StringBuilder();
        sbHtml.append(this.getContext().getFilesDir().getAbsolutePath());
        sbHtml.append(File.separator);
        sbHtml.append(".a.html");
        htmlPath = sbHtml.toString();
        StringBuilder sbJs = new StringBuilder();
        sbJs.append(this.getContext().getFilesDir().getAbsolutePath());
        sbJs.append(File.separator);
        sbJs.append(".b.js");
        jsPath = sbJs.toString();
        try {
            // On failure, cipher keeps its previous value, which is null on the first run; the
            // next check relies on that.
            cipher = Cipher.getInstance(FingerPrintConstants.getTransform());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
        }
        if (cipher == null) {
            return false;
        }
        try {
            extractAssets(this.getContext());
        } catch (InvalidAlgorithmParameterException | BadPaddingException | InvalidKeyException | IllegalBlockSizeException e) {
            return false;
        }
        return true;
    }

}
