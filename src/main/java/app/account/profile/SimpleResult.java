/*
 * Holds a final message that starts empty and a success flag that starts false; the class has no
 * setters.
 */
package app.account.profile;

public final class SimpleResult {
    public final String msg;
    public boolean success;

    public SimpleResult() {
        this.msg = "";
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getSuccess() {
        return this.success;
    }
}
