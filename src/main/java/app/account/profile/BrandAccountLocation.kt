/*
 * Place for a brand account; coordinates default to zero, text to empty.
 */
package app.account.profile

data class BrandAccountLocation(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var name: String = "",
    var address: String = ""
)
