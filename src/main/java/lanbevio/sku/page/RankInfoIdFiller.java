/*
 * Writes the rank info's id into an ad-track builder as the rank id. The exposure callback in
 * SkuTrackHelper attaches it to a red_heart_list_page_target impression, and RankInfoTrackParams
 * fills the same field for the click.
 */
package lanbevio.sku.page;

import com.lorvodex.lanbevio.pages.sku.entities.SkuRankInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.AdTrackBuilder;

public final class RankInfoIdFiller extends Lambda implements Function1 {
    public final SkuRankInfo rankInfo;

    public final void fillRankId(AdTrackBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setRankId(rankInfo.getId());
    }

    @Override
    public Object invoke(Object builder) {
        fillRankId((AdTrackBuilder) builder);
        return Unit.INSTANCE;
    }

    public RankInfoIdFiller(SkuRankInfo rankInfo) {
        super(1);
        this.rankInfo = rankInfo;
    }
}
