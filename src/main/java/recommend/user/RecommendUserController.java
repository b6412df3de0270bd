/*
 * Controller for a recommended-user card. After the component has injected the adapter, repository
 * and activity, onAttach registers the user item renderer on the adapter and wires the view-all
 * click, and each onBindData shows at most three users plus the section headings. The adapter,
 * repo and activity fields act like late-initialized properties: reading them through the getters
 * or onBindData before injection throws UninitializedPropertyAccessException naming the field.
 */
package recommend.user;

import android.os.Bundle;

import com.lorvodex.lanbevio.search.result.user.recommend.SearchResultRecommendUserActivity;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.ArrayList;

import lanbevio.search.model.SearchRecommendUserBean;
import lanbevio.search.model.SearchUser;
import search.result.user.UserResultRepository;
import app.core.utils.view.ViewClickObservable;
import app.modules.widgets.multiadapter.arch.item.ItemController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendUserController extends ItemController<RecommendUserPresenter, RecommendUserController, RecommendUserRouter, SearchRecommendUserBean> {
    /**
     * Set only by RecommendUserInjector; null until the component injects this controller.
     */
    public XhsActivity activity;
    public MultiTypeAdapter adapter;
    public UserResultRepository repo;

    /**
     * Shared position supplier that always reports -1.
     */
    public static final class NoPositionProvider extends Lambda<Integer> implements Function0<Integer> {
        public static final NoPositionProvider INSTANCE = new NoPositionProvider();

        public NoPositionProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return -1;
        }
    }

    public RecommendUserController() {
        NoPositionProvider positionProvider = NoPositionProvider.INSTANCE;
        new SearchRecommendUserBean("", new ArrayList<SearchUser>());
    }

    @Override
    public void onBindData(Function0<Integer> position, SearchRecommendUserBean searchRecommendUsers, Object obj) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        Intrinsics.checkParameterIsNotNull(searchRecommendUsers, "data");
        // More than three users shows the view-all link; for example 5 users shows it and 3 hides
        // it.
        getPresenter().setViewAllVisible(searchRecommendUsers.getUsers().size() > 3);
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            // Caps the list at the first three users: with 5 users items 0, 1 and 2 are set, with
            // 2 users both are.
            multiTypeAdapter.setItems(searchRecommendUsers.getUsers().size() > 3 ? searchRecommendUsers.getUsers().subList(0, 3) : searchRecommendUsers.getUsers());
            RecommendUserPresenter presenter = (RecommendUserPresenter) getPresenter();
            MultiTypeAdapter multiTypeAdapter2 = this.adapter;
            if (multiTypeAdapter2 != null) {
                UserResultRepository userRepository = this.repo;
                if (userRepository != null) {
                    // The adapter is filled before the presenter attaches it to the list, and the
                    // keyword comes from the repository's current search params.
                    presenter.bindUserList(searchRecommendUsers, multiTypeAdapter2, userRepository.getSearchParams().getKeyword());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("repo");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * The getters throw instead of returning null, so callers such as the click action fail at
     * once if injection has not run.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final UserResultRepository getRepo() {
        UserResultRepository userRepository = this.repo;
        if (userRepository != null) {
            return userRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repo");
        throw null;
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // Registering the SearchUser renderer reads the injected adapter, so this must run after
        // injection; with no router linked it is skipped.
        RecommendUserRouter linker = getLinker();
        if (linker != null) {
            linker.registerUserRenderer();
        }
        // Opens the full recommended user list when "view all" is clicked.
        final class OpenAllUsersAction extends Lambda implements Function1 {
            public OpenAllUsersAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Unit) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit unit) {
                Intrinsics.checkParameterIsNotNull(unit, "it");
                SearchResultRecommendUserActivity.Companion.start(RecommendUserController.this.getActivity(), RecommendUserController.this.getRepo().getSearchParams().getSearchId(),
                        RecommendUserController.this.getRepo().getSearchParams().getKeyword(), RecommendUserController.this.getRepo().getLatestSearchActionData().getWordFrom().getStrValue());
            }
        }
        // Each view-all click runs OpenAllUsersAction, which starts
        // SearchResultRecommendUserActivity.
        ViewClickObservable.observe(getPresenter().viewAllClicks(), this, new OpenAllUsersAction());
    }
}
