/*
 * Holds two shared string constants, keys named for a category and a subcategory.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.entites;

public final class SkinConstKt {
    public static final String INTENT_CATEGORY = "category";
    public static final String INTENT_SUB_CATEGORY = "subcategory";
}
