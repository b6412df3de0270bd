/*
 * Search event that carries no data beyond SearchEventBase.
 */
package search.result.filter;

import search.model.SearchEventBase;

public final class EmptyFilterTag extends SearchEventBase {

}
