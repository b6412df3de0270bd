/*
 * TYPE_SMALL maps to case 1 and TYPE_IM to case 2. TYPE_BIG stays 0, so it matches neither
 * numbered case.
 */
package l.f0.h.n.type;

/* Ordinal lookup table for switches over GiftType. */
public final class TypeSwitchMap {
    public static final int[] $SwitchMap$app$core$alpha$display$type$GiftType = new int[GiftType.values().length];

    static {
        $SwitchMap$app$core$alpha$display$type$GiftType[GiftType.TYPE_SMALL.ordinal()] = 1;
        $SwitchMap$app$core$alpha$display$type$GiftType[GiftType.TYPE_IM.ordinal()] = 2;
    }
}
