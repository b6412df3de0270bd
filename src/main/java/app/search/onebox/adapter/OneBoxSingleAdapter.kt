/*
 * Lays out a mix onebox as one full-width row of a staggered grid and reports taps on its card
 * through a PublishSubject. onCreateViewHolder makes the row span every column. onBindViewHolder
 * fills the row from the box title and its first sub box. It passes the joined description lines,
 * sub-description lines and action to ViewUtils.setTextOrHide.
 */
package app.search.onebox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.widgets.XYImageView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import lanbevio.search.model.MixBoxInfo
import lanbevio.search.model.SubBox
import app.core.utils.view.ViewUtils

/**
 * A mix onebox with a single sub box (see SubBoxTypeResolver): the box title over one full-width
 * card with the sub box's picture, title, description lines and action. A tap on the card is sent
 * on clickItemEvent, as OneboxBinder sends a tap on one of its sub-cards.
 */
class OneBoxSingleAdapter : ItemBinder<MixBoxInfo, KotlinViewHolder>() {

    val clickItemEvent: Subject<SubBox> = PublishSubject.create()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder {
        val viewHolder = KotlinViewHolder(inflater.inflate(R.layout.lanbevio_onebox_single_item_layout, parent, false))
        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
            it.isFullSpan = true
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: KotlinViewHolder, item: MixBoxInfo) {
        // first() throws NoSuchElementException when subBoxes is empty, so a box bound here needs
        // at least one sub box.
        val subBox = item.subBoxes.first()
        holder.containerView.findViewById<TextView>(R.id.titleTv).text = item.title
        holder.containerView.findViewById<XYImageView>(R.id.subBoxImage).setImageURI(subBox.image)
        holder.containerView.findViewById<TextView>(R.id.subBoxTitle).text = subBox.title
        // The lines are joined with " · ", so ["a", "b"] becomes "a · b", and an empty list gives
        // an empty string.
        ViewUtils.setTextOrHide(holder.containerView.findViewById(R.id.subBoxDesc), subBox.desc.joinToString(" · "))
        ViewUtils.setTextOrHide(holder.containerView.findViewById(R.id.subBoxSubDesc), subBox.subDesc.joinToString(" · "))
        ViewUtils.setTextOrHide(holder.containerView.findViewById(R.id.subBoxAction), subBox.action)
        // The listener sits on subBoxLayout rather than the whole row, so a tap on the box title
        // sends nothing; it is replaced on every bind.
        holder.containerView.findViewById<ViewGroup>(R.id.subBoxLayout).setOnClickListener { clickItemEvent.onNext(subBox) }
    }
}
