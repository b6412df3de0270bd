/*
 * Three selection states with no data or behaviour of their own.
 */
package app.torsavan;

public enum SelectionState {
    INIT,
    SELECTED,
    UNSELECTED
}
