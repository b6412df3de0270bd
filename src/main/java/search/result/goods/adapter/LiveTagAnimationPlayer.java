/*
 * A one-argument Kotlin function that starts the Lottie animation in the captured holder's
 * lottieLiveView. The generic invoke casts its argument to View, calls the typed invoke and
 * returns Unit.
 */
package search.result.goods.adapter;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveTagAnimationPlayer extends Lambda implements Function1 {
    public final KotlinViewHolder holder;

    public LiveTagAnimationPlayer(KotlinViewHolder kotlinViewHolder) {
        super(1);
        this.holder = kotlinViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    /**
     * The View argument is not used, because the animation view is looked up in the holder's
     * container on every call.
     */
    public final void invoke(View view) {
        ((LottieAnimationView) this.holder.getContainerView().findViewById(R.id.lottieLiveView)).playAnimation();
    }
}
