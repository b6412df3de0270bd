/*
 * Dagger provider for the search pager: get() delegates to provideSearchParams, which reads the
 * module's pager and rejects null.
 */
package app.follow.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchParamsFactory implements Factory<UserSearchPager> {
	public final RecommendUserBuilder.RecommendUserModule module;
	
	public SearchParamsFactory(final RecommendUserBuilder.RecommendUserModule module) {
		super();
		this.module = module;
	}
	
	public static SearchParamsFactory create(final RecommendUserBuilder.RecommendUserModule module) {
		return new SearchParamsFactory(module);
	}

	public static UserSearchPager provideSearchParams(final RecommendUserBuilder.RecommendUserModule module) {
	UserSearchPager searchParams;
	// The pager is built once from the intent's keyword and search_id extras, so every get() on
	// the same module returns the same pager.
	searchParams = module.getSearchParams();
	Preconditions.checkNotNull(searchParams, "Cannot return null from a non-@Nullable @Provides method");
	return searchParams;
}

	@Override
	public UserSearchPager get() {
		return SearchParamsFactory.provideSearchParams(module);
	}

}
