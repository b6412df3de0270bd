/*
 * Action kinds carried by ResultNoteSubTagActionInfo; SubTagActionMapper chooses only between
 * SELECT and UNSELECT.
 */
package app.search.result.subtag;

public enum SubTagActionType {
    SELECT,
    UNSELECT,
    RESET
}
