/*
 * Dagger provider for the list adapter: get() delegates to provideAdapter, which asks the module
 * for its adapter and rejects null.
 */
package app.follow.item;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
	public final RecommendUserBuilder.RecommendUserModule module;
	
	public AdapterFactory(final RecommendUserBuilder.RecommendUserModule module) {
		super();
		this.module = module;
	}
	
	public static AdapterFactory create(final RecommendUserBuilder.RecommendUserModule module) {
		return new AdapterFactory(module);
	}

	public static MultiTypeAdapter provideAdapter(final RecommendUserBuilder.RecommendUserModule module) {
	MultiTypeAdapter adapter;
	// The module returns its one adapter field, so every get() on the same module yields the same
	// adapter instance.
	adapter = module.provideAdapter();
	Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
	return adapter;
}

	@Override
	public MultiTypeAdapter get() {
		return AdapterFactory.provideAdapter(module);
	}

}
