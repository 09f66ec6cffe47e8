/*
 * Exposes the Facebook SDK object through a companion property, resolved once on first access
 * under a lock.
 */
package com.drarevik.module_mola_api.facebook

import com.facebook.FacebookSdk
import kotlin.LazyThreadSafetyMode

class FacebookRepository {

    companion object {
        private const val TAG = "FirebaseAuthRepository"

        val facebookSdk: FacebookSdk by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FacebookSdk
        }
    }
}
