package com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit client for the GeoNames web services. */
object ApiClintRetrofit {
    private const val BASE_URL = "https://api.geonames.org/"

    @get:JvmName("client")
    val client: Retrofit? by lazy {
        // Answers come on the main thread, as Retrofit delivers them on Android, whatever platform it detects.
        Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
    }

    fun getClient(): Retrofit? = client
}
