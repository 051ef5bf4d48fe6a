/*
 * Checks the Room database singleton and its address DAO. Repeated getDatabaseInstance calls
 * return one instance, inserted rows come back in insertion order with their generated id, and
 * deleting one row leaves the other. Each DAO call is a Single that the io helper runs on the io
 * scheduler, and the @After closes and clears the static instance.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata.AddressModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app subscribes on the io scheduler: Room refuses the main thread. */
private fun <T : Any> Single<T>.io(): T = subscribeOn(Schedulers.io()).blockingGet()

@RunWith(RobolectricTestRunner::class)
class DataBaseTest {

    @After
    fun close() {
        // The instance is static, so closing and clearing it stops later tests from seeing these
        // rows.
        DataBase.INSTANCE?.close()
        DataBase.INSTANCE = null
    }

    @Test
    fun savedAddressesAreInsertedListedAndDeleted() {
        val db = DataBase.getDatabaseInstance(RuntimeEnvironment.getApplication())
        // The second call must return the cached instance, not open a new database.
        assertSame(db, DataBase.getDatabaseInstance(RuntimeEnvironment.getApplication()))
        val dao = db.daoAddress()

        val home = AddressModel("1 Main St, Springfield", "Home", "https://maps.google.com/?q=1,2")
        // InsertAddress yields the new row id as a Long, which is compared below with the Int id
        // read back.
        val firstId = dao.InsertAddress(home).io()
        dao.InsertAddress(AddressModel("2 Side Rd", "Work", "link")).io()

        val all = dao.getAll().io()
        assertEquals(listOf("Home", "Work"), all.map { it.label })
        assertEquals(firstId.toInt(), all[0].id)
        assertEquals("1 Main St, Springfield", all[0].address)

        // deleteTask reports the number of rows deleted, which is one here.
        assertEquals(1, dao.deleteTask(all[0]).io())
        assertEquals(listOf("Work"), dao.getAll().io().map { it.label })
    }
}
