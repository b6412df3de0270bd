/*
 * Holds the state of the user search results and produces each new list with its RecyclerView
 * diff. The displayed list has an optional recommend bean at index 0, then users, then one
 * trailing loading item, or it is a single placeholder after a failed first load.
 * `loadSearchResult` fetches page one of recommended and searched users together and turns any
 * error into a placeholder list. `searchUsers` appends later pages, and `toggleFollow` rewrites
 * the recommended users. Each diff is taken against the list still held, and the new list is
 * stored and the page number advanced only when the result is emitted.
 */
package search.result.user

import androidx.recyclerview.widget.DiffUtil
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchActionData
import com.lorvodex.lanbevio.entities.exception.ListDataEmptyException
import com.lorvodex.lanbevio.entities.exception.ViolationWordsException
import lanbevio.search.model.SearchRecommendUserBean
import lanbevio.search.model.SearchUser
import lanbevio.search.model.SearchUserResult
import com.lorvodex.lanbevio.search.net.LanbevioServices
import search.result.convert.SearchRepository
import search.result.page.ResultType
import com.lorvodex.lanbevio.search.result.user.recommend.UserDataDiffCallback
import com.lorvodex.lanbevio.search.result.user.DiffCalculator
import search.helpers.SearchUtils
import com.lorvodex.net.api.XhsApi
import com.lorvodex.skynet.utils.ServerError
import com.lorvodex.xhstheme.R.drawable
import app.apm.trace.PageTraceReporter
import app.apm.trace.SnsRequestReporter.ApmSearchResultType
import app.search.loading.LoadingItem
import app.search.loading.NetworkErrorItem
import app.search.loading.EmptyPlaceholderItem
import app.search.loading.UserEmptyRetryItem
import app.follow.FollowRequest
import app.core.platform.thread.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import java.util.Collections

class UserResultRepository constructor() {
    /**
     * The reference is replaced with a new list on each emission; only `toggleFollow` writes into
     * it in place, at index 0.
     */
    @Volatile
    private var userResultList: MutableList<Any?> = Collections.synchronizedList(ArrayList<Any?>())
    @Volatile
    private var recommendUsers: MutableList<SearchUser> = Collections.synchronizedList(ArrayList())
    val searchParams = SearchPageParams()
    /**
     * Set once a later page is empty, a first page is short, or a first load fails; while it is
     * set, `searchUsers` makes no request.
     */
    private var endReached: Boolean = false
    /**
     * `hasMore` is true after a failed first load (other than an empty result); it forces the next
     * `loadSearchResult` to reload even for the same keyword.
     */
    private val errorState = UserSearchState()
    var searchActionData = SearchActionData()
    var recommendUserData: ResultType? = null

    /**
     * Holds the keyword whose first page was last received; it is set inside the response mapping,
     * not when the request starts.
     */
    val keyword: String
        get() = searchParams.cacheKeyWord

    fun isEndReachedFlag(): Boolean = endReached

    fun getLatestSearchActionData(): SearchActionData = searchActionData

    fun onSearchActionData(data: SearchActionData) {
        searchActionData = data
    }

    /** The keyword of the users now listed. */
    fun getOldKeyword(): String = keyword

    /** A search from the toolbar: the tab it was sent from is the users page's refer page. */
    fun processToolbarEvents(tab: ResultType) {
        recommendUserData = tab
    }

    fun requestUsers(keyWord: String, searchId: String): Observable<SearchUserResult> {
        val searchService = XhsApi.getEdithApi(LanbevioServices::class.java)
        return searchService.searchUser(keyWord, searchParams.pageInfo.pageNumber, searchParams.pageInfo.pageSize, searchId)
    }

    fun searchUsers(keyWord: String, subject: PublishSubject<ApmSearchResultType>): Observable<Pair<MutableList<Any?>, DiffUtil.DiffResult>> {
        // Diffing the list against itself yields no updates, so the adapter is left as is and no
        // request is sent.
        if (endReached) {
            return Observable.just(calculateDiff(userResultList, userResultList))
        }
        return requestUsers(keyWord, searchParams.searchId)
                .map {
                    val newData = ArrayList<Any?>()
                    newData.addAll(userResultList)
                    // Example: page 2 returns 5 users, so more pages are still requested; page 3
                    // returns none, so the list ends with `LoadingItem(false)` and later calls
                    // stop at the check above.
                    endReached = it.users.isNullOrEmpty()
                    subject.onNext(if (endReached) ApmSearchResultType.RESULT_CURRENT_PAGE_DATE_EMPTY else ApmSearchResultType.RESULT_SUCCESS)
                    // Drops the trailing loading item so the new users follow the previous ones
                    // and only one loading item ends the list. `last()` needs a non-empty list,
                    // which an earlier `loadSearchResult` leaves behind.
                    if (newData.last() !is SearchUser) {
                        newData.remove(newData.last())
                    }
                    newData.addAll(it.users)
                    newData.add(LoadingItem(!endReached))
                    newData
                }
                .flatMap {
                    // The diff is taken before `doOnNext` swaps the list, so it describes the
                    // change from what the adapter shows.
                    Observable.just(calculateDiff(it, userResultList))
                }
                .doOnNext {
                    // The page number advances only on an emission; a failed request leaves it
                    // unchanged, so the next call asks for the same page.
                    userResultList = it.first
                    searchParams.pageInfo.pageNumber += 1
                }
    }

    fun loadSearchResult(keyWord: String, isStrictRefresh: Boolean, subject: PublishSubject<ApmSearchResultType>): Observable<Pair<MutableList<Any?>, DiffUtil.DiffResult>> {
        // Example: with "cat" cached, no strict refresh and a successful last load, the current
        // list is returned unchanged and nothing is requested.
        if (keyWord == searchParams.cacheKeyWord && !isStrictRefresh && !errorState.hasMore) return Observable.just(calculateDiff(userResultList, userResultList))
        endReached = false
        errorState.hasMore = false
        // Resets to page 1 with a fresh search id before the request, which sends both.
        resetSearch()
        return SearchRepository().searchUserAndGoods(keyWord, searchParams.pageInfo.pageNumber, searchParams.pageInfo.pageSize, searchParams.searchId)
                .map {
                    // A missing user half becomes an empty result, which the check below turns
                    // into the empty-result placeholder.
                    val user = it.second.orNull() ?: SearchUserResult()
                    if (searchParams.cacheKeyWord != keyWord) {
                        searchParams.cacheKeyWord = keyWord
                    }
                    // Checked before the empty check, so a violation message is shown even when no
                    // users came back.
                    if (user.violation?.desc.isNullOrBlank().not()) throw ViolationWordsException(user.violation?.desc
                            ?: "")
                    if (user.users.isEmpty()) throw ListDataEmptyException()
                    val newData = ArrayList<Any?>()
                    val recommend = it.first.orNull()
                    // `recommendUsers` is cleared when there are no recommendations, so a later
                    // `toggleFollow` finds no users to update.
                    if (recommend != null && recommend.users.size > 0) {
                        recommendUsers = recommend.users
                        newData.add(recommend)
                    } else {
                        recommendUsers = Collections.synchronizedList(ArrayList())
                    }
                    newData.addAll(user.users)
                    // Example: with a page size of 20, a first page of 12 users ends paging at
                    // once and ends the list with `LoadingItem(false)`.
                    endReached = user.users.size < searchParams.pageInfo.pageSize
                    newData.add(LoadingItem(!endReached))
                    subject.onNext(ApmSearchResultType.RESULT_SUCCESS)
                    newData
                }
                .onErrorReturn {
                    val newData = ArrayList<Any?>()
                    // Every error becomes a list of at most one item and sets `endReached`, so
                    // `searchUsers` will not page past it.
                    when {
                        it is HttpException && it.code() >= 500 -> {
                            newData.add(EmptyPlaceholderItem(drawable.empty_placeholder_search_note, R.string.lanbevio_server_unavailable))
                            endReached = true
                        }
                        it is ListDataEmptyException -> {
                            newData.add(EmptyPlaceholderItem(drawable.empty_placeholder_user, R.string.lanbevio_result_user_empty_tip))
                            endReached = true
                        }
                        it is ServerError -> {
                            // Only this code adds an item; any other `ServerError` leaves the list
                            // empty.
                            when (it.errorCode) {
                                -9001 -> {
                                    newData.add(UserEmptyRetryItem())
                                }
                            }
                            endReached = true
                        }
                        it is ViolationWordsException -> {
                            newData.add(EmptyPlaceholderItem(drawable.empty_placeholder_user, 0, it.message ?: ""))
                            endReached = true
                        }
                        else -> {
                            newData.add(NetworkErrorItem())
                            endReached = true
                        }
                    }
                    // An empty result is not a failure: `hasMore` stays false, so the same keyword
                    // is not fetched again unless a strict refresh is asked for.
                    if (it !is ListDataEmptyException) {
                        errorState.hasMore = true
                        subject.onNext(ApmSearchResultType.RESULT_FAILURE)
                    } else {
                        subject.onNext(ApmSearchResultType.RESULT_FIRST_PAGE_DATE_EMPTY)
                    }
                    newData
                }
                .flatMap {
                    // The list stays as shown until the response: the diff is taken against it.
                    Observable.just(calculateDiff(it, userResultList))
                }
                .doOnNext {
                    userResultList = it.first
                    searchParams.pageInfo.pageNumber += 1
                }
                .doOnSubscribe {
                    // Tracing starts on subscribe and is stopped by `doFinally`, which runs on
                    // completion, error or disposal.
                    PageTraceReporter.INSTANCE.startFetchData("User", searchParams.searchId)
                }
                .doFinally(SearchTrackingCompleteAction)
    }


    object SearchTrackingCompleteAction : Action {

        override fun run() {
            PageTraceReporter.INSTANCE.stopFetchData("User")
        }

    }

    fun toggleFollow(user: SearchUser): Observable<Pair<MutableList<SearchUser>, DiffUtil.DiffResult>> {
        // The current `followed` flag picks the request, and `newFollow` below is its inverse;
        // both requests run on the background scheduler.
        val req = if (user.followed) {
            FollowRequest().unfollow(user.id).subscribeOn(SchedulerProvider.backgroundScheduler())
        } else {
            FollowRequest().follow(user.id).subscribeOn(SchedulerProvider.backgroundScheduler())
        }
        val newFollow = !user.followed
        return req.map {
            // Entries are copied into a new list rather than changed, so the diff can compare the
            // old and new lists.
            val newData = ArrayList<SearchUser>(recommendUsers.size)
            for (index in 0 until recommendUsers.size) {
                val source = recommendUsers[index]
                val tmpData = if (source.id == user.id) {
                    source.copy(followed = newFollow)
                } else source
                newData.add(tmpData)
            }
            val traceData =
                    // If followed changed， only refresh the first 3 result
                    if (recommendUsers.size > 3) {
                        Pair(newData.subList(0, 3), DiffUtil.calculateDiff(UserDataDiffCallback(newData.subList(0, 3),
                                recommendUsers.subList(0, 3))))
                    } else {
                        Pair(newData, DiffUtil.calculateDiff(UserDataDiffCallback(newData, recommendUsers)))
                    }
            // The full updated list is kept even when only three entries were emitted.
            recommendUsers = newData
            // Keeps the recommend bean at the head of the result list in step, so later diffs of
            // the result list show the new follow state.
            if (userResultList.first() is SearchRecommendUserBean) {
                userResultList[0] = (userResultList[0] as SearchRecommendUserBean).copy(users = ArrayList(newData))
            }
            traceData
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun calculateDiff(newData: List<Any?>, oldData: List<Any?>): Pair<MutableList<Any?>, DiffUtil.DiffResult> {
        // The old list is passed first, and move detection is off; `newData` must really be
        // mutable for the cast.
        return Pair(newData as MutableList<Any?>, DiffUtil.calculateDiff(DiffCalculator(oldData, newData), false))
    }

    fun resetSearch() {
        searchParams.pageInfo.pageNumber = 1
        searchParams.searchId = SearchUtils.generateId()
    }

}
