/*
 * A final class with no fields or methods of its own.
 */
package lanbevio.search.model;

public final class SearchEmptyMarker {
}
