/*
 * Parts of an ad view, PARENT first, then individual elements.
 */
package ad.view;

public enum AdViewElement {
    PARENT,

    COVER,
    TITLE,
    USER,
    LIKE,
    NEGATIVEFEEDBACK,
}
