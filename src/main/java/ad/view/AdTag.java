package ad.view;

/**
 * Marker with no methods; implementing it adds no behavior.
 */
public interface AdTag {
    // just mark tag
}
