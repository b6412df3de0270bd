/*
 * Read-only holder of an experiment id and its group's value; both start as empty strings, and
 * nothing here sets them afterwards.
 */
package app.abtest.model;

/**
 * One experiment flag as the server sends it: the experiment id and the value of its group.
 */
public final class ExperimentValue {
    private String exp = "";
    private String value = "";

    public String getExp() {
        return exp;
    }

    public String getValue() {
        return value;
    }
}
