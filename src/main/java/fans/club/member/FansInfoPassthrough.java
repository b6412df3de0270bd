package fans.club.member;

import app.cyvalia.data.FansInfoBean;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Maps a click on a member row to the fans info bound to that row.
public final class FansInfoPassthrough implements Function<Unit, FansInfoBean> {
    public final FansInfoBean info;

    public FansInfoPassthrough(FansInfoBean fansInfoBean) {
        this.info = fansInfoBean;
    }

    /**
     * Ignores the click value and always returns the bean captured when the row was bound.
     */
    @Override
    public final FansInfoBean apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return this.info;
    }
}
