/*
 * Holds the user's skin modification infos fetched from SkinApis and turns each load or category
 * change into the list the history screen shows, plus a DiffUtil result. loadSkinModifyInfos
 * stores the fetched infos. modifySkinCategory swaps in a changed record after the server replies
 * true. Both build their lists with assembleUIList and diff them with getDiffResultPair.
 * modifyInfos is shared state: provideSkinRecordLink and isModifyItemChange read whatever the
 * latest load or successful change left there.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.repo;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.diff.SkinDetectHistoryDiffCalculator;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.Category;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyInfos;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinTestBean;
import com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.api.SkinApis;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SkinDetectHistoryRepository {
    /**
     * Replaced on every load and every successful change. It starts as a freshly constructed
     * instance, so reads before the first load see that instance's defaults.
     */
    public SkinModifyInfos modifyInfos = new SkinModifyInfos();

    private final Pair<List<Object>, DiffUtil.DiffResult> getDiffResultPair(List<? extends Object> newList, List<? extends Object> oldList) {
        // Returns the new list as first, paired with the diff from old to new. detectMoves is
        // false, so a moved item shows up as a removal plus an insertion. The returned list is
        // what the adapter should hold when the diff is dispatched.
        return new Pair(newList, DiffUtil.calculateDiff(new SkinDetectHistoryDiffCalculator(oldList, newList), false));
    }

    // The infos followed by a skin test entry, or nothing when there are no records.
    private final List<Object> assembleUIList(SkinModifyInfos skinModifyInfos) {
        List<Object> arrayList = new ArrayList<>();
        if (!(!skinModifyInfos.getRecords().isEmpty())) {
            skinModifyInfos = null;
        }
        if (skinModifyInfos != null) {
            arrayList.add(skinModifyInfos);
            arrayList.add(new SkinTestBean());
        }
        return arrayList;
    }

    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadSkinModifyInfos() {
        Observable observable = SkinApis.INSTANCE.getModifyInfos().map(new Function<SkinModifyInfos, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final Pair<List<Object>, DiffUtil.DiffResult> apply(SkinModifyInfos skinModifyInfos) {
                Intrinsics.checkParameterIsNotNull(skinModifyInfos, "it");
                // Stored before the lists are built, so the new side of the diff comes from the
                // fetched infos.
                SkinDetectHistoryRepository.this.modifyInfos = skinModifyInfos;
                // The old side is built from a fresh SkinModifyInfos, not from the list currently
                // shown. The diff therefore describes the fetched list against that baseline.
                List<Object> assembleUIList = SkinDetectHistoryRepository.this.assembleUIList(new SkinModifyInfos());
                SkinDetectHistoryRepository repository = SkinDetectHistoryRepository.this;
                Pair<List<Object>, DiffUtil.DiffResult> diffResultPair = repository.getDiffResultPair(repository.assembleUIList(repository.modifyInfos), assembleUIList);
                return new Pair<>(diffResultPair.getFirst(), diffResultPair.getSecond());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "SkinApis.getModifyInfos(…second)\n                }");
        return observable;
    }

    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> modifySkinCategory(final SkinModifyItem skinModifyItem) {
        Intrinsics.checkParameterIsNotNull(skinModifyItem, "modifyItem");
        // Sends the item's type and the en value of its current category; the map then runs on the
        // boolean reply.
        Observable observable = SkinApis.INSTANCE.modifySkinCategory(skinModifyItem.getType(), skinModifyItem.getCurrent().getEn()).map(new Function<Boolean, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final Pair<List<Object>, DiffUtil.DiffResult> apply(Boolean bool) {
                Intrinsics.checkParameterIsNotNull(bool, "success");
                if (bool.booleanValue()) {
                    SkinModifyInfos oldInfos = SkinDetectHistoryRepository.this.modifyInfos;
                    SkinModifyInfos skinModifyInfos = new SkinModifyInfos();
                    // Copies the records in order, putting the modified item in place of every
                    // record with the same type; if no record has that type, the item is not
                    // added. For example, records of types A, B and C with a changed B give A, the
                    // new B, and C.
                    for (SkinModifyItem skinModifyItem2 : SkinDetectHistoryRepository.this.modifyInfos.getRecords()) {
                        if (Intrinsics.areEqual((Object) skinModifyItem2.getType(), (Object) skinModifyItem.getType())) {
                            skinModifyInfos.getRecords().add(skinModifyItem);
                        } else {
                            skinModifyInfos.getRecords().add(skinModifyItem2);
                        }
                    }
                    SkinDetectHistoryRepository repository = SkinDetectHistoryRepository.this;
                    // The old list comes from oldInfos, and the diff is computed before
                    // modifyInfos is replaced, so the result maps the shown list to the new one.
                    Pair<List<Object>, DiffUtil.DiffResult> diffResultPair = repository.getDiffResultPair(repository.assembleUIList(skinModifyInfos), SkinDetectHistoryRepository.this.assembleUIList(oldInfos));
                    SkinDetectHistoryRepository.this.modifyInfos = skinModifyInfos;
                    return new Pair<>(diffResultPair.getFirst(), diffResultPair.getSecond());
                }
                // When the reply is false, modifyInfos stays as it was and both sides of the diff
                // come from it, so the current list is returned unchanged.
                SkinDetectHistoryRepository repository = SkinDetectHistoryRepository.this;
                List<Object> assembleUIList = repository.assembleUIList(repository.modifyInfos);
                SkinDetectHistoryRepository skinDetectHistoryRepository = SkinDetectHistoryRepository.this;
                Pair<List<Object>, DiffUtil.DiffResult> diffResultPair2 = repository.getDiffResultPair(assembleUIList, skinDetectHistoryRepository.assembleUIList(skinDetectHistoryRepository.modifyInfos));
                return new Pair<>(diffResultPair2.getFirst(), diffResultPair2.getSecond());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "SkinApis.modifySkinCateg…      }\n                }");
        return observable;
    }

    public final String provideSkinRecordLink() {
        return this.modifyInfos.getLink();
    }

    public final boolean isModifyItemChange(SkinModifyItem skinModifyItem) {
        Intrinsics.checkParameterIsNotNull(skinModifyItem, "modifyItem");
        // Compares the en value of the first stored record with the item's type against the item's
        // own en. With no record of that type, the stored side is null, so the result is true
        // unless the item's en is also null. For example, stored en "x" against item en "x" gives
        // false.
        Iterable records = this.modifyInfos.getRecords();
        ArrayList arrayList = new ArrayList();
        for (Object obj : records) {
            if (Intrinsics.areEqual((Object) ((SkinModifyItem) obj).getType(), (Object) skinModifyItem.getType())) {
                arrayList.add(obj);
            }
        }
        SkinModifyItem skinModifyItem2 = (SkinModifyItem) CollectionsKt.firstOrNull(arrayList);
        Category current = skinModifyItem2 != null ? skinModifyItem2.getCurrent() : null;
        return !Intrinsics.areEqual((Object) (current != null ? current.getEn() : null), (Object) skinModifyItem.getCurrent().getEn());
    }
}
