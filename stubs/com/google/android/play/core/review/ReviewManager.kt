// Stand-in for Play Core's in-app review (it needs the Play Store app, which these machines lack): the review flow
// request fails, so no review is shown.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.play.core.tasks.Task

class ReviewInfo internal constructor()

class ReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> = Task.failed(IllegalStateException("The Play Store is not installed."))

    fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Unit> = Task.of(Unit)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context) = ReviewManager()
}
