/*
 * Binds a note to a card row in a multi-type list and turns taps into two streams. Each bind fills
 * the cover, title, author and like count from the note, then installs listeners that push the
 * note and its row into PublishSubjects, which callers read through noteClicks and likeClicks.
 */
package app.core.view.arch.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.core.view.arch.list.component.NoteCardContentItemComponents.ClickInfo
import app.core.view.arch.list.component.NoteCardUserLikeItemComponent.LikeClickInfo
import com.lorvodex.entities.NoteItemBean
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import com.lorvodex.widgets.XYImageView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The note card of a note list: cover, title, author and likes (filled while the note is liked).
 * A tap on the card and a tap on the like each give the note and its row.
 */
class SearchBinder : ItemBinder<NoteItemBean, KotlinViewHolder>() {
    /**
     * Shared by every row this binder binds; a PublishSubject replays nothing, so taps made before
     * a subscription are lost.
     */
    private val noteClickSubject = PublishSubject.create<ClickInfo>()
    private val likeClickSubject = PublishSubject.create<LikeClickInfo>()

    fun noteClicks(): Observable<ClickInfo> = noteClickSubject

    fun likeClicks(): Observable<LikeClickInfo> = likeClickSubject

    /** The list that this card type is registered in. */
    fun listAdapter(): MultiTypeAdapter = adapter as MultiTypeAdapter

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
        KotlinViewHolder(inflater.inflate(R.layout.searchpoi_note_card_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: NoteItemBean) {
        val view = holder.itemView
        // The first image's url wins; an empty images list, or a first image with a null url,
        // falls back to item.image.
        view.findViewById<XYImageView>(R.id.noteCardCover).setImageURI(item.imagesList.firstOrNull()?.url ?: item.image)
        view.findViewById<TextView>(R.id.noteCardTitle).text = if (item.title.isNotEmpty()) item.title else item.desc
        view.findViewById<TextView>(R.id.noteCardUser).text = item.user.nickname
        val like = view.findViewById<TextView>(R.id.noteCardLike)
        like.text = item.likes.toString()
        like.isSelected = item.inlikes
        // The position is read at tap time, so it follows moves since the bind, and is -1 when the
        // row has left the adapter.
        view.setOnClickListener { noteClickSubject.onNext(ClickInfo(item, holder.adapterPosition)) }
        like.setOnClickListener { likeClickSubject.onNext(LikeClickInfo(item, holder.adapterPosition)) }
    }

    class Builder {
        fun build(): SearchBinder = SearchBinder()
    }
}
