/*
 * attachView must come first: the view and context it supplies are what show and record the guide.
 * start posts showRunnable on the main-thread handler. setExiting, onWordSent and onDetach cancel
 * it through the same Runnable instance. When the runnable fires, it checks the exit flag and the
 * shared-preferences mark again before showing, then records the mark.
 */
package app.alpha.audience.guide

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lorvodex.alpha.audience.guide.AlphaAudienceGuideView

/**
 * Decides the room's slide guide: a first-time viewer is shown, 10 s after the room loads, how to
 * slide to the next room (type 2, for 3 s), once. Leaving the room or sending a word first
 * (the viewer is taking part already) drops a pending guide.
 */
class GiftGuidePresenter {
    private var view: AlphaAudienceGuideView? = null
    private var context: Context? = null
    private var exiting = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can find and drop the exact runnable that was
     * posted.
     */
    private val showRunnable = Runnable { showSlideGuide() }

    fun attachView(view: AlphaAudienceGuideView, context: Context) {
        this.view = view
        this.context = context
    }

    fun start() {
        // Cleared so a room that starts again after an exit can still show the guide.
        exiting = false
        // Drops any earlier post, so calling start twice queues only one guide.
        handler.removeCallbacks(showRunnable)
        if (!guideShown()) handler.postDelayed(showRunnable, 10_000L)
    }

    fun setExiting(exiting: Boolean) {
        this.exiting = exiting
        if (exiting) handler.removeCallbacks(showRunnable)
    }

    fun onWordSent() {
        handler.removeCallbacks(showRunnable)
    }

    fun onDetach() {
        handler.removeCallbacks(showRunnable)
        view = null
        context = null
    }

    private fun showSlideGuide() {
        // Checked again at fire time, because an exit or another room's guide may have happened
        // during the 10 s wait.
        if (exiting || guideShown()) return
        view?.showGuide(2, 0L, 3)
        // The mark is written even when view is null, so a guide that fires without a view still
        // counts as shown.
        prefs()?.edit()?.putBoolean(KEY_SHOWN, true)?.apply()
    }

    /**
     * With no context, before attach or after detach, prefs() is null and this answers true. start
     * then posts nothing, and a late runnable shows nothing.
     */
    private fun guideShown(): Boolean = prefs()?.getBoolean(KEY_SHOWN, false) ?: true

    private fun prefs() = context?.getSharedPreferences("alpha_audience_guide", Context.MODE_PRIVATE)

    private companion object {
        const val KEY_SHOWN = "slide_guide_shown"
    }
}
