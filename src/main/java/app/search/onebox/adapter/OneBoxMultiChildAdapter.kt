/*
 * Binds each SubBox to an inflated card and reports taps through one PublishSubject, so a single
 * subscription to clickEvent covers every card this binder shows. A subscriber gets only the taps
 * that happen after it subscribes.
 */
package app.search.onebox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorvodex.lanbevio.R
import com.lorvodex.redview.multiadapter.ItemBinder
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.widgets.XYImageView
import lanbevio.search.model.SubBox
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * One sub-card of a multi onebox: its picture, title and first description line. A tap on the
 * card is sent on clickEvent.
 */
class OneBoxMultiChildAdapter : ItemBinder<SubBox, KotlinViewHolder>() {

    val clickEvent: Subject<SubBox> = PublishSubject.create()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KotlinViewHolder =
            KotlinViewHolder(inflater.inflate(R.layout.lanbevio_onebox_multi_child_item, parent, false))

    override fun onBindViewHolder(holder: KotlinViewHolder, item: SubBox) {
        holder.containerView.findViewById<XYImageView>(R.id.subBoxImage).setImageURI(item.image)
        holder.containerView.findViewById<TextView>(R.id.subBoxTitle).text = item.title
        // Only the first desc line is shown, and an empty list shows empty text rather than
        // failing.
        holder.containerView.findViewById<TextView>(R.id.subBoxDesc).text = item.desc.firstOrNull() ?: ""
        // The listener is replaced on every bind, so a recycled card reports the item bound to it
        // most recently.
        holder.itemView.setOnClickListener { clickEvent.onNext(item) }
    }
}
