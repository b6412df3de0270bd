/*
 * Stateless binders for a goods row. The explain mark's pulse is stored in a view tag so that
 * start and stop can find it. Prices are picked from the price list by type and then formatted,
 * and text views hide themselves when given nothing. Two converters make the card objects sent for
 * a goods.
 */
package lib.core.alpha.goods.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.GoodsBean
import com.lorvodex.alpha.bean.GoodsCouponBean
import com.lorvodex.alpha.bean.GoodsItemPrice
import com.lorvodex.alpha.im.msg.bean.common.GoodsExplainCardInfo
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo
import java.util.Locale

/** Binds a goods row of the live room: its title with the host's tag, its prices and coupons, the explaining mark. */
object GoodsViewHelper {
    private const val SALE_PRICE = "sale_price"
    private const val MEMBER_PRICE = "member_price"
    /**
     * Coupons of this type count as the single coupon; any other type counts as stacked.
     */
    private const val COUPON_SINGLE = 1

    /** Pulses the "explaining now" mark while the host explains the goods. */
    @JvmStatic
    fun startExplainAnim(view: View) {
        // Stopping first keeps repeated calls from leaving an earlier animator running.
        stopExplainAnim(view)
        // Alpha goes 1, 0.3, 1 over one second and repeats until stopExplainAnim is called.
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        view.setTag(R.id.goodsExplainAnimator, animator)
    }

    @JvmStatic
    fun stopExplainAnim(view: View) {
        (view.getTag(R.id.goodsExplainAnimator) as? ValueAnimator)?.cancel()
        view.setTag(R.id.goodsExplainAnimator, null)
        // A cancel can leave the view mid-fade, so alpha is set back to full.
        view.alpha = 1f
    }

    /** The title, and the tag before it for the host's own goods. */
    @JvmStatic
    fun bindTitleTag(titleView: TextView, tagView: View, bean: GoodsBean) {
        titleView.text = bean.title
        tagView.visibility = if (bean.isTelrorioGoods()) View.VISIBLE else View.GONE
    }

    /**
     * The sale price (or the first price), the member price when there is one, the single coupon and
     * the stacked ones, and the price note. Returns the sale price shown, 0 when there is none.
     */
    @JvmStatic
    fun bindPrices(priceList: List<GoodsItemPrice>?, promotions: List<GoodsCouponBean>?, priceDesc: String?,
                   salePriceView: TextView, memberPriceView: TextView, singleCouponView: TextView,
                   stackCouponView: TextView?, descView: TextView): Double {
        // Without a "sale_price" entry, the price with the lowest index stands in. An empty or
        // null list leaves sale null.
        val sale = priceList?.firstOrNull { it.type == SALE_PRICE } ?: priceList?.minByOrNull { it.index }
        val member = priceList?.firstOrNull { it.type == MEMBER_PRICE }
        // The sale price view is never hidden, only emptied.
        salePriceView.text = sale?.let { formatPrice(it.price) } ?: ""
        showText(memberPriceView, member?.let { formatPrice(it.price) })
        // Only the first single coupon's remark is shown.
        showText(singleCouponView, promotions?.firstOrNull { it.couponType == COUPON_SINGLE }?.couponRemark)
        // Without a view for the stacked coupons (the host's list has none), only the single one shows.
        stackCouponView?.let { showText(it, promotions.orEmpty().filter { p -> p.couponType != COUPON_SINGLE }.mapNotNull { p -> p.couponRemark }.joinToString(" ").ifEmpty { null }) }
        showText(descView, priceDesc)
        // The raw price is returned, not the formatted text.
        return sale?.price ?: 0.0
    }

    /** The explain card of a goods the host is explaining; null when the goods has no id. */
    @JvmStatic
    fun toExplainCardInfo(goods: GoodsBean): GoodsExplainCardInfo? =
        if (goods.itemId.isEmpty()) null
        else GoodsExplainCardInfo(goods.itemId, goods.contractId, goods.itemId, goods.title, goods.image, goods.priceDesc)

    /** The goods card of a room message for a goods (the card carries the goods' ids only, whatever its type); null without an id. */
    @JvmStatic
    fun toGoodsCardInfo(goods: GoodsBean, @Suppress("UNUSED_PARAMETER") type: Int): MsgGoodsCardInfo? =
        if (goods.itemId.isEmpty()) null else MsgGoodsCardInfo(goods.itemId, goods.contractId, goods.itemId)

    /**
     * Two decimals with a dot in every locale, and a whole amount drops them: 12.0 gives "¥12" and
     * 12.5 gives "¥12.50".
     */
    private fun formatPrice(price: Double): String = "¥" + String.format(Locale.US, "%.2f", price).removeSuffix(".00")

    private fun showText(view: TextView, text: String?) {
        view.text = text
        // Null and empty text both hide the view.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
