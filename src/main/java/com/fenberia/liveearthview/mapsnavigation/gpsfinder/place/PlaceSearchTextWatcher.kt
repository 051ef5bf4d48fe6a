/*
 * Turns each edit of the search box into a new place search while the activity's check flag is
 * set. After the edit it trims characters at or below space from both ends by walking two indices
 * inward. It stores the result as newPlace and starts a search with request code 103.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.place

import android.text.Editable
import android.text.TextWatcher

class PlaceSearchTextWatcher internal constructor(private val activity: PlacesActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (activity.check) {
            var str = activity.searchView!!.getText().toString()
            var first = 0
            var last = str.length - 1
            var firstIsNotChar = true
            // Trim leading and trailing whitespace/control characters
            while (first <= last) {
                val c = if (firstIsNotChar) str[first] else str[last]
                var test = false
                // Example: for "  Rome " first stops at 2 and last at 5, so newPlace becomes
                // "Rome"; all-blank text leaves first past last and yields an empty string.
                if (c <= ' ') {
                    test = true
                }
                if (!firstIsNotChar) {
                    if (!test) {
                        break
                    } else {
                        last--
                    }
                } else {
                    if (!test) {
                        firstIsNotChar = false
                    } else {
                        first++
                    }
                }
            }
            activity.newPlace = str.subSequence(first, last + 1).toString()

            // Every edit sends a new request, and getPlacsList cancels the earlier one still in flight.
            activity.getPlacsList(activity.newPlace!!, activity.maxResult, activity.mUserName, 103)

        }
    }

}
