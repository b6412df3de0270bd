/*
 * Immutable FollowEventData subtype pairing an EasterEggAction with an arbitrary payload; the
 * constructor throws on a null type or payload, so both final fields are set and non-null once
 * built.
 */
package search.result.convert;

import kotlin.jvm.internal.Intrinsics;

public final class EasterEggEvent extends FollowEventData {
    public final Object data;
    public final EasterEggAction type;

    public EasterEggEvent(EasterEggAction easterEggAction, Object data) {
        Intrinsics.checkParameterIsNotNull(easterEggAction, "type");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.type = easterEggAction;
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }

    public final EasterEggAction getType() {
        return this.type;
    }
}
