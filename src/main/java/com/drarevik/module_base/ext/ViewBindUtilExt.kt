/*
 * Creates a ViewBinding by reflection from the receiver's class. findBindingClass finds the
 * binding type argument in the class's superclass chain, and the extensions call that class's
 * static inflate with matching parameters.
 */
package com.drarevik.module_base.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 通过泛型参数创建 ViewBinding
 * 从接收者的父类泛型中找到第一个 ViewBinding 类型，调用其静态 inflate 方法
 */
object ViewBindUtilExt {

    fun <VB : ViewBinding> Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater): VB {
        // invoke gets null as its receiver because inflate is static. An exception thrown inside
        // inflate reaches the caller wrapped in an InvocationTargetException.
        return findBindingClass<VB>(javaClass)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    fun <VB : ViewBinding> Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        // Boolean's primitive type matches the boolean parameter of the three-argument inflate;
        // the boxed type would not find it.
        return findBindingClass<VB>(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, parent, attachToParent) as VB
    }

    /**
     * Static form for callers that pass the generic owner explicitly.
     */
    @JvmName("inflateBindingWithGenericOf")
    fun <VB : ViewBinding> inflateBindingWithGeneric(owner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB {
        return owner.inflateBindingWithGeneric(layoutInflater, parent, attachToParent)
    }

    private fun <VB : ViewBinding> findBindingClass(clazz: Class<*>): Class<VB> {
        // Walks up the superclasses until one declares a concrete ViewBinding type argument.
        var current: Class<*>? = clazz
        while (current != null) {
            val type = current.genericSuperclass
            if (type is ParameterizedType) {
                // Type variables are skipped because they are not Class objects. For a superclass
                // Base<T, FooBinding>, the result is FooBinding.
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                        return it as Class<VB>
                    }
                }
            }
            current = current.superclass
        }
        // Reached after the walk passes the top of the superclass chain without finding a
        // ViewBinding argument.
        throw IllegalArgumentException("There is no generic of ViewBinding in ${clazz.name}")
    }
}
