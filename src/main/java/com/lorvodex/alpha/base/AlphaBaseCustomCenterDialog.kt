/*
 * A center-gravity base on AlphaBaseCustomDialog whose hooks all have empty bodies, so a subclass
 * overrides only the ones it needs. Of the four animation hooks, only the enter animator can be
 * supplied, through createBackgroundAnimator; the rest are null. Java subclasses set mask bits 2
 * and 4 to take the true defaults of the two cancel flags.
 */
package com.lorvodex.alpha.base

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.animation.Animation
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A dialog in the middle of the screen, sized to its content. Subclasses name their layout and
 * fill it through the hooks, which onCreate calls in order: views, listeners, data.
 */
abstract class AlphaBaseCustomCenterDialog(
        context: Context,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
) : AlphaBaseCustomDialog(context, Gravity.CENTER, false, cancelable = cancelable, canceledOnTouchOutside = canceledOnTouchOutside) {

    /** For Java subclasses, which pass the default-argument mask and marker themselves. */
    constructor(context: Context, cancelable: Boolean, canceledOnTouchOutside: Boolean, mask: Int, marker: Any?) :
            this(context, if (mask and 2 != 0) true else cancelable, if (mask and 4 != 0) true else canceledOnTouchOutside)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The hooks run only once super.onCreate has returned.
        super.onCreate(savedInstanceState)
        onDimAmount()
        onViewReady()
        onInitView()
        initView()
        initViews()
        setupViews()
        bindClickListeners()
        initListeners()
        bindListeners()
        setupListeners()
        // Data hooks come last, so the listeners bound above are already attached when the views
        // are filled.
        fillViews()
        bindData()
        initData()
    }

    open fun onDimAmount() {}
    open fun onViewReady() {}
    open fun onInitView() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun bindClickListeners() {}
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun setupListeners() {}
    open fun fillViews() {}
    open fun bindData() {}
    open fun initData() {}

    /** Called right before the window is shown, and right after it is. */
    open fun onBeforeShow() {}
    open fun onDialogShown() {}

    /**
     * On the first show the platform calls onCreate inside super.show, so onBeforeShow runs before
     * every view hook and onDialogShown runs after them.
     */
    override fun show() {
        onBeforeShow()
        super.show()
        onDialogShown()
    }

    /** Window attributes of the subclass, applied after the base ones on every start. */
    open fun setupWindow() {}

    override fun applyWindowParams() {
        // Base attributes go first, so values set in setupWindow override them.
        super.applyWindowParams()
        setupWindow()
    }

    open fun showLoading(show: Boolean) {
        // Uses the same progress view as the base's setProgressShown.
        setProgressShown(show)
    }

    /** The animator that brings the content in; none by default. */
    open fun createBackgroundAnimator(): Animator? = null

    override fun createEnterAnimator(): Animator? = createBackgroundAnimator()

    override fun createExitAnimator(): Animator? = null

    override fun createEnterAnimation(): Animation? = null

    override fun createExitAnimation(): Animation? = null
}
