/*
 * Event types that the store goods results post to their presenter. Each is a SearchEventBase
 * carrying only what its handling needs.
 */
package lib.shared.search.store.result.goods.action

import lanbevio.search.model.GoodsItem
import search.model.SearchEventBase

// The actions of the store goods results that StoreResultGoodsPagePresenter.handleAction takes.

/** Search the keyword again (isForce: also when the same results are on screen). */
class SearchRefreshEvent(val isForce: Boolean = false) : SearchEventBase()

/**
 * Has no fields: the event's class alone tells the handler what to do, as with LoadMoreEvent.
 */
class ToggleListStyleEvent : SearchEventBase()

/** A goods card was tapped. */
class GoodsClickEvent(val goods: GoodsItem) : SearchEventBase()

/**
 * The sort type stays the plain string it was chosen as.
 */
class SortChangeEvent(val sortType: String) : SearchEventBase()

class LoadMoreEvent : SearchEventBase()

/** Open the filter panel. */
class ShowFilterTagsEvent : SearchEventBase()

/** A recommended word was tapped: search the keyword with it. */
class SearchEvent(val word: String) : SearchEventBase()

/** Search goods for a query of a recommendation. */
class GoodsDetailEvent(val query: String) : SearchEventBase()
