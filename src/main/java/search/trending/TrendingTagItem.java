/*
 * Search event that carries one recommended trending tag together with its position and tag group
 * type, all fixed at construction and exposed through getters.
 */
package search.trending;

import lanbevio.search.model.SearchTabItem;
import search.model.SearchEventBase;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingTagItem extends SearchEventBase {
	
	public final SearchTabItem recommendTrendingTag;
	public final int position;
	
	public final String tagGroupType;
	
	public TrendingTagItem(SearchTabItem recommendTrendingTag, int position, String tagGroupType) {
		// Both the tag and the group type must be non-null or a Kotlin null-check exception is
		// thrown; position gets no range check here.
		Intrinsics.checkParameterIsNotNull(recommendTrendingTag, "recommendTrendingTag");
        Intrinsics.checkParameterIsNotNull(tagGroupType, "tagGroupType");
        
        this.recommendTrendingTag = recommendTrendingTag;
        this.position = position;
        this.tagGroupType = tagGroupType;
    }
    
    public final int getPosition() {
        return this.position;
    }

    public final SearchTabItem getRecommendTrendingTag() {
        return this.recommendTrendingTag;
    }

    public final String getTagGroupType() {
        return this.tagGroupType;
    }
}
