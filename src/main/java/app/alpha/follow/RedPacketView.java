/*
 * Callbacks driven by RedPacketPresenter. Each follow or unfollow request ends in one succeeded
 * call with the status string, which the presenter turns into an empty string rather than null, or
 * one failed call with a Throwable.
 */
package app.alpha.follow;

import app.presenter.VisibilityListener;

public interface RedPacketView extends VisibilityListener {
    void onUnfollowFailed(Throwable throwable);

    void onFollowFailed(Throwable throwable);

    void onUnfollowSucceeded(String fstatus);

    void onFollowSucceeded(String fstatus);

    /**
     * Default, empty implementations of the view callbacks.
     */
    final class FollowViewDefaults {
        public static void onDefaultStatusChanged(RedPacketView view, String fstatus) {
        }

        public static void onDefaultFailure(RedPacketView view, Throwable it) {
        }
    }
}
