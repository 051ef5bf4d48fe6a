package com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The Retrofit client for the GeoNames web services. */
object ApiClintRetrofit {
    private const val BASE_URL = "https://api.geonames.org/"

    @get:JvmName("client")
    val client: Retrofit? by lazy {
        Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build()
    }

    fun getClient(): Retrofit? = client
}
