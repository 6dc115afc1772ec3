/*
 * Records search keywords per city, keyed by the city id cached in preferences plus the keyword
 * text. saveKeyword refreshes the time of a keyword already stored in the city or inserts it as
 * new. It then deletes the oldest entries until the city is back within MAX_SIZE. Reads, updates
 * and deletes all filter on the current cached city. Each method opens and closes the database
 * itself, so the methods share no open handle between calls.
 */
package com.eltera.customer.data.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eltera.customer.data.db.model.SearchHistoryModel;
import com.eltera.customer.data.prefs.CityPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 搜索关键词 数据操作类
 * <p/>
 * 【搜索历史】在数据库中需要缓存多少条 {@link SearchHistoryDao#MAX_SIZE}
 */
public class SearchHistoryDao extends BaseDao {

    public static final String TABLE_NAME = "search_history";

    public static final String COLUMN_CITY_ID = "city_id";
    public static final String COLUMN_SEARCH_KEY = "search_key";
    public static final String COLUMN_SEARCH_TIME = "search_time";

    public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME +
            "(" + COLUMN_CITY_ID + " text," + COLUMN_SEARCH_KEY + " text," + COLUMN_SEARCH_TIME + " text" + ")";

    /**
     * At most eight keywords per city remain after a save, and listKeywords returns no more than
     * this.
     */
    private static final int MAX_SIZE = 8;

    /**
     * Private, so instances are obtained through create().
     */
    private SearchHistoryDao(Context context) {
        super(context);
    }

    public static SearchHistoryDao create(Context context) {
        return new SearchHistoryDao(context);
    }

    /**
     * 保存搜索关键词
     */
    public long saveKeyword(String keyword) {
        // Stays -1 if the keyword was already stored and only updated, or if the insert threw.
        long rowId = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_CITY_ID, CityPrefs.getCachedCityId());
            values.put(COLUMN_SEARCH_KEY, keyword);
            values.put(COLUMN_SEARCH_TIME, System.currentTimeMillis());

            // 是否已存在该搜索
            if (countKeyword(keyword) > 0) {
                // 更新该搜索
                updateKeyword(keyword);
            } else {
                // 数据库插入
                openWritableDatabase();
                // Only reached for a keyword new to the current city; countKeyword closed its own
                // handle first, so a writable one is opened here.
                rowId = db.insert(TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }

        // 关键词个数超出缓存上限 进行删除旧数据操作
        int count = countAll();
        // Runs after the finally close even if saving failed; for example, 10 rows make two
        // deleteOldest calls, leaving 8 unless times tie.
        if (count > MAX_SIZE) {
            for (int index = 0; index < (count - MAX_SIZE); ++index) {
                deleteOldest();
            }
        }
        return rowId;
    }

    /**
     * 是否已经存在搜索关键词
     */
    public int countKeyword(String keyword) {
        // Stays 0 if the query throws, so saveKeyword then inserts rather than updates.
        int count = 0;
        Cursor cursor = null;
        openReadableDatabase();
        try {
            // 查询该城市是否已存在该搜索关键词
            String[] params = new String[]{CityPrefs.getCachedCityId(), keyword};
            cursor = db.query(TABLE_NAME, null, COLUMN_CITY_ID + "=? and " + COLUMN_SEARCH_KEY + "=?", params, null, null, null, null);
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    /**
     * 更新搜索关键词
     */
    public int updateKeyword(String keyword) {
        openWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_CITY_ID, CityPrefs.getCachedCityId());
            values.put(COLUMN_SEARCH_KEY, keyword);
            values.put(COLUMN_SEARCH_TIME, System.currentTimeMillis());

            // SQL更新
            String[] params = new String[]{CityPrefs.getCachedCityId(), keyword};
            // Moves search_time to now so a repeated search becomes the newest. Returns the number
            // of rows changed, or -1 after an exception.
            return db.update(TABLE_NAME, values, COLUMN_CITY_ID + "=? and " + COLUMN_SEARCH_KEY + "=?", params);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
        return -1;
    }

    /**
     * 获取数据条数
     */
    private int countAll() {
        // Counts only the current city's keywords, so trimming never touches other cities.
        int count = 0;
        Cursor cursor = null;
        openReadableDatabase();
        try {
            // 查询该城市的所有搜索关键词
            String[] params = new String[]{CityPrefs.getCachedCityId()};
            cursor = db.query(TABLE_NAME, null, COLUMN_CITY_ID + "=?", params, null, null, null, null);
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    /**
     * 删除【该城市】中的最老的一条数据
     */
    private void deleteOldest() {
        openWritableDatabase();
        String cityId = CityPrefs.getCachedCityId();
        // Deletes all rows sharing the city's smallest search_time, so tied entries are removed in
        // a single call.
        String sql = "delete from " + TABLE_NAME +
                " where " + COLUMN_CITY_ID + "=?" +
                " and " + COLUMN_SEARCH_TIME + "=" +
                "(select min(" + COLUMN_SEARCH_TIME + ") from " + TABLE_NAME + " where " + COLUMN_CITY_ID + "=?)";
        try {
            db.execSQL(sql, new Object[]{cityId, cityId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    /**
     * 删除搜索关键词
     */
    public int deleteKeyword(String keyword) {
        openWritableDatabase();
        try {
            String[] params = new String[]{CityPrefs.getCachedCityId(), keyword};
            // Returns the number of rows removed for this keyword in the current city, or -1 if
            // the delete throws.
            return db.delete(TABLE_NAME, COLUMN_CITY_ID + "=? and " + COLUMN_SEARCH_KEY + "=?", params);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
        return -1;
    }

    /**
     * 清空【该城市】所有数据
     */
    public void clearAll() {
        openWritableDatabase();
        try {
            String[] params = new String[]{CityPrefs.getCachedCityId()};
            // Keywords of other cities are kept.
            db.delete(TABLE_NAME, COLUMN_CITY_ID + "=?", params);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    /**
     * 此处倒序排列 最新的关键词放在最前显示
     */
    public List<SearchHistoryModel> listKeywords() {
        openReadableDatabase();
        List<SearchHistoryModel> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // 数据库查询语句，默认倒序排列（最近搜索关键词最前显示）
            String[] params = new String[]{CityPrefs.getCachedCityId()};
            // Returns newest first, at most MAX_SIZE keywords. The list is empty when nothing
            // matches, and entries read before a failure are kept.
            cursor = db.query(TABLE_NAME, null, COLUMN_CITY_ID + "=?", params, null, null, COLUMN_SEARCH_TIME + " desc", String.valueOf(MAX_SIZE));
            while (cursor.moveToNext()) {
                SearchHistoryModel model = new SearchHistoryModel();
                // Only the keyword text is copied into the model; city and time stay in the table.
                model.keywords = cursor.getString(cursor.getColumnIndex(COLUMN_SEARCH_KEY));
                result.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }
}
