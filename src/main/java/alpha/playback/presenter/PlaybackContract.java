/*
 * Declares no members; PlaybackPresenter implements it.
 */
package alpha.playback.presenter;

public interface PlaybackContract
{
}
