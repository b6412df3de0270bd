/*
 * Wraps one subType string, which Gson reads from the JSON key subType.
 */
package poi.model

import com.google.gson.annotations.SerializedName

data class CapaExtraInfo(
        @SerializedName("subType") val subType: String
)
