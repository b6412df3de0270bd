/*
 * Three kinds of search result card: goods, banner and note.
 */
package lanbevio.search.model;

public enum SearchCardType {
    GOODS,
    BANNER,
    NOTE
}
