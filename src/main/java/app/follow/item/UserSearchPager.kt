/*
 * Keeps a paged list of recommended users for one keyword and search id, and lets the caller
 * toggle a user's follow state. loadMore and followUser each build a new list and compute a
 * DiffUtil result against the current userList, then swap userList in doOnNext. The caller
 * receives the list and the diff together on the main thread. fetchUsers appends the raw page to
 * userList in place instead. page starts at 1 and advances after each fetched page.
 */
package app.follow.item

import androidx.recyclerview.widget.DiffUtil
import app.follow.FollowRequest
import app.core.platform.thread.SchedulerProvider
import lanbevio.search.model.SearchRecommendUserBean
import lanbevio.search.model.SearchUser
import com.lorvodex.lanbevio.search.net.LanbevioServices
import com.lorvodex.lanbevio.search.result.user.recommend.UserDataDiffCallback
import com.lorvodex.net.api.XhsApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Collections

class UserSearchPager(private val keyword: String, private val searchId: String) {

    /**
     * Next page number sent to getRecommendUser; it is incremented only in the doOnNext of
     * loadMore and fetchUsers.
     */
    private var page = 1
    @Volatile private var userList: MutableList<SearchUser>
            = Collections.synchronizedList(ArrayList())
    private var loading = false

    /**
     * False while a loadMore or fetchUsers request is running; followUser never changes this flag.
     */
    val canLoadMore: Boolean
        get() = !loading

    fun followUser(user: SearchUser): Observable<Pair<MutableList<SearchUser>, DiffUtil.DiffResult>> {
        // The follow state is read before the request, so the copied entry gets its inverse
        // whatever userList holds when the response arrives.
        val followed = user.followed
        val observable = if (user.followed) FollowRequest().unfollow(user.id).subscribeOn(SchedulerProvider.io())
        else FollowRequest().follow(user.id).subscribeOn(SchedulerProvider.io())
        return observable.map {
            val followUser = user
            val wholeList = userList
            val list = ArrayList<SearchUser>(wholeList.size).apply {
                wholeList.forEach {
                    // Only the entry with the same id becomes a copy, and every other entry is
                    // added as the same object.
                    if (it.id == followUser.id) add(it.copy(followed = !followed))
                    else add(it)
                }
            }
            val diffResult = DiffUtil.calculateDiff(UserDataDiffCallback(list, wholeList))
            Pair(list as MutableList<SearchUser>, diffResult)
        }.doOnNext {
            userList = it.first
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun loadMore(): Observable<Pair<MutableList<SearchUser>, DiffUtil.DiffResult>> {
        return XhsApi.getJarvisApi(LanbevioServices::class.java)
            .getRecommendUser(keyword, searchId, page, 20)
            .map {
                // The fetched page is appended after a copy of the current users, so 20 existing
                // plus 20 fetched gives 40 entries, and the diff is taken against the previous
                // userList.
                val allData = ArrayList(userList)
                allData.addAll(it.users)
                val list = allData.toMutableList()
                val diffResult = DiffUtil.calculateDiff(UserDataDiffCallback(list, userList))
                Pair(list, diffResult)
            }.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                loading = true
            }.doOnTerminate {
                loading = false
            }.doOnNext {
                userList = it.first
                page++
            }
    }

    fun fetchUsers(): Observable<SearchRecommendUserBean> {
        return XhsApi.getJarvisApi(LanbevioServices::class.java)
            .getRecommendUser(keyword, searchId, page, 20)
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                loading = true
            }.doOnTerminate {
                loading = false
            }.doOnNext {
                // This path mutates the shared list directly and builds no diff.
                page++
                userList.addAll(it.users)
            }
    }
}
