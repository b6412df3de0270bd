/*
 * Single-method callback that receives a boolean visibility flag.
 */
package app.search.result.callback;

public interface StatusListener {
    void onVisibilityChanged(boolean visible);
}
