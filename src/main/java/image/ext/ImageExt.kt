package image.ext

import app.core.widgets.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

/** Loads url into the view, decoded at width x height. */
fun SimpleDraweeView.loadImage(url: String, width: Int, height: Int) = ImageLoader.loadImage(this, url, width, height)
