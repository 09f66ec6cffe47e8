/*
 * Works as a pass-through screen for incoming links. It turns the data URI into page, content id
 * and content type extras on the received intent. It forwards that intent to MainActivity when one
 * is already in KtxActivityManger's list, and otherwise to SplashActivity in a new, cleared task.
 * It then finishes itself. https links read the id and type from query parameters and leave the
 * page empty. Custom-scheme links are matched on their string form to choose the page and type.
 */
package com.solvatra.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drarevik.module_base.base.lifecycle.KtxActivityManger
import com.drarevik.module_base.ext.DataExt
import com.drarevik.module_base.ext.LogUtilsExt.logTagOuterSimpleName
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.content.ContentType

class DeeplinkActivity : AppCompatActivity()  {

    companion object {
        /**
         * Extra key for the matched page string, which is empty for https links.
         */
        const val PAGE = "page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val receivedUri = intent?.data

        // An intent without data gets no extras but is still forwarded by goToNewActivity.
        if (receivedUri != null) {

            val uriString = receivedUri.toString()

            var id = ""
            var type = ""
            var newPage = ""

            // Any https host and path is accepted; only the v and content_type query parameters
            // are read.
            if (receivedUri.scheme == "https") {
                id = DataExt.exceptNull(receivedUri.getQueryParameter("v"))
                type =  DataExt.exceptNull(receivedUri.getQueryParameter("content_type"))
                newPage = ""
            }else {
                val pathSegments = receivedUri.pathSegments

                // Order matters: the exact root comparison comes first, then substring checks. A
                // URI matching both movie-detail and watch is handled as movie-detail. Example: a
                // movie-detail link ending in /abc has pathSegments [movie-detail, abc], giving id
                // abc and type movies.
                when{

                    uriString == "solvatra://mola.tv/" -> {
                        newPage = "solvatra://mola.tv/"
                    }
                    uriString.contains("solvatra://mola.tv/movie-detail/") -> {
                        newPage = "solvatra://mola.tv/movie-detail/"
                        type = ContentType.movies
                        // Empty segments are not in pathSegments, so a movie-detail link with only
                        // a trailing slash yields id "movie-detail" rather than an empty string.
                        id = if (pathSegments.size > 0) {
                            pathSegments[pathSegments.size - 1]
                        } else {
                            ""
                        }
                    }
                    uriString.contains("solvatra://mola.tv/categories/") -> {
                        newPage = "solvatra://mola.tv/categories/"
                        // Category links are typed as series and take their id from the last path
                        // segment.
                        type = ContentType.series
                        id = if (pathSegments.size > 0) {
                            pathSegments[pathSegments.size - 1]
                        } else {
                            ""
                        }
                    }
                    uriString.contains("solvatra://mola.tv/watch") -> {
                        newPage = "solvatra://mola.tv/watch"
                        type = ContentType.movies
                        // Watch links read their id from the v query parameter, with an empty
                        // string if it is absent.
                        id = receivedUri.getQueryParameter("v") ?: ""
                    }
                    else -> {
                        // Unrecognised custom-scheme links fall back to the root page with empty
                        // id and type.
                        newPage = "solvatra://mola.tv/"
                    }
                }
            }
            // refer is the received Intent itself, so its data URI and original extras travel
            // along with the new extras.
            val refer = intent
            refer.putExtra(PAGE, newPage)
            refer.putExtra("content_id", id)
            refer.putExtra("content_type", type)

        }
        goToNewActivity(intent)
        // Finishing straight after startActivity keeps this screen out of the back stack.
        finish()
    }

    private fun goToNewActivity(refer: Intent) {

        // With CLEAR_TOP and SINGLE_TOP, activities above the existing MainActivity are cleared
        // and that instance receives the intent through onNewIntent.
        if(isAppRun()) {
            LogUtils.d(logTagOuterSimpleName,  "app run")

            refer.setClass(this, MainActivity::class.java)
            refer.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }else {

            LogUtils.d(logTagOuterSimpleName,"app not run")

            // A fresh, cleared task starting at SplashActivity handles links that arrive when no
            // MainActivity exists.
            refer.setClass( this, SplashActivity::class.java)
            refer.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        startActivity(refer)
    }

    private fun isAppRun(): Boolean {
        var isAppRun = false

        // Matches by simple class name, ignoring case; an empty list returns false.
        if (KtxActivityManger.mActivityList.size >= 1) {
            for (activity in KtxActivityManger.mActivityList) {
                if (activity.javaClass.simpleName.equals("MainActivity", ignoreCase = true)
                ) {
                    isAppRun = true
                    break
                }
            }
        }

        return isAppRun
    }
}
