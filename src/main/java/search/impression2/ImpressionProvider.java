/*
 * Contract for a source that supplies its impression info and reports an impression when asked.
 */
package search.impression2;

public interface ImpressionProvider {
    ImpressionInfo getImpressionInfo();

    void reportImpression();

}
