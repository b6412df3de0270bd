/*
 * A Dagger factory that exposes the holder's tagClickObserver as an Observer of view and tag
 * pairs. The component injects it into the controller as the filter data subject, so tag clicks
 * can be pushed into the holder.
 */
package l.f0.g.p.g.d0.filter;

import android.view.View;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import io.reactivex.Observer;

public final class TagClickSubjectProvider implements Factory<Observer<Pair<View, ResultNoteFilterTag>>> {
    public final StickerFilterBuilder.StickerFilterHolder module;


    public TagClickSubjectProvider(StickerFilterBuilder.StickerFilterHolder module) {
        this.module = module;
    }

    @Override
    public Observer<Pair<View, ResultNoteFilterTag>> get() {
        return provideTagClickSubject(module);
    }

    public static Observer<Pair<View, ResultNoteFilterTag>> provideTagClickSubject(StickerFilterBuilder.StickerFilterHolder instance) {
        // Only the Observer side is handed out here, so receivers can emit clicks but cannot
        // subscribe. A null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.tagClickObserver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TagClickSubjectProvider create(StickerFilterBuilder.StickerFilterHolder module) {
        return new TagClickSubjectProvider(module);
    }
}
