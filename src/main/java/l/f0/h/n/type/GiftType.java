/*
 * Three gift categories; their declaration order fixes ordinals 0, 1 and 2.
 */
package l.f0.h.n.type;

public enum GiftType {
    TYPE_SMALL,
    TYPE_IM,
    TYPE_BIG
}
