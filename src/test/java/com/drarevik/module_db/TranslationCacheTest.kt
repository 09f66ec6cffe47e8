/*
 * Checks the translation table behind DbUtil, and that MResource text prefers a stored translation
 * over the packaged string.
 */
package com.drarevik.module_db

import com.drarevik.module_base.languagesource.LanguageSourceModel
import com.drarevik.module_base.languagesource.MResource
import com.solvatra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import com.solvatra.AppTest
import org.robolectric.RuntimeEnvironment

class TranslationCacheTest : AppTest() {

    /**
     * Each test starts with an empty translation table and an empty in-memory map, so neither
     * holds a translation from an earlier test.
     */
    @Before
    fun openDatabase() {
        DbUtil().init(RuntimeEnvironment.getApplication())
        DbUtil.getDatabase().translationDao.deleteAll()
        LanguageSourceModel.sLanguageTranslationMap.clear()
    }

    @Test
    fun storesReadsAndReplacesTranslations() {
        DbUtil.insertTranslation(Translation(null, "all_back", "Semua"))
        val stored = DbUtil.queryTranslationByKey("all_back")
        assertEquals("Semua", stored.value)

        // Inserting with the stored row's id replaces that row, so only one value remains under
        // the key.
        DbUtil.insertTranslation(Translation(stored.id, "all_back", "Seluruh"))
        assertEquals(listOf("Seluruh"), DbUtil.queryTranslationsByKey("all_back").map { it.value })
        // A key that was never inserted reads back as null.
        assertNull(DbUtil.queryTranslationByKey("app_name"))
    }

    @Test
    fun resourcesShowTheStoredTranslationElseThePackagedText() {
        val app = RuntimeEnvironment.getApplication()
        val resources = MResource(app.assets, app.resources.displayMetrics, app.resources.configuration)
        val packaged = app.resources.getText(R.string.all_back).toString()
        assertEquals(packaged, resources.getText(R.string.all_back).toString())

        // The key is the string's resource name, so the next read gives the stored value instead
        // of the packaged one.
        DbUtil.insertTranslation(Translation(null, "all_back", "Semua"))
        assertEquals("Semua", resources.getText(R.string.all_back).toString())
    }
}
