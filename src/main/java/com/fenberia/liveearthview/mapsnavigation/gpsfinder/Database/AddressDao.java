/*
 * Reactive access to stored AddressModel rows: insert, delete and list. Each call returns a Single
 * whose result is the row id, the affected row count or the list.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database;

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata.AddressModel;

import io.reactivex.Single;

import java.util.List;

public interface AddressDao {
   Single<Long> InsertAddress(AddressModel addressModel);

   Single<Integer> deleteTask(AddressModel addressModel);

   Single<List<AddressModel>> getAll();
}
