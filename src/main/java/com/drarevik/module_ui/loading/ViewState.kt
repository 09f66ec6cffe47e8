/*
 * Immutable screen-state value whose private constructor limits instances to the companion
 * constants and error(). Because it is a data class, callers can compare states with ==.
 */
package com.drarevik.module_ui.loading

data class ViewState private constructor(
    val status: Status,
    val exception: Exception? = null,
    val message: String? = null
) {
    enum class Status { LOADING, SUCCESS, EMPTY, FAILED, UNKNOWN}

    companion object {
        val SUCCESS = ViewState(Status.SUCCESS, null, null)
        val EMPTY = ViewState(Status.EMPTY, null, null)
        /**
         * The message field always stays null here, so only the exception carries detail.
         */
        fun error(exception: Exception?) = ViewState(Status.FAILED, exception = exception)
        val LOADING = ViewState(Status.LOADING, null, null)
        val UNKNOWN = ViewState(Status.UNKNOWN, null, null)
    }
}
