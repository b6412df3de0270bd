/*
 * Serves a fixed list of already-built TelrorioManagerGoodsView instances as ViewPager pages. Each
 * page's key object is the view itself, which is why isViewFromObject compares by identity. Pages
 * are only detached and re-attached, never re-created.
 */
package com.lorvodex.alpha.goods.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.lorvodex.alpha.R
import com.lorvodex.alpha.goods.view.TelrorioManagerGoodsView

import app.alpha.admin.AccountHolder

class TelrorioGoodsPagerAdapter(
    private val context: Context,
    private val views: List<TelrorioManagerGoodsView>
) : PagerAdapter() {
    /**
     * Chooses one of three titles: the Telrorio goods name, "my shop" when the current user is the
     * host, or the generic shop name.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when {
            // Telrorio goods take precedence; otherwise the title depends on whether the current room
            // role owns the shop.
            views[position].isTelrorioGoods() -> {
                context.getString(R.string.alpha_telrorio_goods_name)
            }
            AccountHolder.instance.isHostSelf() -> {
                context.getString(R.string.alpha_my_shop_goods_name)
            }
            else -> {
                context.getString(R.string.alpha_shop_goods_name)
            }

        }
    }

    /**
     * Only detaches the view. The same instance is reused when the page is instantiated again.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = views[position]
        // A view still attached to this container is detached first, because adding a child that
        // already has a parent would throw.
        if (container == v.parent) {
            container.removeView(v)
        }
        container.addView(v)
        return v
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (view === `object`)
    }
}
