/*
 * Links the filter view, controller and component, and attaches one child: a tag-group item linker
 * built lazily from the component and the controller's adapter. Construction injects the presenter
 * through the component. Attaching registers that linker's binder for ResultNoteFilterTagGroup
 * items on the adapter and then attaches the linker as a child.
 */
package lanbevio.result.advanced_filter.builder;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.notes.advanced_filter.page.ResultNoteAdvancedFilterView;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import l.f0.g.p.g.d0.y.tagGroup.TagGroupLinker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AdvancedFilterRouter extends ViewLinker<ResultNoteAdvancedFilterView, AdvancedFilterController, AdvancedFilterRouter, ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterComponent> {

    /**
     * Kotlin property metadata for the lazily delegated tagGroupItemLinker property, built once in
     * the static block.
     */
    public static final KProperty[] delegates;

    public final Lazy tagGroupItemLinkerLazy;

    public AdvancedFilterRouter(
            ResultNoteAdvancedFilterView view,
            AdvancedFilterController controller,
            ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
        // LazyThreadSafetyMode.NONE takes no lock, so the linker must first be read from a single
        // thread; it is created on first access, which in this class happens in onAttach.
        tagGroupItemLinkerLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new TagGroupItemLinkerInitializer(component, controller)
        );
        component.inject(controller.getPresenter());
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The binder is registered before the child is attached, so the ResultNoteFilterTagGroup
        // items that the controller puts in the adapter have a binder.
        getController().getAdapter()
                .register(
                        Reflection.getOrCreateKotlinClass(ResultNoteFilterTagGroup.class),
                        getTagGroupItemLinker().getBinder()
                );
        attachChild(getTagGroupItemLinker());
    }

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(AdvancedFilterRouter.class),
                "tagGroupItemLinker",
                "getTagGroupItemLinker()Lcom/lorvodex/lanbevio/search/result/notes/advanced_filter/item/ResultNoteFilterTagGroupItemLinker;"
        );
        delegates = new KProperty[] { Reflection.property1(property) };
    }

    public final TagGroupLinker getTagGroupItemLinker() {
        Lazy lazy = tagGroupItemLinkerLazy;
        return (TagGroupLinker) lazy.getValue();
    }

}
