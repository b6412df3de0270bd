/*
 * Sends analytics for the recommended-users page: a page view, a page-end event with elapsed time,
 * user impressions and clicks, and follow or unfollow actions. Each send builds a fresh
 * TrackEventBuilder, fills its sections with small configurator lambdas, then calls track().
 * startTime is shared by startPageTrack and sendPageDuration, so a duration is reported only after
 * a start and is cleared once sent. Impressions come from an ExposureTracker bound to a
 * RecyclerView, which is unbound by stopImpressionTracking or by the next start.
 */
package app.follow.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import exposure.ExposureTracker;
import lanbevio.search.core.SessionManager;
import lanbevio.search.model.SearchUser;
import search.brandzone.track.SearchTracker;
import app.track.event.model.TrackEventBuilder;

import app.track.event.model.Page;
import app.track.event.model.PageType;
import app.track.event.model.SearchInfo;

public final class RecommendTracker {
	/**
	 * Current exposure tracker; a later startImpressionTracking unbinds it before replacing it.
	 */
	public ExposureTracker<Object> impressionTracker;
	/**
	 * Search keyword written into the search section of every user and follow event.
	 */
	public final java.lang.String keyWord;
	/**
	 * Epoch milliseconds of the last startPageTrack, or 0 when no page view is open.
	 */
	public long startTime;
	/**
	 * Raw word-from value; it is parsed by SearchTracker each time an event is built.
	 */
	public final java.lang.String wordFrom;
	
	public RecommendTracker(final java.lang.String keyWord, final java.lang.String wordFrom) {
		super();
		Intrinsics.checkParameterIsNotNull(keyWord, "keyWord");
		Intrinsics.checkParameterIsNotNull(wordFrom, "wordFrom");
		this.keyWord = keyWord;
		this.wordFrom = wordFrom;
	}

	/**
	 * Emits a page-end event with the time since startPageTrack, then clears startTime, so a
	 * second call sends nothing until the next start.
	 */
	public final void sendPageDuration() {
		// Nothing to report unless startPageTrack() was called first
		if (RecommendTracker.this.startTime == 0L) {
			return;
		}
		final TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
		final class PageDurationBuilder extends Lambda implements Function1 {
			public PageDurationBuilder() {
				super(1);
			}
			
			@Override
			public Object invoke(Object obj) {
				invoke((Page.PageEventBuilder)obj);
				return Unit.INSTANCE;
			}
			
			public final void invoke(final Page.PageEventBuilder $receiver) {
				Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
				$receiver.setPageType(PageType.category_creator_rec_page);
				// Elapsed time is taken when this section is built, e.g. a start at 10,000 ms and
				// a build at 13,500 ms gives 3500; the long difference is cast to int.
				$receiver.setDuration((int)(System.currentTimeMillis() - RecommendTracker.this.startTime));
			}
		}
		trackEventBuilder.withPage(new PageDurationBuilder());
		trackEventBuilder.withEvent(PageEndTracker.INSTANCE);
		trackEventBuilder.track();
		// Clearing after the send keeps repeated calls from reporting the same page twice.
		startTime = 0L;
	}

	/**
	 * Binds a new exposure tracker to rv: an item counts once at least half of it is visible, a
	 * 200 ms delay is set, items are identified by user id, and each exposure reports an
	 * impression.
	 */
	public final void startImpressionTracking(final RecyclerView rv) {
		Intrinsics.checkParameterIsNotNull(rv, "rv");
		final RecyclerView recyclerView = rv;
		// Unbinds the previous tracker first so that earlier binding stops reporting before the
		// new one starts.
		if (impressionTracker != null) {
			impressionTracker.unbind();
		}
		final ExposureTracker localExposureTracker = new ExposureTracker(recyclerView);
		localExposureTracker.setExposureCheck(ViewVisibilityCheck.INSTANCE);
		localExposureTracker.setDelay(200L);
		// Gives each position the id of the user shown there, or an empty id.
		localExposureTracker.setItemIdProvider(new ItemIdLookup(recyclerView));
		// Reports an impression for each exposed user item
		final class ImpressionCallback extends Lambda implements Function2 {
			public ImpressionCallback() {
				super(2);
			}
			
			@Override
			public Object invoke(Object obj, Object obj2) {
				invoke(((Number)obj).intValue(), (View)obj2);
				return Unit.INSTANCE;
			}
			
			/**
			 * Finds the exposed item the same way ItemIdLookup does; only a SearchUser produces an
			 * impression, passed with its zero-based index.
			 */
			public final void invoke(int index, View view) {
				Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
				RecyclerView.Adapter adapter = recyclerView.getAdapter();
				MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter)((adapter instanceof MultiTypeAdapter)?adapter:null);
				final Object adapterRef = multiTypeAdapter;
				Object it = null;
				if (adapterRef != null) {
				final List items = multiTypeAdapter.getItems();
				it = null;
				if (items != null) {
					it = CollectionsKt.getOrNull(items, index);
				}
			}
			if ((it instanceof SearchUser)) {
				RecommendTracker.this.trackUserEvent((SearchUser)it, index, true);
				return;
			}
		}
	}
	localExposureTracker.setOnExposure(new ImpressionCallback());
	localExposureTracker.bind();
	// Kept so the next start or stopImpressionTracking can unbind it.
	impressionTracker = localExposureTracker;
}

	/**
	 * Unbinds the current tracker and returns Unit, or returns null when tracking was never
	 * started; the field is not cleared, so it still refers to the unbound tracker.
	 */
	public final Unit stopImpressionTracking() {
		if (impressionTracker != null) {
			impressionTracker.unbind();
			return Unit.INSTANCE;
		}
		return null;
	}

	/**
	 * Reports one impression or click on a user: isImpression true sends impression and false
	 * sends click, with position index+1, the current session id, the keyword and the parsed
	 * word-from.
	 */
	public final void trackUserEvent(final SearchUser data, final int position, final boolean isImpression) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
		trackEventBuilder.withPosition(new PositionTracker(position));
		final class UserClickBuilder extends Lambda implements Function1 {
			public UserClickBuilder() {
				super(1);
			}
			
			@Override
			public Object invoke(Object obj) {
				apply((SearchInfo.CommonEventBuilder)obj);
				return Unit.INSTANCE;
			}
			
			public final void apply(final SearchInfo.CommonEventBuilder $receiver) {
				Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
				// The session id is read each time this section is built, not when the tracker is
				// created.
				$receiver.setSessionId(SessionManager.getSessionId());
				$receiver.setKeyword(RecommendTracker.this.keyWord);
				$receiver.setWordFrom(SearchTracker.INSTANCE.parseSearchWordFrom(RecommendTracker.this.wordFrom));
			}
		}
		trackEventBuilder.withSearch(new UserClickBuilder());
		trackEventBuilder.withUser(new UserIdTracker(data));
		trackEventBuilder.withPage(CategoryPageUserTracker.INSTANCE);
		trackEventBuilder.withEvent(new ImpressionClickTracker(isImpression));
		trackEventBuilder.track();
	}

	/**
	 * Reports a follow or unfollow on a user; isApi selects the API variant of the action, and the
	 * search section matches the one trackUserEvent sends.
	 */
	public final void trackFollowEvent(final SearchUser data, final int position, final boolean isFollow, final boolean isApi) {
		Intrinsics.checkParameterIsNotNull(data, "data");
		TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
		trackEventBuilder.withPosition(new PositionTrackerAlt(position));
		final class UserFollowBuilder extends Lambda implements Function1 {
			public UserFollowBuilder() {
				super(1);
			}
			
			@Override
			public Object invoke(Object obj) {
				apply((SearchInfo.CommonEventBuilder)obj);
				return Unit.INSTANCE;
			}
			
			public final void apply(final SearchInfo.CommonEventBuilder $receiver) {
				Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
				$receiver.setSessionId(SessionManager.getSessionId());
				$receiver.setKeyword(RecommendTracker.this.keyWord);
				$receiver.setWordFrom(SearchTracker.INSTANCE.parseSearchWordFrom(RecommendTracker.this.wordFrom));
			}
		}
		trackEventBuilder.withSearch(new UserFollowBuilder());
		trackEventBuilder.withUser(new UserIdTrackerAlt(data));
		trackEventBuilder.withPage(CategoryPageFollowTracker.INSTANCE);
		trackEventBuilder.withEvent(new FollowTracker(isApi, isFollow));
		trackEventBuilder.track();
	}

	/**
	 * Sets the start time before sending the page view so sendPageDuration measures from this
	 * call; calling it again restarts the timer.
	 */
	public final void startPageTrack() {
		startTime = System.currentTimeMillis();
		final TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
		trackEventBuilder.withPage(CategoryPageStartTracker.INSTANCE);
		trackEventBuilder.withEvent(PageViewTracker.INSTANCE);
		trackEventBuilder.track();
	}

}
