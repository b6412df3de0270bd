/*
 * Serves only as a namespace for payload enums, and the private constructor prevents instances.
 */
package app.search.payload;

/** The partial-update payloads that the search result lists pass to notifyItemChanged. */
public final class Payloads {

    /** What changed on a user row: only its follow state. */
    public enum UserItemPayload {
        FOLLOW
    }

    private Payloads() {
    }
}
