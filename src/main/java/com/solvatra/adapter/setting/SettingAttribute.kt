/*
 * Plain data for one settings row; type selects the adapter's view type.
 */
package com.solvatra.adapter.setting

class SettingAttribute {
    var type: Int = 0
    var category: Int? = null
    var label: Int? = null
    var desc: Any? = null
    var isUpdated: Boolean? = null
    var btnText: Int? = null
}
