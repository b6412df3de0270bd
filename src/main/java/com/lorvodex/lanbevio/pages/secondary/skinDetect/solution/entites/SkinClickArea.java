/*
 * Names which part of a note card was clicked, paired with that note.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites;

public enum SkinClickArea {

    SKIN_CLICK_ITEM,

    SKIN_CLICK_USER,
    SKIN_CLICK_MODIFY_ITEM
}
