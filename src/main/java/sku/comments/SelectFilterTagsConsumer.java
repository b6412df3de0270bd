/*
 * Sets selection flags on a loaded SkuCommentFilter in place, as a side effect, based on the tag
 * given at construction. Nothing is returned, so it fits a doOnNext step that runs before the
 * filter is passed downstream.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

// Marks the keyword matching the selected tag, or the "全部" filter when no tag is selected.
public final class SelectFilterTagsConsumer<T> implements Consumer<SkuCommentFilter> {
    @Override
    public final void accept(SkuCommentFilter it) {
        SkuCommentFilterTag selectedTag = this.selectedTag;
        List tags;
        Iterator iterator;
        Object element;
        SkuCommentFilterTag tag;
        // Every keyword is written, true on a title match and false otherwise, so stale selections
        // are cleared. Several keywords sharing the title would all be selected, and the filters
        // list is left untouched.
        if (selectedTag != null) {
            tags = it.getKeywords();
            iterator = tags.iterator();

            while(iterator.hasNext()) {
                element = iterator.next();
                tag = (SkuCommentFilterTag)element;
                // areEqual is null-safe, so a null title matches only another null title instead
                // of throwing.
                tag.setSelected(Intrinsics.areEqual(tag.getTitle(), selectedTag.getTitle()));
            }
        }

        // With no tag chosen, only the filters list changes: each entry titled "全部" is set true
        // and the rest false, while keywords keep whatever flags they arrived with.
        if (selectedTag == null) {
            tags = it.getFilters();
            iterator = tags.iterator();

            while(iterator.hasNext()) {
                element = iterator.next();
                tag = (SkuCommentFilterTag)element;
                tag.setSelected(Intrinsics.areEqual(tag.getTitle(), "全部"));
            }
        }

    }

    public SelectFilterTagsConsumer(SkuCommentFilterTag selectedTag) {
        this.selectedTag = selectedTag;
    }

    public final SkuCommentFilterTag selectedTag;
}
