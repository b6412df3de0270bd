package app.share.base.event;

/**
 * Base of the live room's in-app events. They are posted on EventCenter, and a screen that
 * observes BaseEvent receives every kind and tells them apart by type.
 */
public abstract class BaseEvent {
}
