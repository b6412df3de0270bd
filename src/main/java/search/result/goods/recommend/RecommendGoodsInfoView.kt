/*
 * Shows a recommendation text row inside the search result list. The view inflates its own layout
 * when built. Each bind first sets its bottom margin from the presenter's search status, then
 * fills the description text from the bound FilterOption.
 */
package search.result.goods.recommend

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter
import app.base.widgets.adapter.ExposureListener
import search.result.GoodsPositionInfo as SearchInfo

class RecommendGoodsInfoView(context: Context, val mPresenter: SearchBasePresenter) : LinearLayout(context), ExposureListener<FilterOption> {

    init {
        // Inflating with this view as the root attaches the layout's children directly, so
        // findViewById in bindData can reach the description TextView.
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun getLayoutResId(): Int = R.layout.lanbevio_view_result_goods_recommend_goods_info

    override fun initViews(view: View) {

    }

    /**
     * A null item leaves the row exactly as it was last bound.
     */
    override fun bindData(item: FilterOption?, position: Int) {
        if (item == null) return
        val params = layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            // The margin starts at zero so a recycled row loses its 10dp margin once the list is
            // no longer in single arrangement. The 10dp is converted with the system display
            // metrics.
            var bottomMargin = 0
            val statusInfo = mPresenter.getStatus(SearchInfo::class)
            if (statusInfo != null && statusInfo.goodsIsSingleArrangement) {
                bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                    Resources.getSystem().displayMetrics).toInt()
            }
            params.bottomMargin = bottomMargin
        }

        val recommendDesc = findViewById<TextView>(R.id.mResultRecommendGoodsInfoTvDesc)
        recommendDesc.text = item.description
    }
}
