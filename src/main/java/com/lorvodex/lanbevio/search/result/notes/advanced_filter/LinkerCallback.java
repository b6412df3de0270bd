/*
 * Supplies an empty dependency object to the advanced filter builder; it declares no members.
 */
package com.lorvodex.lanbevio.search.result.notes.advanced_filter;

import lanbevio.result.advanced_filter.builder.ResultNoteAdvancedFilterBuilder;

public final class LinkerCallback implements ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterDependency {
}
