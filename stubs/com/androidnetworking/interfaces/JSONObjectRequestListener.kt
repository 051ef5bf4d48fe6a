// Stand-in for Fast Android Networking's JSON listener (see AndroidNetworking).
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError
import org.json.JSONObject

interface JSONObjectRequestListener {
    fun onResponse(response: JSONObject?)
    fun onError(anError: ANError?)
}
