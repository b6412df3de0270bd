package search.model

import com.google.gson.annotations.SerializedName

// Data Classes
data class OneBox(
        @SerializedName("easter_egg") var easterEgg: EasterEgg? = null
)
