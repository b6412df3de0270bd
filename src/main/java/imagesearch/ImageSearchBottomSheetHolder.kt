/*
 * Drives an image-search screen where a bottom sheet sits over a screen-wide image carrying
 * anchors. showImage loads the image scaled to the screen width and turns on the loading layout.
 * setupBottomSheet sizes the sheet from the real display height and the scaled image height. Its
 * callback pushes slide offsets and states into two PublishSubjects, which bindAnchors hands to
 * the anchor view. Cancel, close and retry taps are returned as Observables, and this holder does
 * not act on them itself.
 */
package imagesearch

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.imagesearch.view.SearchAnchorView
import com.lorvodex.entities.ImageBean
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.widgets.XYImageView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import lanbevio.search.model.AnchorInfo as AnchorBean

import framework.base.BasePresenter
import lib.common.widgets.recycler.RecyclerViewUtils
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.clicks
import app.core.utils.view.ViewUtils
import app.share.image.ImageRequest

class ImageSearchBottomSheetHolder(view: View) : BasePresenter<View>(view) {

    /**
     * Emits slide offsets after they are divided by slideOffsetFactor, not the raw values.
     */
    val slideOffsetSubject = PublishSubject.create<Float>()
    val stateSubject = PublishSubject.create<Int>()

    /**
     * Keeps the aspect ratio at screen width, so 1000x1500 on a 1080-wide screen gives 1620; a
     * zero width divides a float by zero and gives Infinity or NaN.
     */
    fun computeScaledHeight(width: Int, height: Int): Float {
        return (height.toFloat() / width) * ScreenUtils.getScreenWidth()
    }

    fun showImage(imageBean: ImageBean) {
        view.findViewById<SearchAnchorView>(R.id.searchImageView).also {
            val imageHeight = computeScaledHeight(imageBean.width, imageBean.height).toInt()
            val imageRequest = ImageRequest(imageBean.url, ScreenUtils.getScreenWidth(), imageHeight)
            it.loadImage(imageRequest)
        }
        // The loading layout stays visible until the caller calls setLoading(false).
        setLoading(true)
    }

    fun setupBottomSheet(xhsActivity: XhsActivity, bitmap: ImageBean) {
        val windowManager = xhsActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // Uses the real size, which includes system bars, so every height below is a share of the
        // whole display.
        windowManager.defaultDisplay.getRealSize(point)
        val screenHeight = point.y
        // Fixes the sheet at 90% of the display height, and the 9/10 in slideOffsetFactor assumes
        // this.
        view.findViewById<LinearLayout>(R.id.bottomSheetLayout).also { layoutView ->
            RecyclerViewUtils.setViewHeight(layoutView, screenHeight * 9 / 10)
        }
        val imageHeight = computeScaledHeight(bitmap.width, bitmap.height)
        val behavior = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.bottomSheetLayout))
        // Places half-expanded at two thirds of the parent height; the branch below replaces this
        // when the image leaves more than two thirds free.
        behavior.halfExpandedRatio = 2f / 3
        behavior.peekHeight = screenHeight * 1 / 3
        // With screenHeight 2400, a 1080x540 image scales to 540, leaving 1860, which is above
        // 1600; the result is 1860 plus 12dp (36px at density 3), 1896, giving a ratio of 0.79. A
        // square image leaves 1320 and falls back to 1600.
        val expandedHeight = if (screenHeight - imageHeight > screenHeight.toFloat() * 2 / 3) {
            val height = screenHeight.toFloat() - imageHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
            behavior.halfExpandedRatio = height / screenHeight
            height
        } else {
            screenHeight.toFloat() * 2 / 3
        }
        // normalizes the slide offset so that the half-expanded position maps to 1
        val slideOffsetFactor = (expandedHeight - behavior.peekHeight) / ((screenHeight.toFloat() * 9 / 10) - behavior.peekHeight)
        // Set after the ratio and peek height, so the sheet first opens at the computed position.
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Raw offset runs from 0 at peek to 1 at full expansion; with 2400/1600/peek 800
                // the factor is 800/1360, about 0.588, so full expansion emits about 1.7.
                slideOffsetSubject.onNext(slideOffset / slideOffsetFactor)
            }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                stateSubject.onNext(newState)
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // After settling at half-expanded, peek becomes the space below the image plus
                    // 12dp, or a third of the screen plus 12dp when little space is left;
                    // slideOffsetFactor keeps its value from the first peek height.
                    behavior.peekHeight = if (screenHeight.toFloat() - imageHeight > screenHeight * 1 / 3) {
                        (screenHeight.toFloat() - imageHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()).toInt()
                    } else {
                        (screenHeight * 1.0f / 3 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()).toInt()
                    }
                }
            }
        })
        // Tapping the title toggles the sheet through the listener below.
        view.findViewById<RelativeLayout>(R.id.bottomTitleLayout).setOnClickListener(
            BottomSheetToggleListener(behavior)
        )
    }

    /**
     * Because PublishSubjects replay nothing, sheet events sent before this call never reach the
     * anchor view.
     */
    fun bindAnchors(
        xhsActivity: XhsActivity,
        selectAnchorChangeObservable: PublishSubject<AnchorBean>,
        anchors: ArrayList<AnchorBean>,
    ) {
        view.findViewById<SearchAnchorView>(R.id.searchImageView).apply {
            bind(
                xhsActivity,
                anchors,
                selectAnchorChangeObservable,
                slideOffsetSubject,
                stateSubject
            )
        }
    }

    fun setLoading(visible: Boolean) {
        view.findViewById<LinearLayout>(R.id.loadingLayout).also {
            ViewUtils.showIf(it, visible)
        }
    }

    fun cancelClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.cancelButton).clicks()
    }

    fun closeClicks(): Observable<Unit> {
        return view.findViewById<LinearLayout>(R.id.closeLayout).clicks()
    }

    fun setNetworkErrorVisible(visible: Boolean) {
        view.findViewById<RelativeLayout>(R.id.netWorkErrorLayout).also {
            ViewUtils.showIf(it, visible)
        }
    }

    fun retryClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.retry).clicks()
    }

    /**
     * Switches only between expanded and collapsed, so taps while half-expanded, dragging or
     * settling do nothing.
     */
    class BottomSheetToggleListener(private val bottomSheetBehavior: BottomSheetBehavior<*>) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
