/*
 * Orders promotion tags by ascending index, taking the difference of the two indices; the single
 * shared instance is handed to sorts.
 */
package search.result.convert;

import com.lorvodex.entities.PromotionTagsBean;

import java.util.Comparator;

public final class PromotionTagsComparator<T> implements Comparator<PromotionTagsBean> {
   public static final PromotionTagsComparator INSTANCE = new PromotionTagsComparator<>();

   @Override
   public final int compare(PromotionTagsBean a, PromotionTagsBean b) {
      return a.getIndex() - b.getIndex();
   }
}
