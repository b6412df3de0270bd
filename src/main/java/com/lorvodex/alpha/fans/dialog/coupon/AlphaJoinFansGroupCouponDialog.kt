/*
 * Shows a full-screen dialog that lists the coupons passed in and closes when the user accepts or
 * taps close. onCreate sets up the list and its spacing, fixes the heights of the top container
 * and the list, wires the two buttons, and then fills the list. Each coupon's image, title, amount
 * and amount text are copied into one row item, and a single shared adapter draws those rows.
 * Accepting shows a receive tip before dismissing; closing only dismisses.
 */
package com.lorvodex.alpha.fans.dialog.coupon

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.base.AlphaBaseFullScreenDialog
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import lib.module.alpha.utils.DeviceUtils
import app.core.alpha.utils.Toast
import app.core.utils.view.click
import app.cyvalia.data.CyvaLiaCoupon as FansCoupon
import alpha.fans.join.coupon.FansJoinCouponViewModel as CouponItem
import alpha.fans.join.coupon.FansJoinCouponAdapter as CouponItemBinder

class AlphaJoinFansGroupCouponDialog(context: Context, private val fansCoupon: List<FansCoupon>) : AlphaBaseFullScreenDialog(context, false) {

    /**
     * Created with the dialog; initViews registers its row binder and attaches it to the list, and
     * loadCoupons later gives it its items.
     */
    private val adapter = MultiTypeAdapter()

    override fun getLayoutResId(): Int = R.layout.alpha_dialog_join_fans_group

    /**
     * The order matters: initViews must register the item binder and attach the adapter before
     * loadCoupons hands it items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initClickListeners()
        loadCoupons()
    }

    /**
     * Builds one row item per coupon in list order, then redraws every row; an empty coupon list
     * gives an empty list.
     */
    fun loadCoupons() {
        val list = mutableListOf<CouponItem>()
        for (coupon in fansCoupon) {
            list.add(
                CouponItem(
                    coupon.image,
                    coupon.title,
                    coupon.amount,
                    coupon.amountDesc
                )
            )
        }
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
    }


    fun initClickListeners() {
        // The non-null assertion throws if the layout has no view with this id.
        findViewById<Button>(R.id.btnAccept)!!.click {
            Toast.show(R.string.alpha_fans_receive_coupon_tip)
            dismiss()
        }
        findViewById<ImageView>(R.id.closeBtn)!!.click {
            dismiss()
        }
    }

    /**
     * 初始化View
     */
    fun initViews() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row gets 4dp above it and only the last row also gets 4dp below it, so
                // three rows get top gaps at positions 0, 1 and 2 and a bottom gap at position 2
                // only.
                if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.top = 4.dp()
                    outRect.bottom = 4.dp()
                } else {
                    outRect.top = 4.dp()
                }
            }
        })
        adapter.register(CouponItem::class.java, CouponItemBinder())

        // Fringe devices get heights 88dp smaller: the container drops from 420dp to 332dp and the
        // list from 328dp to 240dp.
        val heightPixelOffset = if (DeviceUtils.isFringeDevice()) 332.dp() else 420.dp()
        val heightPixelOffset2 = if (DeviceUtils.isFringeDevice()) 240.dp() else 328.dp()
        val topContainer = findViewById<RelativeLayout>(R.id.topContainer)!!
        val topParams = topContainer.layoutParams
        topParams.height = heightPixelOffset
        topContainer.layoutParams = topParams
        // This is the same RecyclerView set up above; the new height takes effect when the layout
        // params are set back.
        val recyclerViewOld = findViewById<RecyclerView>(R.id.recyclerView)!!
        val params = recyclerViewOld.layoutParams
        params.height = heightPixelOffset2
        recyclerViewOld.layoutParams = params

    }
}

/**
 * Converts dp to whole pixels using the system display metrics.
 */
private fun Int.dp(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
