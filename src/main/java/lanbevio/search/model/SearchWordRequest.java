/*
 * Wraps one immutable search word, which the public constructor requires to be non-null.
 */
package lanbevio.search.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchWordRequest {
    public final String word;

    public SearchWordRequest() {
        // Bit 1 of the mask is set, so the word defaults to an empty string.
        this(null, 1, null);
    }

    public SearchWordRequest(String word) {
        Intrinsics.checkParameterIsNotNull(word, "word");
        this.word = word;
    }

    public SearchWordRequest(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str);
    }

    public final String getWord() {
        return this.word;
    }
}
