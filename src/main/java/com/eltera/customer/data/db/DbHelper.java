/*
 * Opens the app's single SQLite file through one shared helper and builds its schema. A fresh
 * install creates the search-history and browse tables, then replays the version 1 to 2 step so it
 * ends with the same message table an upgraded install gets.
 */
package com.eltera.customer.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltera.customer.data.db.dao.BrowseListDao;
import com.eltera.customer.data.db.dao.MessageDao;
import com.eltera.customer.data.db.dao.SearchHistoryDao;

/**
 * desc: 数据库Helper
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ElteRa.db";
    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built helper.
     */
    private static volatile DbHelper instance = null;

    private DbHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION_2);
    }

    /**
     * Double-checked locking means only the first call builds the helper, so the context from that
     * call is the one kept and later contexts are ignored.
     */
    public static DbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SearchHistoryDao.CREATE_TABLE_SQL);
        db.execSQL(BrowseListDao.CREATE_TABLE_SQL);

        // Reusing the upgrade chain keeps tables added after version 1 in one place.
        onUpgrade(db, VERSION_1, VERSION_2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs each step from oldVersion up to newVersion minus one; for example, 1 to 2 runs only
        // case VERSION_1, which adds the message table.
        for (int version = oldVersion; version < newVersion; ++version) {
            switch (version) {
                case VERSION_1:
                    db.execSQL(MessageDao.CREATE_TABLE_SQL);
                    break;
            }
        }
    }
}
