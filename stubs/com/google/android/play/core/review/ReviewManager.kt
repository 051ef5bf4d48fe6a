// Stand-in for Play Core's in-app review (it needs the Play Store app, which these machines lack): the review flow
// request fails, so no review is shown.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewInfo internal constructor()

class ReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forException(IllegalStateException("The Play Store is not installed."))

    fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Unit> = Tasks.forResult(Unit)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context) = ReviewManager()
}
