/*
 * Gives subclasses a dialog that animates its content view in and out, publishes lifecycle events
 * for AutoDispose scoping and registers with DialogManager and DebugHelper. On show, onCreate
 * applies dim and cancel settings and inflates the subclass layout through the setContentView
 * overrides, which record contentView and can add a progress overlay. onStart places the window,
 * then show emits ON_START, registers the dialog and starts the enter animation. dismiss
 * deregisters and emits ON_DESTROY at once, while dismissRunnable closes the window later, after
 * the exit animation.
 */
package com.lorvodex.alpha.base

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatDialog
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopes
import com.lorvodex.alpha.R
import app.presenter.DialogManager
import com.lorvodex.common.utils.LogUtils
import app.core.alpha.utils.ViewAnimUtils
import app.core.theme.DebugHelper
import com.lorvodex.lifecycle.provider.LifecycleProvider
import com.lorvodex.lifecycle.utils.ProviderUtils
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The defaults give a full-width, bottom-anchored, dimmed and cancelable dialog. wrapContent adds
 * a progress overlay into the content root.
 */
abstract class AlphaBaseCustomDialog constructor(
        context: Context,
        val gravity: Int = Gravity.BOTTOM,
        private val fullWidth: Boolean = true,
        private val noDim: Boolean = false,
        private val wrapContent: Boolean = false,
        theme: Int = R.style.AlphaBottomDialog,
        private val cancelable: Boolean = true,
        private val canceledOnTouchOutside: Boolean = true
) : AppCompatDialog(context, theme), LifecycleProvider {
    var contentView: View? = null
        private set

    private var progressView: View? = null


    /**
     * The subject starts at ON_CREATE, so peekLifecycle has a value before onCreate runs. onCreate
     * emits ON_CREATE again, onAttachedToWindow and onStart both emit ON_RESUME, show emits
     * ON_START and dismiss emits ON_DESTROY.
     */
    val lifecycleSubject: BehaviorSubject<LifecycleProvider.LifecycleEvent> =
            BehaviorSubject.createDefault(LifecycleProvider.LifecycleEvent.ON_CREATE)

    /** The layout to inflate as content; a non-positive id leaves it to the subclass. */
    open val contentLayoutId: Int
        get() = getLayoutId()

    /**
     * The layout id passes from contentLayoutId to getLayoutId to getLayoutResId, so a subclass
     * can override any one of them. The default of 0 inflates nothing.
     */
    open fun getLayoutId(): Int = getLayoutResId()

    open fun getLayoutResId(): Int = 0

    var animationEndListener: ((animation: Animation) -> Unit)? = null
        private set

    /**
     * Closes the window through AppCompatDialog.dismiss, bypassing the animated override below. It
     * then unregisters from DebugHelper and clears exitAnimation so the next exit creates a fresh
     * one. Any exception is logged rather than thrown.
     */
    val dismissRunnable: Runnable = Runnable {
        try {
            super.dismiss()
            DebugHelper.getInstance()?.unregister(this)
            exitAnimation = null
        } catch (e: Exception) {
            LogUtils.logError("dialog", e, "")
        }
    }

    private var enterAnimator: Animator? = null
    private var exitAnimator: Animator? = null
    private var enterAnimation: Animation? = null
    private var exitAnimation: Animation? = null

    var contentShown = false
        private set
    var animationDuration: Int = 200


    abstract fun createEnterAnimator(): Animator?
    abstract fun createExitAnimator(): Animator?

    abstract fun createEnterAnimation(): Animation?
    abstract fun createExitAnimation(): Animation?

    fun startExitAnimation() {
        contentView ?: return
        // A view with zero height has nothing visible to animate, so the window closes right away.
        if (contentView!!.height == 0) {
            dismissRunnable.run()
            return
        }
        // An existing animation is cancelled and reused instead of being created again. A view
        // Animation takes priority over an Animator.
        exitAnimation = if (exitAnimation == null) createExitAnimation() else exitAnimation?.apply { this.cancel() }
        exitAnimation?.let {
            // animationEndListener is invoked only by the listener that endingWithListener
            // installs. createExitAnimation therefore has to return an animation passed through
            // it, or this path never closes the window. The dismissal is posted rather than run
            // inside the end callback.
            animationEndListener = { contentView?.post(dismissRunnable) }
            contentView?.startAnimation(exitAnimation)
            return
        }
        // This branch starts the Animator but closes nothing itself, so the exit Animator has to
        // close the window when it ends, for example by running dismissRunnable. With neither kind
        // of animation, the window closes immediately.
        exitAnimator = if (exitAnimator == null) createExitAnimator() else exitAnimator?.apply { this.cancel() }
        if (exitAnimator != null) {
            exitAnimator?.start()
        } else {
            super.dismiss()
        }
    }

    fun startEnterAnimation() {
        contentView ?: return
        // Uses the same preference and reuse as the exit path. The window is already visible from
        // show, so this only animates the content.
        enterAnimation = if (enterAnimation == null) createEnterAnimation() else enterAnimation?.apply { this.cancel() }
        enterAnimation?.let {
            contentView?.startAnimation(enterAnimation)
        } ?: run {
            enterAnimator = if (enterAnimator == null) createEnterAnimator() else enterAnimator?.apply { this.cancel() }
            enterAnimator?.start()
        }

    }

    /**
     * Closes without an exit animation by cancelling and clearing both exit objects first. Unlike
     * dismiss, it does not remove the dialog from DialogManager or emit ON_DESTROY, and it returns
     * early while contentView is null.
     */
    fun forceDismiss() {
        contentView ?: return
        exitAnimation?.cancel()
        exitAnimator?.cancel()
        exitAnimator = null
        exitAnimation = null
        dismissRunnable.run()
    }

    /**
     * Runs on every onStart. Width is MATCH_PARENT when fullWidth is set and WRAP_CONTENT
     * otherwise. Height always wraps, and the offsets are zeroed so gravity alone positions the
     * window.
     */
    open fun applyWindowParams() {
        window?.let { w ->
            val windowParams = w.attributes
            windowParams.width = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            windowParams.gravity = gravity
            windowParams.x = 0
            windowParams.y = 0
            w.attributes = windowParams
        }
    }

    /** Whether a dialog with a text box closes as soon as the soft keyboard goes down. */
    open fun dismissOnKeyboardHidden(): Boolean = false

    fun setDimAmount(dimAmount: Float) {
        window?.setDimAmount(dimAmount)
    }

    /**
     * The overlay is inflated against parent so it picks up that parent's layout params, and is
     * then attached by hand. It is added only once, so later setContentView calls keep the first
     * overlay. With wrapContent set, the content root must be a ViewGroup.
     */
    private fun addProgressView(parent: ViewGroup) {
        if (progressView == null) {
            progressView = LayoutInflater.from(context).inflate(R.layout.alpha_comm_progress_layout, parent, false)
            parent.addView(progressView)
        }
    }


    /**
     * Has no effect unless wrapContent created the overlay.
     */
    open fun setProgressShown(show: Boolean) {
        progressView?.let {
            ViewAnimUtils.showIf(it, show)
        }
    }

    /** Makes an exit animation call animationEndListener when it ends, which closes the window. */
    protected fun Animation.endingWithListener(): Animation = apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                animationEndListener?.invoke(animation)
            }
        })
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleProvider.LifecycleEvent> {
        return ProviderUtils.activityCorrespondingEvents()
    }

    /**
     * Cancels any running view animation, such as the enter one, before the exit starts.
     * DialogManager removal and ON_DESTROY happen at once, while the window stays open until the
     * exit finishes.
     */
    override fun dismiss() {
        contentView?.apply {
            if (animation != null) {
                animation.cancel()
            }
        }
        startExitAnimation()
        DialogManager.INSTANCE.removeDialog(this)
        lifecycleSubject.onNext(LifecycleProvider.LifecycleEvent.ON_DESTROY)
    }

    override fun lifecycle(): Observable<LifecycleProvider.LifecycleEvent> {
        return lifecycleSubject
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleSubject.onNext(LifecycleProvider.LifecycleEvent.ON_RESUME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(LifecycleProvider.LifecycleEvent.ON_CREATE)
        // Clearing the decor padding lets the content reach the window edges. The dim amount is 0
        // with noDim and 0.6 otherwise.
        window?.decorView?.setPadding(0, 0, 0, 0)
        if (noDim) {
            setDimAmount(0.0f)
        } else {
            setDimAmount(0.6f)
        }

        DebugHelper.getInstance()?.register(this)

        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // A non-positive id skips inflation so a subclass can set its own content view.
        // contentShown becomes true in either case.
        val layoutRes = contentLayoutId
        if (layoutRes > 0)
            setContentView(layoutRes)
        contentShown = true
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(LifecycleProvider.LifecycleEvent.ON_RESUME)
        applyWindowParams()
    }

    override fun peekLifecycle(): LifecycleProvider.LifecycleEvent? {
        return lifecycleSubject.getValue()
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    /** Subclasses look their views up as the non-null types they expect; a missing view is null. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<View>(id) as T

    override fun setContentView(layoutResID: Int) {
        // Inflating against android.R.id.content without attaching keeps the root's layout_
        // attributes. The stored contentView is the target for the animations and the progress
        // overlay.
        contentView = LayoutInflater.from(context).inflate(layoutResID, findViewById(android.R.id.content), false)
        if (wrapContent) {
            addProgressView(contentView as ViewGroup)
        }

        super.setContentView(contentView!!)
    }

    override fun setContentView(view: View) {
        if (wrapContent) {
            addProgressView(view as ViewGroup)
        }
        contentView = view
        super.setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        if (wrapContent) {
            addProgressView(view as ViewGroup)
        }
        contentView = view
        super.setContentView(view, params)
    }

    /**
     * Dialog.show runs onCreate on the first show and then onStart, so subscribers see ON_RESUME
     * before this ON_START. The enter animation starts only after the dialog is registered.
     */
    override fun show() {
        super.show()
        lifecycleSubject.onNext(LifecycleProvider.LifecycleEvent.ON_START)
        DialogManager.INSTANCE.addDialog(this)
        startEnterAnimation()
    }
}
