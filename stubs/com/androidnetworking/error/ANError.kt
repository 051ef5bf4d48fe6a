// Stand-in for Fast Android Networking's error (see AndroidNetworking).
package com.androidnetworking.error

class ANError(val errorBody: String?, val errorCode: Int, val errorDetail: String) : Exception(errorBody)
