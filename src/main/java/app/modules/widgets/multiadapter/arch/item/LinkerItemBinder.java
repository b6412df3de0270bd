/*
 * Adapts ItemBuilder rows to the multi-type adapter. Creating a holder makes two PublishSubjects,
 * has the builder build a linker that follows them, passes the linker to onLinkerCreated and keeps
 * all three in the holder. Later adapter calls push into those subjects: binds go to the update
 * stream, and window attach or detach goes to the lifecycle stream. A holder is reused across
 * items, so one linker and controller see many items in turn.
 */
package app.modules.widgets.multiadapter.arch.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.Linker;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.redview.multiadapter.ItemBinder;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.Collections;
import java.util.List;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The list binder of an {@link ItemBuilder}: each view holder owns one row linker, built and
 * attached when the holder is created. Binding the holder sends (position, item, payloads) to the
 * row's controller; the holder shown or hidden on screen sends DISPLAYED / HIDDEN with its position.
 */
public class LinkerItemBinder<T, L extends ViewLinker<? extends View, ?, ?, ?>>
        extends ItemBinder<T, LinkerItemBinder.LinkerViewHolder<T, L>> {

    private final ItemBuilder<?, T, L> builder;
    private final Function1<? super Linker<?, ?, ?>, Unit> onLinkerCreated;

    public LinkerItemBinder(ItemBuilder<?, T, L> builder, Function1<? super Linker<?, ?, ?>, Unit> onLinkerCreated) {
        this.builder = builder;
        this.onLinkerCreated = onLinkerCreated;
    }

    @Override
    public LinkerViewHolder<T, L> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Fresh subjects per holder keep one row's events from reaching another row's controller.
        PublishSubject<Triple<Function0<Integer>, T, Object>> updates = PublishSubject.create();
        PublishSubject<Pair<LifecycleEvent, Integer>> lifecycle = PublishSubject.create();
        L linker = builder.createRouter(parent, updates, lifecycle);
        // onLinkerCreated runs before the holder is returned, so the linker can attach and
        // subscribe before the first bind; PublishSubject does not replay, so events sent before
        // the controller subscribes are lost.
        onLinkerCreated.invoke(linker);
        return new LinkerViewHolder<>(linker, updates, lifecycle);
    }

    @Override
    public void onBindViewHolder(LinkerViewHolder<T, L> holder, T item) {
        // A full bind takes the payload path with an empty list, so controllers see one kind of
        // event and can treat empty payloads as a full bind.
        onBindViewHolder(holder, item, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(LinkerViewHolder<T, L> holder, T item, List<Object> payloads) {
        // The position is passed as a method reference, so each call returns the holder's adapter
        // position at that moment, not the position at bind time.
        holder.updates.onNext(new Triple<>(holder::getAdapterPosition, item, payloads));
    }

    @Override
    public void onViewAttachedToWindow(LinkerViewHolder<T, L> holder) {
        // Here the position is read once, when the view enters the window.
        holder.lifecycle.onNext(new Pair<>(LifecycleEvent.DISPLAYED, holder.getAdapterPosition()));
    }

    @Override
    public void onViewDetachedFromWindow(LinkerViewHolder<T, L> holder) {
        holder.lifecycle.onNext(new Pair<>(LifecycleEvent.HIDDEN, holder.getAdapterPosition()));
    }

    /** The holder of one row: its linker and the streams its controller follows. */
    public static class LinkerViewHolder<T, L extends ViewLinker<? extends View, ?, ?, ?>> extends KotlinViewHolder {
        private final L linker;
        /**
         * Package-private so that only the binder pushes events; the controller sees them only
         * through the streams given to createRouter.
         */
        final PublishSubject<Triple<Function0<Integer>, T, Object>> updates;
        final PublishSubject<Pair<LifecycleEvent, Integer>> lifecycle;

        LinkerViewHolder(L linker, PublishSubject<Triple<Function0<Integer>, T, Object>> updates,
                         PublishSubject<Pair<LifecycleEvent, Integer>> lifecycle) {
            // The holder's item view is the linker's view, so the linker decides the row's layout.
            super(linker.getView());
            this.linker = linker;
            this.updates = updates;
            this.lifecycle = lifecycle;
        }

        public L getLinker() {
            return linker;
        }
    }
}
