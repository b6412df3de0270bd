/*
 * Shows an image under a translucent dark layer and cuts rounded windows through that layer for
 * selected anchors. It also draws a dot-and-arcs marker at the centre of each unselected anchor.
 * Every draw rebuilds regionList with one tap square per marker. A touch-down takes the first
 * region that holds the touch point, moves the selection flag to that anchor and emits it to the
 * subject passed to bind. bind supplies the anchors and subjects and moves the view vertically
 * with the bottom sheet until the sheet is half expanded.
 */
package com.lorvodex.lanbevio.imagesearch.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.OverScroller
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.widgets.XYImageView
import search.helpers.ErrorReporter
import lanbevio.search.model.AnchorInfo as SearchAnchor
import app.core.utils.common.ColorParser
import lib.common.utils.rx.subscribeAndCatchError as subscribeWithLifecycle
import io.reactivex.subjects.PublishSubject

class SearchAnchorView : XYImageView {

    /**
     * These paints and screen sizes are shared by every instance, so each draw re-applies the
     * paint settings and each new view overwrites the screen size.
     */
    companion object {
        private val clearPaint = Paint()
        private val strokePaint = Paint()
        private val dotPaint = Paint()
        private val arcPaint = Paint()
        private var screenWidth = 0
        private var screenHeight = 0
        var startX = 0
        var startY = 0
    }

    /**
     * Reads the full display size, which the scroll limits and the bind translation compare
     * against the drawable size.
     */
    init {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        screenWidth = point.x
        screenHeight = point.y
    }

    private var anchors: ArrayList<SearchAnchor> = ArrayList()
    private var selectObserver: PublishSubject<SearchAnchor>? = null
    private val regionList = ArrayList<RegionBean>()
    /**
     * Pairs an anchor id with its tap area; selectAnchorAt ignores entries whose id is empty.
     */
    data class RegionBean(var anchorId: String = "", var region: Region = Region())


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val scroller = OverScroller(context)
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Stops any running fling and resolves the tap against the regions from the last frame. It
        // returns true so the detector keeps reporting the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            selectAnchorAt(e)
            ViewCompat.postInvalidateOnAnimation(this@SearchAnchorView)
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            scroller.forceFinished(true)
            // Velocities are negated, and the end position is kept within 0..getMaxHorizontal()
            // and 0..getMaxVertical().
            scroller.fling(startX, startY, (-velocityX).toInt(), (-velocityY).toInt(), 0, getMaxHorizontal(), 0, getMaxVertical())
            ViewCompat.postInvalidateOnAnimation(this@SearchAnchorView)
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            scroller.forceFinished(true)
            ViewCompat.postInvalidateOnAnimation(this@SearchAnchorView)
            return true
        }
    }

    private fun getMaxHorizontal(): Int {
        return Math.abs(drawable.bounds.width() - screenWidth)
    }

    private fun getMaxVertical(): Int {
        // Halves the height gap with integer division before taking the absolute value: a drawable
        // of 2401 on a screen of 2000 gives 401 / 2 = 200.
        return Math.abs((drawable.bounds.height() - screenHeight) / 2)
    }

    private val gestureDetector = GestureDetectorCompat(context, gestureListener)


    private fun drawAnchors(canvas: Canvas?) {
        // The list is cleared before the empty check, so a frame with no anchors also leaves no
        // tap regions.
        regionList.clear()
        if (anchors.isEmpty()) {
            return
        }
        initPaints()
        anchors.forEach {
            if (it.isSelect) {
                // The inset below works on a copy, so it changes only what is drawn and not the
                // stored anchor.
                val anchor = it.copy()
                if (anchor.isFull()) {
                    val deltaDp = 8f
                    // Moves the corner in by 8dp and shrinks each dimension by 16dp, which takes
                    // 8dp off every side. At density 2, an anchor at x 100 with width 600 is drawn
                    // at x 116 with width 568.
                    val delta = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deltaDp, Resources.getSystem().displayMetrics).toInt()
                    anchor.x += delta
                    anchor.y += delta
                    val deltaWidthDp = 16f
                    val deltaWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deltaWidthDp, Resources.getSystem().displayMetrics).toInt()
                    anchor.height -= deltaWidth
                    anchor.width -= deltaWidth
                }
                drawAnchor(canvas, anchor)
            }
        }
        // A second pass draws the unselected markers after all the cut-outs, and each marker also
        // registers its tap region.
        anchors.forEach {
            if (!it.isSelect) {
                drawAnchorCorners(canvas, it)
            }
        }
    }

    private fun drawAnchor(canvas: Canvas?, anchor: SearchAnchor) {
        val left = anchor.x.toFloat()
        val top = anchor.y.toFloat()
        val cornerRadiusDp = 8f
        val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp, Resources.getSystem().displayMetrics)
        // A transparent source with SRC_OUT clears this rounded rectangle inside the saved layer,
        // so the image beneath shows through the dark fill.
        canvas?.drawRoundRect(left, top, left + anchor.width, top + anchor.height, cornerRadius, cornerRadius, clearPaint)
        val offsetDp = 24f
        val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetDp, Resources.getSystem().displayMetrics)
        // Four L-shaped brackets with 24dp arms mark the window corners, and the CornerPathEffect
        // on strokePaint rounds each bend.
        val path = Path()
        path.moveTo(left + offset, top)
        path.lineTo(left, top)
        path.lineTo(left, top + offset)
        canvas?.drawPath(path, strokePaint)

        path.moveTo(left + anchor.width - offset, top)
        path.lineTo(left + anchor.width, top)
        path.lineTo(left + anchor.width, top + offset)
        canvas?.drawPath(path, strokePaint)

        path.moveTo(left, top + anchor.height - offset)
        path.lineTo(left, top + anchor.height)
        path.lineTo(left + offset, top + anchor.height)
        canvas?.drawPath(path, strokePaint)

        path.moveTo(left + anchor.width - offset, top + anchor.height)
        path.lineTo(left + anchor.width, top + anchor.height)
        path.lineTo(left + anchor.width, top + anchor.height - offset)
        canvas?.drawPath(path, strokePaint)
    }

    private fun selectAnchorAt(e: MotionEvent) {
        val list = ArrayList<RegionBean>()
        regionList.forEach {
            if (it.region.contains(e.x.toInt(), e.y.toInt())) {
                list.add(it)
            }
        }
        // Where regions overlap, the anchor that was drawn earliest wins.
        val first = list.getOrNull(0)
        first?.let {
            if (it.anchorId.isNotEmpty()) {
                val anchors = ArrayList<SearchAnchor>()
                // Clears the flag on the previously selected anchor, sets it on the anchor with
                // the tapped id, emits that anchor to the subject from bind, then redraws.
                this.anchors.forEach {anchor->
                    if (anchor.isSelect && anchor.id == it.anchorId) {
                        return
                    }
                    if (anchor.isSelect) {
                        anchor.isSelect = false
                    }
                    if (anchor.id == it.anchorId) {
                        anchor.isSelect = true
                        selectObserver?.onNext(anchor)
                    }
                    anchors.add(anchor)
                    this.anchors = anchors
                    invalidate()
                }
            }
        }
    }

    fun bind(activity: XhsActivity, anchors: ArrayList<SearchAnchor>, selectAnchorChangeObservable: PublishSubject<SearchAnchor>, bottomSheetSlideOffsetObservable: PublishSubject<Float>, bottomSheetStateChangeObservable: PublishSubject<Int> ) {
        selectObserver = selectAnchorChangeObservable
        this.anchors = anchors
        invalidate()
        // Translation is the offset times half the drawable-to-screen height gap, with the gap
        // computed in integers: a 2400px drawable on a 2000px screen at offset 0.5 moves the view
        // 100px.
        val disposable = bottomSheetSlideOffsetObservable.subscribeWithLifecycle(activity, { offset ->
            translationY = offset * ((drawable.bounds.height() - screenHeight) / 2)
        }, ErrorReporter::e)

        bottomSheetStateChangeObservable.subscribeWithLifecycle(activity, {
            // Once the sheet is half expanded, the slide subscription is disposed, so the view
            // keeps its last translation.
            if (it == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                if (!disposable.isDisposed) {
                    disposable.dispose()
                }
            }
        }, ErrorReporter::e)
    }


    private fun drawBackground(canvas: Canvas?) {
        canvas?.drawColor(ColorParser.parseColor("#80000000", 0))
    }


    //画角标和添加有效事件区
    private fun drawAnchorCorners(canvas: Canvas?, anchor: SearchAnchor) {
        // The negative gap below makes each quarter-arc box run from 8dp out to 1dp past the
        // centre, which places the four arcs in the four quadrants around the 3dp dot.
        val radius = 3f
        val centerX = anchor.x + anchor.width / 2f
        val centerY = anchor.y + anchor.height / 2f
        canvas?.drawCircle(centerX, centerY, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, Resources.getSystem().displayMetrics), dotPaint)

        val radiiDp = 8f
        val radii = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiiDp, Resources.getSystem().displayMetrics)
        val gapDp = -1f
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapDp, Resources.getSystem().displayMetrics)

        val topLeftBound = RectF(centerX - radii, centerY - radii, centerX - gap, centerY - gap)
        canvas?.drawArc(topLeftBound, 180f, 90f, false, arcPaint)

        val topRightBound = RectF(centerX + gap, centerY - radii, centerX + radii, centerY - gap)
        canvas?.drawArc(topRightBound, -90f, 90f, false, arcPaint)

        val bottomLeftBound = RectF(centerX - radii, centerY + gap, centerX - gap, centerY + radii)
        canvas?.drawArc(bottomLeftBound, 90f, 90f, false, arcPaint)

        val bottomRightBound = RectF(centerX + gap, centerY + gap, centerX + radii, centerY + radii)
        canvas?.drawArc(bottomRightBound, 0f, 90f, false, arcPaint)

        addRegion(anchor, centerX, centerY, radii)
    }

    private fun addRegion(anchor: SearchAnchor, centerX: Float, centerY: Float, radii: Float) {
        val path = Path()
        val region = Region()
        val rect = RectF()
        // Builds a square with sides four times radii around the marker, larger than the drawn
        // marker. With radii 16px and centre (100, 200), it covers 68..132 horizontally and
        // 168..232 vertically.
        path.addRect(centerX - radii * 2, centerY - radii * 2, centerX + radii * 2, centerY + radii * 2, Path.Direction.CW)
        path.computeBounds(rect, true)
        // Clipping the path to its own integer bounds gives a region equal to that square.
        region.setPath(path, Region(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()))
        regionList.add(RegionBean(anchor.id, region))
    }

    private fun initPaints() {
        // This runs on every draw because these paints are shared through the companion object.
        clearPaint.color = Color.TRANSPARENT
        clearPaint.style = Paint.Style.FILL
        clearPaint.isAntiAlias = true
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
        strokePaint.isAntiAlias = true
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.pathEffect = CornerPathEffect(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics))

        dotPaint.color = Color.WHITE
        dotPaint.style = Paint.Style.FILL
        dotPaint.isAntiAlias = true

        arcPaint.color = Color.WHITE
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, Resources.getSystem().displayMetrics)
        arcPaint.isAntiAlias = true
        arcPaint.isDither = true
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.strokeJoin = Paint.Join.ROUND
    }


    override fun computeScroll() {
        super.computeScroll()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The dark fill and the cut-outs go into a separate layer, so clearing pixels removes only
        // that fill and not the image drawn by super.onDraw.
        val sc: Int? = canvas?.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        drawBackground(canvas)
        drawAnchors(canvas)
        sc?.let {
            canvas?.restoreToCount(it)
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the detector and the method always returns true, so this view
        // consumes the whole touch stream; a click is reported on each touch-down.
        gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            performClick()
        }
        return true
    }

}
