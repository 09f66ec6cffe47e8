/*
 * Builds Retrofit instances whose OkHttp clients add the caller's interceptors, fixed headers,
 * body logging, a disk cache, 30-second timeouts and a host allow-list for TLS hostname checks.
 * getRetrofit is the entry point and builds a fresh client through getOkHttpClient on every call,
 * so each Retrofit gets its own dispatcher and settings. Only the Cache object is shared: it is
 * created once under the instance lock and reused by every later client. Callers reach the single
 * HttpClient through instance.
 */
package com.drarevik.module_base.httpclient

import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.config.DebugConfig
import com.drarevik.module_base.utils.NetworkUtil
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.platform.Platform
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * BaseHttpClient
 *
 */
class HttpClient private constructor() {

    companion object {
        val instance: HttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpClient() }
        //Timeout time
        private const val TIME_OUT: Long = 30
        //Cache size
        private const val CACHE_SIZE = 1024 * 1024 * 50L
    }

    /**
     * Created on the first client build and shared afterwards, so every client writes to one Cache
     * for the same directory.
     */
    private var sharedCache: Cache? = null

    /**
     * Each call builds a new OkHttpClient with its own dispatcher and a shared cache; only names in
     * hosts pass TLS hostname checks.
     */
    fun getRetrofit(baseUrl: String,
                    hosts: List<String>,
                    headerMap: Map<String, String>? = null,
                    vararg interceptors: Interceptor): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient(hosts, headerMap, *interceptors))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun getOkHttpClient(hosts: List<String>,
                                headerMap: Map<String, String>? = null,
                                vararg interceptors: Interceptor): OkHttpClient{
        val dispatcher = Dispatcher()
        // Each client allows 128 concurrent asynchronous calls overall and 10 per host;
        // synchronous calls are not held back by these limits.
        dispatcher.maxRequests = 128
        dispatcher.maxRequestsPerHost = 10
        //Cache directory
        val cacheFile = File(BaseAppInit.mApplication.cacheDir, "cache")
        //Cache
        val cache = synchronized(this) {
            // Checking and assigning inside the lock means only the first caller creates the
            // Cache, even when clients are built from several threads.
            sharedCache ?: Cache(cacheFile, CACHE_SIZE).also { sharedCache = it }
        }
        val builder = OkHttpClient.Builder()
            .apply {
                // Caller interceptors are added first, so they see each request before the header
                // and logging interceptors do, and see the response after them.
                interceptors.forEach {
                    addInterceptor(it)
                }
            }
            .addInterceptor(getHeaderInterceptor(headerMap))
            .addInterceptor(getLoggingInterceptor())
            .cache(cache)
            .callTimeout(TIME_OUT, TimeUnit.SECONDS)    // Timeout on enter, writing, and reading
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS) // Timeout on connection enter
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)   // Timeout on reading
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)   // Write timeout
            .dispatcher(dispatcher)
            .retryOnConnectionFailure(true)             //Whether reconnect or not
            .hostnameVerifier { hostname, session ->
                hosts.contains(hostname) && OkHostnameVerifier.INSTANCE.verify(hostname, session)
            }
        // The verifier accepts a host only if it is in hosts and also passes OkHttp's standard
        // certificate check, so a host missing from the list is rejected even with a valid
        // certificate.
        return builder.build()
    }

    /**
     * 日志拦截器
     * @return HttpLoggingInterceptor
     */
    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        // Logs whole request and response bodies, but messages reach the platform logger only when
        // DebugConfig.isDebug() is true.
        return HttpLoggingInterceptor { message ->
            if (DebugConfig.isDebug()) Platform.get().log(Platform.INFO, message, null)
        }.setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * 获取公共参数拦截器
     * @return Interceptor
     */
    private fun getQueryParameterInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val url =  request.url()
                .newBuilder()
                .build()
            val newRequest = request
                .newBuilder()
                .url(url)
                .build()
            chain.proceed(newRequest)
        }
    }

    /**
     * 获取header拦截器
     * @return Interceptor
     */
    private fun getHeaderInterceptor(headerMap: Map<String, String>?): Interceptor {
        return Interceptor { chain ->
            val originRequest = chain.request()
            val builder = originRequest.newBuilder()

            //添加头信息
            headerMap?.forEach {
                // header() replaces any existing value with the same name instead of adding a
                // second one, so map entries override headers already on the request.
                builder.header(it.key, it.value)
            }
            builder.method(originRequest.method(), originRequest.body())
            val request = builder.build()
            chain.proceed(request)
        }
    }

    /**
     * 缓存拦截器
     */
    private fun getCacheInterceptor(): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()
            // With no network, the request is forced to use the cache, so a stored response is
            // served if there is one; otherwise OkHttp answers with 504.
            val isConnected = NetworkUtil.isNetworkAvailable(BaseAppInit.mApplication)
            if (!isConnected) {
                request = request
                    .newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            }
            val response = chain.proceed(request)
            if (isConnected) {
                val maxAge = 0
                response.newBuilder()
                    .header("Cache-Control", "public, max-age=$maxAge")
                    .removeHeader("Retrofit")
                    .build()
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
                val maxStale = 60 * 60 * 24 * 28
                response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                    .removeHeader("nyn")
                    .build()
            }
            response
        }
    }

}
