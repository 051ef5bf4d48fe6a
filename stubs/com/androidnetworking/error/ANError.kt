// Stand-in for Fast Android Networking's error (see AndroidNetworking); b is the obfuscated error code.
package com.androidnetworking.error

class ANError(val errorBody: String?, @JvmField val b: Int, val errorDetail: String) : Exception(errorBody)
