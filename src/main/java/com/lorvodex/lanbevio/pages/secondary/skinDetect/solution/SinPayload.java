/*
 * Lists three skin payload markers: knowledge, general filter and tag filter.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

public enum SinPayload {
        SKIN_PAYLOAD_KNOWLEDGE, SKIN_PAYLOAD_GENERAL_FILTER, SKIN_PAYLOAD_TAG_FILTER
    }
