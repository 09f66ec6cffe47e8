package com.drarevik.module_db

import com.drarevik.module_base.languagesource.MResource
import com.solvatra.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TranslationCacheTest {

    @Before
    fun openDatabase() {
        DbUtil().init(RuntimeEnvironment.getApplication())
        DbUtil.getDatabase().translationDao.deleteAll()
    }

    @Test
    fun storesReadsAndReplacesTranslations() {
        DbUtil.insertTranslation(Translation(null, "all_all", "Semua"))
        val stored = DbUtil.queryTranslationByKey("all_all")
        assertEquals("Semua", stored.value)

        DbUtil.insertTranslation(Translation(stored.id, "all_all", "Seluruh"))
        assertEquals(listOf("Seluruh"), DbUtil.queryTranslationsByKey("all_all").map { it.value })
        assertNull(DbUtil.queryTranslationByKey("app_name"))
    }

    @Test
    fun resourcesShowTheStoredTranslationElseThePackagedText() {
        val app = RuntimeEnvironment.getApplication()
        val resources = MResource(app.assets, app.resources.displayMetrics, app.resources.configuration)
        val packaged = app.resources.getText(R.string.all_all).toString()
        assertEquals(packaged, resources.getText(R.string.all_all).toString())

        DbUtil.insertTranslation(Translation(null, "all_all", "Semua"))
        assertEquals("Semua", resources.getText(R.string.all_all).toString())
    }
}
