/*
 * Drives the search result toolbar view. It exposes throttled click streams for the input text,
 * the clear, back and arrange buttons, and it picks arrange icons by theme and state. It also
 * animates the width of the input container. updatePosition measures the container once after
 * layout and caches that width. It then narrows the container by 42dp for goods results or widens
 * it by 42dp otherwise, using two lazily built animators that both run from 0 to collapseDistance.
 */
package app.search.result.toolbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import search.helpers.ErrorReporter
import search.model.SearchInputAction
import search.model.SearchPageType
import search.page.RecommendType
import search.result.page.ResultType
import framework.base.BasePresenter
import app.core.theme.DarkModeUtils
import app.core.theme.DebugHelper
import app.core.utils.common.ColorParser
import app.share.theme.color.ColorUtils
import app.core.utils.common.FeatureToggle
import app.core.utils.view.ViewClickObservable
import com.jakewharton.rxbinding3.view.longClicks
import com.uber.autodispose.AutoDispose
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.result.toolbar.ResultToolbarView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ResultToolbarPresenter(view: ResultToolbarView) : BasePresenter<ResultToolbarView>(view) {
    /**
     * Holds 42dp in pixels, set in init; both animators use it as their end value.
     */
    private val collapseDistance: Float

    /**
     * Each frame sets width = fullWidth minus the animated value, with a fixed 30dp height. With
     * fullWidth 600 and a 2x density (84px), the width goes from 600 down to 516.
     */
    private val collapseAnimator by lazy {
        val animator = createAnimator()
        animator.addUpdateListener { updatedAnimator ->
            view.findViewById<FrameLayout>(R.id.mSearchResultToolBarEtContainer).apply {
                layoutParams = LinearLayout.LayoutParams((fullWidth - (updatedAnimator.animatedValue as Float).toInt()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt())
            }
        }
        animator
    }

    /**
     * Each frame sets width = currentWidth plus the animated value. With currentWidth 516 and
     * 84px, the width grows back to 600.
     */
    private val expandAnimator by lazy {
        val animator = createAnimator()
        animator.addUpdateListener { updatedAnimator ->
            view.findViewById<FrameLayout>(R.id.mSearchResultToolBarEtContainer).apply {
                layoutParams = LinearLayout.LayoutParams((currentWidth + (updatedAnimator.animatedValue as Float).toInt()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt())
            }
        }
        animator
    }

    // Both widths stay -1 until the input container has been measured once.
    private var fullWidth = -1
    /**
     * Set to fullWidth minus 42dp, which is the starting width for the expand animation.
     */
    private var currentWidth = -1

    init {
        collapseDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics)
    }

    /**
     * Each throttled tap on the text reports SEARCH_CLICK_INPUT first. It then emits the recommend
     * page with SEARCH_AUTO_COMPLETE, whose strValue holds the trimmed text read at tap time.
     */
    fun recommendEvents(searchToolbarEventObservable: PublishSubject<SearchInputAction>): Observable<Pair<SearchPageType, RecommendType>> {
        return ViewClickObservable
                .throttleClicks(view.findViewById<TextView>(R.id.mSearchResultToolBarTv))
                .doOnNext {
                    searchToolbarEventObservable.onNext(SearchInputAction.SEARCH_CLICK_INPUT)
                }
                .map {
                    Pair(SearchPageType.SEARCH_RECOMMEND, RecommendType.SEARCH_AUTO_COMPLETE.apply { strValue = inputText })
                }
    }


    /**
     * The side effects run before map: SEARCH_CLEAR_INPUT is reported and the text is emptied, and
     * only then does the trending page emit.
     */
    fun clearInputEvents(searchToolbarEventObservable: PublishSubject<SearchInputAction>): Observable<Pair<SearchPageType, RecommendType>> {
        return ViewClickObservable.throttleClicks(view.findViewById<ImageView>(R.id.mSearchResultToolBarDelete))
                .doOnNext {
                    searchToolbarEventObservable.onNext(SearchInputAction.SEARCH_CLEAR_INPUT)
                    inputText = ""
                }.map {
                    Pair(SearchPageType.SEARCH_RECOMMEND, RecommendType.SEARCH_TRENDING)
                }
    }

    fun backClicks(): Observable<Unit> {
        return ViewClickObservable.throttleClicks(view.findViewById(R.id.mSearchResultToolBarBackIv))
    }

    override fun didLoad() {
        super.didLoad()
        // Only when the toggle is on, a long press on the back icon toggles the debug helper. The
        // lambda returns true, so the long press counts as handled. AutoDispose ties the
        // subscription to this presenter's lifecycle.
        if (FeatureToggle.isEnabled()) {
            view.findViewById<ImageView>(R.id.mSearchResultToolBarBackIv)
                    .longClicks { true }
                    .`as`(AutoDispose.autoDisposable(this))
                    .subscribe({ it ->
                        DebugHelper.getInstance()?.toggle()
                    }, ErrorReporter::logThrowable)
        }
    }

    fun arrangeClicks(): Observable<Unit> {
        return ViewClickObservable
                .throttleClicks(view.findViewById(R.id.mSearchResultToolBarIvGoodsChangeArrange))
    }

    /**
     * On the first call, width is read inside view.post so the container has been laid out and
     * reports a real size. All later calls reuse the cached widths.
     */
    fun updatePosition(position: ResultType) {
        if (fullWidth == -1) {
            view.post {
                fullWidth = view.findViewById<FrameLayout>(R.id.mSearchResultToolBarEtContainer).width
                // Example: a width of 600 with 84px for 42dp gives currentWidth 516.
                currentWidth = fullWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics).toInt()
                playAnimation(position)
            }
        } else {
            playAnimation(position)
        }
    }

    fun updateArrangeIcons(isScaled: Boolean, isTripled: Boolean, isHybrid: Boolean) {
        if (isScaled) {
            val arrangeDrawableId: Int
            arrangeDrawableId = if (!DarkModeUtils.isLightTheme(view.context)) {
                R.drawable.lanbevio_icon_goods_double_arrange_enable_darkmode
            } else {
                R.drawable.lanbevio_icon_goods_double_arrange_enable
            }
            view.findViewById<ImageView>(R.id.mSearchResultToolBarIvGoodsChangeArrange)
                    .setImageResource(arrangeDrawableId)
        }

        // A tripled state shows the single-arrangement icon, and any other state shows the double
        // icon. The darkmode variant is used whenever the theme is not light.
        val arrangeHybridDrawableId: Int
        arrangeHybridDrawableId = if (isTripled) {
            if (!DarkModeUtils.isLightTheme(view.context)) {
                R.drawable.lanbevio_icon_goods_single_arrangement_darkmode
            } else {
                R.drawable.lanbevio_icon_goods_single_arrangement
            }
        } else {
            if (!DarkModeUtils.isLightTheme(view.context)) {
                R.drawable.lanbevio_icon_goods_double_arrange_enable_darkmode
            } else {
                R.drawable.lanbevio_icon_goods_double_arrange_enable
            }
        }
        // The drawable may be null, in which case the image is cleared. The grey tint is applied
        // only in the light theme, with one shade for hybrid and another for non-hybrid.
        val arrangeHybridDrawable = ColorUtils.getDrawable(view.context, arrangeHybridDrawableId)
        arrangeHybridDrawable?.apply {
            if (DarkModeUtils.isLightTheme(view.context)) {
                colorFilter = PorterDuffColorFilter(
                        if (isHybrid) {
                            ColorParser.parseColor("#cccccc", Color.BLACK)
                        } else {
                            ColorParser.parseColor("#999999", Color.BLACK)
                        }, PorterDuff.Mode.SRC_IN)
            }
        }

        // This call sets the image whatever isScaled is.
        view.findViewById<ImageView>(R.id.mSearchResultToolBarIvGoodsChangeArrange)
                .setImageDrawable(arrangeHybridDrawable)
    }

    /**
     * Reads are trimmed but writes are stored as given, so "  shoes " reads back as "shoes".
     */
    var inputText: String
        get() = view.findViewById<TextView>(R.id.mSearchResultToolBarTv).text.toString().trim()
        set(value) {
            view.findViewById<TextView>(R.id.mSearchResultToolBarTv).text = value
        }

    private fun createAnimator(): ValueAnimator {
        // Runs from 0 to collapseDistance over 200 ms, and each update listener turns that value
        // into a container width.
        val animator = ValueAnimator.ofFloat(0f, collapseDistance)
        animator.duration = 200
        return animator
    }

    private fun playAnimation(position: ResultType) {
        view.findViewById<FrameLayout>(R.id.mSearchResultToolBarEtContainer).run {
            // A hardware layer is used while the width animates, and the end listener turns it
            // back to none.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            if (position == ResultType.RESULT_GOODS) collapseAnimator.start() else expandAnimator.start()

            (if (position == ResultType.RESULT_GOODS) collapseAnimator else expandAnimator).addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    view.findViewById<FrameLayout>(R.id.mSearchResultToolBarEtContainer).setLayerType(View.LAYER_TYPE_NONE, null)
                }
            })
        }
    }
}
