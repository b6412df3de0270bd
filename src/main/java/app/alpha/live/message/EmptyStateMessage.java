/*
 * Event type with no fields; its type alone is the payload.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

public final class EmptyStateMessage extends BaseEvent {
}
