/*
 * Shows an ad landing page as vertically snapping pages. onCreate starts a tracking session from
 * intent extras, sets up the window and shared-element transitions, and attaches the adapter. It
 * then fills the adapter either from a LandingPageInfo parcel or by fetching page info for the
 * data URI's pageId, with a loading dialog shown during the fetch. Each snap asks that page's view
 * holder to play, and the paging arrow follows its readiness. Registered observers hear
 * onPlaybackEvent on the close button, back press, fetch failure and missing-URI paths before the
 * activity finishes.
 */
package com.lorvodex.advert.canvas

import android.app.Dialog
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.ChangeBounds
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import com.lorvodex.ads.R
import com.lorvodex.advert.widget.AdPagingArrow
import com.lorvodex.advert.widget.CanvasVerticalViewPager
import com.lorvodex.entities.ad.LandingPage
import com.lorvodex.entities.ad.LandingPageInfo
import com.lorvodex.entities.ad.LandingPageResource
import com.lorvodex.xhstheme.arch.BaseActivity
import com.uber.autodispose.AutoDispose
import ad.cache.AdsResourceManager
import ads.tracking.AdvertTracker
import ads.tracking.CanvasObservable
import ads.tracking.CanvasPageObserver
import ads.tracking.CanvasPageViewHolder
import app.ad.log.AppLogger
import ad.splash.util.StatusBarHelper
import app.share.provider.lookup.ServiceLocator
import app.core.platform.thread.SchedulerProvider
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.hide
import widgets.toast.ToastUtils
import com.app.ui.dialog.LoadingDialogs
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 广告落地页（画布），页面纵向翻页
 */
class CanvasAdvertActivity : BaseActivity(), CanvasVerticalViewPager.OnSnapPositionChangedListener, CanvasObservable {

  private var viewPager: CanvasVerticalViewPager? = null
  private var pagingArrow: AdPagingArrow? = null
  private var adapter: CanvasRecyclerAdapter? = null
  /**
   * Filled through addCallback and removeCallback; each entry is notified in notifyAndFinish.
   */
  private val observers = ArrayList<CanvasPageObserver>()
  /**
   * Created on the first loadPageInfo and reused after that.
   */
  private var mProgressDialog: Dialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    //在onCreate中配置外部参数
    val pageId = intent.getStringExtra("pageId") ?: "0"
    val adId = intent.getStringExtra("adsId") ?: ""
    val trackId = intent.getStringExtra("adsTrackId") ?: ""
    AdvertTracker.INSTANCE.startSession(pageId, adId, trackId)

    applyWindowLayout()
    setupTransitions()

    setContentView(R.layout.ads_activity_canvas)

    pagingArrow = findViewById(R.id.paging_arrow)

    findViewById<ImageButton>(R.id.close)?.setOnClickListener {
      notifyAndFinish()
    }

    viewPager = findViewById(R.id.pager)
    viewPager?.setOnSnapPositionChangedListener(this)

    adapter = CanvasRecyclerAdapter(this, this)
    viewPager?.adapter = adapter
    // The adapter must be attached first, because showPages writes into it through a null-safe
    // call and would otherwise drop the pages.
    handleIntentData()
    // Sent even when handleIntentData has just finished the activity or is still waiting on the
    // fetch.
    AdvertTracker.INSTANCE.sendPageView()
  }

  private fun applyWindowLayout() {
    // For example, 1080 / 2400 = 0.45 is below 2.15, so the transparent status-bar branch runs.
    val screenWidthHeightRatio = ScreenUtils.getScreenWidth().toFloat() / ScreenUtils.getScreenHeight()
    val aspectRatioThreshold = 2.15f
    // At or above the threshold the status bar stays visible and black. Below it the bar is
    // transparent, and on API 28+ content extends into short-edge cutouts.
    if (screenWidthHeightRatio >= aspectRatioThreshold) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      window.statusBarColor = Color.BLACK
    } else {
      StatusBarHelper.INSTANCE.makeStatusBarTransparent(this)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val attribute = window.attributes
        val cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // The attributes are reassigned to the window so that the cutout mode takes effect.
        attribute.layoutInDisplayCutoutMode = cutoutMode
        window.attributes = attribute
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Closes the session opened by startSession in onCreate.
    AdvertTracker.INSTANCE.sendPageEnd()
  }

  private fun setupTransitions() {
    // Enter takes 350 ms and exit takes 300 ms. Disabling overlap makes the enter transition wait
    // for the previous exit.
    val sharedElementEnterTransition = ChangeBounds().apply {
      duration = 350
      interpolator = AccelerateDecelerateInterpolator()
    }
    window.sharedElementEnterTransition = sharedElementEnterTransition

    val sharedElementExitTransition = ChangeBounds().apply {
      duration = 300
      interpolator = AccelerateDecelerateInterpolator()
    }
    window.sharedElementExitTransition = sharedElementExitTransition
    window.allowEnterTransitionOverlap = false
  }

  fun changeStatusColor() {
    //状态栏颜色保持不变
  }

  fun changeStatusColor(position: Int) {
    //状态栏颜色保持不变
  }

  override fun onBackPressed() {
    notifyAndFinish()
  }

  /**
   * Observers are told before the shared-element exit starts.
   */
  private fun notifyAndFinish() {
    observers.forEach { it.onPlaybackEvent() }
    supportFinishAfterTransition()
  }

  private fun handleIntentData() {
    // The parcel takes priority over the URI. An empty page list finishes without notifying
    // observers, while a missing URI notifies them first.
    if (intent.hasExtra("key_landing_page_info")) {
      val data = intent.getParcelableExtra<Parcelable>("key_landing_page_info") as LandingPageInfo
      if (data.pages.isEmpty()) {
        finish()
      } else {
        showPages(data.pages)
      }
    } else {
      val data: Uri? = intent.data
      if (data != null) {
        // A URI without pageId finishes straight away.
        val pageId = data.getQueryParameter("pageId")
        if (pageId == null) {
          finish()
        } else {
          loadPageInfo(pageId)
        }
      } else {
        notifyAndFinish()
      }
    }
  }

  private fun loadPageInfo(pageId: String) {
    if (mProgressDialog == null) {
      mProgressDialog = LoadingDialogs.create(this)
    }
    mProgressDialog?.setCancelable(false)
    mProgressDialog?.show()
    // The request runs on io and delivers on the main thread. AutoDispose ends the subscription
    // with the activity lifecycle.
    ServiceLocator.getService(CanvasApiService::class.java)
      .getLandingPageInfo(pageId)
      .subscribeOn(SchedulerProvider.io())
      .observeOn(AndroidSchedulers.mainThread())
      .`as`(AutoDispose.autoDisposable(this))
      .subscribe(
        { data ->
          mProgressDialog?.dismiss()
          showPages(data.pages)
        },
        {
          // On failure the dialog is dismissed, then a toast is shown, observers are told, the
          // activity finishes, and the error is logged.
          mProgressDialog?.dismiss()
          ToastUtils.show(R.string.ads_canvas_preview_error)
          notifyAndFinish()
          AppLogger.error("Canvas", "fetch pageInfo err", it)
        }
      )
  }

  private fun showPages(pages: List<LandingPage>) {
    // With zero or one page the arrow hides; with more pages onPageSelected sets it for each page.
    if (pages.size <= 1) {
      //如果只有一个页面，不用显示上划切换的提示
      pagingArrow?.hide()
    }
    adapter?.replacePages(pages)
    pages.forEach {
      preloadVideos(it.resources)
    }
  }

  override fun onPageSelected(position: Int, pageView: View) {
    // The arrow may show only before the last page. With 3 items, positions 0 and 1 allow it and
    // position 2 does not.
    val count = adapter?.itemCount ?: 0
    val canShowHint = position < count - 1
    val viewHolder = viewPager?.findViewHolderForLayoutPosition(position)
    var showHint = false
    // Other holder types leave showHint false, so the arrow is hidden.
    if (viewHolder is CanvasPageViewHolder) {
      showHint = viewHolder.isPlaying() and canShowHint
      // Later readiness changes update the arrow, still limited by canShowHint.
      viewHolder.setCallback { ready ->
        setPagingArrowVisible(ready and canShowHint)
      }
      viewHolder.play()
    }
    setPagingArrowVisible(showHint)
  }

  /**
   * 显示或隐藏翻页提示箭头
   */
  private fun setPagingArrowVisible(visible: Boolean) {
    // INVISIBLE keeps the arrow's layout space.
    pagingArrow?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
  }

  override fun addCallback(observer: CanvasPageObserver) {
    observers.add(observer)
  }

  override fun removeCallback(observer: CanvasPageObserver) {
    observers.remove(observer)
  }

  /**
   * 上报页面中视频资源的缓存状态
   */
  private fun preloadVideos(resources: List<LandingPageResource>) {
    // Keeps resources typed exactly "video" and sends one event per video with its cache state. A
    // video without resourceUrl is reported with an empty URL as not cached.
    val cacheResource = ArrayList<LandingPageResource>()
    resources.forEach {
      if (it.type == "video") {
        cacheResource.add(it)
      }
    }
    cacheResource.forEach {
      val url = it.videoInfo?.resourceUrl
      if (url != null) {
        AdvertTracker.INSTANCE.sendUrlEvent(
          url,
          AdsResourceManager.INSTANCE.isResourceCached(url))
      } else {
        AdvertTracker.INSTANCE.sendUrlEvent("", false)
      }
    }
  }

}
