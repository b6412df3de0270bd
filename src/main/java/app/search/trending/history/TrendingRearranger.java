package app.search.trending.history;

import lanbevio.search.core.SearchConfigRepository;
import lanbevio.search.model.HotWord;
import search.helpers.ErrorReporter;

import com.lorvodex.lanbevio.entities.SearchCarouselConfig;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.entities.SearchConfigs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * <p>
 * Rearrange trending words, if they are exchangeable, new link should have place in front
 */
public final class TrendingRearranger {
  /**
   * Reorders hotWords in place so that the link's search word comes first. It returns unchanged
   * when the carousel config is present and not exchangeable, when link is null, when the
   * search word is empty, or when hotWords is empty. A missing config or carousel config does not
   * block the rearranging.
   */
  public static final void rearrangeTrending(List<HotWord> hotWords, SearchConfigBean link) {
    ErrorReporter.logTagged("rearrangeTrending", "rearrangeTrending");
    SearchConfigs config = SearchConfigRepository.instance.getSearchConfigs();
    if (config != null) {
      SearchCarouselConfig carouselConfig = config.getConfig();
      if (carouselConfig != null && !carouselConfig.getExchangeable()) {
        return;
      }
    }

    if (link != null) {
      if (link.getSearchWord().length() == 0 || hotWords.isEmpty()) {
        return;
      }
      // One empty slot per original word; slots are filled below
      ArrayList<HotWord> rearranged = new ArrayList<>();
      ArraysKt.toCollection(new HotWord[hotWords.size()], rearranged);

      HotWord match = null;
      Iterator<HotWord> iterator = hotWords.iterator();
      while (iterator.hasNext()) {
        HotWord word = iterator.next();
        // Only the first word with a matching title is used. That word object gets the link's link
        // and is moved to the front.
        if (!StringsKt.isBlank(word.getTitle()) && Intrinsics.areEqual(word.getTitle(), link.getSearchWord())) {
          match = word;
          break;
        }
      }

      HotWord first;
      if (match != null) {
        match.setLink(link.getLink());
        first = match;
      } else {
        // When no title matches, a new word is built from the link's word, link and type.
        first = new HotWord(link.getSearchWord(), link.getLink(), link.getType());
      }
      rearranged.set(0, first);

      // Stable words are placed before the others so they reclaim their original index first.
      // Example: [A, B(stable), C] with link word C gives C at 0, B at 1, then A (0 and 1 taken)
      // at 2, so the result is [C, B, A].
      ArrayList<HotWord> stableWords = new ArrayList<>();
      for (HotWord word : hotWords) {
        if (word.getStable()) {
          stableWords.add(word);
        }
      }
      restoreStablePositions(rearranged, stableWords, hotWords, first);

      ArrayList<HotWord> otherWords = new ArrayList<>();
      for (HotWord word : hotWords) {
        if (!word.getStable()) {
          otherWords.add(word);
        }
      }
      restoreStablePositions(rearranged, otherWords, hotWords, first);

      if (rearranged.size() >= hotWords.size()) {
        hotWords.clear();
        hotWords.addAll(CollectionsKt.filterNotNull(rearranged));
      }
    }
  }

  /**
   * Each keyword goes into the first empty slot at or after its original index. A keyword with no
   * empty slot left is not placed. Every keyword titled like first is skipped, not just first
   * itself. indexOf returns the first equal element, so equal words share a start index.
   */
  public static final void restoreStablePositions(List<HotWord> finalList, List<HotWord> keywords, List<HotWord> originList, HotWord first) {
    for (HotWord keyword : keywords) {
      if (!Intrinsics.areEqual(keyword.getTitle(), first.getTitle())) {
        int index = originList.indexOf(keyword);
        int size = finalList.size();
        for (; index < size; index++) {
          if (finalList.get(index) == null) {
            finalList.set(index, keyword);
            break;
          }
        }
      }
    }
  }
}
