/*
 * Base fragment that inflates a given layout, can overlay a centred progress view, and defers data
 * loading until the fragment resumes. Subclasses supply initView, which runs once the view exists,
 * and loadData, which runs on the first resume after each view creation. Later resumes call
 * onResumeAfterLoad instead. The needLazyLoad flag links these steps: it starts true, is cleared
 * after loadData, and is set again when the view is destroyed, so a rebuilt view loads its data
 * again.
 */
package com.lorvodex.alpha.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.core.alpha.utils.ViewAnimUtils
import com.lorvodex.alpha.R
import com.lorvodex.xhstheme.arch.BaseFragment

abstract class AlphaLazyLoadBaseFragment(private val layoutId: Int, private val showProgress: Boolean = true) : BaseFragment() {
    private var needLazyLoad: Boolean = true
    private var progressView: View? = null
    /**
     * Does nothing when the fragment was built with showProgress false. Before onCreateView has
     * run, progressView is still null, so the call also has no effect then.
     */
    fun setProgressVisible(isVisible: Boolean) {
        if (!showProgress) {
            return
        }
        progressView?.run {
            ViewAnimUtils.animateVisibility(this, isVisible)
        }
    }

    abstract fun loadData()
    abstract fun initView(view: View)
    open fun onResumeAfterLoad() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container, false)
        if (showProgress) {
            progressView = LayoutInflater.from(context).inflate(R.layout.alpha_comm_progress_layout, container, false)
            (view as? ViewGroup)?.addView(progressView)
            // Centring is applied only to FrameLayout and RelativeLayout roots; under any other
            // ViewGroup, the overlay keeps the layout params it had when added.
            when (view) {
                is FrameLayout -> {
                    progressView?.run {
                        val layoutParams = this.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.CENTER
                        this.layoutParams = layoutParams
                    }
                }
                is RelativeLayout -> {
                    progressView?.run {
                        val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        this.layoutParams = layoutParams
                    }
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        needLazyLoad = true

    }

    override fun onResume() {
        super.onResume()
        if (needLazyLoad) {
            loadData()
            needLazyLoad = false
        } else {
            onResumeAfterLoad()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
}
