/*
 * Event carrying one word, checked for null at construction and exposed through getWord.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordMessage extends BaseEvent {

    public final String word;

    public final String getWord(){
        return word;
    }

    public KeywordMessage(String word) {
        super();
        Intrinsics.checkParameterIsNotNull(word, "word");
        this.word = word;
    }
}
