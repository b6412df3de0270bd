/*
 * Writes the controller's sticker action stream field directly; the Dagger component calls it
 * during controller injection, after the presenter is set.
 */
package search.goods.sticker.external;

import dagger.MembersInjector;

import lanbevio.goodssticker.ResultGoodsStickerChildData;

import io.reactivex.Observable;

public final class ExternalFilterControllerInjector {
    public static void injectStickerActionObservable(ExternalFilterController externalFilterController, Observable<ResultGoodsStickerChildData> observable) {
        externalFilterController.stickerActionObservable = observable;
    }
}
