/*
 * Field-less marker item that NetworkErrorAdapter binds to its error row.
 */
package app.search.loading;

public final class NetworkErrorItem {
}
