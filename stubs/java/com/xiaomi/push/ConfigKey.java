package com.xiaomi.push;

/**
 * REPLACEMENT for the push SDK's keys of its online configuration: own code written from its
 * caller (StatManager), which reads the statistics switch.
 */
public enum ConfigKey {
    StatDataSwitch(1);

    private final int value;

    ConfigKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
