/*
 * Shows the board's collect-success card. bind() rounds its corners, loads a 42 dp head image and
 * builds two animators, and animCollectSuccessView() starts both. The enter animator adds the
 * layout to the given container as it starts and slides it from the screen height up by 62 dp; the
 * exit animator slides it back down and removes it when it ends. The animating flag is set at
 * enter start and cleared at exit end, so a new call can cancel and detach an animation already
 * under way before restarting.
 */
package app.board.component;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.lorvodex.lanbevio.R;
import com.lorvodex.widgets.XYImageView;

import lanbevio.filter.widget.AnimatorController;
import lanbevio.filter.widget.AnimatorController.AnimatorHandle;
import lanbevio.filter.widget.AnimatorFactoryKt;
import lanbevio.filter.widget.AnimatorStepBuilder;

import framework.base.BasePresenter;
import app.core.widgets.image.ImageLoader;
import app.core.utils.view.ViewClickObservable;
import lib.core.utils.screen.ScreenUtils;
import lib.common.widgets.recycler.RecyclerViewUtils;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoardPresenter extends BasePresenter<RelativeLayout> {
    /**
     * True from the moment the enter animation starts until the exit animation ends or
     * animCollectSuccessView resets it.
     */
    public boolean animating;
    /**
     * Both handles stay null until bind() runs; every use checks for null.
     */
    public AnimatorHandle enterAnimator;
    public AnimatorHandle exitAnimator;

    /**
     * Configures the enter AnimatorController with one step, keeping the presenter and the
     * container the layout is added to.
     */
    static final class EnterBlock extends Lambda implements Function1 {
        public final ViewGroup container;
        public final BoardPresenter presenter;

        EnterBlock(BoardPresenter boardPresenter, ViewGroup viewGroup) {
            super(1);
            this.presenter = boardPresenter;
            this.container = viewGroup;
        }

        public final void apply(AnimatorController animatorController) {
            Intrinsics.checkParameterIsNotNull(animatorController, "$receiver");
            animatorController.addAnimator(new EnterAnimationConfig(this));
        }

        @Override
        public Object invoke(Object obj) {
            apply((AnimatorController) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the step settings for the enter slide; its nested actions reach the presenter and
     * container through block.
     */
    static final class EnterAnimationConfig extends Lambda implements Function1 {
        public final EnterBlock block;

        static final class EnterEndAction extends Lambda implements Function0 {
            public final EnterAnimationConfig config;

            EnterEndAction(EnterAnimationConfig enterAnimationConfig) {
                super(0);
                this.config = enterAnimationConfig;
            }

            /**
             * Hooked with doOnStart, so it marks the presenter animating and adds the layout to
             * the container when the enter step starts.
             */
            public final void invokeTyped() {
                BoardPresenter.setAnimating(this.config.block.presenter, true);
                // addView on a layout that already has a parent throws IllegalStateException,
                // which is why animCollectSuccessView detaches the layout before restarting.
                this.config.block.container.addView(BoardPresenter.getLayout(this.config.block.presenter));
            }

            @Override
            public Object invoke() {
                invokeTyped();
                return Unit.INSTANCE;
            }
        }

        static final class EnterSetYAction extends Lambda implements Function2 {
            public final EnterAnimationConfig config;

            EnterSetYAction(EnterAnimationConfig enterAnimationConfig) {
                super(2);
                this.config = enterAnimationConfig;
            }

            /**
             * The view argument is ignored; the animated value is applied as the layout's Y.
             */
            public final void setYPosition(View view, float f) {
                BoardPresenter.getLayout(this.config.block.presenter).setY(f);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                setYPosition((View) obj, ((Number) obj2).floatValue());
                return Unit.INSTANCE;
            }
        }

        EnterAnimationConfig(EnterBlock enterBlock) {
            super(1);
            this.block = enterBlock;
        }

        /**
         * Worked example: if getScreenHeight() returns 2000 and the display density is 3.0, 62 dp
         * is 186 px, so the layout moves linearly from Y 2000 to Y 1814 over a duration of 200.
         */
        public final void configure(AnimatorStepBuilder stepBuilder) {
            Intrinsics.checkParameterIsNotNull(stepBuilder, "$receiver");
            // The screen height is read twice, once for the start value and once for the end
            // value.
            float a = ScreenUtils.getScreenHeight();
            float a2 = ScreenUtils.getScreenHeight();
            Resources system = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
            // Converted with the system display metrics from Resources.getSystem(), not those of
            // the activity.
            float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62.0f, system.getDisplayMetrics());
            // The start value is the screen height and the end value is the screen height less 62
            // dp, each fed to EnterSetYAction.
            AnimatorStepBuilder.values$default(stepBuilder, new float[]{a, a2 - applyDimension}, null, new EnterSetYAction(this), 2, null);
            stepBuilder.setInterpolator(new LinearInterpolator());
            stepBuilder.setDuration(200L);
            stepBuilder.doOnStart(new EnterEndAction(this));
        }

        @Override
        public Object invoke(Object obj) {
            configure((AnimatorStepBuilder) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds the step settings for the exit slide, the reverse of the enter slide, plus the
     * AnimatorController that owns the step.
     */
    static final class ExitAnimationConfig extends Lambda implements Function1 {
        /**
         * Kept so configure() can add a second animator to the same exit controller.
         */
        public final AnimatorController $receiver;
        public final ExitBlock block;

        static final class ExitEndAction extends Lambda implements Function0 {
            public final ExitAnimationConfig config;

            ExitEndAction(ExitAnimationConfig exitAnimationConfig) {
                super(0);
                this.config = exitAnimationConfig;
            }

            /**
             * Hooked with doOnEnd, so the layout leaves the container and the animating flag
             * clears only after the slide down finishes.
             */
            public final void invokeTyped() {
                this.config.block.container.removeView(BoardPresenter.getLayout(this.config.block.presenter));
                BoardPresenter.setAnimating(this.config.block.presenter, false);
            }

            @Override
            public Object invoke() {
                invokeTyped();
                return Unit.INSTANCE;
            }
        }

        static final class ExitSetYAction extends Lambda implements Function2 {
            public final ExitAnimationConfig config;

            ExitSetYAction(ExitAnimationConfig exitAnimationConfig) {
                super(2);
                this.config = exitAnimationConfig;
            }

            public final void setYPosition(View view, float f) {
                BoardPresenter.getLayout(this.config.block.presenter).setY(f);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                setYPosition((View) obj, ((Number) obj2).floatValue());
                return Unit.INSTANCE;
            }
        }

        ExitAnimationConfig(ExitBlock exitBlock, AnimatorController animatorController) {
            super(1);
            this.block = exitBlock;
            this.$receiver = animatorController;
        }

        public final void configure(AnimatorStepBuilder stepBuilder) {
            Intrinsics.checkParameterIsNotNull(stepBuilder, "$receiver");
            float a = ScreenUtils.getScreenHeight();
            Resources system = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
            float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62.0f, system.getDisplayMetrics());
            // With the same height of 2000 and density of 3.0 as above, the layout moves from Y
            // 1814 back to Y 2000.
            AnimatorStepBuilder.values$default(stepBuilder, new float[]{a - applyDimension, ScreenUtils.getScreenHeight()}, null, new ExitSetYAction(this), 2, null);
            stepBuilder.setInterpolator(new LinearInterpolator());
            stepBuilder.setDuration(200L);
            stepBuilder.doOnEnd(new ExitEndAction(this));
            // Adds a value animator with argument 3200L to the exit controller from inside this
            // step's configuration.
            this.$receiver.addValueAnimator(3200L);
        }

        @Override
        public Object invoke(Object obj) {
            configure((AnimatorStepBuilder) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Configures the exit AnimatorController with one step, handing the controller itself on to
     * ExitAnimationConfig.
     */
    static final class ExitBlock extends Lambda implements Function1 {
        public final ViewGroup container;
        public final BoardPresenter presenter;

        ExitBlock(BoardPresenter boardPresenter, ViewGroup viewGroup) {
            super(1);
            this.presenter = boardPresenter;
            this.container = viewGroup;
        }

        public final void apply(AnimatorController animatorController) {
            Intrinsics.checkParameterIsNotNull(animatorController, "$receiver");
            animatorController.addAnimator(new ExitAnimationConfig(this, animatorController));
        }

        @Override
        public Object invoke(Object obj) {
            apply((AnimatorController) obj);
            return Unit.INSTANCE;
        }
    }

    public BoardPresenter(RelativeLayout relativeLayout) {
        super(relativeLayout);
    }

    /**
     * Used by the nested animation actions to reach the presenter's view as a RelativeLayout.
     */
    public static final RelativeLayout getLayout(BoardPresenter boardPresenter) {
        return (RelativeLayout) boardPresenter.getView();
    }

    /**
     * Lets the enter-start and exit-end actions flip the animating flag.
     */
    public static final void setAnimating(BoardPresenter boardPresenter, boolean z) {
        boardPresenter.animating = z;
    }

    /**
     * Must run before animCollectSuccessView() can animate, since it creates both handles; calling
     * it again replaces them with new ones bound to the new container.
     */
    public final void bind(String str, ViewGroup viewGroup) {
        // A null url or rootView throws here, before the view is touched.
        Intrinsics.checkParameterIsNotNull(str, "url");
        Intrinsics.checkParameterIsNotNull(viewGroup, "rootView");
        View view = (View) getView();
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // 8 dp corner radius; at density 3.0 this is 24 px.
        RecyclerViewUtils.applyCornerRadius(view, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, system.getDisplayMetrics()));
        XYImageView xYImageView = (XYImageView) getView().findViewById(R.id.headImage);
        Intrinsics.checkExpressionValueIsNotNull(xYImageView, "view.headImage");
        Resources system2 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
        // Width and height are both 42 dp converted and truncated to int, for example 110 px at
        // density 2.625 (110.25).
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.0f, system2.getDisplayMetrics());
        Resources system3 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system3, "Resources.getSystem()");
        ImageLoader.load$default(xYImageView, str, applyDimension, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.0f, system3.getDisplayMetrics()), 0.0f, null, 24, null);
        // rootView, not the presenter's own parent, is the container that the enter step adds the
        // layout to and the exit step removes it from.
        this.enterAnimator = AnimatorFactoryKt.createAnimator(new EnterBlock(this, viewGroup));
        this.exitAnimator = AnimatorFactoryKt.createAnimator(new ExitBlock(this, viewGroup));
    }

    public final void animCollectSuccessView() {
        // A running animation is cancelled and the view detached before both animators start again
        if (this.animating) {
            ((RelativeLayout) getView()).clearAnimation();
            // Each handle is cancelled only if bind() has created it.
            AnimatorHandle animatorHandle = this.enterAnimator;
            if (animatorHandle != null) {
                animatorHandle.cancel();
            }
            AnimatorHandle animatorHandle2 = this.exitAnimator;
            if (animatorHandle2 != null) {
                animatorHandle2.cancel();
            }
            // The layout is detached from its current parent; this is skipped when it has no
            // parent or the parent is not a ViewGroup.
            ViewParent parent = ((RelativeLayout) getView()).getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                viewGroup.removeView((View) getView());
            }
            // Reset here so the state matches the detached layout before the enter start sets it
            // true again.
            this.animating = false;
        }
        // Both handles are started one after the other in the same call; a null handle, meaning
        // bind() has not run, is skipped.
        AnimatorHandle animatorHandle3 = this.enterAnimator;
        if (animatorHandle3 != null) {
            animatorHandle3.start();
        }
        AnimatorHandle animatorHandle4 = this.exitAnimator;
        if (animatorHandle4 != null) {
            animatorHandle4.start();
        }
    }

    /**
     * Click stream of the whole card view passed through ViewClickObservable.throttleClicks;
     * BoardController subscribes to it to open the user page.
     */
    public final Observable<Unit> observeClick() {
        return ViewClickObservable.throttleClicks$default((View) getView(), 0L, 1, null);
    }
}
