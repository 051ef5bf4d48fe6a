/*
 * Configures ItemActionsAdapter for river items. The name is the group title, latitude and
 * longitude drive Street View, and Details sends the river's fields to its detail screen.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters

import android.content.Context
import android.content.Intent
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExRivers
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.wonders.WorldRiverDetailActivity

/** The older river list: Details opens WorldRiverDetailActivity with the keys it reads (the basin as "baseline"). */
class AdapterRivers(context: Context, listData: List<ListExRivers>) : ItemActionsAdapter<ListExRivers>(
    context, listData, { it.name }, { it.latitude to it.longitude },
    {
        // The field lenth goes out under the key "length", so the model's spelling and the extra's
        // key differ.
        Intent(context, WorldRiverDetailActivity::class.java).putExtra("drawable", it.drawableRiver)
            .putExtra("info", it.info).putExtra("length", it.lenth).putExtra("source", it.source)
            .putExtra("mouth", it.mouth).putExtra("baseline", it.basinsize).putExtra("countries", it.countries)
            .putExtra("name", it.name).putExtra("latitude", it.latitude).putExtra("longitude", it.longitude)
    })
