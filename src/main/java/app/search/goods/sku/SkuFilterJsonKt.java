/*
 * Builds the filter tags sent with a goods search and serializes them with Gson. The list holds
 * one entry per group with the ids of its selected tags, followed by the optional fixed
 * purchasable and redheart entries. The $default variants reset the flags chosen by the mask bits
 * before delegating to the plain methods.
 */
package app.search.goods.sku;

import com.google.gson.Gson;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.search.bean.tag.GsonFilterTag;

import kotlin.collections.CollectionsKt;

public final class SkuFilterJsonKt {
    // bits 2 and 4 of the mask mark omitted flags, which then default to false
    public static String buildSkuFilterJson$default(List groups, boolean hasPurchaseTag,
            boolean hasOsioTag, int defaultMask, Object marker) {
        // The marker argument is never read. A mask of 6, for example, clears both flags whatever
        // values were passed.
        if ((defaultMask & 2) != 0) {
            hasPurchaseTag = false;
        }

        if ((defaultMask & 4) != 0) {
            hasOsioTag = false;
        }

        return buildSkuFilterJson(groups, hasPurchaseTag, hasOsioTag);
    }

    public static final String buildSkuFilterJson(List<ResultSkuFilterTagGroup> groups,
            boolean hasPurchaseTag, boolean hasOsioTag) {
        // The JSON is the Gson form of the tag list, so its entry order follows
        // buildSkuFilterTags.
        String json = (new Gson()).toJson(buildSkuFilterTags(
                groups, hasPurchaseTag, hasOsioTag));
        return json;
    }

    public static List buildSkuFilterTags$default(List groups, boolean hasPurchaseTag, boolean hasOsioTag,
            int defaultMask, Object marker) {
        if ((defaultMask & 2) != 0) {
            hasPurchaseTag = false;
        }

        if ((defaultMask & 4) != 0) {
            hasOsioTag = false;
        }

        return buildSkuFilterTags(groups, hasPurchaseTag, hasOsioTag);
    }

    public static final List<GsonFilterTag> buildSkuFilterTags(List<ResultSkuFilterTagGroup> groups,
            boolean hasPurchasetag, boolean hasXhsOsiotag) {
        // A null groups list skips the loop, so the result holds only the fixed entries the flags
        // ask for, or is empty.
        List tagList = new ArrayList();
        Iterator groupIterator;
        GsonFilterTag filterTag;
        if (groups != null) {
            groupIterator = groups.iterator();

            while (groupIterator.hasNext()) {
                ResultSkuFilterTagGroup group = (ResultSkuFilterTagGroup) groupIterator.next();
                ArrayList resultSkuFilterTags = new ArrayList();
                filterTag = new GsonFilterTag(group.getId(), resultSkuFilterTags);
                Iterator tagIterator = group.getFilterTags().iterator();

                while (tagIterator.hasNext()) {
                    ResultSkuFilterTag tag = (ResultSkuFilterTag) tagIterator.next();
                    if (tag.getSelected()) {
                        resultSkuFilterTags.add(tag.getId());
                    }
                }

                // A group with no selected tags is left out. Example: group A with tag a1 selected
                // and a2 not, group B with none selected, and hasPurchasetag true give the list [A
                // with a1, purchasable].
                if (!filterTag.getTags().isEmpty()) {
                    tagList.add(filterTag);
                }
            }
        }

        if (hasPurchasetag) {
            tagList.add(new GsonFilterTag("purchasable", CollectionsKt.arrayListOf(new String[] { "可购买"})));
        }

        if (hasXhsOsiotag) {
            filterTag = new GsonFilterTag("redheart", CollectionsKt.arrayListOf(new String[] { "小红心大赏"}));
            tagList.add(filterTag);
        }

        return tagList;
    }
}
