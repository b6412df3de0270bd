/*
 * Builds the basic-info part of a place detail screen inside the LinearLayout with id containerLL.
 * bindPoiDetail clears that container, then appends, in order, facility rows, business hours,
 * telephone numbers and an intro text; each group gets a title inflated by createTitleView and is
 * skipped when it has nothing to show. bindBrandUser separately fills a fixed brand card and sets
 * the card and its divider visible or gone depending on whether the nickname is non-empty. User
 * taps leave through three PublishSubjects, and sizes are dp values converted with the system
 * display metrics.
 */
package poi.detail.basicinfo

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import framework.base.BasePresenter
import com.lorvodex.lanbevio.R
import com.lorvodex.widgets.R as WidgetsR
import com.lorvodex.widgets.XYImageView
import com.lorvodex.xhstheme.R as XhsR
import image.ext.loadImage
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.lanbevio_poi_dialog_basic_info_facility_item_layout.view.*
import poi.model.BrandUser
import poi.model.HotelFacility
import poi.model.PoiCategory
import poi.model.PoiDetail
import skin.utils.SkinResourcesUtils
import app.core.utils.view.clicks
import utils.ext.setVisibleOrGone
import utils.ext.updateForApi

class PoiBasicInfoHolder(view: LinearLayout) : BasePresenter<LinearLayout>(view) {

    /**
     * Receives the text of the tapped telephone number. Click streams are subscribed in
     * addTelephones, and a PublishSubject does not replay, so subscribers only see taps made after
     * they subscribe.
     */
    val telephoneClicks: Subject<String> = PublishSubject.create()
    /**
     * Emits the bound BrandUser when the whole brand card is tapped; bindBrandUser subscribes a
     * new click stream to it on every call.
     */
    val brandClicks: Subject<BrandUser> = PublishSubject.create()
    /**
     * Emits the bound BrandUser when the follow button is tapped, fed the same way as brandClicks.
     */
    val followClicks: Subject<BrandUser> = PublishSubject.create()

    /**
     * Clearing containerLL first means a repeated bind replaces the sections rather than stacking
     * a second copy. The order of the add calls below is the top-to-bottom order on screen.
     */
    fun bindPoiDetail(poiDetail: PoiDetail) {
        // 清空原有的布局
        view.findViewById<LinearLayout>(R.id.containerLL).removeAllViews()

        // 配套设施
        addFacilities(poiDetail.hotelFacilities)

        // 营业时间
        addBusinessHours(poiDetail.businessHourDetailStr)

        // 联系方式
        addTelephones(poiDetail.telephones)

        // 介绍
        addIntroSection(poiDetail.category, poiDetail.description)

    }

    /**
     * Adds a category-specific title followed by the description; an empty description adds
     * neither the title nor the text.
     */
    private fun addIntroSection(category: PoiCategory, description: String) {
        if (description.isNotEmpty()) {
            view.findViewById<LinearLayout>(R.id.containerLL).addView(createTitleView(getIntroTitle(category)))
            val textView = TextView(view.context)
            textView.textSize = 15f
            textView.setTextColor(SkinResourcesUtils.getColor(XhsR.color.xhsTheme_colorGrayLevel3))
            // 8dp above and below, converted with Resources.getSystem() metrics; at density 3.0
            // that gives 24 px on each side.
            textView.setPaddingRelative(
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
            )
            textView.text = description
            view.findViewById<LinearLayout>(R.id.containerLL).addView(
                textView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * HOTEL, RESTAURANT and SCENE each get their own title, and every other category falls through
     * to the generic one. The chosen resource id is resolved through SkinResourcesUtils.
     */
    private fun getIntroTitle(category: PoiCategory): String {
        var title = when (category) {
            PoiCategory.HOTEL -> R.string.lanbevio_poi_introduce_title_hotel
            PoiCategory.RESTAURANT -> R.string.lanbevio_poi_introduce_title_restaurant
            PoiCategory.SCENE -> R.string.lanbevio_poi_introduce_title_scene
            else -> R.string.lanbevio_poi_introduce_title_other
        }
        return SkinResourcesUtils.getString(title)
    }

    private fun addTelephones(telephones: List<String>) {
        // Only the first entry is checked. An empty list or ["", "123"] hides the section
        // entirely, while ["123", ""] shows both entries, including an empty row.
        if (!telephones.firstOrNull().isNullOrEmpty()) {
            view.findViewById<LinearLayout>(R.id.containerLL).addView(
                createTitleView(
                    SkinResourcesUtils.getString(R.string.lanbevio_poi_business_status_telephone_str)
                )
            )
            // Wraps the numbers in one vertical container so the whole group is added to
            // containerLL as a single child after its title.
            val containerLayout = LinearLayout(view.context)
            containerLayout.updateForApi(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
            )
            containerLayout.orientation = LinearLayout.VERTICAL
            telephones.forEach {
                val textView = TextView(view.context)
                textView.textSize = 15f
                // Numbers use the blue theme colour and are clickable, unlike the grey
                // business-hour rows.
                textView.setTextColor(SkinResourcesUtils.getColor(XhsR.color.xhsTheme_colorNaviBlue))
                textView.setPaddingRelative(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
                )
                textView.text = it
                // The outer `it` is the number string; the inner lambda ignores the click value
                // and maps every tap to that number, so each row reports its own number into
                // telephoneClicks.
                textView.clicks()
                        .map { _ -> it }
                        .subscribe(telephoneClicks)
                containerLayout.addView(
                    textView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            // Added after the title, so the title sits directly above the list of numbers.
            view.findViewById<LinearLayout>(R.id.containerLL).addView(
                containerLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }

    }

    private fun addBusinessHours(businessHours: List<String>) {
        // Uses the same first-entry rule as addTelephones: the section is skipped when the list is
        // empty or starts with an empty string.
        if (!businessHours.firstOrNull().isNullOrEmpty()) {
            view.findViewById<LinearLayout>(R.id.containerLL).addView(
                createTitleView(SkinResourcesUtils.getString(R.string.lanbevio_poi_business_hour_str))
            )
            val containerLayout = LinearLayout(view.context)
            containerLayout.updateForApi(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
            )
            containerLayout.orientation = LinearLayout.VERTICAL
            businessHours.forEach {
                val textView = TextView(view.context)
                textView.textSize = 15f
                // Hours are plain grey text with no click handling.
                textView.setTextColor(SkinResourcesUtils.getColor(XhsR.color.xhsTheme_colorGrayLevel3))
                textView.setPaddingRelative(
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                    0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
                )
                textView.text = it
                containerLayout.addView(
                    textView,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            view.findViewById<LinearLayout>(R.id.containerLL).addView(
                containerLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Inflating with `view` as parent but without attaching lets the XML layout params be built
     * for a LinearLayout parent; every caller then adds the result to containerLL itself.
     */
    private fun createTitleView(str: String): TextView {
        val title = LayoutInflater
            .from(view.context)
            .inflate(R.layout.lanbevio_poi_dialog_basic_info_item_title_layout, view, false) as TextView
        title.text = str
        return title

    }

    /**
     * Public and, unlike bindPoiDetail, does not clear containerLL, so calling it directly appends
     * more rows after whatever is already there.
     */
    fun addFacilities(facilities: List<HotelFacility>) {
        // 清楚空的设置项
        val filteredFacilities = facilities.filterNot { it.facilities.firstOrNull().isNullOrEmpty() }

        // Index 0 refers to the filtered list, so the section title appears only if at least one
        // facility survives the filter. For example, with [A (empty), B], B is index 0 and gets
        // the title.
        filteredFacilities.forEachIndexed { index, facility ->
            val itemView = LayoutInflater
                .from(view.context)
                .inflate(R.layout.lanbevio_poi_dialog_basic_info_facility_item_layout, view, false)
            // Tints the type's icon with the grey theme colour; getAmenityIcon supplies the
            // drawable for the type string.
            SkinResourcesUtils.setColoredDrawable(
                itemView.icon,
                getAmenityIcon(facility.type),
                XhsR.color.xhsTheme_colorGrayLevel2,
                0
            )
            itemView.subTitleTv.text = facility.title
            // Each facility name becomes one cell of the tag grid, rendered with the
            // hotel-facility item layout.
            itemView.tagGridView.adapter = ArrayAdapter<String>(
                this.view.context,
                R.layout.lanbevio_poi_dialog_basic_info_hotel_facility_item_layout,
                facility.facilities.toMutableList()
            )
            // The title is added only on the first pass, before the first row, so it sits above
            // all facility rows.
            if (index == 0) {
                this.view.findViewById<LinearLayout>(R.id.containerLL).addView(
                    createTitleView(SkinResourcesUtils.getString(R.string.lanbevio_poi_hotel_facility))
                )
                // 第一个条目前添加标题，并设置上边距
                val lp = itemView.layoutParams
                // The type check guards the cast; if the inflated params were of another type, the
                // first row would simply get no extra top margin.
                if (lp is LinearLayout.LayoutParams) {
                    // 16dp gap between the section title and the first facility row.
                    lp.topMargin =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
                }
            }
            this.view.findViewById<LinearLayout>(R.id.containerLL).addView(itemView)
        }
    }

    /**
     * Fills the brand card and wires its click streams. Calling it again subscribes additional
     * click streams to brandClicks and followClicks.
     */
    fun bindBrandUser(brandUser: BrandUser) {
        // Inside this run block, unqualified findViewById and clicks() act on the brandUserLy
        // card, not on the holder's root view.
        view.findViewById<View>(R.id.brandUserLy).run {
            setVisibleOrGone(brandUser.nickname.isNotEmpty()) {
                // brandIv is looked up from the holder's root view, and the image is loaded at
                // 56dp by 56dp.
                view.findViewById<XYImageView>(R.id.brandIv).run {
                    loadImage(
                        brandUser.image,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, Resources.getSystem().displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, Resources.getSystem().displayMetrics).toInt()
                    )
                }
                findViewById<TextView>(R.id.brandUserName).run {
                    text = brandUser.nickname
                }
                findViewById<TextView>(R.id.brandUserInfo).run {
                    text = brandUser.info
                }
                findViewById<TextView>(R.id.brandUserDesc).run {
                    text = brandUser.desc
                }
                findViewById<TextView>(R.id.followTv).run {
                    // isFollowed picks the matching pair of text, background shape and text
                    // colour, so the three always reflect the same state.
                    text = SkinResourcesUtils.getString(if (brandUser.isFollowed) R.string.lanbevio_followed else R.string.lanbevio_follow)
                    background = SkinResourcesUtils.getDrawable(if (brandUser.isFollowed) R.drawable.lanbevio_bg_follow_btn_shape_02 else R.drawable.lanbevio_bg_follow_btn_shape_01)
                    setTextColor(SkinResourcesUtils.getColor(if (brandUser.isFollowed) XhsR.color.xhsTheme_colorGrayLevel3 else XhsR.color.xhsTheme_colorRed))
                }
                // Taps anywhere on the card emit the bound brandUser into brandClicks.
                clicks().map {
                    brandUser
                }.subscribe(brandClicks)
                findViewById<TextView>(R.id.followTv).clicks().map {
                    brandUser
                }.subscribe(followClicks)
            }
        }
        // The divider follows the same non-empty-nickname rule as the card, so it is never shown
        // without the card.
        view.findViewById<View>(R.id.brandUserDividerLine).setVisibleOrGone(brandUser.nickname.isNotEmpty())
    }

    /**
     * Maps a facility type string to its icon. Matching is exact and case-sensitive, and any other
     * value, including an empty string, gets the generic "others" icon.
     */
    private fun getAmenityIcon(amenityType: String): Int {
        return when (amenityType) {
            "public" -> WidgetsR.drawable.amenties_public
            "scene" -> WidgetsR.drawable.amenties_scene
            "common" -> WidgetsR.drawable.earth
            "reception" -> WidgetsR.drawable.amenties_reception
            "entertainment" -> WidgetsR.drawable.amenties_entertainment
            "media" -> WidgetsR.drawable.amenties_media
            "catering" -> WidgetsR.drawable.amenties_catering
            "beverage" -> WidgetsR.drawable.amenties_beverage
            "parking" -> WidgetsR.drawable.amenties_parking
            "transportation" -> WidgetsR.drawable.amenties_transportation
            "business" -> WidgetsR.drawable.amenties_business
            "wifi" -> WidgetsR.drawable.amenties_wifi
            "style" -> WidgetsR.drawable.amenties_style
            "outdoor" -> WidgetsR.drawable.amenties_outdoor
            "convenient" -> WidgetsR.drawable.amenties_convenient
            "shower" -> WidgetsR.drawable.amenties_shower
            "children" -> WidgetsR.drawable.amenties_children
            "cleaning" -> WidgetsR.drawable.amenties_cleaning
            "athlete" -> WidgetsR.drawable.amenties_athelete
            else -> WidgetsR.drawable.amenties_others
        }
    }
}
