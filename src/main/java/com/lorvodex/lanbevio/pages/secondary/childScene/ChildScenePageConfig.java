/*
 * An empty SecondaryPageDependency that PoiChildSceneListActivity passes to SecondaryPageBuilder.
 */
package com.lorvodex.lanbevio.pages.secondary.childScene;

import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder;

public final class ChildScenePageConfig implements SecondaryPageBuilder.SecondaryPageDependency {
}
