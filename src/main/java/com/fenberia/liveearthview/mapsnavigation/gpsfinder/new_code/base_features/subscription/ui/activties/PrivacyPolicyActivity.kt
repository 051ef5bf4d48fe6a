/*
 * Shows the privacy policy in a WebView that fills the whole screen, created in code without a
 * layout file.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.base_features.subscription.ui.activties

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** The privacy policy page. */
class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(this)
        setContentView(page)
        // The page loads inside this WebView, where JavaScript stays off by default.
        page.loadUrl("https://privacy.example/policy")
    }
}
