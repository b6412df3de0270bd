/*
 * Static setters that write the controller's injectable fields. DaggerSubTagComponent calls them
 * during injection, and until then the fields stay null, which makes the controller's getters
 * throw.
 */
package app.search.result.subtag;

import android.view.View;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class SubTagControllerInjector {
  /**
   * Each setter assigns the value as given, without a null check; DaggerSubTagComponent checks its
   * dependency values before calling these setters.
   */
  public static void setAdapter(SubTagController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setTrackHelper(SubTagController instance, NoteTrackHelper trackHelper) {
    instance.trackHelper = trackHelper;
  }

  public static void setResultNoteModel(SubTagController instance,
      NoteSessionState resultNoteModel) {
    instance.resultNoteModel = resultNoteModel;
  }

  public static void setSubTagClickSubject(SubTagController instance,
      Subject<ResultNoteSubTagInfo> subTagClickSubject) {
    instance.subTagClickSubject = subTagClickSubject;
  }

  public static void setSecondaryTagDataObservable(SubTagController instance,
      Observable<Pair<View, ResultNoteFilterTag>> secondaryTagDataObservable) {
    instance.secondaryTagDataObservable = secondaryTagDataObservable;
  }
}
