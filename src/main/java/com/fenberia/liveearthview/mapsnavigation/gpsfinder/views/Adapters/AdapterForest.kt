/*
 * Configures ItemActionsAdapter for desert items. The group title is the item's name, Street View
 * uses its latitude and longitude, and Details builds an intent that carries the item's fields.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters

import android.content.Context
import android.content.Intent
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExDeserts
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders.WorldDesertDetailActivity

/** The older desert list: Details opens WorldDesertDetailActivity with the keys it reads. */
class AdapterForest(context: Context, listData: List<ListExDeserts>) : ItemActionsAdapter<ListExDeserts>(
    context, listData, { it.name }, { it.latitude to it.longitude },
    {
        // This lambda runs on every Details tap for the tapped item, so the extras hold its field
        // values at that moment.
        Intent(context, WorldDesertDetailActivity::class.java).putExtra("drawable", it.drawableDesert)
            .putExtra("info", it.info).putExtra("area", it.area).putExtra("name", it.name)
            .putExtra("latitude", it.latitude).putExtra("longitude", it.longitude)
    })
