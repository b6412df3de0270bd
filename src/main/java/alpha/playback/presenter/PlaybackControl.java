package alpha.playback.presenter;

/**
 * PlaybackPresenter calls setLive(true) when timeshift playback reaches its duration.
 */
public interface PlaybackControl
{
    /**
     * Sets live.
     *
     * 将是否实时
     *
     * @param isLive the is live
     */
    void setLive(boolean isLive);
}
