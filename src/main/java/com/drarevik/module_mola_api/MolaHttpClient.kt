/*
 * Builds one shared Retrofit ApiService for the Mola API, along with the headers and two OkHttp
 * interceptors it is built with. The base URL comes from the solvatra.api.url system property, and
 * that URL's host is passed on as the domain list. The authorization interceptor adds the stored
 * access token to outgoing requests. The token interceptor inspects responses: a 401 triggers one
 * token refresh and retry, and a 401 after the retry, or a 403, clears the profile on the main
 * thread. Both interceptors check ProfileRepository.isLogin() on every call, so login changes
 * apply without rebuilding the service.
 */
package com.drarevik.module_mola_api

import android.net.Uri
import android.os.Build
import com.drarevik.module_base.config.DebugConfig
import com.drarevik.module_base.ext.DataExt.exceptNull
import com.drarevik.module_base.httpclient.HttpClient
import com.drarevik.module_base.utils.LogUtils
import com.drarevik.module_mola_api.constant.ConstantRepository
import com.drarevik.module_mola_api.partnerHelper.PartnerHelper
import com.drarevik.module_mola_api.profile.ProfileRepository
import com.drarevik.module_mola_api.profile.response.RefreshTokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor

class MolaHttpClient {

    companion object {

        private const val TAG = "MolaHttpClient"

        /**
         * The service is created on first access under a lock, so getInstance runs at most once
         * and every caller shares its result.
         */
        val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { return@lazy getInstance() }

        /**
         * Gives Java callers a method named apiServiceOf that returns the same lazy instance.
         */
        @JvmName("apiServiceOf") fun getApiService(): ApiService = apiService

        private fun getInstance(): ApiService {
            LogUtils.d(TAG, "isLogin -> ${ProfileRepository.isLogin()}")
            // If the URL yields no host, host is null and the list stays empty.
            val domainNames = arrayListOf<String>().apply {
                Uri.parse(System.getProperty("solvatra.api.url", "https://api.streaming.example")).host?.let {
                    add(it)
                }
            }
            return HttpClient.instance.getRetrofit(
                System.getProperty("solvatra.api.url", "https://api.streaming.example"),
                domainNames,
                getNormalHttpHeader(),
                getAuthorization(),
                tokenInterceptor()
            ).create(ApiService::class.java)
        }

        private fun getNormalHttpHeader(): Map<String, String> {
            // The same string is sent under both header names.
            val userAgent = "Mola/" + ConstantRepository.getVersionName() + " (AndroidTV " + Build.VERSION.RELEASE + "; " + Build.BRAND + " " + Build.MODEL + ")"
            LogUtils.d(TAG, userAgent)
            return mapOf("User-Agent" to userAgent, "x-mola-version" to userAgent)
        }

        private fun getAuthorization(): Interceptor {
            return Interceptor {
                val request = it.request()
                val builder = request.newBuilder()
                // Requests to the partner host are sent without the user's access token
                if (ProfileRepository.isLogin() && !request.url().toString().contains("http://igp.partner.example")) {
                    builder.header("Authorization", ProfileRepository.getAccessToken().exceptNull())
                }
                if (DebugConfig.isDebug()) {
                    // addQueryParameter appends rather than replaces, so territory=id is added
                    // even when the URL already carries one.
                    builder.url(request.url().newBuilder().addQueryParameter("territory", "id").build())
                }
                builder.method(request.method(), request.body())
                it.proceed(builder.build())
            }
        }

        private fun tokenInterceptor(): Interceptor {
            return Interceptor {
                var request = it.request()
                // The builder is taken from the original request, so the retry keeps its URL,
                // method and headers, with only Authorization replaced.
                val builder = request.newBuilder()
                var response = it.proceed(request)
                if (response.code() == 401 && ProfileRepository.isLogin()) {
                    // Refresh the token and retry once; a second 401 logs the user out
                    response.close()
                    // Inside this SAM lambda, this is the companion object, so refreshes from all
                    // concurrent calls run one at a time, and each still performs its own refresh.
                    synchronized(this) {
                        response = runBlocking {
                            val profile = ProfileRepository.getProfile()
                            var refreshTokenResponse: RefreshTokenResponse? = null
                            try {
                                refreshTokenResponse = ProfileRepository().refreshToken(
                                    email = profile?.email,
                                    freshToken = profile?.refreshToken
                                )
                            } catch (exception: Exception) {
                            }
                            // If the refresh threw or returned null, refreshTokenResponse is null
                            // and both parts of the header become the text null.
                            builder.header("Authorization", "${refreshTokenResponse?.tokenType} ${refreshTokenResponse?.accessToken}")
                            request = builder.build()
                            val newResponse = it.proceed(request)
                            if (newResponse.code() == 401) {
                                // The profile is cleared on the main thread, and this waits for it
                                // to finish before the retry's response is returned.
                                withContext(Dispatchers.Main) {
                                    PartnerHelper.isSeamlessLogin = false
                                    ProfileRepository.setProfile(null)
                                }
                            }
                            return@runBlocking newResponse
                        }
                    }
                } else if (response.code() == 403 && ProfileRepository.isLogin()) {
                    // For a 403, the response is returned at once, and the profile is cleared
                    // later on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        PartnerHelper.isSeamlessLogin = false
                        ProfileRepository.setProfile(null)
                    }
                }
                response
            }
        }
    }
}
