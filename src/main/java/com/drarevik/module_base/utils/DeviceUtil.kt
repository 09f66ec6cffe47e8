/*
 * Works out a device identifier by trying three sources in turn: the telephony device ID, then
 * ANDROID_ID, then a random UUID kept in a file. The file is reused on later calls, so the UUID
 * stays the same while it is present. An advertising ID is also stored in and read back from MMKV
 * under a fixed key.
 */
package com.drarevik.module_base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.ext.LogUtilsExt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object DeviceUtil {
    private const val ADVERTISING_ID = "ADVERTISING_ID"

    fun getAndroidId(): String? {
        val androidId: String? = Settings.Secure.getString(
            BaseAppInit.mApplication.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        LogUtils.d(outerClassSimpleNameInternalOnlyDoNotUseKThxBye(),"return androidId: $androidId")
        return androidId
    }

    /**
     * Fallback order: deviceId, then ANDROID_ID, then the stored or new UUID. The first non-null
     * value wins, even if it is empty.
     */
    fun getUniqueId(): String {
        var uniqueId = deviceId
        if (uniqueId == null) {
            uniqueId = getAndroidId()
            if (uniqueId == null) {
                uniqueId = UUID
            }
        }
        return uniqueId
    }

    @get:SuppressLint("MissingPermission", "HardwareIds")
    private val deviceId: String?
        get() {
            // Without READ_PHONE_STATE, the telephony path is skipped at once.
            val perm =
                BaseAppInit.mApplication.packageManager.checkPermission(
                    "android.permission.READ_PHONE_STATE",
                    BaseAppInit.mApplication.packageName
                )
            if (perm != PackageManager.PERMISSION_GRANTED) {
                return null
            }
            // From Android O (API 26) onward this path always returns null, so those devices go on
            // to ANDROID_ID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return null
            }
            val tm =
                BaseAppInit.mApplication.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            LogUtils.d(outerClassSimpleNameInternalOnlyDoNotUseKThxBye(),"return deviceId: ${tm?.deviceId}")
            return tm?.deviceId
        }

    @get:SuppressLint("HardwareIds")
    private val UUID: String
        get() {
            // A missing or empty file makes load return null, and a new random UUID is then
            // created and written.
            var uuid = load()
            if (uuid == null) {
                uuid = java.util.UUID.randomUUID().toString()
                // If saving fails, the error is only printed, so the next call creates a different
                // UUID.
                save(uuid)
            }
            LogUtils.d(outerClassSimpleNameInternalOnlyDoNotUseKThxBye(),"return uuid: $uuid")
            return uuid
        }

    private fun save(uuid: String) {
        val file: File = uUidStorageFilePath
        val outputStream: FileOutputStream
        try {
            // false means overwrite, so the file only ever holds the latest UUID.
            outputStream = FileOutputStream(file, false)
            try {
                val data: ByteArray = uuid.toByteArray()
                outputStream.write(data)
                outputStream.flush()
            } finally {
                outputStream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
    }

    private fun load(): String? {
        val file: File = uUidStorageFilePath
        if (!file.exists()) {
            return null
        }
        val fis: FileInputStream
        try {
            fis = FileInputStream(file)
            val stream = ByteArrayOutputStream()
            try {
                val buf = ByteArray(1024)
                var readNum: Int
                // Reads in 1024-byte chunks until read returns -1, collecting every byte before
                // decoding.
                while (fis.read(buf).also { readNum = it } != -1) {
                    stream.write(buf, 0, readNum)
                }
                stream.close()
            } finally {
                fis.close()
            }
            // An empty file gives null, so the caller makes a new UUID instead of returning "".
            return stream.toString().takeIf { it.isNotEmpty() }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
        }
        return null
    }

    private val uUidStorageFilePath: File
        get() {
            // Stored under the app's external files directory with a fixed file name.
            val rootDir = BaseAppInit.mApplication.getExternalFilesDir(null)
            return File(rootDir, "mola_uuid")
        }

    fun setAdvertisingId(id: String) {
        MmkvUtil.encode(ADVERTISING_ID, id)
    }

    fun getAdvertisingId(): String {
        // Returns "" when no advertising ID has been set.
        return MmkvUtil.decode(ADVERTISING_ID, "") as String
    }


}
