/*
 * Drives the vendor list bottom sheet. setupBottomSheet installs a BottomSheetBehavior on the
 * sheet container and expands it shortly afterwards. While the sheet slides, the window behind it
 * is tinted, and once the sheet collapses or hides the activity finishes. setupBottomSheet also
 * prepares the list, the close icon and the tap handling. collapseSheet finds the behavior again
 * through the container's layout params, so it only has an effect after setupBottomSheet has
 * installed one.
 */
package lanbevio.vendorlist

import android.animation.ArgbEvaluator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.vendor.page.VendorListPageView
import com.lorvodex.lanbevio.widgets.decoration.SimpleLineDecoration
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import framework.base.BasePresenter
import app.share.theme.color.ColorUtils
import app.main.common.view.setVisible
import app.core.theme.DarkModeUtils
import app.core.utils.view.click
import com.jakewharton.rxbinding3.view.attaches

class VendorListPresenter(view: VendorListPageView) : BasePresenter<VendorListPageView>(view) {

    /**
     * This emits each time the page view is attached to a window.
     */
    fun attachObservable() = view.attaches()

    fun setupBottomSheet(multiTypeAdapter: MultiTypeAdapter, activity: XhsActivity) {
        val bottomSheetFl = view.findViewById<ConstraintLayout>(R.id.mGoodsPageVendorListFl)
        // Because peekHeight is 0, the collapsed sheet shows nothing, so collapsed means closed.
        val bottomSheetBehavior = BottomSheetBehavior<View>().apply {
            peekHeight = 0
            // The state is set before the callback is registered, so this starting state never
            // reaches onStateChanged.
            state = BottomSheetBehavior.STATE_COLLAPSED
            /* 加入拖动的回调 */
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from 0 (collapsed) to 1 (expanded). At 0 the window is
                    // transparent, at 1 it is lanbevio_transparent_black, and 0.5 gives each channel
                    // halfway.
                    val evaluate = ArgbEvaluator().evaluate(
                            slideOffset ,
                            Color.TRANSPARENT,
                            ColorUtils.getColor(view.context, R.color.lanbevio_transparent_black)) as Int
                    // The tint goes on the decor view, so it dims the whole window behind the
                    // sheet.
                    activity.window.decorView.setBackgroundColor(evaluate)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsing, whether by dragging, by collapseSheet or by a tap, closes the
                    // page, because a peek height of 0 leaves nothing visible.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState ==  BottomSheetBehavior.STATE_COLLAPSED) {
                        activity.finish()
                    }
                }
            })
        }

        val lp = bottomSheetFl.layoutParams
        // The behavior is installed only when the container sits in a CoordinatorLayout; otherwise
        // expanding and collapsing do nothing. Assigning the params back makes the container apply
        // them.
        if (lp is CoordinatorLayout.LayoutParams) {
            lp.behavior = bottomSheetBehavior
            bottomSheetFl.layoutParams = lp
        }

        /* 延迟展开 */
        bottomSheetFl.postDelayed({
            // After 100 ms the state changes from collapsed to expanded, so the sheet slides up
            // and onSlide runs the tint from 0 to 1.
            bottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
        }, 100)

        val recyclerView = view.findViewById<RecyclerView>(R.id.mGoodsPageVendorListRv)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)


        /* 极其简单的分割线 */
        recyclerView.addItemDecoration(SimpleLineDecoration(
                com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics).toInt(),
                Rect().apply {
                    // Sizes use system display metrics and toInt truncates. At density 3 the inset
                    // is 45 px on each side and the 0.5 dp divider is 1 px, since 1.5 truncates to
                    // 1.
                    left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt()
                    right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt()
                }, 0, 1, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite
        ))
        // The caller's adapter is shown as is; this code never fills it.
        recyclerView.adapter = multiTypeAdapter



        /* 交互事件 */
        val closeIconView = view.findViewById<ImageView>(R.id.mGoodsPageVendorListCloseIv)
        // In dark mode the close icon switches to the dark drawable; in light mode the layout's
        // own icon stays.
        if (!DarkModeUtils.isLightMode(closeIconView.context)) {
            closeIconView.setImageResource(R.drawable.lanbevio_icon_goods_page_vendor_list_close_darkmode)
        }
        closeIconView.click {
            collapseSheet()
        }
        // A tap on the page root, outside the sheet, collapses it and so finishes the activity.
        view.click {
            collapseSheet()
        }

        /* 掩盖事件的最底层 */
        view.findViewById<ConstraintLayout>(R.id.mGoodsPageVendorListFl).setOnClickListener(EmptyClickListener)
    }

    fun setTitle(title: String) {
        view.findViewById<TextView>(R.id.mGoodsPageVendorListTitleTv).text = title
    }

    /**
     * This is set on the sheet container so that taps inside the sheet are consumed and do not
     * reach the root's collapse handler.
     */
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    /**
     * Collapsing fires onStateChanged, which finishes the activity; without an installed
     * BottomSheetBehavior, nothing happens.
     */
    fun collapseSheet() {
        val bottomSheetFl = view.findViewById<ConstraintLayout>(R.id.mGoodsPageVendorListFl)
        val bottomSheetLp = bottomSheetFl.layoutParams
        if (bottomSheetLp is CoordinatorLayout.LayoutParams) {
            (bottomSheetLp.behavior as? BottomSheetBehavior<*>)?.state =
                    BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun showLoading(show: Boolean) {
        // The loading view is shown when show is true and hidden when it is false.
        view.findViewById<View>(R.id.loadingView).setVisible(show)
    }


}
