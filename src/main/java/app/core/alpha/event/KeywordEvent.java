/*
 * Immutable: the keyword is set at construction and only read afterwards.
 */
package app.core.alpha.event;

/**
 * Asks the room to send a coupon's keyword as the viewer's chat message; posted on EventBus.
 */
public final class KeywordEvent {
    private final String keyword;

    public KeywordEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
