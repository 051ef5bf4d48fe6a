package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R

/**
 * Shown when a place list is empty; the title follows the category in the "EXTRA_TYPE" extra.
 */
class NoDataFoundActivity : AppCompatActivity() {

    lateinit var textViewListName: TextView

    // Define the NO_ID constant
    companion object {
        const val NO_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_data_found)

        textViewListName = findViewById(R.id.textView_ListName)

        // Retrieve the type from the intent
        val type = intent.getStringExtra("EXTRA_TYPE")

        // Set the title based on the type
        val title = when (type) {
            "ATM" -> "ATM"
            "Food" -> "Food"
            "Shops" -> "Shops"
            "Airport" -> "Airports"
            else -> "Nearby Places"
        }
        // A missing extra (null) or an unknown category falls to "Nearby Places". "Airport" is
        // shown in its plural form.
        textViewListName.text = title

        // Handle clicking on the back button
        val backBtnList: ImageView = findViewById(R.id.backBtnList)
        backBtnList.setOnClickListener {
            finish()
        }
    }
}
