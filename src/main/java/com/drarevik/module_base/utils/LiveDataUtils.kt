/*
 * Combines two LiveData sources into one LiveData of pairs. It emits a new pair whenever either
 * source changes, but only once both sources have a non-null value.
 */
package com.drarevik.module_base.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <A, B> combine(
    a: LiveData<A>, b: LiveData<B>
): LiveData<Pair<A, B>> {
    val c = MediatorLiveData<Pair<A, B>>()
    c.addSource(a) { postCombined(a, b, c) }
    c.addSource(b) { postCombined(a, b, c) }
    // Sends the first pair at once if both sources already have values.
    postCombined(a, b, c)
    return c
}

private fun <A, B> postCombined(
    a: LiveData<A>, b: LiveData<B>,
    c: MediatorLiveData<Pair<A, B>>
) {
    val valueA = a.value
    val valueB = b.value
    if (valueA != null && valueB != null) {
        // postValue delivers on the main thread later, so quick changes in a row may be merged
        // into one update. Example: a=1 and b=null gives nothing; when b becomes "x", the pair (1,
        // "x") is emitted.
        c.postValue(valueA to valueB)
    }
}
