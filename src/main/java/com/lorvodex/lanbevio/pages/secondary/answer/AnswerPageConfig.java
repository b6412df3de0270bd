/*
 * An empty SecondaryPageDependency that PoiAnswerDetailActivity passes to SecondaryPageBuilder.
 */
package com.lorvodex.lanbevio.pages.secondary.answer;

import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder;

public final class AnswerPageConfig implements SecondaryPageBuilder.SecondaryPageDependency {
}
