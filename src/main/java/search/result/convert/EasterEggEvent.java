package search.result.convert;

import p.z.c.Intrinsics;

/**
 * Immutable pairing of an easter-egg action with a payload of any type.
 */
public final class EasterEggEvent extends FollowEventData {
    public final Object data;
    public final EasterEggAction type;

    public EasterEggEvent(EasterEggAction easterEggAction, Object data) {
        Intrinsics.b(easterEggAction, "type");
        Intrinsics.b(data, "data");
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
