/*
 * A page view that reports and starts playback and forwards visibility changes to a listener.
 */
package ads.tracking;

public interface CanvasPageViewHolder {

    public interface VisibilityListener {
        void onVisibilityChanged(boolean state);
    }

    boolean isPlaying();

    void play();

    void setCallback(VisibilityListener callback);
}
