/*
 * Links the comment page view, its controller and the component through ViewLinker. Any null
 * argument makes the constructor throw right after super returns.
 */
package app.lanbevio.commentlist;

import com.lorvodex.lanbevio.pages.comment.page.CommentListPageView;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class CommentListRouter extends ViewLinker<CommentListPageView, SkuCommentController, CommentListRouter, CommentListBuilder.Component> {
    public CommentListRouter(CommentListPageView view, SkuCommentController controller, CommentListBuilder.Component component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
