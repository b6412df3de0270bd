package lib.core.ui.ext

import androidx.recyclerview.widget.RecyclerView
import app.core.widgets.image.ImageLoader
import app.core.widgets.recycler.LoadMoreHelper
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.Observable

/** Loads url decoded at width x height and shown at the given width / height ratio. */
fun SimpleDraweeView.loadFixWidthAutoHeight(url: String, width: Int, height: Int, ratio: Float) =
    ImageLoader.loadImage(this, url, width, height, ratio, null)

/** Emits when the list is scrolled near its end while canLoadMore answers true. */
fun RecyclerView.initLoadMore(canLoadMore: () -> Boolean): Observable<Unit> =
    LoadMoreHelper.loadMore(this, LoadMoreHelper.DEFAULT_THRESHOLD, canLoadMore)
