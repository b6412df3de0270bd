/*
 * Kinds of action an ActionGuard passes to the bind checker.
 */
package account.dialog;

public enum GuardType {
    COMMENT,
    HEY,
    NOTE,
    ALPHA_COMMENT,
    ALPHA_LINKMIC,
    HOME,
    DANMAKU
}
