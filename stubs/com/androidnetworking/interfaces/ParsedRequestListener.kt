// Stand-in for Fast Android Networking's parsed-object listener (see AndroidNetworking).
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError

interface ParsedRequestListener<T> {
    fun onResponse(response: T)
    fun onError(anError: ANError)
}
