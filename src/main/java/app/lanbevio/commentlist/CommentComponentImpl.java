/*
 * Builds the object graph for the comment list and fills a SkuCommentController's fields from it.
 * The Builder requires a module and a dependency object, and the constructor passes both to
 * initialize. initialize wraps one provider per module method in DoubleCheck. Each inject call
 * then reads every provider and hands the values to PresenterInjector and
 * CommentControllerInjector. As a result, a module method runs at most once per component, and all
 * controllers injected by the same component share those instances.
 */
package app.lanbevio.commentlist;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import javax.inject.Provider;

import sku.comments.CommentListInteractor;
import sku.comments.CommentTrackHelper;
import lanbevio.comment.filter.delegate.CommentFilterType;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.Triple;

public final class CommentComponentImpl implements CommentListBuilder.Component {
    /**
     * Only initialize sets these fields, and each holds a DoubleCheck wrapper: the first get calls
     * the module, and later gets return the cached object.
     */
    public Provider<CommentListPresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<Subject<Pair<SkuCommentInfo, Map<String, Object>>>> subjectProvider;
    public Provider<Subject<Triple<SkuCommentFilterTag, CommentFilterType, Integer>>> tagSubjectProvider;
    public Provider<CommentListInteractor> helperProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<String> stringProvider;
    public Provider<CommentTrackHelper> trackHelperProvider;

    public CommentComponentImpl(CommentListBuilder.CommentListModule module, CommentListBuilder.Dependency dependencies) {
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(CommentListBuilder.CommentListModule module, CommentListBuilder.Dependency dependencies) {
        // A null from the module is not caught here. It throws from checkNotNull on the first get,
        // which happens during inject.
        this.presenterProvider = DoubleCheck.provider(CommentPresenterProvider.create(module));
        this.activityProvider = DoubleCheck.provider(CommentActivityProvider.create(module));
        this.subjectProvider = DoubleCheck.provider(CommentSubjectProvider.create(module));
        this.tagSubjectProvider = DoubleCheck.provider(CommentTagSubjectProvider.create(module));
        this.helperProvider = DoubleCheck.provider(CommentHelperProvider.create(module));
        this.adapterProvider = DoubleCheck.provider(CommentAdapterProvider.create(module));
        this.stringProvider = DoubleCheck.provider(CommentStringProvider.create(module));
        this.trackHelperProvider = DoubleCheck.provider(CommentTrackHelperProvider.create(module));
    }

    @Override
    public void inject(SkuCommentController skuCommentController) {
        injectController(skuCommentController);
    }

    /**
     * Returns the same controller it was given, with its fields now filled.
     */
    public final SkuCommentController injectController(SkuCommentController skuCommentController) {
        // The first provider that fails aborts the whole sequence, so the fields after it stay
        // unset on the controller.
        PresenterInjector.injectPresenter(skuCommentController, this.presenterProvider.get());
        CommentControllerInjector.injectActivity(skuCommentController, this.activityProvider.get());
        CommentControllerInjector.injectCommentClickSubject(skuCommentController, this.subjectProvider.get());
        CommentControllerInjector.injectFilterClickSubject(skuCommentController, this.tagSubjectProvider.get());
        CommentControllerInjector.injectInteractor(skuCommentController, this.helperProvider.get());
        CommentControllerInjector.injectAdapter(skuCommentController, this.adapterProvider.get());
        CommentControllerInjector.injectSource(skuCommentController, this.stringProvider.get());
        CommentControllerInjector.injectTrackHelper(skuCommentController, this.trackHelperProvider.get());
        return skuCommentController;
    }

    public static final class Builder {
        public CommentListBuilder.CommentListModule module;
        public CommentListBuilder.Dependency dependencies;

        public Builder() {
        }

        public Builder setModule(CommentListBuilder.CommentListModule commentListModule) {
            // Both setters throw a NullPointerException immediately on null, so a bad value fails
            // at the call that supplied it.
            this.module = (CommentListBuilder.CommentListModule) Preconditions.checkNotNull(commentListModule);
            return this;
        }

        public Builder setDependencies(CommentListBuilder.Dependency dependencies) {
            this.dependencies = (CommentListBuilder.Dependency) Preconditions.checkNotNull(dependencies);
            return this;
        }

        public CommentListBuilder.Component build() {
            // Throws an IllegalStateException if either setter was never called, before any
            // provider is built.
            Preconditions.checkBuilderRequirement(this.module, CommentListBuilder.CommentListModule.class);
            Preconditions.checkBuilderRequirement(this.dependencies, CommentListBuilder.Dependency.class);
            return new CommentComponentImpl(this.module, this.dependencies);
        }
    }
}
