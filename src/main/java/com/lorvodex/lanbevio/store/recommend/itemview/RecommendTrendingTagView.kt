/*
 * Shows one recommended tag as a row with a title, an optional left icon and an optional right
 * icon. setTag fills the title, which is cut at 20 characters, and shows the right icon only for
 * the type "list". The left icon is loaded from tag.icon when it is present, or else from a
 * drawable picked by iconType. Each child view property calls findViewById on every access, so
 * those ids must exist among this view's children.
 */
package com.lorvodex.lanbevio.store.recommend.itemview

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lorvodex.lanbevio.R
import com.lorvodex.widgets.XYImageView
import lanbevio.search.model.SearchTabItem

class RecommendTrendingTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This value stands for "no drawable" and cannot be confused with a real resource id.
     */
    private val noIconRes = -1

    private val mRecommendTagIvLeftIcon: XYImageView
        get() = findViewById(R.id.mRecommendTagIvLeftIcon)

    private val mRecommendTagIvRightIcon: ImageView
        get() = findViewById(R.id.mRecommendTagIvRightIcon)

    private val mRecommendTagTvTitle: TextView
        get() = findViewById(R.id.mRecommendTagTvTitle)

    fun setIconType(iconType: String?) {
        // A null or unknown type falls to noIconRes, which hides the left icon.
        @DrawableRes val resId = when (iconType) {
            "user" -> R.drawable.lanbevio_icon_recommend_tag_user
            "goods" -> R.drawable.lanbevio_icon_recommend_tag_goods
            "store" -> R.drawable.lanbevio_icon_recommend_tag_store
            "brand" -> R.drawable.lanbevio_icon_recommend_tag_brand
            "location" -> R.drawable.lanbevio_icon_recommend_tag_location
            "topic" -> R.drawable.lanbevio_icon_recommend_tag_topic
            "query" -> R.drawable.lanbevio_icon_autocomplete_search
            else -> noIconRes
        }
        if (resId != noIconRes) {
            mRecommendTagIvLeftIcon.visibility = View.VISIBLE
            mRecommendTagIvLeftIcon.setImageURI(Uri.parse("res://${context.packageName}/$resId"))
        } else {
            mRecommendTagIvLeftIcon.visibility = View.GONE
        }
    }

    fun setRightIconType(rightIconType: String?) {
        // Only the exact string "list" shows the right icon; null or any other value hides it.
        if (rightIconType == "list") {
            mRecommendTagIvRightIcon.visibility = View.VISIBLE
            mRecommendTagIvRightIcon.setImageResource(R.drawable.lanbevio_icon_recommend_tag_list)
        } else {
            mRecommendTagIvRightIcon.visibility = View.GONE
        }
    }

    fun setTag(tag: SearchTabItem) {
        // A 25-character title becomes its first 20 characters followed by "..", 22 characters in
        // all. A null title sets the text to null.
        mRecommendTagTvTitle.text = tag.title?.let{
            if(it.length > 20){
                "${it.substring(0, 20)}.."
            }else{
                it
            }
        }
        setRightIconType(tag.iconType ?: "")
        // A non-empty iconType with a non-empty icon link shows the left icon and loads tag.icon
        // into it.
        if (!TextUtils.isEmpty(tag.iconType) && !TextUtils.isEmpty(tag.icon)) {
            mRecommendTagIvLeftIcon.visibility = View.VISIBLE
            mRecommendTagIvLeftIcon.setImageURI(tag.icon)
        } else {
            // Otherwise the type's drawable is used; a type that matches no branch hides the
            // left icon.
            setIconType(tag.iconType ?: "")
        }
    }

}
