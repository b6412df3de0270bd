package poi.preview.headpicture;

import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewDataWrapper;

import o.a.i0.Function;

import p.z.c.Intrinsics;

/**
 * Returns a new wrapper for any Throwable. The error itself is not inspected.
 */
public final class ErrorToEmptyMapper<T, R> implements Function<Throwable, PoiPreviewDataWrapper> {
    public static final ErrorToEmptyMapper INSTANCE = new ErrorToEmptyMapper();

    @Override // o.a.i0.Function
    public final PoiPreviewDataWrapper apply(Throwable th) {
        Intrinsics.b(th, "it");
        return new PoiPreviewDataWrapper(null, 0L, 3, null);
    }
}
