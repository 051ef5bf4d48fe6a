// Stand-in for Fast Android Networking (not served here): a small replacement on OkHttp for the GET requests the
// app sends; answers come back on the main thread.
package com.androidnetworking

import com.androidnetworking.common.ANRequest

object AndroidNetworking {
    @JvmStatic
    fun get(url: String) = ANRequest.GetRequestBuilder(url)
}
