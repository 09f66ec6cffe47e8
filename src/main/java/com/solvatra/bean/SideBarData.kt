/*
 * Holds one sidebar entry's id, label and icon, parcelable through @Parcelize.
 */
package com.solvatra.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SideBarData(val id: Int, val label: String, val icon: Int) : Parcelable
