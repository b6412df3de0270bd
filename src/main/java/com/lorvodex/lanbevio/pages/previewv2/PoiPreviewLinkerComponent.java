/*
 * Supplies PoiPreviewBuilder's dependency interface with no members of its own.
 */
package com.lorvodex.lanbevio.pages.previewv2;

import lanbevio.poi.preview.PoiPreviewBuilder;

public final class PoiPreviewLinkerComponent implements PoiPreviewBuilder.PoiPreviewDependency {
}
