/*
 * When a row's delete view is tapped, removes that address from the database and then asks the
 * hosting SavedAddreses screen to drop the row at the bound position.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata

import android.view.View
import android.widget.Toast
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database.DataBase
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.savedaddress.SavedAddreses
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class DeleteAddressClickListener(
    private val holder: AddressHolder,
    private val address: AddressModel,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = holder.view.context
        // deleteTask runs on the IO scheduler and its result arrives on the main thread, so the
        // Toast and list update in onSuccess touch views on the UI thread.
        DataBase.getDatabaseInstance(context).daoAddress().deleteTask(address).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : SingleObserver<Int> {
            override fun onSubscribe(d: Disposable) {

            }
            // This runs for any returned count, including 0. The holder's context must be a
            // SavedAddreses activity, or the cast throws ClassCastException.
            override fun onSuccess(t: Int) {
                Toast.makeText(holder.view.context, "Item deleted successfully", Toast.LENGTH_LONG).show()
                (holder.view.context as SavedAddreses).Delete(position)
            }

            // On failure nothing is shown and the list stays as it was.
            override fun onError(e: Throwable) {

            }
        })
    }
}
