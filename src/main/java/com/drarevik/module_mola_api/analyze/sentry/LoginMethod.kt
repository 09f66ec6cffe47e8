/*
 * Names five login methods as strings, each value spelling the same text as its constant name.
 */
package com.drarevik.module_mola_api.analyze.sentry

object LoginMethod {
    val EMAIL_PASSWORD = "EMAIL_PASSWORD"
    val LOGIN_WITH_APPLE = "LOGIN_WITH_APPLE"
    val LOGIN_WITH_GOOGLE = "LOGIN_WITH_GOOGLE"
    val LOGIN_WITH_FACEBOOK = "LOGIN_WITH_FACEBOOK"
    val LOGIN_WITH_PAIR = "LOGIN_WITH_PAIR"
}
