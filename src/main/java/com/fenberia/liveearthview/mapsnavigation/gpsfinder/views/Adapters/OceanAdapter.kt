/*
 * Configures ItemActionsAdapter for ocean items. The name is the title, the coordinates drive
 * Street View, and Details opens OceansDetailActivity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.Adapters

import android.content.Context
import android.content.Intent
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.detail.OceansDetailActivity
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.views.ModelClass.ListExOceans

/** The older ocean list: Details opens OceansDetailActivity with the keys it reads. */
class OceanAdapter(context: Context, listData: List<ListExOceans>) : ItemActionsAdapter<ListExOceans>(
    context, listData, { it.name }, { it.latitude to it.longitude },
    {
        // Several keys differ from the field names: surfarcearea goes as "surfacearea",
        // maximumdepth as "maxdepth", and icelands as "iceland".
        Intent(context, OceansDetailActivity::class.java).putExtra("info", it.info)
            .putExtra("surfacearea", it.surfarcearea).putExtra("averagedepth", it.averagedepth)
            .putExtra("maxdepth", it.maximumdepth).putExtra("iceland", it.icelands).putExtra("name", it.name)
            .putExtra("latitude", it.latitude).putExtra("longitude", it.longitude)
    })
