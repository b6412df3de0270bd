/*
 * A filter-panel item that lets the user set a minimum and maximum price, either by typing or by
 * picking a recommended range. bind stores the FilterPriceInfo in mPriceFilterInfo, and the range
 * listener and both text watchers change it in place, each also updating changePriceInfo. Picking
 * a range writes the bounds into the model and then into the fields. Typing writes one bound and
 * reselects whichever range matches. Only a range pick calls priceRangeCallback.
 */
package com.lorvodex.lanbevio.search.result.goods.right_filter.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanbevio.store.result.goods.RecommendGoodPriceRangeView
import lib.common.widgets.utils.SimpleTextWatcher
import app.core.utils.collection.ListUtils
import app.core.utils.view.clicks as bindClick
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo
import com.lorvodex.lanbevio.entities.bean.PriceRange
import search.helpers.ErrorReporter

/**
 * 右側筛选栏中，价格范围选择的item的viewholder
 */
class ResultGoodsFilterPriceRegionViewHolder(itemView: View,
                                             val priceRangeCallback: () -> Unit)
    : RecyclerView.ViewHolder(itemView) {

     val minPriceEditText = itemView.findViewById<EditText>(R.id.mGoodPriceFilterEtMinPrice)
     val maxPriceEditText: EditText = itemView.findViewById(R.id.mGoodPriceFilterEtMaxPrice)
     val priceParentLayout: LinearLayout = itemView.findViewById(R.id.mGoodPriceFilterLlPriceParent)
     val titleView: TextView = itemView.findViewById(R.id.mGoodPriceFilterTvTitle)
     val minPriceContainer: FrameLayout = itemView.findViewById(R.id.mGoodPriceFilterEtMinPriceParent)
     val maxPriceContainer: FrameLayout = itemView.findViewById(R.id.mGoodPriceFilterEtMaxPriceParent)
     val recommendRangeView: RecommendGoodPriceRangeView

     /**
      * Read by every listener, so it must be set by bind before any of them fires; an earlier read
      * throws.
      */
     lateinit var mPriceFilterInfo: FilterPriceInfo

     /**
      * Runs on both gaining and losing focus, because hasFocus is ignored. Non-empty text is
      * centred with the cursor at its end, and empty text is start-aligned. Errors are logged, not
      * thrown.
      */
     val minPriceFocusListener = View.OnFocusChangeListener { v, hasFocus ->
        try {
            minPriceEditText.text.let {
                val noText = it.isNullOrEmpty()
                if (noText.not()) {
                    minPriceEditText.gravity = Gravity.CENTER
                    minPriceEditText.setSelection(it.length)
                }else{
                    minPriceEditText.gravity = Gravity.START
                }
            }

        }catch (e: Exception){
            ErrorReporter.logThrowable(e)
        }
    }

     val maxPriceFocusListener = View.OnFocusChangeListener{ v, hasFocus ->
        try {
            maxPriceEditText.text.let {
                val noText = it.isNullOrEmpty()
                if (noText.not()) {
                    maxPriceEditText.gravity = Gravity.CENTER
                    maxPriceEditText.setSelection(it.length)
                }else{
                    maxPriceEditText.gravity = Gravity.START
                }
            }

        }catch (e: Exception){
            ErrorReporter.logThrowable(e)
        }
    }

    /**
     * Appends the range view below the existing children. itemView must be a LinearLayout or this
     * cast fails.
     */
    init {
        recommendRangeView = RecommendGoodPriceRangeView(itemView.context)
        (itemView as LinearLayout).addView(recommendRangeView)
    }

    fun bind(data: FilterPriceInfo?) {
        data ?: return
        priceParentLayout.requestFocus()
        mPriceFilterInfo = data
        titleView.text = data.title
        updatePriceFields()
        //初始化范围价格
        if (ListUtils.isEmpty(data.recommendPriceRangeList).not()) {
            recommendRangeView.visibility = View.VISIBLE
            recommendRangeView.setPriceRanges(data.recommendPriceRangeList!!)
        } else {
            recommendRangeView.visibility = View.GONE
        }
        recommendRangeView.setPriceRangeSelectedListener(object : RecommendGoodPriceRangeView.OnPriceRangeSelectedListener {
            override fun onPriceRangeSelected(range: PriceRange) {
                // Selecting a range copies its bounds, for example min "50" and max "100".
                // Deselecting it clears both bounds to "".
                if (range.selected) {
                    mPriceFilterInfo.minPrice = range.minPrice
                    mPriceFilterInfo.maxPrice = range.maxPrice
                } else {
                    mPriceFilterInfo.minPrice = ""
                    mPriceFilterInfo.maxPrice = ""
                }

                updatePriceFields()
                //价格筛选条件改变
                mPriceFilterInfo.changePriceInfo = recommendRangeView.hasChangedSelection()
                priceRangeCallback()
            }
        })
        minPriceEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // When updatePriceFields calls setText, this watcher also fires, but the model
                // already holds that value. The comparison therefore ignores the echo, and only
                // real typing marks a change.
                if (text != mPriceFilterInfo.minPrice) {
                    mPriceFilterInfo.minPrice = text
                    //价格筛选条件改变
                    mPriceFilterInfo.changePriceInfo = true
                    // Clears the range selection and reselects whichever range matches the typed
                    // bounds. Unlike a range pick, this does not call priceRangeCallback.
                    if (ListUtils.isEmpty(mPriceFilterInfo.recommendPriceRangeList).not()) {
                        recommendRangeView.clearSelection()
                        recommendRangeView.selectMatchingRange(mPriceFilterInfo.minPrice, mPriceFilterInfo.maxPrice)
                    }
                }
            }
        })
        maxPriceEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same echo guard as the min field. Here the new text is stored as maxPrice.
                if (s.toString() != mPriceFilterInfo.maxPrice) {
                    mPriceFilterInfo.maxPrice = s.toString()
                    //价格筛选条件改变
                    mPriceFilterInfo.changePriceInfo = true
                    if (ListUtils.isEmpty(mPriceFilterInfo.recommendPriceRangeList).not()) {
                        recommendRangeView.clearSelection()
                        recommendRangeView.selectMatchingRange(mPriceFilterInfo.minPrice, mPriceFilterInfo.maxPrice)
                    }
                }
            }
        })

        minPriceEditText.onFocusChangeListener = minPriceFocusListener

        maxPriceEditText.onFocusChangeListener = maxPriceFocusListener

        // Tapping the surrounding frame focuses the field and asks for the soft keyboard.
        minPriceContainer.bindClick {
            //调出焦点
            minPriceEditText.requestFocus()
            //调起键盘
            itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                it as InputMethodManager
                it.showSoftInput(minPriceEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        maxPriceContainer.bindClick {
            //调出焦点
            maxPriceEditText.requestFocus()
            //调起键盘
            itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                it as InputMethodManager
                it.showSoftInput(maxPriceEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        minPriceEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        maxPriceEditText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Pushes the model's bounds into both fields. Because each watcher first compares the text
     * with the model, these writes do not set changePriceInfo.
     */
    private fun updatePriceFields() {
        minPriceEditText.setText(mPriceFilterInfo.minPrice)
        maxPriceEditText.setText(mPriceFilterInfo.maxPrice)
    }
}
