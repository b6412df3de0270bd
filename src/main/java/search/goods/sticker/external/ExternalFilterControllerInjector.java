package search.goods.sticker.external;

import dagger.MembersInjector;

import lanbevio.goodssticker.StickerChildData;

import io.reactivex.Observable;

public final class ExternalFilterControllerInjector implements MembersInjector<ExternalFilterController> {
    /**
     * Plain field write with no null check; the component checks for null before calling.
     */
    public static void injectStickerActionObservable(ExternalFilterController externalFilterController, Observable<StickerChildData> observable) {
        externalFilterController.stickerActionObservable = observable;
    }
}
