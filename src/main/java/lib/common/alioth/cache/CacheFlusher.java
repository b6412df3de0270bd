/*
 * INSTANCE holds no state. Both static methods forward to SearchPerfTracer.instance.
 */
package lib.common.alioth.cache;

import app.apm.trace.SearchPerfTracer;

/**
 * The search's main time trace under the name its pages use: prepare opens it when the search
 * screen is built, flush closes it once the screen is shown. A flush with no trace open sends
 * nothing, so every later flush is harmless.
 */
public final class CacheFlusher {
    public static final CacheFlusher INSTANCE = new CacheFlusher();

    private CacheFlusher() {
    }

    /**
     * Call prepare before flush. Nothing here tracks the pairing; the callers keep it.
     */
    public static void prepare() {
        SearchPerfTracer.instance.startMainTrace();
    }

    public static void flush() {
        SearchPerfTracer.instance.endMainTrace();
    }
}
