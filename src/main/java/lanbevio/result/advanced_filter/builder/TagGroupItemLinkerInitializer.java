/*
 * Supplies the router's lazy tag group linker: when first invoked it creates a TagGroupBuilder
 * from the stored component and builds the linker with the controller's adapter.
 */
package lanbevio.result.advanced_filter.builder;

import l.f0.g.p.g.d0.y.tagGroup.TagGroupBuilder;
import l.f0.g.p.g.d0.y.tagGroup.TagGroupLinker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TagGroupItemLinkerInitializer extends Lambda<TagGroupLinker> implements Function0<TagGroupLinker> {

    public final ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterComponent component;

    public final AdvancedFilterController controller;

    public TagGroupItemLinkerInitializer(
            ResultNoteAdvancedFilterBuilder.ResultNoteAdvancedFilterComponent component,
            AdvancedFilterController controller) {
        super(0);
        this.component = component;
        this.controller = controller;
    }

    @Override
    public final TagGroupLinker invoke() {
        // The adapter is read when this runs, not at construction, so it only has to be injected
        // before the router first reads the linker.
        return new TagGroupBuilder(this.component).build(this.controller.getAdapter());
    }
}
