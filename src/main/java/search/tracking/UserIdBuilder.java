/*
 * Fills the user block of a user event with the SearchUserInfo's id, which is the same id that
 * ExposureKeyProvider uses to key that user's row.
 */
package search.tracking;

import lanbevio.search.model.SearchSuggestion.SearchUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.UserBuilder;

public final class UserIdBuilder extends Lambda<Unit> implements Function1<UserBuilder, Unit> {
    public final SearchUserInfo userInfo;

    public UserIdBuilder(SearchUserInfo searchUserInfo) {
        super(1);
        this.userInfo = searchUserInfo;
    }

    @Override
    public Unit invoke(UserBuilder userBuilder) {
        UserBuilder userBuilder2 = userBuilder;
        Intrinsics.checkParameterIsNotNull(userBuilder2, "$receiver");
        // The id is read when the block runs, not when the builder is created.
        userBuilder2.setId(this.userInfo.getId());
        return Unit.INSTANCE;
    }
}
