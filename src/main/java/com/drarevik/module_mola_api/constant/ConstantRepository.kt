/*
 * Persists the app's version name, version code and package id through MmkvUtil under the
 * ConstantKey keys, and reads them back as strings. Each getter passes a default to
 * MmkvUtil.decode and converts the result with toString(), so saveVersion is what supplies real
 * values.
 */
package com.drarevik.module_mola_api.constant

import com.drarevik.module_base.utils.MmkvUtil

class ConstantRepository {

    companion object {

        fun saveVersion(versionName: String, versionCode: Int, packageId: String) {
            MmkvUtil.encode(ConstantKey.APP_VERSION_NAME, versionName)
            MmkvUtil.encode(ConstantKey.APP_VERSION_CODE, versionCode)
            MmkvUtil.encode(ConstantKey.APP_PACKAGE_ID, packageId)
        }

        fun getVersionName(): String {
            return MmkvUtil.decode(ConstantKey.APP_VERSION_NAME, "1.0.1").toString()
        }

        fun getVersionCode(): String {
            // The version code is saved as an Int, so this getter turns the decoded number,
            // default 0, into its string form.
            return MmkvUtil.decode(ConstantKey.APP_VERSION_CODE, 0).toString()
        }

        fun getPackageId(): String {
            return MmkvUtil.decode(ConstantKey.APP_PACKAGE_ID, "").toString()
        }

    }

}
