/*
 * Empty final class with no state; SkinTestItemBinder binds it without reading anything.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites;

public final class SkinTestBean {
}
