/*
 * Sets up the Room database that holds the single Address table at schema version 1.
 * createOpenHelper hands Room a delegate that creates or drops the table, runs registered
 * callbacks on create and open, and checks the schema after a migration. On open it stores the
 * SQLite handle and starts the invalidation tracker for Address. daoAddress lazily builds one
 * AddressDao_Impl per database instance and shares it across threads.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
    // volatile makes the lazily created DAO visible to other threads once daoAddress assigns it.
    private volatile AddressDao _addressDao;


    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's schema version is 1; the two hash strings passed below are compared by
        // Room against the value stored in room_master_table to detect a schema mismatch.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT lets the DAO insert an id of 0 (bound as NULL) and receive a
                // fresh, never-reused id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `label` TEXT NOT NULL, `title` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records this schema's identity hash in Room's bookkeeping table so a later open
                // can compare it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5abf09fe88a7579e280584498badd28c\")");
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Address`");
            }

            public void onCreate(SupportSQLiteDatabase _db) {
                if (DataBase_Impl.this.mCallbacks != null) {
                    int _size = DataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) DataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker is initialized, since the
                // tracker works on this open handle.
                DataBase_Impl.this.mDatabase = _db;
                DataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (DataBase_Impl.this.mCallbacks != null) {
                    int _size = DataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) DataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public void validateMigration(SupportSQLiteDatabase _db) {
                // This map describes the expected Address columns: id is an INTEGER in primary-key
                // position 1, and each of the three TEXT columns is NOT NULL with no key position.
                HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<>(4);
                _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAddress.put("address", new TableInfo.Column("address", "TEXT", true, 0));
                _columnsAddress.put("label", new TableInfo.Column("label", "TEXT", true, 0));
                _columnsAddress.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, new HashSet(0), new HashSet(0));
                TableInfo _existingAddress = TableInfo.read(_db, "Address");
                // Any difference between the expected and actual table, such as a missing column
                // or a changed nullability, aborts opening with both descriptions in the message.
                if (!_infoAddress.equals(_existingAddress)) {
                    throw new IllegalStateException("Migration didn't properly handle Address(com.live.earth.maps.liveearth.satelliteview.AddressModel).\n" + " Expected:\n" + _infoAddress + "\n" + " Found:\n" + _existingAddress);
                }
            }
        }, "5abf09fe88a7579e280584498badd28c", "62b2184146003a80171cf71b5ace7760")).build());
    }


    public InvalidationTracker createInvalidationTracker() {
        // Only the Address table is tracked, so observers are notified when that table changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Address");
    }


    public void clearAllTables() {
    }


    public AddressDao daoAddress() {
        // A fast path without locking; synchronized is taken only when the DAO may still be null,
        // and the null check is repeated inside the lock so two threads never create two
        // instances.
        if (this._addressDao != null) {
            return this._addressDao;
        }
        synchronized (this) {
            if (this._addressDao == null) {
                this._addressDao = new AddressDao_Impl(this);
            }
            return this._addressDao;
        }
    }
}
