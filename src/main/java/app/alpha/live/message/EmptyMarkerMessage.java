/*
 * Empty marker type with no fields or behaviour. Unlike the other messages, it does not extend
 * BaseEvent.
 */
package app.alpha.live.message;

public final class EmptyMarkerMessage {
}
