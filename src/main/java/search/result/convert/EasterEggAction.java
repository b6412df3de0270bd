/*
 * Three actions that an EasterEggEvent carries as its type.
 */
package search.result.convert;

public enum EasterEggAction {
    SEARCH_ONEBOX_EASTEREGG_IMPRESSION,
    SEARCH_ONEBOX_EASTEREGG_CLOSE,
    SEARCH_ONEBOX_EASTEREGG_END
}
