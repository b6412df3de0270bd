package com.xiaomi.push.service;

/**
 * REPLACEMENT for the push SDK's periodic callback type: own code written from its implementer
 * (SyncManager), which the push service triggers on each of its periodic wake-ups.
 */
public interface PeriodicTrigger {
    void onTrigger();
}
