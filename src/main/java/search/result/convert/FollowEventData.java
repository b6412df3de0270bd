/*
 * Empty base type shared by the event classes, so one value can carry any of them.
 */
package search.result.convert;

public class FollowEventData {
}
