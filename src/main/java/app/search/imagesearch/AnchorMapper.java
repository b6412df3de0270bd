/*
 * Replaces each anchor of an ImageSearchBean with AnchorMapKt.getMappedAnchorInfo(anchor, width of
 * the first anchor), working on the bean's own list. The shared INSTANCE serves as an RxJava map
 * step, and apply returns the same bean it received.
 */
package app.search.imagesearch;

import java.util.ArrayList;
import java.util.Collection;

import lanbevio.search.model.AnchorInfo;
import lanbevio.search.model.AnchorMapKt;
import lanbevio.search.model.ImageSearchBean;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AnchorMapper implements Function<ImageSearchBean, ImageSearchBean> {
    public static final AnchorMapper INSTANCE = new AnchorMapper();

    // Rescales every anchor against the width of the first anchor.
    public final ImageSearchBean mapAnchors(ImageSearchBean imageSearchBean) {
        Intrinsics.checkParameterIsNotNull(imageSearchBean, "it");
        Iterable<AnchorInfo> anchors = imageSearchBean.getAnchors();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(anchors, 10));
        for (AnchorInfo anchor : anchors) {
            arrayList.add(AnchorMapKt.getMappedAnchorInfo(anchor, ((AnchorInfo) imageSearchBean.getAnchors().get(0)).getWidth()));
        }
        // The mapped list is built fully before the original is cleared, so get(0) reads the
        // unmapped first anchor's width for every element. With no anchors the loop never calls
        // get(0) and the list stays empty.
        imageSearchBean.getAnchors().clear();
        imageSearchBean.getAnchors().addAll(arrayList);
        return imageSearchBean;
    }

    @Override
    public ImageSearchBean apply(ImageSearchBean imageSearchBean) {
        mapAnchors(imageSearchBean);
        return imageSearchBean;
    }
}
