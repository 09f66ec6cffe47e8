/*
 * A named list of radio items, with every override just handing the call to ArrayList.
 */
package com.drarevik.module_mola_api.radio

/**
 * Subclassing ArrayList gives the radio list a concrete type of its own that getRadio can return.
 */
class RadioBean : ArrayList<RadioBeanItem>() {
    /**
     * These overrides add no behaviour, so each result matches ArrayList exactly.
     */
    override fun contains(element: RadioBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: RadioBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RadioBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: RadioBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): RadioBeanItem {
        return super.removeAt(index)
    }
}
