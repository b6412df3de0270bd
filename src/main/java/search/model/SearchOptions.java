/*
 * Empty class with no fields or methods, so its instances carry no state.
 */
package search.model;

public class SearchOptions {
}
