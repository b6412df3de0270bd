/*
 * Being final with only a private constructor, it can be neither subclassed nor created outside
 * itself.
 */
package search.result.sku.inject;

/**
 * The marker type of DaggerResultSkuComponent's and its Builder's tagged constructors (the form
 * Dagger gives them); it has no instances of its own.
 */
final class ComponentTag {
    private ComponentTag() {
    }
}
