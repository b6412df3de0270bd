/*
 * Shows one landing page as a vertical inner list of image, video and button items, and is itself
 * an item of an outer list. bind sets the page background and hands the page's resources to
 * ListItemAdapter, which picks a view holder from each resource's type string. isPlaying is true
 * once the last item is in view, and a scroll listener reports that value to the callback when
 * dragging starts or scrolling stops. play starts the first visible video item.
 */
package com.lorvodex.advert.canvas.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.ads.R
import com.lorvodex.advert.canvas.EmptyViewHolder
import com.lorvodex.advert.canvas.ItemVisibilityHelper
import com.lorvodex.advert.canvas.LifecycleRecyclerAdapter
import com.lorvodex.advert.canvas.LifecycleViewHolder
import com.lorvodex.entities.ad.LandingPage
import com.lorvodex.entities.ad.LandingPageResource
import ads.tracking.AdvertTracker
import ads.tracking.CanvasObservable
import ads.tracking.CanvasPageViewHolder
import app.ad.log.AppLogger

/**
 * Initialize list page.
 *
 * There are three types of elements in the list page:
 * * Image
 * * Video
 * * Button
 *
 */
class ListPageViewHolder(
    val rootView: View,
    lifecycleOwner: LifecycleOwner,
    activityEventOwner: CanvasObservable
) : LifecycleViewHolder(rootView, lifecycleOwner), CanvasPageViewHolder {

    private val recyclerView: RecyclerView = rootView.findViewById(R.id.listview)
    private val adapter = ListItemAdapter(lifecycleOwner, activityEventOwner)
    /**
     * Added as a scroll listener in init. VideoItemViewHolder implements its
     * ItemVisibilityListener to pause and resume video.
     */
    private val visibilityHelper = ItemVisibilityHelper()

    /**
     * Stays null until setCallback is called, so scroll changes before that are not reported.
     */
    private var callback: CanvasPageViewHolder.VisibilityListener? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(
            rootView.context
        )
        // Turned off so that this list's scrolls are not dispatched to a nested-scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(visibilityHelper)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_SETTLING is ignored, so the callback fires only when a drag begins
                // or scrolling comes to rest.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE,
                    RecyclerView.SCROLL_STATE_DRAGGING -> callback?.onVisibilityChanged(isPlaying())
                }
            }
        })
    }

    /**
     * Lets several pages share one pool, so item holders can be reused across pages.
     */
    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        recyclerView.setRecycledViewPool(recycledViewPool)
    }

    fun bind(page: LandingPage) {
        try {
            rootView.setBackgroundColor(Color.parseColor(page.backgroundColor))
        } catch (e: Exception) {
            AppLogger.log("unknown color ${page.backgroundColor}")
        }
        // This page's position in the outer list becomes parentPosition, which video and button
        // items use as their tracking position.
        adapter.setData(page.resources, adapterPosition)
        // A full refresh is needed because setData replaces the whole list without notifying.
        adapter.notifyDataSetChanged()
    }

    override fun setCallback(callback: CanvasPageViewHolder.VisibilityListener) {
        this.callback = callback
    }

    /**
     * Example: with 5 items, a last visible position of 4 gives 4 >= 4, so true; a last visible
     * position of 3 gives false. An empty list always gives false.
     */
    override fun isPlaying(): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val totalItems = adapter.itemCount
        return totalItems > 0 && lastVisibleItem >= totalItems - 1
    }

    override fun play() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        // Only the first video holder found in the visible range is started, because the loop
        // returns right after it.
        for (i in start..end) {
            val viewHolder = recyclerView.findViewHolderForLayoutPosition(i)
            if (viewHolder is VideoItemViewHolder) {
                viewHolder.playVideo()
                return
            }
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Reports this page's outer position as a depth to the tracker each time the page is
        // attached.
        AdvertTracker.INSTANCE.updateMaxDepth(adapterPosition)
    }

    /**
     * Keeps its own copy of the page's resources. The view type for each position comes from that
     * resource's type string, and video and button binds receive parentPosition instead of their
     * own index.
     */
    private class ListItemAdapter(
        val lifecycleOwner: LifecycleOwner,
        activityEventOwner: CanvasObservable
    ) : LifecycleRecyclerAdapter<LifecycleViewHolder>(lifecycleOwner, activityEventOwner) {

        private val resourceList = ArrayList<LandingPageResource>()
        private var parentPosition: Int = 0

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_IMAGE -> {
                    val view = inflater.inflate(R.layout.ads_canvas_list_item_image, parent, false)
                    ImageItemViewHolder(view, lifecycleOwner)
                }
                TYPE_VIDEO -> {
                    val view = inflater.inflate(R.layout.ads_canvas_list_item_video, parent, false)
                    VideoItemViewHolder(view, lifecycleOwner)
                }
                TYPE_BUTTON -> {
                    val view = inflater.inflate(R.layout.ads_canvas_list_item_button, parent, false)
                    ButtonItemViewHolder(view, lifecycleOwner)
                }
                else -> EmptyViewHolder(View(parent.context), lifecycleOwner)
            }
        }

        override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
            // Positions outside the current list are ignored.
            if (position < 0 || position >= itemCount) {
                return
            }
            val resource = resourceList[position]
            // Each cast relies on createItemViewHolder having built the holder for the same view
            // type. TYPE_INVALID gets no bind call.
            when (getItemViewType(position)) {
                TYPE_IMAGE -> {
                    (holder as ImageItemViewHolder).bind(resource)
                }
                TYPE_VIDEO -> (holder as VideoItemViewHolder).bind(resource, parentPosition)
                TYPE_BUTTON -> (holder as ButtonItemViewHolder).bind(resource, parentPosition)
            }
        }

        override fun getItemCount(): Int {
            return resourceList.size
        }

        /**
         * The caller must notify the adapter afterwards, as ListPageViewHolder.bind does. Because
         * addAll copies the elements, later changes to the caller's list do not reach the adapter.
         */
        fun setData(resources: List<LandingPageResource>, parentPosition: Int) {
            this.parentPosition = parentPosition
            resourceList.clear()
            resourceList.addAll(resources)
        }

        override fun getItemViewType(position: Int): Int {
            return if (position in 0 until itemCount) {
                typeToViewType(resourceList[position].type)
            } else {
                TYPE_INVALID
            }
        }

        private fun typeToViewType(typeString: String): Int {
            // The match is exact and case-sensitive, so for example "Image" maps to TYPE_INVALID.
            return when (typeString) {
                "image" -> TYPE_IMAGE
                "video" -> TYPE_VIDEO
                "button" -> TYPE_BUTTON
                else -> TYPE_INVALID
            }
        }

        companion object {
            private const val TYPE_IMAGE = 0
            private const val TYPE_VIDEO = 1
            private const val TYPE_BUTTON = 2
            private const val TYPE_INVALID = 3
        }
    }
}
