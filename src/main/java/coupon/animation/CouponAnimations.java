/*
 * Builds the coupon UI's view animations with the ViewAnimatorFactory builders: fade and pop-in
 * effects, a small scale pulse, a 3D flip, and paired hide and dismiss sets that fade the keyword
 * input while shifting the setting and count views by 48dp. Each method builds new objects from
 * its arguments and keeps no state. The callback classes in this package are attached as listeners
 * to run side effects such as hiding views or zeroing translation.
 */
package coupon.animation;

import android.animation.Animator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;

import app.core.anim.view.ViewAnimatorFactory;
import app.core.anim.view.builder.AnimatorBuilder;
import app.core.anim.view.builder.AnimatorSet2;
import app.core.anim.view.builder.ViewAnimatorBuilder;
import app.core.anim.view.interpolator.preset.InterpolatorFactory;
import app.core.anim.view.item.AlphaAnimationItem;
import app.core.anim.view.item.AnimationItem;
import app.core.anim.view.item.ScaleAnimationItem;
import app.core.anim.view.item.TranslationAnimationItem;
import anim.flip.Rotate3dAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CouponAnimations {
   public static final CouponAnimations INSTANCE = new CouponAnimations();

   /**
    * Fills omitted arguments before delegating: mask bit 2 sets duration to 600 ms and bit 4 sets
    * endFun to EmptyAction, so mask 6 yields a 600 ms fade with a no-op end callback.
    */
   public static Animator createFadeInAnimator$default(CouponAnimations animations, View view, long duration, Function0 endFun, int mask, Object marker) {
      if ((mask & 2) != 0) {
         duration = 600L;
      }

      if ((mask & 4) != 0) {
         endFun = EmptyAction.INSTANCE;
      }

      return animations.createFadeInAnimator(view, duration, endFun);
   }

   /**
    * Combines alpha 0 to 1 with scale 0 to 2 to 1, so the view overshoots to twice its size before
    * settling, over 600 ms with ease-in-out.
    */
   public final Animator createPopInAnimator(View view) {
      AnimatorSet2 animatorSet = new ViewAnimatorFactory().createBuilder().with(new AnimationItem[]{new AlphaAnimationItem(view, new float[]{0.0F, 1.0F}), new ScaleAnimationItem(view, new float[]{0.0F, 2.0F, 1.0F})});
      animatorSet.addListener(new HideViewOnFinish(view));
      animatorSet.setInterpolator(InterpolatorFactory.easeInOut());
      animatorSet.setDuration(600L);
      return animatorSet.build();
   }

   /**
    * The alpha item takes no view because the builder targets the view given to forView; endFun is
    * wrapped in InvokeOnEnd as an end callback, separate from the HideViewOnEnd listener.
    */
   public final Animator createFadeInAnimator(View view, long duration, Function0<Unit> endFun) {
      ViewAnimatorBuilder builder = new ViewAnimatorFactory().forView(view);
      builder.addItem(new AlphaAnimationItem(new float[]{0.0F, 1.0F}));
      builder.setInterpolator(InterpolatorFactory.decelerate());
      builder.addEndListener(new HideViewOnEnd(view));
      builder.addEndCallback(new InvokeOnEnd(endFun));
      builder.setDuration(duration);
      return builder.build();
   }

   /**
    * Groups three items in one 250 ms set: the keyword input fades 1 to 0, and the other two views
    * translate from 0 to the negative offset.
    */
   public final Animator createHideAnimator(View keyWordInputView, View couponSettingView, View couponCountInputView) {
      // -48dp converted to pixels
      float offset = -48;
      Resources resources = Resources.getSystem();
      // Uses system display metrics. For example, density 3 gives -144 px.
      offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, resources.getDisplayMetrics());
      AnimatorBuilder builder = new ViewAnimatorFactory().createBuilder();
      AlphaAnimationItem fadeOut = new AlphaAnimationItem(keyWordInputView, new float[]{1.0F, 0.0F});
      // ResetViewOnEnd passes the keyword input to ViewAnimUtils.setVisible$default when the fade
      // ends.
      fadeOut.addListener(new ResetViewOnEnd(keyWordInputView));
      TranslationAnimationItem settingMove = new TranslationAnimationItem(couponSettingView, new float[]{0.0F, offset});
      settingMove.addListener(new ResetTranslationOnEnd(couponSettingView));
      TranslationAnimationItem countMove = new TranslationAnimationItem(couponCountInputView, new float[]{0.0F, offset});
      // countMove's and settingMove's translations are zeroed when their animations end.
      countMove.addListener(new ResetTranslationOnEnd(couponCountInputView));
      AnimatorSet2 animatorSet = builder.with(new AnimationItem[]{fadeOut, settingMove, countMove});
      animatorSet.setDuration(250L);
      return animatorSet.build();
   }

   /**
    * Repeat count 0 makes the flip play once, for 600 ms with ease-in-out; its rotation settings
    * are whatever the no-argument constructor gives.
    */
   public final Animation createDefaultAnimation() {
      Rotate3dAnimation animation = new Rotate3dAnimation();
      animation.setRepeatCount(0);
      animation.setDuration(600L);
      animation.setInterpolator(InterpolatorFactory.easeInOut());
      return animation;
   }

   /**
    * Chains scale values 1 to 1.02 to 0.99 to 1, each item with its own duration (400, 200, 400
    * ms) and ease-in-out; all three are handed to playTogether.
    */
   public final Animator createPulseAnimator(View view) {
      AnimatorBuilder builder = new ViewAnimatorFactory().createBuilder();
      ScaleAnimationItem grow = new ScaleAnimationItem(view, new float[]{1.0F, 1.02F});
      grow.setInterpolator(InterpolatorFactory.easeInOut());
      grow.setDuration(400L);
      ScaleAnimationItem shrink = new ScaleAnimationItem(view, new float[]{1.02F, 0.99F});
      shrink.setDuration(200L);
      shrink.setInterpolator(InterpolatorFactory.easeInOut());
      ScaleAnimationItem restore = new ScaleAnimationItem(view, new float[]{0.99F, 1.0F});
      restore.setDuration(400L);
      restore.setInterpolator(InterpolatorFactory.easeInOut());
      return builder.playTogether(new AnimationItem[]{grow, shrink, restore}).build();
   }

   /**
    * Mirrors createHideAnimator in 250 ms: the keyword input fades 0 to 1 with
    * HideViewAfterAnimation as its end listener, and both other views translate from the offset
    * back to 0.
    */
   public final Animator createDismissAnimator(View keyWordInputView, View couponSettingView, View couponCountInputView) {
      // -48dp converted to pixels
      float offset = -48;
      Resources resources = Resources.getSystem();
      offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, resources.getDisplayMetrics());
      AnimatorBuilder builder = new ViewAnimatorFactory().createBuilder();
      AlphaAnimationItem fadeIn = new AlphaAnimationItem(keyWordInputView, new float[]{0.0F, 1.0F});
      fadeIn.addEndListener(new HideViewAfterAnimation(keyWordInputView));
      AnimatorSet2 animatorSet = builder.with(new AnimationItem[]{fadeIn, new TranslationAnimationItem(couponSettingView, new float[]{offset, 0.0F}), new TranslationAnimationItem(couponCountInputView, new float[]{offset, 0.0F})});
      animatorSet.setDuration(250L);
      return animatorSet.build();
   }
}
