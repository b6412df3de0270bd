/*
 * Event type extending SearchEventBase that adds no fields or methods of its own.
 */
package search.model;

public final class SearchPageEvent extends SearchEventBase {

}
