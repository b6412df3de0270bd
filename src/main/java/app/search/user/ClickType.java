/*
 * Tap kinds on a user row; UserItemActionConsumer.accept dispatches on them.
 */
package app.search.user;

public enum ClickType {
    LIVE_CLICK,
    USER_CLICK,
    FOLLOW_OR_UNFOLLOW_CLICK;
}
