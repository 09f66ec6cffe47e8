/*
 * Reads and writes Android system properties by reaching android.os.SystemProperties through
 * reflection. Each accessor looks up the static method by its exact parameter types and invokes
 * it; the receiver passed to invoke is ignored for static methods. An IllegalArgumentException is
 * rethrown, while any other failure is swallowed. The caller then gets the supplied default, or
 * the initial empty string from the one-argument get.
 */
package com.drarevik.module_mola_api.partnerHelper

import android.content.Context
import com.drarevik.module_base.utils.ToastUtils
import dalvik.system.DexFile
import java.io.File

object SystemsPropertiesProxy {

    @Throws(IllegalArgumentException::class)
    fun get(context: Context, key: String?): String? {
        // Starts empty, so a failed lookup returns this value rather than null.
        var ret: String? = ""

        try {
            val SystemProperties =
                context.classLoader.loadClass("android.os.SystemProperties")
            //Parameters Types
            val paramTypes = arrayOf<Class<*>>(String::class.java)
            val getMethod = SystemProperties.getMethod("get", *paramTypes)
            //Parameters
            val params = arrayOfNulls<Any>(1)
            params[0] = key
            // The cast requires a non-null String. If it fails, the generic catch absorbs the
            // exception and ret keeps its initial value.
            ret = getMethod.invoke(SystemProperties, *params) as String
        } catch (iAE: IllegalArgumentException) {
            // This is the only accessor that shows a toast before rethrowing.
            ToastUtils.showLong("IllegalArgumentException:" + iAE.message)
            throw iAE
        } catch (e: Exception) {
        }

        return ret
    }

    /**
     * Declared as an operator, so it can be called in the indexed form
     * SystemsPropertiesProxy[context, key, default].
     */
    @Throws(IllegalArgumentException::class)
    operator fun get(context: Context, key: String?, defaultValue: String?): String? {
        // Returned unchanged if reflection fails. Otherwise it is passed through to the platform,
        // which returns it for an unset key.
        var ret = defaultValue
        try {
            val SystemProperties =
                context.classLoader.loadClass("android.os.SystemProperties")
            //Parameters Types
            val paramTypes =
                arrayOf<Class<*>>(String::class.java, String::class.java)
            val getMethod = SystemProperties.getMethod("get", *paramTypes)
            //Parameters
            val params = arrayOfNulls<Any>(2)
            params[0] = key
            params[1] = defaultValue
            ret = getMethod.invoke(SystemProperties, *params) as String
        } catch (iAE: IllegalArgumentException) {
            throw iAE
        } catch (e: Exception) {
        }

        return ret
    }

    @Throws(IllegalArgumentException::class)
    fun getInt(context: Context, key: String?, defaultValue: Int): Int? {
        var ret: Int = defaultValue
        try {
            val SystemProperties =
                context.classLoader.loadClass("android.os.SystemProperties")
            //Parameters Types
            val paramTypes =
                arrayOf<Class<*>>(String::class.java, Int::class.javaPrimitiveType!!)
            // The lookup needs the primitive int type from javaPrimitiveType. With the boxed
            // Integer, getMethod would throw NoSuchMethodException, the catch would swallow it,
            // and the default would always be returned.
            val getInt = SystemProperties.getMethod("getInt", *paramTypes)
            //Parameters
            val params = arrayOfNulls<Any>(2)
            params[0] = key
            // Boxed into the Any array here, then unboxed by reflection to match the int
            // parameter.
            params[1] = defaultValue
            ret = getInt.invoke(SystemProperties, *params) as Int
        } catch (iAE: IllegalArgumentException) {
            throw iAE
        } catch (e: Exception) {
        }

        return ret
    }

    @Throws(IllegalArgumentException::class)
    fun getLong(context: Context, key: String?, defaultValue: Long): Long? {
        var ret: Long = defaultValue
        try {
            val SystemProperties =
                context.classLoader.loadClass("android.os.SystemProperties")
            //Parameters Types
            val paramTypes =
                arrayOf<Class<*>>(String::class.java, Long::class.javaPrimitiveType!!)
            // Uses the same primitive-type lookup as getInt, here for long.
            val getLong = SystemProperties.getMethod("getLong", *paramTypes)
            //Parameters
            val params = arrayOfNulls<Any>(2)
            params[0] = key
            params[1] = defaultValue
            ret = getLong.invoke(SystemProperties, *params) as Long
        } catch (iAE: IllegalArgumentException) {
            throw iAE
        } catch (e: Exception) {
        }

        return ret
    }

    @Throws(IllegalArgumentException::class)
    fun getBoolean(context: Context, key: String?, defaultValue: Boolean): Boolean? {
        var ret = defaultValue
        try {
            val SystemProperties =
                context.classLoader.loadClass("android.os.SystemProperties")
            //Parameters Types
            val paramTypes =
                arrayOf<Class<*>>(String::class.java, Boolean::class.javaPrimitiveType!!)
            // Uses the same primitive-type lookup as getInt, here for boolean.
            val getBoolean = SystemProperties.getMethod("getBoolean", *paramTypes)
            //Parameters
            val params = arrayOfNulls<Any>(2)
            params[0] = key
            params[1] = defaultValue
            ret = getBoolean.invoke(SystemProperties, *params) as Boolean
        } catch (iAE: IllegalArgumentException) {
            throw iAE
        } catch (e: Exception) {
        }

        return ret
    }

    /**
     * Declared as an operator, so it can be called as an indexed assignment:
     * SystemsPropertiesProxy[context, key] = value.
     */
    @Throws(IllegalArgumentException::class)
    operator fun set(context: Context, key: String?, `val`: String?) {
        try {
            // The Settings APK is opened as a DexFile and closed right away. A failure to open it
            // becomes null and does not stop the write.
            val dex = try {
                DexFile(File("/system/app/Settings.apk"))
            } catch (e: Exception) {
                null
            }
            dex?.close()
            val classLoader = context.classLoader
            val systemProperties =
                Class.forName("android.os.SystemProperties")
            val paramTypes = arrayOf<Class<*>>(String::class.java, String::class.java)
            val set = systemProperties.getMethod("set", *paramTypes)
            val params = arrayOfNulls<Any>(2)
            params[0] = key
            params[1] = `val`
            // An exception thrown inside set arrives wrapped in InvocationTargetException and is
            // swallowed, so the caller cannot tell whether the write took effect.
            set.invoke(systemProperties, *params)
        } catch (iAE: IllegalArgumentException) {
            throw iAE
        } catch (e: Exception) {
        }

    }
}
