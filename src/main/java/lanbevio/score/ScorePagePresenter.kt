/*
 * Runs a score-picking page: every child of the score row holds a Lottie icon and a text label,
 * and each child is shown as initial, selected or unselected. didLoad binds every item in its
 * initial look and listens for clicks on it. A click stores a 1-based score, resizes all icons
 * together through selectScore, and reveals the title and bottom sections with chained animations
 * that grow the height first and then fade the content in. Icon sizes and margins are worked out
 * once from screen width and density and are shared by both the static and the animated paths. The
 * host reads the result through getSelectedScore and the click observables.
 */
package lanbevio.score

import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import lanbevio.filter.widget.AnimatorStepBuilder
import lanbevio.filter.widget.createAnimator
import app.torsavan.SelectionState as ScoreItemType
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.score.PageScoreView
import com.lorvodex.lanbevio.pages.score.entities.ScoreEntity
import com.lorvodex.redview.AvatarView
import framework.base.BasePresenter
import io.reactivex.Observable
import search.helpers.ScoreAnimation
import search.helpers.TextMeasurer
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.clicks
import app.core.utils.view.gone
import app.core.utils.view.subscribeWithProvider
import widgets.toast.ToastUtils

class ScorePagePresenter(view: PageScoreView) : BasePresenter<PageScoreView>(view) {

    /**
     * -1 means no pick yet; otherwise it holds a child position plus one, so the first child gives
     * 1.
     */
    private var selectedIndex = -1
    /**
     * Set after the first click, so the score toast appears once unless a caller resets it.
     */
    var toastShown = false
    /**
     * Free width shared out as icon margins: screen width minus 255dp and 30dp, divided by 6. On a
     * 1080px screen at density 3 this is (1080 - 765 - 90) / 6 = 37.5px, so each icon gets 18px of
     * start margin and 18px of end margin.
     */
    private val itemSpacing = ((ScreenUtils.getScreenWidth() -
            TypedValue.applyDimension(COMPLEX_UNIT_DIP, 255f, Resources.getSystem().displayMetrics) -
            TypedValue.applyDimension(COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics)) / 6f)
    /**
     * Icon edge lengths are 51dp for INIT, 45dp for UNSELECTED and 75dp for SELECTED. At density 3
     * these are 153, 135 and 225 px.
     */
    private val smallSize = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 21 + 30f, Resources.getSystem().displayMetrics)
    private val mediumSize = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 15 + 30f, Resources.getSystem().displayMetrics)
    private val largeSize = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 45 + 30f, Resources.getSystem().displayMetrics)

    override fun didLoad() {
        super.didLoad()

        // Each child is cast to LinearLayout and must contain lottieView and scoreTv; otherwise
        // the cast or the !! lookups throw.
        val container: LinearLayout = view.findViewById(R.id.scoreLl)!!
        for (i in 0 until container.childCount) {
            val item = container.getChildAt(i) as LinearLayout
            val lottieView: LottieAnimationView = item.findViewById(R.id.lottieView)!!
            val params = lottieView.layoutParams as LinearLayout.LayoutParams
            params.setMarginStart((itemSpacing / 2f).toInt())
            params.setMarginEnd((itemSpacing / 2f).toInt())

            // The initial bind gives every icon smallSize, left on its last frame.
            bindItemView(item, ScoreEntity(i + 1, ScoreItemType.INIT))
            // The loop variable i is captured fresh on each pass, so each handler knows its own
            // position.
            item.clicks().subscribeWithProvider(this) {
                selectedIndex = i + 1
                selectScore(selectedIndex)
                expandTitleIfCollapsed()
                collapseBottomIfNeeded()

                if (!toastShown) {
                    // Scores 4–5 pick the high text, 3 the mid text and 1–2 the low text; any
                    // other value, such as from a sixth child, falls back to high.
                    val toastTextRes = when (selectedIndex) {
                        in 4..5 -> R.string.lanbevio_pages_score_toast_high_score
                        3 -> R.string.lanbevio_pages_score_toast_mid_score
                        in 1..2 -> R.string.lanbevio_pages_score_toast_low_score
                        else -> R.string.lanbevio_pages_score_toast_high_score
                    }
                    ToastUtils.show(toastTextRes)

                    toastShown = true
                }
            }
        }
    }

    fun closeClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.closeIv)!!.clicks()
    }

    fun publishClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.toPublishTv)!!.clicks()
    }

    /**
     * A title height of exactly 0 counts as hidden. Once expandTitle has started raising it, later
     * clicks skip this.
     */
    fun expandTitleIfCollapsed() {
        val ele = view.findViewById<LinearLayout>(R.id.titleLy)!!
        if (ele.layoutParams.height == 0) {
            expandTitle()
        }
    }

    fun expandTitle() {
        // This fade is built but not started here; the height animation below starts it from its
        // end callback, so the avatar and title fade in only after the row reaches full height.
        val animator2 = createAnimator {
            addStep {
                animateFloat(floatArrayOf(0f, 1f),
                        update = { _, value ->
                            view.findViewById<AvatarView>(R.id.avatar)!!.alpha = value
                            view.findViewById<TextView>(R.id.titleTv)!!.alpha = value
                        })
                setInterpolator(LinearInterpolator())
                setDuration(100)
                addValueAnimator(100)
            }
        }
        // Grows the title row from 0 to 38dp over 100ms. The start callback forces avatar and
        // title alpha to 0 so they stay hidden while the row grows.
        createAnimator {
            addStep {
                val toValue = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 38f, Resources.getSystem().displayMetrics)
                animateFloat(floatArrayOf(0f, toValue),
                        update = { _, value ->
                            view.findViewById<LinearLayout>(R.id.titleLy)!!.layoutParams.height = value.toInt()
                        })
                setOnStart {
                    view.findViewById<AvatarView>(R.id.avatar)!!.alpha = 0f
                    view.findViewById<TextView>(R.id.titleTv)!!.alpha = 0f
                }

                setOnEnd {
                    animator2.start()
                }
                setInterpolator(LinearInterpolator())
                setDuration(100)
            }
        }.start()
    }

    /**
     * Runs only while the bottom row is at most 19dp tall. collapseBottom raises it to 48dp, so
     * after one run this check no longer passes.
     */
    fun collapseBottomIfNeeded() {
        val ele = view.findViewById<LinearLayout>(R.id.bottomLy)!!
        if (ele.layoutParams.height.toFloat() <= TypedValue.applyDimension(COMPLEX_UNIT_DIP, 19f, Resources.getSystem().displayMetrics)) {
            collapseBottom()
        }
    }

    fun collapseBottom() {

        // The start callback makes confirm and publish visible but at alpha 0, then they fade to
        // 1; this keeps them from popping in at full opacity.
        val animator = createAnimator {
            addStep {
                animateFloat(floatArrayOf(0f, 1f),
                        update = { _, value ->
                            view.findViewById<TextView>(R.id.confirmTv)!!.alpha = value
                            view.findViewById<TextView>(R.id.toPublishTv)!!.alpha = value
                        })
                setOnStart {
                    view.findViewById<TextView>(R.id.confirmTv)!!.visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.toPublishTv)!!.visibility = View.VISIBLE

                    view.findViewById<TextView>(R.id.confirmTv)!!.alpha = 0f
                    view.findViewById<TextView>(R.id.toPublishTv)!!.alpha = 0f
                }
                setInterpolator(LinearInterpolator())
                setDuration(100)
                addValueAnimator(100)
            }
        }

        // The height step runs first, 19dp to 48dp over 100ms, and then starts the fade above when
        // it ends.
        createAnimator {
            addStep {
                val fromValue = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 19f, Resources.getSystem().displayMetrics)
                val toValue = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics)
                animateFloat(floatArrayOf(fromValue, toValue),
                        update = { _, value ->
                            view.findViewById<LinearLayout>(R.id.bottomLy)!!.layoutParams.height = value.toInt()
                        })

                setOnEnd {
                    animator.start()
                }
                setInterpolator(LinearInterpolator())
                setDuration(100)
            }
        }.start()
    }

    /**
     * Every child gets a tween: the one at position index becomes SELECTED and all others
     * UNSELECTED. An index outside 1..childCount leaves every item unselected. The tweens go into
     * one group on a single animator.
     */
    fun selectScore(index: Int) {
        selectedIndex = index
        val scoreLl = view.findViewById<LinearLayout>(R.id.scoreLl)!!
        val items = mutableListOf<AnimatorStepBuilder.() -> Unit>()
        for (i in 0 until scoreLl.childCount) {
            val item = scoreLl.getChildAt(i) as LinearLayout
            val status = if (i + 1 == index) {
                ScoreItemType.SELECTED
            } else {
                ScoreItemType.UNSELECTED
            }
            // createItemAnimator changes typeface and playback at once; only the size change is
            // deferred into the returned step.
            items.add(createItemAnimator(item, ScoreEntity(i + 1, status)))
        }
        createAnimator {
            addGroup {
                items.forEach { item ->
                    addStep(item)
                }
            }
        }.start()
    }

    /**
     * Sets state with no tween, for the first display. It loads the icon for data.score and plays
     * it. Non-selected states then set repeat to 0 and progress to 1, so the icon rests on its
     * last frame. SELECTED loops for ever and uses the bold label.
     */
    fun bindItemView(item: LinearLayout, data: ScoreEntity) {
        val scoreTv = item.findViewById<TextView>(R.id.scoreTv)!!
        val lottieView: LottieAnimationView = item.findViewById(R.id.lottieView)!!
        lottieView.setImageAssetsFolder("anim/score")
        lottieView.setAnimation(ScoreAnimation.INSTANCE.getScoreAnimPath(data.score))
        lottieView.playAnimation()
        scoreTv.text = view.context.getString(TextMeasurer.getScoreTextRes(data.score))
        when (data.status) {
            ScoreItemType.UNSELECTED -> {

                scoreTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                lottieView.layoutParams.height = mediumSize.toInt()
                lottieView.layoutParams.width = mediumSize.toInt()

                lottieView.repeatCount = 0
                lottieView.progress = 1f
            }
            ScoreItemType.INIT -> {
                scoreTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                lottieView.layoutParams.height = smallSize.toInt()
                lottieView.layoutParams.width = smallSize.toInt()

                lottieView.repeatCount = 0
                lottieView.progress = 1f
            }
            ScoreItemType.SELECTED -> {
                scoreTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                lottieView.layoutParams.height = largeSize.toInt()
                lottieView.layoutParams.width = largeSize.toInt()

                lottieView.repeatCount = LottieDrawable.INFINITE
                lottieView.playAnimation()
            }
        }
    }

    /**
     * Each tween starts from the icon's current layout width. So switching the pick at density 3
     * shrinks the old choice from 225 to 135 px and grows an icon still in its first look from 153
     * to 225 px.
     */
    fun createItemAnimator(item: LinearLayout, data: ScoreEntity): AnimatorStepBuilder.() -> Unit {
        val scoreTv = item.findViewById<TextView>(R.id.scoreTv)!!
        val lottieView: LottieAnimationView = item.findViewById(R.id.lottieView)!!
        return when (data.status) {
            ScoreItemType.UNSELECTED -> {
                scoreTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                lottieView.repeatCount = 0
                lottieView.progress = 1f

                createIconAnimator(lottieView.layoutParams.width.toFloat(), mediumSize, lottieView)
            }
            ScoreItemType.INIT -> {
                scoreTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                lottieView.repeatCount = 0
                lottieView.progress = 1f

                createIconAnimator(lottieView.layoutParams.width.toFloat(), smallSize, lottieView)
            }
            ScoreItemType.SELECTED -> {
                scoreTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                lottieView.repeatCount = LottieDrawable.INFINITE
                lottieView.playAnimation()

                createIconAnimator(lottieView.layoutParams.width.toFloat(), largeSize, lottieView)
            }
        }
    }

    /**
     * Only builds a builder lambda; nothing runs until an animator applies it. Each frame sets
     * width and height to the same value, sets the margins from itemSpacing again, and asks for
     * layout so the row reflows during the 200ms linear tween.
     */
    fun createIconAnimator(inp: Float, out: Float, lottieView: LottieAnimationView): AnimatorStepBuilder.() -> Unit {
        return {
            val arr = floatArrayOf(inp, out)
            animateFloat(arr,
                    update = { _, value ->
                        (lottieView.layoutParams as LinearLayout.LayoutParams).apply {
                            height = value.toInt()
                            width = value.toInt()
                            marginStart = (itemSpacing / 2f).toInt()
                            marginEnd = (itemSpacing / 2f).toInt()
                        }
                        lottieView.requestLayout()
                    })
            setInterpolator(LinearInterpolator())
            setDuration(200L)
        }
    }


    /**
     * The title string resource is formatted with name, so it must hold one format placeholder.
     */
    fun bindUser(avatar: String, name: String) {
        view.findViewById<AvatarView>(R.id.avatar)!!.let {
            it.setAvatar(it.createImageInfo(avatar, 22f))
        }

        val titleString = view.context.getString(R.string.lanbevio_pages_score_think)

        view.findViewById<TextView>(R.id.titleTv)!!.let {
            it.text = String.format(titleString, name)
        }
    }

    fun confirmClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.confirmTv)!!.clicks()
    }

    /**
     * Returns -1 if no item has been clicked or selected.
     */
    fun getSelectedScore(): Int {
        return selectedIndex
    }


}
