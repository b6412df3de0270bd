/*
 * An empty implementation of ImageSearchBuilder's dependency interface, passed in when
 * ImageSearchActivity builds its linker.
 */
package com.lorvodex.lanbevio.imagesearch;

import imagesearch.ImageSearchBuilder;

public final class LinkerCallback implements ImageSearchBuilder.ImageSearchDependency {
}
