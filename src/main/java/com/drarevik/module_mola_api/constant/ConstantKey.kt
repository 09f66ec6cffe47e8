/*
 * Defines the storage key strings under which the app's version name, version code and package id
 * are saved.
 */
package com.drarevik.module_mola_api.constant

object ConstantKey {

    /**
     * 本地存储
     */
    //App版本号
    const val APP_VERSION_NAME = "APP_VERSION_NAME"
    const val APP_VERSION_CODE = "APP_VERSION_CODE"
    const val APP_PACKAGE_ID = "APP_PACKAGE_ID"


}
