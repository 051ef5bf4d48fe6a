package com.fenberia.liveearthview.mapsnavigation.gpsfinder.geonameretrofit

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.api.ApiResponce
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** GeoNames place search: the places whose name starts with the typed word. */
interface ApiIntetface {
    @GET("searchJSON")
    fun getWord(
        @Query("name_startsWith") word: String,
        @Query("maxRows") maxRows: String,
        @Query("username") username: String
    ): Call<ApiResponce>
}
