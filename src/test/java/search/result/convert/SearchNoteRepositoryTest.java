/*
 * Runs SearchNoteRepository.searchNotes against the stub server from ApiServerRule and polls the
 * main looper until the stream terminates. The stream must complete with three values, one pair of
 * section type and rows per section. The test picks the NOTE section, checks its note titles in
 * server order and expects a LoadingItem as its last row.
 */
package search.result.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.apm.trace.SnsRequestReporter;
import app.search.loading.LoadingItem;

import com.lorvodex.lanbevio.entities.SearchNoteItem;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;

/** A submitted query fills the note results: the recommendation, filter and note sections come from the API server. */
@RunWith(RobolectricTestRunner.class)
public class SearchNoteRepositoryTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aQueryGivesThreeSectionsWithTheMatchingNotesLast() {
        PublishSubject<SnsRequestReporter.ApmSearchResultType> apm = PublishSubject.create();
        // Arguments are positional. apm receives the result-type reports, and nothing subscribes
        // to it here.
        TestObserver<Pair<SearchNoteRepository.SectionType, List<Object>>> sections = SearchNoteRepository.INSTANCE.searchNotes(
                "lip balm", "", "popularity_descending", 1, 20, "explore_feed", "s1", "", "", 1, 1, "w1", "", apm).test();
        // Up to 100 rounds of 50 ms of looper time, 5 s of looper clock, stopping once the stream
        // completes or fails.
        for (int i = 0; i < 100 && !sections.isTerminated(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        sections.assertComplete().assertNoErrors().assertValueCount(3);
        List<Object> notes = null;
        for (Pair<SearchNoteRepository.SectionType, List<Object>> section : sections.values()) {
            // If several NOTE sections came, the last one wins. If none came, notes stays null and
            // the loop below throws.
            if (section.getFirst() == SearchNoteRepository.SectionType.NOTE) notes = section.getSecond();
        }
        List<String> titles = new ArrayList<>();
        for (Object row : notes) {
            // Other row types in the section are skipped, so only note titles are compared.
            if (row instanceof SearchNoteItem) titles.add(((SearchNoteItem) row).getTitle());
        }
        assertEquals(List.of("Rose lip balm review", "Everyday makeup with lip balm"), titles);
        // The section ends with a LoadingItem row, which sits after the notes.
        assertTrue(notes.get(notes.size() - 1) instanceof LoadingItem);
    }
}
