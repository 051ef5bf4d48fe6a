// Stand-in for Fast Android Networking's error (see AndroidNetworking); b is the obfuscated error code, c the
// obfuscated error detail.
package com.androidnetworking.error

class ANError(val errorBody: String?, @JvmField val b: Int, val errorDetail: String) : Exception(errorBody) {
    val c: String get() = errorDetail
}
