/*
 * Converts between country codes and English country names for seven places, and returns any
 * unknown input unchanged.
 */
package com.solvatra.util

object LocationMapUtil {
    fun locationShortToLong(shortName: String): String = when (shortName) {
        "TW", "TWN" -> "Taiwan"
        "PH", "PHL" -> "Philippines"
        "MY", "MYS" -> "Malaysia"
        "SG", "SGP" -> "Singapore"
        "HK", "HKG" -> "Hong Kong"
        "TH", "THA" -> "Thailand"
        "ID", "IDN" -> "Indonesia"
        else -> shortName
    }

    /**
     * This direction always gives three-letter codes, so a round trip turns TW into TWN.
     */
    fun locationLongToShort(longName: String): String = when (longName) {
        "Taiwan" -> "TWN"
        "Philippines" -> "PHL"
        "Malaysia" -> "MYS"
        "Singapore" -> "SGP"
        "Hong Kong" -> "HKG"
        "Thailand" -> "THA"
        "Indonesia" -> "IDN"
        else -> longName
    }
}
