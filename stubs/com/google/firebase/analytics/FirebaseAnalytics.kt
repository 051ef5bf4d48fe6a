// Stand-in for Firebase Analytics (an analytics service, not rebuilt): only the event parameter names the screens use.
package com.google.firebase.analytics

class FirebaseAnalytics private constructor() {
    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val CONTENT_TYPE = "content_type"
    }
}
