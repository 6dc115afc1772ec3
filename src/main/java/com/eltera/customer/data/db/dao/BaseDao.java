/*
 * Gives each DAO the context and a db field that the open methods fill from the shared helper.
 * Subclasses open the database before each operation and close it in finally blocks.
 */
package com.eltera.customer.data.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltera.customer.data.db.DbHelper;
import com.eltera.lib.common.util.CloseUtils;

/**
 * desc: BaseDAO
 */
public abstract class BaseDao {

    protected Context context;
    protected SQLiteDatabase db;

    public BaseDao(Context context) {
        this.context = context;
    }

    protected void openReadableDatabase() {
        db = DbHelper.getInstance(context).getReadableDatabase();
    }

    protected void openWritableDatabase() {
        db = DbHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Passes no cursor, only the database, to the same closing helper.
     */
    protected void close() {
        closeCursor(null);
    }

    protected void closeCursor(Cursor cursor) {
        CloseUtils.close(cursor, db);
    }
}
