/*
 * Shows a setup screen that reveals its notification row only on Android 13 (API 33) and later.
 * Tapping the grant button calls AdHelper.prepare, swaps the button for a progress bar and wait
 * label, then after a delay opens DashBoardActivity and closes itself.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import databinding.ActivityPermissionsBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.AdHelper
import android.content.Intent

class PermissionsActivity : AppCompatActivity() {
    lateinit var binding: ActivityPermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            binding.layPNot.visibility = View.VISIBLE

        } else {

            binding.layPNot.visibility = View.GONE

        }

        binding.btnGrantPermissions.setOnClickListener {

            gotoMainScreen()

        }

    }

    fun gotoMainScreen() {

        AdHelper.prepare(this)

        binding.progressBar.visibility = View.VISIBLE
        binding.tvlablePleaseWait.visibility = View.VISIBLE
        // Hiding the button stops repeated taps from launching more delayed navigations.
        binding.btnGrantPermissions.visibility = View.GONE

        // Keep the loading state for 5 seconds, then open the dashboard, unless the screen is gone by then
        lifecycleScope.launch {

            delay(5000)
            binding.progressBar.visibility = View.GONE

            val intent = Intent(applicationContext, DashBoardActivity::class.java)
            startActivity(intent)
            // Finishing removes this screen from the back stack, so Back from the dashboard does
            // not return here.
            finish()


        }

    }

}
