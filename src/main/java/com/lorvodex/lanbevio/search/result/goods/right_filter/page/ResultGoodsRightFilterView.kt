package com.lorvodex.lanbevio.search.result.goods.right_filter.page

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/** The goods results' right filter: a drawer over the results that slides in from the end edge. */
class ResultGoodsRightFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DrawerLayout(context, attrs, defStyleAttr)
