/*
 * Wraps one shared MMKV key-value store behind static calls that save and read typed values by
 * string key. The store is fetched once, when the companion is first used, and every method goes
 * through it with safe calls, so if it is null each write does nothing and each read returns null.
 * encode picks the MMKV overload from the runtime type of the value, and decode picks the reader
 * from the runtime type of the default, so a value should be read back with a default of the same
 * type it was written with.
 */
package com.drarevik.module_base.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/*使用Mmkv存取基本类型的方法
 * */
@Suppress("JavaClassName")
class MmkvUtil {
    companion object {
        private var mmkv: MMKV? = MMKV.defaultMMKV()

        // ! encode: 基本类型
        fun encode(key: String, value: Any?) {
            // Only the eight listed types are stored; a null value, or a value of any other type,
            // matches no branch and the call writes nothing.
            when (value) {
                is String -> {
                    mmkv?.encode(key, value)
                }
                is Float -> {
                    mmkv?.encode(key, value)
                }
                is Boolean -> {
                    mmkv?.encode(key, value)
                }
                is Int -> {
                    mmkv?.encode(key, value)
                }
                is Long -> {
                    mmkv?.encode(key, value)
                }
                is Double -> {
                    mmkv?.encode(key, value)
                }
                is ByteArray -> {
                    mmkv?.encode(key, value)
                }
                is Parcelable -> {
                    mmkv?.encode(key, value)
                }
            }
        }

        // ! decode: 基本类型
        fun decode(key: String, defaultValue: Any?): Any? {
            // The default's type chooses the reader: decode("age", 0) reads an Int while
            // decode("age", 0L) reads a Long. A null default, or one of an unlisted type, is
            // returned as is without touching the store.
            when (defaultValue) {
                is String -> {
                    return mmkv?.decodeString(key, defaultValue)
                }
                is Float -> {
                    return mmkv?.decodeFloat(key, defaultValue)
                }
                is Boolean -> {
                    return mmkv?.decodeBool(key, defaultValue)
                }
                is Int -> {
                    return mmkv?.decodeInt(key, defaultValue)
                }
                is Long -> {
                    return mmkv?.decodeLong(key, defaultValue)
                }
                is Double -> {
                    return mmkv?.decodeDouble(key, defaultValue)
                }
                is ByteArray -> {
                    return mmkv?.decodeBytes(key, defaultValue)
                }
                is Parcelable -> {
                    // The runtime class of the default value is the type that gets rebuilt, so the
                    // default must be an instance of the stored class.
                    return mmkv?.decodeParcelable(key, defaultValue.javaClass, defaultValue)
                }
                else -> {
                    return defaultValue
                }
            }
        }

        //decode int
        fun decodeInt(key: String): Int? {
            // An absent key reads as 0 here, the same as a stored 0.
            return mmkv?.decodeInt(key, 0)
        }

        //decode double
        fun decodeDouble(key: String): Double? {
            return mmkv?.decodeDouble(key, 0.0)
        }

        //decode long
        fun decodeLong(key: String): Long? {
            return mmkv?.decodeLong(key, 0L)
        }

        // decode boolean
        fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean? {
            return mmkv?.decodeBool(key, defaultValue)
        }

        // decode float
        fun decodeFloat(key: String): Float? {
            return mmkv?.decodeFloat(key, 0F)
        }

        // decode byte array
        fun decodeByteArray(key: String): ByteArray? {
            return mmkv?.decodeBytes(key)
        }

        // decode string
        fun decodeString(key: String): String? {
            return mmkv?.decodeString(key, "")
        }

        // ! decode parcelable
        fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
            return mmkv?.decodeParcelable(key, tClass)
        }

        // 删除某一个 key
        fun removeKey(key: String) {
            mmkv?.removeValueForKey(key)
        }

        // 删除全部key
        fun clearAll() {
            mmkv?.clearAll()
        }
    }
}
