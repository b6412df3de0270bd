/*
 * Carries a served response's MIME type, encoding and body in final fields that are set once in
 * the constructor.
 */
package app.module.web.resource;

import java.io.InputStream;

/** A response that a web view client serves in place of loading a URL from the network. */
public final class WebResourceResult {
    private final String mimeType;
    private final String encoding;
    /**
     * Handed over as given; this class never reads or closes the stream.
     */
    private final InputStream data;

    public WebResourceResult(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }
}
