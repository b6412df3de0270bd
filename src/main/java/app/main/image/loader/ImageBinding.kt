/*
 * Remembers, for each view, the url last passed to bindImage, so that imageUri can report it.
 */
package app.main.image.loader

import android.net.Uri
import app.core.widgets.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import java.util.WeakHashMap

/**
 * Weak keys: an entry goes away with its view, so the map keeps no view alive.
 */
private val boundUris = WeakHashMap<SimpleDraweeView, Uri>()

/** Loads the picture at url into this view, resized to width x height. */
fun SimpleDraweeView.bindImage(url: String, width: Int, height: Int) {
    // Stored before loading, so imageUri reflects the latest request whatever the load does.
    boundUris[this] = Uri.parse(url)
    ImageLoader.loadImage(this, url, width, height)
}

/** The picture that bindImage last gave this view, or null. */
val SimpleDraweeView.imageUri: Uri?
    get() = boundUris[this]
