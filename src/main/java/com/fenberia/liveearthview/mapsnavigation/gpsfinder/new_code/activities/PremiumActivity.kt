package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityPremiumBinding

class PremiumActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityPremiumBinding
    var type = "dash"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // launch type from the intent extras, "dash" by default
        // Without any extras, the null result becomes the text "null"; "dash" applies only when
        // extras exist but lack a "type" key.
        type = intent.extras?.getString("type", type).toString()

        Handler(Looper.getMainLooper()).postDelayed({

        }, 3000)

        mBinding.buyPremiumBtn.setOnClickListener {

            onBackPressed()

        }

        mBinding.premiumClear.setOnClickListener {

            onBackPressed()

        }

    }


}
