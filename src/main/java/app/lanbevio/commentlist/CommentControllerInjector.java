/*
 * Holds one static setter per injected field of SkuCommentController, and the component calls each
 * once during inject. The setters only write a field, so calling one again replaces the earlier
 * value. Two field names differ from their setter names: the source string lands in intentSkuId
 * and the interactor lands in pageModel.
 */
package app.lanbevio.commentlist;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import sku.comments.CommentListInteractor;
import sku.comments.CommentTrackHelper;
import lanbevio.comment.filter.delegate.CommentFilterType;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.Triple;

public final class CommentControllerInjector {
    public static void injectActivity(SkuCommentController skuCommentController, XhsActivity xhsActivity) {
        skuCommentController.activity = xhsActivity;
    }

    public static void injectAdapter(SkuCommentController skuCommentController, MultiTypeAdapter multiTypeAdapter) {
        skuCommentController.adapter = multiTypeAdapter;
    }

    public static void injectSource(SkuCommentController skuCommentController, String str) {
        // The String the module returns from getSource is stored under the name intentSkuId.
        skuCommentController.intentSkuId = str;
    }

    public static void injectInteractor(SkuCommentController skuCommentController, CommentListInteractor commentListInteractor) {
        // The interactor goes into the field named pageModel.
        skuCommentController.pageModel = commentListInteractor;
    }

    public static void injectTrackHelper(SkuCommentController skuCommentController, CommentTrackHelper commentTrackHelper) {
        skuCommentController.trackHelper = commentTrackHelper;
    }

    public static void injectCommentClickSubject(SkuCommentController skuCommentController, Subject<Pair<SkuCommentInfo, Map<String, Object>>> subject) {
        skuCommentController.commentClickSubject = subject;
    }

    public static void injectFilterClickSubject(SkuCommentController skuCommentController, Subject<Triple<SkuCommentFilterTag, CommentFilterType, Integer>> subject) {
        skuCommentController.commentKeywordFilterClickSubject = subject;
    }
}
