/*
 * Event carrying one word, checked for null at construction and exposed through getWord; it has
 * the same shape as KeywordMessage.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class WordMessage extends BaseEvent {

    public final String word;

    public final String getWord() {
        return this.word;
    }

    public WordMessage(String word) {
        super();
        Intrinsics.checkParameterIsNotNull(word, "word");
        this.word = word;
    }
}
