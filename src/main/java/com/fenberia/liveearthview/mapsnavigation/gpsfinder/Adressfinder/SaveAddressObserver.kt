/*
 * Turns the result of a single address insert into a Toast on the given activity.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Adressfinder

import android.widget.Toast
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SaveAddressObserver(private val activity: AdressFinderEarthMap) : SingleObserver<Long> {


    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(rowId: Long) {
        Toast.makeText(activity, "Adress Saves Successfully", Toast.LENGTH_SHORT).show()
    }

    /**
     * Every error shows the same "already saved" message, whatever caused it.
     */
    override fun onError(e: Throwable) {
        Toast.makeText(activity, "Address Already Saved", Toast.LENGTH_LONG).show()

    }

}
