/*
 * Activity that lists saved addresses. onCreate opens the "earth" shared preferences and the
 * DataBase. It then runs the DAO's getAll query on an io thread and delivers the result on the
 * main thread to SavedAddressesObserver, which fills addreses and adapter. Those lateinit fields
 * stay unset until that callback runs, so Delete called before then throws.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.savedaddress

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database.DataBase
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.R
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata.AddressAdapter
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata.AddressModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SavedAddreses : Activity() {
    private var adView: LinearLayout? = null
    lateinit var adapter: AddressAdapter
    
    lateinit var addreses :ArrayList<AddressModel>
    lateinit var db : DataBase
    lateinit var editor: SharedPreferences.Editor
    lateinit var prefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.saved_addresses)
        prefs = getSharedPreferences("earth", Context.MODE_PRIVATE)
        editor = prefs.edit()
        db = DataBase.getDatabaseInstance(this@SavedAddreses)
        db.daoAddress().getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SavedAddressesObserver(this)
            )
    }


    /**
     * Takes a View so that it fits the signature of a layout onClick handler.
     */
    fun Finish(view: View) {
        finish()
    }
    /**
     * Removes the entry at index i and redraws all rows; i must be within the list's bounds.
     */
    fun Delete(i:Int){
        addreses.removeAt(i)
        adapter.notifyDataSetChanged()
    }

}
