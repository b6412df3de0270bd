/*
 * Names the request priorities; HIGH is the only one defined.
 */
package com.lorvodex.skynet.annotations;

/**
 * Request priorities of the API client.
 */
public enum Priority {
    HIGH
}
