/*
 * Two source kinds, each carrying a fixed lowercase string that getValue returns.
 */
package app.torsavan;

public enum ScoreSourceType {
    POI("location"),
    SKU("goods");

    public final String value;

    ScoreSourceType(String value) {
        this.value = value;
        }

    public final String getValue() {
        return this.value;
        }
}
