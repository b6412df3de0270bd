/*
 * Implementers get start and then end; the interface keeps no timing of its own.
 */
package com.app.performance.page.timing;

/**
 * A page whose opening time is measured: start when it begins to open, end once it shows.
 */
public interface PageTimeTracked {
    void start();

    void end();
}
