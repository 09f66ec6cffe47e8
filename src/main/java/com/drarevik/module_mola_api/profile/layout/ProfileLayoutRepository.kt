/*
 * Declares an empty repository class that has no state or methods yet.
 */
package com.drarevik.module_mola_api.profile.layout

class ProfileLayoutRepository {
}
