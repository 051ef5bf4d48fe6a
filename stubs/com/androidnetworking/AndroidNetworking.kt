// Stand-in for Fast Android Networking (not served here): a small replacement on OkHttp for the GET requests the
// app sends; answers come back on the main thread.
package com.androidnetworking

import android.content.Context
import com.androidnetworking.common.ANRequest
import okhttp3.OkHttpClient

object AndroidNetworking {
    /** The OkHttp client that every request goes through. */
    var client = OkHttpClient()
        private set

    /** Requests go through okHttpClient from now on. */
    @JvmStatic
    fun initialize(context: Context, okHttpClient: OkHttpClient) {
        client = okHttpClient
    }

    @JvmStatic
    fun get(url: String) = ANRequest.GetRequestBuilder(url)
}
