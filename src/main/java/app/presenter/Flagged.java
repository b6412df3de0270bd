/*
 * Declares no members; implementing it only tags a type.
 */
package app.presenter;

public interface Flagged {
}
