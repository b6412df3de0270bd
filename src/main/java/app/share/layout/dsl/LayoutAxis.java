/*
 * Read by centerWith and chain in ConstraintBuilder; chainToParent ignores it.
 */
package app.share.layout.dsl;

/**
 * Centring direction: HORIZONTAL keeps a view on the same row as its target (top and bottom
 * linked), VERTICAL in the same column (start and end linked).
 */
public enum LayoutAxis {
    HORIZONTAL, VERTICAL
}
