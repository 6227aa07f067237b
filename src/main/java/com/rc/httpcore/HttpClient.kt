/*
 * Builds Retrofit service proxies on a single configured OkHttp stack and holds process-wide
 * state: the app context, the auth token and a version name. A call to createRetrofitApi goes
 * through buildRetrofit, which calls buildHttpClient through its default argument. Every call
 * therefore makes a new Retrofit and a new OkHttpClient and reapplies the global log settings.
 * appContext stays null until init is called.
 */
package com.rc.httpcore

import android.content.Context

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.rc.httpcore.HttpConfig.Companion.API_BASE_URL
import com.rc.httpcore.HttpConfig.Companion.HTTP_STRATEGY
import com.rc.httpcore.HttpConfig.Companion.HTTP_STRATEGY_Retrofit
import com.rc.httpcore.client.factory.ClientFactory
import com.rc.httpcore.client.factory.RetrofitFactory
import com.rc.httpcore.config.OkHttpDNS
import com.rc.httpcore.converter.NullOnEmptyConverterFactory
import com.rc.httpcore.interceptor.ParameterValidationInterceptor
import com.rc.httpcore.interceptor.ResponseInterceptor
import com.rc.httpcore.interceptor.TokenHeaderInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {

    /**
     * Value in seconds, used for the read, connect and write timeouts in buildHttpClient.
     */
    const val TIMEOUT_DEFAULT: Long = 10L

    private var mAppContext: Context? = null

    val appContext: Context?
        get() = mAppContext

    /**
     * Volatile, so a token written on one thread is visible to other threads without locking.
     */
    @Volatile
    var token: String? = null
        /**
         * JvmName on both accessors frees the JVM names getToken and setToken for the explicit
         * functions below, which avoids a platform declaration clash.
         */
        @JvmName("token") get
        @JvmName("token") set

    fun getToken(): String? = token

    fun setToken(token: String?) {
        this.token = token
    }

    var vName: String = "1.0.0"

    fun init(appContext: Context) {
        mAppContext = appContext
    }

    fun createClientFactory(): ClientFactory = if (HTTP_STRATEGY_Retrofit == HTTP_STRATEGY) RetrofitFactory() else RetrofitFactory()

    /**
     * Each call builds its own OkHttpClient, so proxies from separate calls do not share a
     * connection pool.
     */
    fun <T> createRetrofitApi(apiClass: Class<T>, baseUrl: String = API_BASE_URL): T =
        buildRetrofit(baseUrl).create(apiClass)

    private fun buildRetrofit(
        baseUrl: String = API_BASE_URL,
        okHttpClient: OkHttpClient = buildHttpClient()
    ): Retrofit {
        // Retrofit asks converter factories in the order they are added, so
        // NullOnEmptyConverterFactory sees each body before Gson does.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit
    }

    private fun buildHttpClient(): OkHttpClient {
        // These log settings are global and are applied again on every client build. Output goes
        // to the console and to files kept for seven days.
        LogUtils.getConfig().apply {
            isLogSwitch = true
            setConsoleSwitch(true)
            globalTag = "Alder"
            isLogHeadSwitch = true
            isLog2FileSwitch = true
            dir = "/sdcard/logs/"
            filePrefix = AppUtils.getAppName()
            setBorderSwitch(true)
            saveDays = 7
        }
        val client: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .addNetworkInterceptor(TokenHeaderInterceptor())
            .addInterceptor(ParameterValidationInterceptor())
            .addInterceptor(ResponseInterceptor())
            .retryOnConnectionFailure(true) // 失败重发
            .dns(OkHttpDNS())
            .build()
        return client
    }
}
