/*
 * Binds recommended-user rows in a multi-type list. Each bind fills in the avatar, the shortened
 * nickname, the reason text and an optional three-note strip, then subscribes the row's click
 * streams to three public subjects. Note taps emit the user id with the tapped note, row taps emit
 * the joined note ids with the user, and long presses emit the row view, its anchor view, the user
 * and the adapter position. The subjects are created once per adapter and shared by all rows;
 * callers subscribe to them to react, and the adapter does nothing else with the clicks.
 */
package search.result.notes.subtag.di

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.share.image.AvatarShape
import app.share.image.ImageRequest
import com.lorvodex.redview.multiadapter.ItemBinder
import lanbevio.search.model.CommunityRecommendUserItem
import lanbevio.search.model.SearchUser
import search.helpers.SearchUtils
import app.share.theme.color.ColorUtils
import app.core.utils.view.ViewClickObservable
import app.core.utils.view.ViewUtils
import com.jakewharton.rxbinding3.view.longClicks
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.entities.SearchNoteItem
import com.lorvodex.lanbevio.widgets.LanbevioRoundConstraintLayout
import com.lorvodex.redview.AvatarView
import com.lorvodex.redview.RedViewUserNameView
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.R as ThemeR
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class RecommendUserAdapter : ItemBinder<CommunityRecommendUserItem, KotlinViewHolder>() {
    /**
     * Emits the user id paired with the tapped note, with an empty id when the item has no user.
     */
    val noteClickSubject: Subject<Pair<String, SearchNoteItem>> = PublishSubject.create()
    val userClickSubject: Subject<Pair<String, SearchUser>> = PublishSubject.create()
    val anchorClickSubject: Subject<UserInteractInfo> = PublishSubject.create()

    // comma-separated ids of the item's notes
    private fun joinNoteIds(model: CommunityRecommendUserItem) : String {
        var ids = ""
        model.notes?.forEach {
            ids += it.id + ','
        }
        // For notes with ids a and b, the loop builds "a,b," and the trailing comma is cut, giving
        // "a,b"; with null or empty notes the empty string is returned unchanged.
        return if (ids.isNotEmpty()) ids.substring(0, ids.length - 1) else ids
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: CommunityRecommendUserItem) {
        // A missing user or image gives an empty URL rather than null.
        holder.containerView.findViewById<AvatarView>(R.id.av_user).setAvatar(ImageRequest(
            item.user?.image ?: "", 0, 0,
            AvatarShape.CIRCLE, 0, 0, null, 0, 0f
        ))
        // The nickname is shortened by SearchUtils.truncateBytes with a limit of 14; with no user
        // or no nickname the name is empty, and the verified type is null when there is no user.
        holder.containerView.findViewById<RedViewUserNameView>(R.id.tv_user).setName(
                item.user?.nickname?.let { SearchUtils.truncateBytes(it, 14) }
                ?: "",
            item.user?.redOfficialVerifiedType)

        holder.containerView.findViewById<TextView>(R.id.tv_recommend_reason).text = item.reason

        // The arrow icon is tinted again on every bind.
        ColorUtils.setTintedDrawable(holder.containerView.findViewById<ImageView>(R.id.iv_check_note),
                R.drawable.arrow_right_center_m, ThemeR.color.xhsTheme_colorGrayLevel3, 0)

        // The three-note strip is shown and filled only when there are more than two notes. With
        // two or fewer, it is hidden, so a recycled row shows no notes of its previous user.
        ViewUtils.showIf(holder.containerView.findViewById<LanbevioRoundConstraintLayout>(R.id.layout_notes), (item.notes?.size ?: 0) > 2)
        item.notes?.takeIf { it.size > 2 }?.let { notes ->
            // Only the first three notes are shown, each by the first image in its list. A null
            // image list passes a null URL, and so does an empty one.
            holder.containerView.findViewById<XYImageView>(R.id.iv_note_left).setImageURI(notes[0].imageList?.firstOrNull()?.url)
            holder.containerView.findViewById<XYImageView>(R.id.iv_note_middle).setImageURI(notes[1].imageList?.firstOrNull()?.url)
            holder.containerView.findViewById<XYImageView>(R.id.iv_note_right).setImageURI(notes[2].imageList?.firstOrNull()?.url)

            // Each badge is shown only when its note's type equals "video" and is hidden
            // otherwise, which also clears a badge left on a recycled row.
            ViewUtils.showIf(holder.containerView.findViewById<ImageView>(R.id.iv_video_left), notes[0].type == "video")
            ViewUtils.showIf(holder.containerView.findViewById<ImageView>(R.id.iv_video_middle), notes[1].type == "video")
            ViewUtils.showIf(holder.containerView.findViewById<ImageView>(R.id.iv_video_right), notes[2].type == "video")

            // Each image maps its clicks to the note at its own index, captured from this bind's
            // item.
            ViewClickObservable.clicks(holder.containerView.findViewById<XYImageView>(R.id.iv_note_left))
                    .map { Pair(item.user?.id ?: "", notes[0]) }
                    .subscribe(noteClickSubject)
            ViewClickObservable.clicks(holder.containerView.findViewById<XYImageView>(R.id.iv_note_middle))
                    .map { Pair(item.user?.id ?: "", notes[1]) }
                    .subscribe(noteClickSubject)
            ViewClickObservable.clicks(holder.containerView.findViewById<XYImageView>(R.id.iv_note_right))
                    .map { Pair(item.user?.id ?: "", notes[2]) }
                    .subscribe(noteClickSubject)
        }

        // The joined note ids are computed on each click, not at bind time, and a missing user is
        // sent as a fresh SearchUser.
        ViewClickObservable.clicks(holder.itemView)
                .map { Pair(joinNoteIds(item), item.user ?: SearchUser()) }
                .subscribe(userClickSubject)

        // long press is always consumed
        holder.itemView.longClicks { true }
                .map { UserInteractInfo(holder.itemView, holder.containerView.findViewById(R.id.iv_anchor),
                    item.user ?: SearchUser(), holder.adapterPosition) }
                .subscribe(anchorClickSubject)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        // Inflating against the parent without attaching gives the row its layout params and
        // leaves adding it to the RecyclerView.
        return KotlinViewHolder(inflater.inflate(R.layout.lanbevio_result_recommend_user_layout, parent, false))
    }
}
