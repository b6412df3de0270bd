/*
 * Empty SkuBuilder.Dependency that SkuActivity passes when building the page.
 */
package com.lorvodex.lanbevio.pages.sku.activity;

import sku.page.SkuBuilder;

public final class SkuLinkerCallback implements SkuBuilder.Dependency {
}
