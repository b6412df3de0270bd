package com.lorvodex.lanbevio.search.result.user.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.follow.FollowRequest
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.net.LanbevioServices
import com.lorvodex.net.api.XhsApi
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import lanbevio.search.model.SearchUser
import recommend.user.UserActionListener
import recommend.user.UserItemBinder
import search.helpers.ErrorReporter

/**
 * All the users recommended for a search keyword, opened from the recommend card's "view all".
 * A row opens the user; its button follows or unfollows, and the row shows the new state once the
 * server has taken it.
 */
class SearchResultRecommendUserActivity : XhsActivity(), UserActionListener {

    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lanbevio_activity_recommend_user)
        adapter.register(SearchUser::class.java, UserItemBinder(this))
        findViewById<RecyclerView>(R.id.recommendUserRv).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        XhsApi.getEdithApi(LanbevioServices::class.java)
                .getRecommendUser(intent.getStringExtra(KEYWORD) ?: "", intent.getStringExtra(SEARCH_ID) ?: "", 1, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    adapter.items = ArrayList<Any>(it.users)
                    adapter.notifyDataSetChanged()
                }, ErrorReporter::e)
    }

    override fun onItemClick(data: SearchUser, position: Int) {
        Routers.build(data.link).open(this)
    }

    override fun onFollowClick(data: SearchUser, position: Int) {
        val request = if (data.followed) FollowRequest().unfollow(data.id) else FollowRequest().follow(data.id)
        request.observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    data.followed = !data.followed
                    adapter.notifyItemChanged(position, UserItemBinder.UserItemPayload.FOLLOW)
                }, ErrorReporter::e)
    }

    override fun onLiveClick(liveLink: String) {
        Routers.build(liveLink).open(this)
    }

    companion object {
        const val SEARCH_ID = "search_id"
        const val KEYWORD = "keyword"
        const val WORD_FROM = "word_from"
        private const val PAGE_SIZE = 20

        fun start(context: Context, searchId: String, keyword: String, wordFrom: String) {
            context.startActivity(Intent(context, SearchResultRecommendUserActivity::class.java)
                    .putExtra(SEARCH_ID, searchId)
                    .putExtra(KEYWORD, keyword)
                    .putExtra(WORD_FROM, wordFrom))
        }
    }
}
