/*
 * Declares one no-argument release() method for implementing types to define.
 */
package app.presenter;

public interface Releasable {
    void release();
}
