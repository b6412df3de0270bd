/*
 * Singleton one-argument function used as the subscriber for pairs of tag group and clicked tag;
 * its generic invoke casts the argument to Pair and returns Unit.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagClickConsumerFunction extends Lambda implements Function1 {
    public static final TagClickConsumerFunction INSTANCE = new TagClickConsumerFunction();

    public TagClickConsumerFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a Pair throws a ClassCastException at this cast.
        invoke((Pair) arg);
        return Unit.INSTANCE;
    }

    // Tag clicks need no handling here
    public final void invoke(Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag> pair) {
    }

}
