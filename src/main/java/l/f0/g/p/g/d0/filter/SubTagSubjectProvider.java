/*
 * A Dagger factory for the sub-tag selection subject. Each call to get() asks the holder's
 * createSubTagSubject() again, so only the component's DoubleCheck wrapper makes the controller
 * and the sub-tag bar share one subject.
 */
package l.f0.g.p.g.d0.filter;

import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class SubTagSubjectProvider implements Factory<Subject<ResultNoteSubTagInfo>> {

    public final StickerFilterBuilder.StickerFilterHolder module;

    public SubTagSubjectProvider(StickerFilterBuilder.StickerFilterHolder module) {
        this.module = module;
    }

    @Override
    public Subject<ResultNoteSubTagInfo> get() {
        return provideSubTagSubject(module);
    }

    public static Subject<ResultNoteSubTagInfo> provideSubTagSubject(StickerFilterBuilder.StickerFilterHolder instance) {
        // A null subject from the holder throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createSubTagSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SubTagSubjectProvider create(StickerFilterBuilder.StickerFilterHolder module) {
        return new SubTagSubjectProvider(module);
    }
}
