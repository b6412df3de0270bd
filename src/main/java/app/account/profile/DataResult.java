/*
 * Holds a string payload, an integer result code and a success flag. data is final and starts
 * empty, and the class has no setters.
 */
package app.account.profile;

/**
 * 结果
 *
 */
public final class DataResult {
    public final String data;
    public int result;
    public boolean success;

    public DataResult() {
        this.data = "";
    }

    public final String getData() {
        return this.data;
    }

    public final int getResult() {
        return this.result;
    }

    public final boolean getSuccess() {
        return this.success;
    }
}
