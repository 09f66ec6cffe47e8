/*
 * Input checks for email shape, password length and integer text, plus a dotted-version comparison
 * that reports whether the receiver is newer than a local version.
 */
package com.drarevik.module_base.ext

import java.util.regex.Pattern

object StringExt {

    fun String.isEmail(): Boolean {
        if ("" == this) {
            return false
        }
        // Needs a local part, an @, a domain, a dot and at least two trailing letters, and
        // matches() requires the whole string to fit.
        val regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"
        val emailPattern = Pattern.compile(regex)
        val matcher = emailPattern.matcher(this)
        return matcher.matches()
    }


    fun String.isPwdLengthCorrect(): Boolean {
        return this.isNotEmpty() && this.length >= 6
    }


    fun String.isInteger(): Boolean {
        if (this.isEmpty()) {
            return false
        }
        // Leading zeros are rejected: "012" fails, while "0", "-0" and "+5" pass.
        val patternStr = "((-|\\+)?[1-9]\\d*)|((-|\\+)?0)"
        val integerPattern = Pattern.compile(patternStr)
        val matcher = integerPattern.matcher(this)
        return matcher.matches()
    }

    fun String.haveLatestVersion(localVersion: String): Boolean {
        val stringVersion = this.split(".")
        val localVersionList = localVersion.split(".")
        val stringList = stringVersion.size
        val localList = localVersionList.size
        // The shorter segment count. Only positions both versions share are compared.
        val sharedLength = if (stringList > localList) localList else stringList

        // Example: "1.10" against "1.9" compares 10 with 9 and returns true. "1.10a" against "1.9"
        // compares as text, where "1" sorts before "9", so it returns false.
        for (index in 0 until sharedLength) {
            // 数字段按数值比较，其余按字符串比较
            val remoteNumber = stringVersion[index].toIntOrNull()
            val localNumber = localVersionList[index].toIntOrNull()
            val compare = if (remoteNumber != null && localNumber != null) {
                remoteNumber.compareTo(localNumber)
            } else {
                stringVersion[index].compareTo(localVersionList[index])
            }
            if (compare != 0) {
                return compare > 0
            }
        }

        // When all shared segments are equal, the version with more segments is newer: "1.2.0"
        // beats "1.2", and equal versions give false.
        return stringList > localList
    }
}
