/*
 * Null-defaulting helpers that turn nullable primitives and strings into zero, false or empty
 * values, plus a comma joiner for string lists.
 */
package com.drarevik.module_base.ext

object DataExt {
    fun String?.exceptEmpty(): String? {
        // Only the exact empty string becomes null; whitespace-only strings pass through
        // unchanged.
        return if ("" == this) null else this
    }

    fun Boolean?.exceptNull(): Boolean {
        // Null and false both give false.
        return if (this == true) true else false
    }

    fun Float?.exceptNull(): Float {
        return this ?: 0F
    }

    fun Short?.exceptNull(): Short {
        return this ?: 0
    }

    fun Int?.exceptNull(): Int {
        return this ?: 0
    }

    fun Long?.exceptNull(): Long {
        return this ?: 0
    }

    fun Double?.exceptNull(): Double {
        return this ?: 0.0
    }

    fun String?.exceptNull(): String {
        return this ?: ""
    }

    /**
     * These overloads share one JVM name and differ only by parameter type.
     */
    @JvmName("exceptNullStatic") fun exceptNull(value: String?): String = value.exceptNull()
    @JvmName("exceptNullStatic") fun exceptNull(value: Boolean?): Boolean = value.exceptNull()
    @JvmName("exceptNullStatic") fun exceptNull(value: Int?): Int = value.exceptNull()

    fun List<String>?.concatString(): String {
        val result = StringBuilder()
        if (this.isNullOrEmpty()) {
            return result.toString()
        }
        this.forEach {
            result.append(it).append(", ")
        }
        // Every item is followed by ", ", so the last two characters are cut: ["a", "b"] builds
        // "a, b, " and returns "a, b".
        return result.removeRange(result.length - 2, result.length).toString()
    }

}
