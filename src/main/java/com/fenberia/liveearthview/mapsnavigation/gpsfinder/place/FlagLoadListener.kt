/*
 * Hides a places row's progress bar once Glide has loaded that row's flag image; a failed load
 * leaves the bar showing.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class FlagLoadListener(private val viewHolder: PlacesAdapter.ViewHolder) :
	RequestListener<Drawable> {

	override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
		// Returning false lets Glide carry on with its own failure handling for the target.
		return false
	}

	override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
		// Hide the loading indicator once the flag image is available
		if (viewHolder.progressBar.visibility == View.VISIBLE) {
			viewHolder.progressBar.visibility = View.GONE
		}
		// Returning false lets Glide still put the drawable into the row's ImageView.
		return false
	}
}
