/*
 * Stores a MultiTypeAdapter in the presenter's public adapter field without any check, so the
 * presenter and the controller can be given the same adapter instance.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.lanbevio.search.result.notes.advanced_filter.page.ResultNoteAdvancedFilterPresenter;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.MembersInjector;

public final class AdvancedFilterPresenterInjector {

    public static void injectAdapter(
            ResultNoteAdvancedFilterPresenter presenter,
            MultiTypeAdapter adapter) {
        presenter.adapter = adapter;
    }
}
