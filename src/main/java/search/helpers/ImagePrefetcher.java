/*
 * Warms Fresco's disk cache. prefetchImage turns one URI string into an ImageRequest and submits
 * it with prefetchToDiskCache, and prefetchBanners does the same for each item's banner, in list
 * order.
 */
package search.helpers;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import app.core.widgets.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import search.poi.model.SearchPoiItemBase;

public final class ImagePrefetcher {
    static {
        // The instance made here is not stored anywhere; all work goes through the static methods.
        new ImagePrefetcher();
    }

    private ImagePrefetcher() {
    }

    public static final void prefetchImage(String imageUri) {
        Intrinsics.checkParameterIsNotNull(imageUri, "imageUri");
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUri));
        Intrinsics.checkExpressionValueIsNotNull(builder, "ImageRequestBuilder\n    …urce(Uri.parse(imageUri))");
        ImageLoader.a(builder, null, 1, null);
        builder.setRequestListener(new BaseRequestListener() {
            public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
                // Nothing to do once the prefetch succeeds.
            }
        });
        ImageRequest imageRequest = builder.build();
        // The request goes in with a null caller context. The returned data source is discarded,
        // so the method returns without waiting and callers never learn of a failure.
        Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, null);
    }

    public static final void prefetchBanners(List<SearchPoiItemBase> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        for (SearchPoiItemBase searchPoiItemBase : list) {
            // A null banner makes the parameter check in prefetchImage throw, which also stops
            // prefetching for the remaining items.
            ImagePrefetcher.prefetchImage(searchPoiItemBase.getBanner());
        }
    }
}
