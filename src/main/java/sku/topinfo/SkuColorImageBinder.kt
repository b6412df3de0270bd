/*
 * Binds a SkuSimpleGoodsInfo to a small color thumbnail. It loads colorImage into the colorIv view
 * at 15dp square. Every row except the first gets a negative 5dp left margin, so consecutive
 * thumbnails overlap.
 */
package sku.topinfo

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.sku.entities.SkuSimpleGoodsInfo
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.widgets.XYImageView
import com.lorvodex.redview.multiadapter.ItemBinder
import app.core.widgets.image.ImageLoader

class SkuColorImageBinder : ItemBinder<SkuSimpleGoodsInfo, KotlinViewHolder>() {
    override fun onBindViewHolder(holder: KotlinViewHolder, item: SkuSimpleGoodsInfo) {
        val colorIv = holder.containerView.findViewById<XYImageView>(R.id.colorIv);
        // Converts 15dp to pixels with the system display metrics; at a density of 3, for example,
        // this gives 45 px for both width and height.
        ImageLoader.loadImage(colorIv, item.colorImage,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,Resources.getSystem().displayMetrics).toInt())
        // At position 0 the margin is left as it is, while later rows are pulled 5dp left onto the
        // previous thumbnail.
        if(holder.adapterPosition != 0) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -5f,Resources.getSystem().displayMetrics).toInt()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        // Inflated without attaching to the parent, as the adapter requires.
        return KotlinViewHolder(inflater.inflate(R.layout.lanbevio_sku_top_info_color_image, parent, false))
    }
}
