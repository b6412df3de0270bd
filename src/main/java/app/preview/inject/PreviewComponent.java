/*
 * Wires the picture and video preview controller from one interactor module and one parent
 * dependency. The constructor builds a cached provider for each module binding, and
 * injectController reads those providers to fill the controller's presenter, activity, goods id,
 * outer data, action observer and track helper. It also passes in a DragCloseHelper read directly
 * from the parent. The component's own getters read the same cached providers, so activity(),
 * getPreviewData() and getEvents() return the instances the module supplied first. Builder.build()
 * checks that both inputs are set before constructing.
 */
package app.preview.inject;

import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.preview.drag.DragState;
import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewComponent;
import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewDependency;
import app.preview.inject.PicAndVideoPreviewBuilder.PicAndVideoPreviewInteractor;
import lanbevio.filter.widget.DragCloseHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class PreviewComponent implements PicAndVideoPreviewComponent {
    /**
     * Kept because the DragCloseHelper is read from the parent on every injection instead of
     * through a cached provider.
     */
    public final PicAndVideoPreviewDependency dependencies;
    /**
     * Each provider field is assigned by initialize() during construction and holds a DoubleCheck
     * wrapper, so each one caches its first value.
     */
    public Provider<PicAndVideoPreviewPresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<String> stringProvider;
    public Provider<PreviewDataWrapper> dataProvider;
    public Provider<Observer<DragState>> subjectProvider;
    public Provider<PreviewTrackHelper> trackHelperProvider;
    public Provider<Observable<DragState>> observableProvider;

    /**
     * Arguments are not null-checked here; Builder's setters and build() do that before calling
     * this constructor.
     */
    public PreviewComponent(PicAndVideoPreviewInteractor module, PicAndVideoPreviewDependency parent) {
        this.dependencies = parent;
        this.initialize(module, parent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public PreviewDataWrapper getPreviewData() {
        return this.dataProvider.get();
    }

    /**
     * DoubleCheck makes each provider call its module method at most once and reuse the result,
     * with locking on first access. For example, the presenter injected into a controller and one
     * requested later resolve to the same object. Caches belong to this component instance, so a
     * second component asks the module again.
     */
    public final void initialize(PicAndVideoPreviewInteractor module, PicAndVideoPreviewDependency parent) {
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(module));
        this.stringProvider = DoubleCheck.provider(StringFactory.create(module));
        this.dataProvider = DoubleCheck.provider(PreviewDataFactory.create(module));
        this.subjectProvider = DoubleCheck.provider(SubjectFactory.create(module));
        this.trackHelperProvider = DoubleCheck.provider(TrackHelperFactory.create(module));
        this.observableProvider = DoubleCheck.provider(ObservableFactory.create(module));
    }

    @Override
    public void inject(PicAndVideoPreviewController controller) {
        this.injectController(controller);
    }

    @Override
    public XhsActivity activity() {
        return this.activityProvider.get();
    }

    /**
     * Fields are filled in a fixed order, presenter first. If a module method or the parent
     * returns null, a NullPointerException stops injection partway and leaves the earlier fields
     * set on the controller.
     */
    public final PicAndVideoPreviewController injectController(PicAndVideoPreviewController instance) {
        PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
        PicAndVideoPreviewInjector.injectActivity(instance, this.activityProvider.get());
        PicAndVideoPreviewInjector.injectIntentGoodsId(instance, this.stringProvider.get());
        PicAndVideoPreviewInjector.injectOutterData(instance, this.dataProvider.get());
        // This value is not cached: getToolbarDependency() is called on the parent for every
        // controller injected, and the result fills the service helper slot.
        DragCloseHelper dragCloseHelper = this.dependencies.getToolbarDependency();
        Preconditions.checkNotNull(dragCloseHelper, "Cannot return null from a non-@Nullable component method");
        PicAndVideoPreviewInjector.injectServiceHelper(instance, dragCloseHelper);
        PicAndVideoPreviewInjector.injectActionEvents(instance, this.subjectProvider.get());
        PicAndVideoPreviewInjector.injectTrackHelper(instance, this.trackHelperProvider.get());
        return instance;
    }

    @Override
    public Observable<DragState> getEvents() {
        return this.observableProvider.get();
    }

    /**
     * Collects the two required inputs. Each setter rejects null immediately, and build() throws
     * IllegalStateException naming the type of any input that was never set. Each build() makes a
     * new component with empty caches.
     */
    public static final class Builder {

        public PicAndVideoPreviewInteractor module;
        public PicAndVideoPreviewDependency parent;

        public Builder setModule(PicAndVideoPreviewInteractor module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setParent(PicAndVideoPreviewDependency parent) {
            Preconditions.checkNotNull(parent);
            this.parent = parent;
            return this;
        }

        public PicAndVideoPreviewComponent build() {
            Preconditions.checkBuilderRequirement(this.module, PicAndVideoPreviewInteractor.class);
            Preconditions.checkBuilderRequirement(this.parent, PicAndVideoPreviewDependency.class);
            return new PreviewComponent(this.module, this.parent);
        }
    }
}
