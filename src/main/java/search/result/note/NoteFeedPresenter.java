/*
 * Builds the note result page's child linkers and registers their item binders on the controller's
 * shared MultiTypeAdapter. The constructor creates the note-item and sub-tag builders at once and
 * the recommend-words linker lazily. onAttach registers two item types on the adapter and attaches
 * the children, adding recommend words only when an experiment flag is on. attachFeedBubble adds a
 * sticker-filter child on demand, at most once per presenter.
 */
package search.result.note;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.search.result.notes.page.SearchResultNoteView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import app.search.experiment.SearchExperiments;
import lanbevio.search.model.CommunityRecommendUserItem;
import search.result.note.action.NoteItemBinder;
import search.result.note.action.NoteItemBuilder;
import l.f0.g.p.g.d0.filter.StickerFilterBuilder;
import search.result.notes.subtag.di.SubTagBuilder;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.adapter.linker.BaseLinker;
import search.result.note.RecommendWordsBuilder;
import search.result.note.RecommendWordsLinker;
import lib.common.framework.page.reuse.PageContract;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class NoteFeedPresenter extends ViewLinker<SearchResultNoteView, ResultNoteController, NoteFeedPresenter, SearchResultNoteBuilder.Component> {
    public final NoteItemBuilder linker;
    public final SubTagBuilder bottomLinker;
    public final Lazy<RecommendWordsLinker> recommendLazy;
    public View feedView;

    public NoteFeedPresenter(SearchResultNoteView view, ResultNoteController controller,
            SearchResultNoteBuilder.Component component) {
        super(view, controller, component);
        this.linker = new NoteItemBuilder(component);
        this.bottomLinker = new SubTagBuilder(component);
        // LazyThreadSafetyMode.NONE takes no lock. The builder runs on the first getValue call,
        // and racing first calls from several threads could build it more than once.
        this.recommendLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new RecommendWordsBuilder(component).build(view));
    }

    public final void attachFeedBubble() {
        // feedView doubles as the already-attached flag, so later calls do nothing. Nothing here
        // ever clears it.
        if (this.feedView == null) {
            ViewLinker linker = new StickerFilterBuilder(getComponent()).build((ViewGroup) getView());
            attachChild(linker);
            this.feedView = linker.getView();
            getView().addView(linker.getView());
        }
    }

    public final RecommendWordsLinker getRecommendWords() {
        return this.recommendLazy.getValue();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        BaseLinker buildItemLinker = this.linker.build(getController().getAdapter());
        MultiTypeAdapter adapter = getController().getAdapter();
        KClass noteItemClass = Reflection.getOrCreateKotlinClass(SearchNoteItem.class);
        ItemBinder buildItemBinder = (ItemBinder) buildItemLinker.getBinder();
        ((NoteItemBinder) buildItemBinder).setDependency((PageContract) getComponent().optionalState().orNull());
        adapter.register(noteItemClass, buildItemBinder);
        attachChild(buildItemLinker);
        BaseLinker subTagLinker = this.bottomLinker.build(getController().getAdapter());
        getController().getAdapter().register(Reflection.getOrCreateKotlinClass(CommunityRecommendUserItem.class), (ItemBinder) subTagLinker.getBinder());
        attachChild(subTagLinker);
        // Calling getRecommendWords here is what first builds the lazy linker, so with the flag
        // off onAttach never creates it.
        if (SearchExperiments.instance.isNoteRecommendInfoEnabled()) {
            attachChild(getRecommendWords());
        }
    }
}
