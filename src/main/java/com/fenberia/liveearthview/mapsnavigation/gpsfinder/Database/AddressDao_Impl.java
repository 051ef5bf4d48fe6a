/*
 * Implements AddressDao on a Room database with one insertion adapter, one deletion adapter and a
 * shared DELETE statement, all built once in the constructor against the same database. Each DAO
 * method wraps its work in Single.fromCallable, so no SQL runs until the Single is subscribed, and
 * each subscription runs it again. Writes run inside a transaction that commits only if the
 * adapter call returns normally. Reads map each cursor row back into an AddressModel.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.addressdata.AddressModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
    // All adapters and transactions below use this database, so the DAO must not outlive it.
    public final RoomDatabase __db;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAddressModel;
    public final EntityInsertionAdapter __insertionAdapterOfAddressModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;


    public AddressDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAddressModel = new EntityInsertionAdapter<AddressModel>(database) {

            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
                // autoincrement id. A new model whose id is still 0 is therefore inserted, not
                // rejected as a duplicate key.
                return "INSERT OR ABORT INTO `Address`(`id`,`address`,`label`,`title`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, AddressModel value) {
                statement.bindLong(1, value.getId());
                // The table declares address, label and title NOT NULL, so binding NULL here makes
                // the INSERT OR ABORT fail and the Single emit an error.
                if (value.getAddress() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getAddress());
                }
                if (value.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLabel());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTitle());
                }
            }
        };
        this.__deletionAdapterOfAddressModel = new EntityDeletionOrUpdateAdapter<AddressModel>(database) {
            public String createQuery() {
                return "DELETE FROM `Address` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, AddressModel value) {
                // Rows are matched only by id, so a model with an unsaved id of 0 matches no row.
                statement.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM Address";
            }
        };
    }


    public Single<Long> InsertAddress(final AddressModel addressModel) {
        return Single.fromCallable(new Callable<Long>() {
            public Long call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the transaction back, so nothing is written.
                AddressDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the rowid that SQLite assigned; with an id of 0 this is the new
                    // autoincrement value, for example 7 when six rows were created before.
                    long id = AddressDao_Impl.this.__insertionAdapterOfAddressModel.insertAndReturnId(addressModel);
                    AddressDao_Impl.this.__db.setTransactionSuccessful();
                    return id;
                } finally {
                    AddressDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }


    public Single<Integer> deleteTask(final AddressModel addressModel) {
        return Single.fromCallable(new Callable<Integer>() {
            public Integer call() throws Exception {
                AddressDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns how many rows the DELETE removed: 1 when a row with that id
                    // exists, 0 when none does.
                    int handle = AddressDao_Impl.this.__deletionAdapterOfAddressModel.handle(addressModel);
                    AddressDao_Impl.this.__db.setTransactionSuccessful();
                    return handle;
                } finally {
                    AddressDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }


    public Single<List<AddressModel>> getAll() {
        // The query is acquired once when getAll is called and reused by every subscription; it is
        // released only when the callable is finalized.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Address", 0);
        return Single.fromCallable(new Callable<List<AddressModel>>() {
            public List<AddressModel> call() throws Exception {
                Cursor cursor = DBUtil.query(AddressDao_Impl.this.__db, statement, false);
                try {
                    // getColumnIndexOrThrow fails fast if the table lacks one of these columns,
                    // rather than reading from a wrong index.
                    int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    ArrayList<AddressModel> arrayList = new ArrayList<>(cursor.getCount());
                    // An empty table yields an empty list, not null.
                    while (cursor.moveToNext()) {
                        AddressModel addressModel = new AddressModel(cursor.getString(cursorIndexOfAddress), cursor.getString(cursorIndexOfLabel), cursor.getString(cursorIndexOfTitle));
                        // The id is set after construction because the constructor takes only the
                        // three text columns.
                        addressModel.setId(cursor.getInt(cursorIndexOfId));
                        arrayList.add(addressModel);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    cursor.close();
                }
            }

            public void finalize() {
                statement.release();
            }
        });
    }
}
