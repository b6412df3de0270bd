/*
 * Builds VideoPlayer instances. Each one is a SplashVideoPlayer wrapping a new
 * RedSplashVideoWidget made from the given context and attributes.
 */
package ad.video.player;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvodex.advert.widget.RedSplashVideoWidget;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPlayerFactory {
  public static final Companion INSTANCE = new Companion(null);

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    @NotNull
    public final VideoPlayer createPlayer(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
      return new SplashVideoPlayer(new RedSplashVideoWidget(context, attributeSet));
    }

    @NotNull
    public final VideoPlayer createPlayerChecked(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return createPlayer(context, attributeSet, defStyle);
    }
  }
}
