/*
 * Turns any error from the head image request into a newly built PoiPreviewDataWrapper, so
 * fetchHeadImages still emits a value and the load chains in PoiPreviewPresenter never see
 * onError.
 */
package poi.preview.headpicture;

import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewDataWrapper;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToEmptyMapper<T, R> implements Function<Throwable, PoiPreviewDataWrapper> {
    public static final ErrorToEmptyMapper INSTANCE = new ErrorToEmptyMapper();

    @Override // io.reactivex.functions.Function
    public final PoiPreviewDataWrapper apply(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        return new PoiPreviewDataWrapper(null, 0L, 3, null);
    }
}
