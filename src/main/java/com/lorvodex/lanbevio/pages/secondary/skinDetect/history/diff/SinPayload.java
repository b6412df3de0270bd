/*
 * Change-payload markers for history list updates. SkinDetectHistoryDiffCalculator emits
 * SKIN_PAYLOAD_MODIFY_INFOS.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.diff;

public enum SinPayload {
    SKIN_PAYLOAD_KNOWLEDGE,
    SKIN_PAYLOAD_GENERAL_FILTER,
    SKIN_PAYLOAD_TAG_FILTER,
    SKIN_PAYLOAD_MODIFY_INFOS
}
