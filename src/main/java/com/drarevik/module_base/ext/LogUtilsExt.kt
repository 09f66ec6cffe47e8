package com.drarevik.module_base.ext

import com.drarevik.module_base.utils.LogUtils

object LogUtilsExt {
    fun Any.logcat(tag: String? = null, message: () -> String) {
        // Without a tag, the receiver's outer class name is used.
        LogUtils.d(tag ?: outerClassSimpleNameInternalOnlyDoNotUseKThxBye(), message())
    }

    fun Any.p(message: String) = logcat { message }

    /**
     * Returns the simple name of the outer class of [this]
     */
    @PublishedApi
    internal fun Any.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(): String {
        val fullName = javaClass.name
        // For example, com.a.FooKt$bar$1 gives "Foo". The text is cut at '$', the package is
        // dropped, and a file-level "Kt" suffix is removed.
        val outerClassName = fullName.substringBefore('$')
        val simpleName = outerClassName.substringAfterLast('.')
        if (simpleName.isEmpty()) return fullName
        return simpleName.removeSuffix("Kt")
    }

    @JvmName("outerClassSimpleNameOf")
    internal fun outerClassSimpleNameInternalOnlyDoNotUseKThxBye(any: Any): String = any.outerClassSimpleNameInternalOnlyDoNotUseKThxBye()

    /**
     * Public form of the outer class simple name, e.g. for log tags.
     */
    fun Any.outerClassSimpleName(): String = outerClassSimpleNameInternalOnlyDoNotUseKThxBye()

    val Any.logTagOuterSimpleName: String
        get() = outerClassSimpleNameInternalOnlyDoNotUseKThxBye()

    /**
     * The receiver's own simple name; empty for anonymous classes.
     */
    val Any.classSimpleName: String
        get() = javaClass.simpleName

    val Any.TAG: String
        get() = javaClass.simpleName

    @JvmName("getClassSimpleNameOf")
    fun getClassSimpleName(any: Any): String = any.classSimpleName

}
