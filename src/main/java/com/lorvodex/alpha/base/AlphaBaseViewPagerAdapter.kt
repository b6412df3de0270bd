/*
 * Pages a fixed list of prebuilt view groups through a ViewPager: each view serves as its own page
 * key, and titles must have an entry for every position in views.
 */
package com.lorvodex.alpha.base

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class AlphaBaseViewPagerAdapter(private val views: List<ViewGroup>, private val titles: List<String>) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    override fun getCount(): Int = views.size
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(views[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // If the view is still attached to this container, it is removed first, because addView
        // rejects a child that already has a parent.
        if (container == view.parent) {
            container.removeView(view)
        }
        container.addView(view)
        return view
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
