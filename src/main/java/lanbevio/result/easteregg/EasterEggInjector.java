/*
 * Static setters that write each injected value straight into the controller's public field. The
 * component calls them once per controller, right after the presenter. No null check happens here,
 * so only the component's checks keep these fields non-null.
 */
package lanbevio.result.easteregg;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import lanbevio.search.model.OneBoxItem;

import search.result.convert.FollowEventData;
import dagger.MembersInjector;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class EasterEggInjector {
  public static void injectActivity(EasterEggController instance,
      XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectEasterEgg(EasterEggController instance, OneBoxItem.EasterEggData easterEgg) {
    instance.easterEgg = easterEgg;
  }

  public static void injectHighLightAnimationSubject(EasterEggController instance,
      PublishSubject<Boolean> highLightAnimationSubject) {
    instance.highLightAnimationSubject = highLightAnimationSubject;
  }

  public static void injectActionSubject(EasterEggController instance,
      Subject<FollowEventData> actionSubject) {
    instance.actionSubject = actionSubject;
  }
}
