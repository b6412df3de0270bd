/*
 * An empty type with no state; SkinFilterTitleItemBinder binds its instances as a title row.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites;

public final class SkinFilterTitleBean {
}
