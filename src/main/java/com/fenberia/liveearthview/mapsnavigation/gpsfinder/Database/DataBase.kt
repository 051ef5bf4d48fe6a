package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room database exposing the address DAO. One instance is shared through INSTANCE.
 */
abstract class DataBase : RoomDatabase() {
    abstract fun daoAddress(): AddressDao


    companion object {

        // DATABASE NAME
        @JvmField
        var DBNAME = "favourite_addresses"
        // TAKE AN INSTANCE OF DATABASE CLASS
        @JvmField
        @Volatile
        var INSTANCE: DataBase? = null

        // Builds the shared database on first use and returns it afterwards
        fun getDatabaseInstance(context: Context):DataBase{
            if (INSTANCE == null) {
                synchronized( DataBase::class){
                    // It is built on the application context so the shared instance never holds on
                    // to an Activity. Checked again here: another thread may have built it meanwhile.
                    if (INSTANCE == null) INSTANCE =  Room.databaseBuilder(
                        context.applicationContext,
                        DataBase::class.java,
                        DBNAME
                    ).build()
                }
            }
            return INSTANCE as DataBase

        }
    }

}
