/*
 * A Dagger factory that exposes the holder's tag-click subject as a read-only Observable of view
 * and tag pairs. The component publishes this stream to the sub-tag bar through getFilterTagStream
 * after memoizing it with DoubleCheck.
 */
package l.f0.g.p.g.d0.filter;

import android.view.View;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import io.reactivex.Observable;

public final class TagClickObservableProvider implements Factory<Observable<Pair<View, ResultNoteFilterTag>>> {

    public final StickerFilterBuilder.StickerFilterHolder module;

    public TagClickObservableProvider(StickerFilterBuilder.StickerFilterHolder module) {
        this.module = module;
    }

    @Override
    public Observable<Pair<View, ResultNoteFilterTag>> get() {
        return provideTagClickObservable(module);
    }

    public static Observable<Pair<View, ResultNoteFilterTag>> provideTagClickObservable(StickerFilterBuilder.StickerFilterHolder instance) {
        // Widening the subject to Observable means that consumers can subscribe but cannot emit. A
        // null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.getTagClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TagClickObservableProvider create(StickerFilterBuilder.StickerFilterHolder module) {
        return new TagClickObservableProvider(module);
    }
}
