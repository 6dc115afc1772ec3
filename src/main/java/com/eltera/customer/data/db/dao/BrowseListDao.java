/*
 * Keeps a per-city history of viewed rooms as raw JSON, with each row keyed by the city id cached
 * in preferences plus the room id. saveBrowse either refreshes an existing row or inserts a new
 * one. It then trims the city down to MAX_SIZE by repeatedly deleting the rows with the smallest
 * browse time. Every query, update and delete filters on the current cached city, so each city
 * keeps a separate list. Each method opens and closes the database on its own, so the methods
 * share no open handle between calls.
 */
package com.eltera.customer.data.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eltera.customer.data.prefs.CityPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 浏览记录 数据操作类
 * <p/>
 * 【浏览记录】在数据库中需要缓存多少条 {@link BrowseListDao#MAX_SIZE}
 */
public class BrowseListDao extends BaseDao {

    public static final String TABLE_NAME = "browse_list";

    public static final String COLUMN_CITY_ID = "city_id";
    public static final String COLUMN_ROOM_ID = "room_id";
    public static final String COLUMN_ROOM_JSON = "room_json";
    public static final String COLUMN_BROWSE_TIME = "browse_time";

    public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME +
            "(" + COLUMN_CITY_ID + " text," + COLUMN_ROOM_ID + " text," + COLUMN_ROOM_JSON + " text," + COLUMN_BROWSE_TIME + " text" + ")";

    /**
     * The per-city cap applied after a save, also used as the row limit when listing.
     */
    private static final int MAX_SIZE = 30;

    public BrowseListDao(Context context) {
        super(context);
    }

    public static BrowseListDao create(Context context) {
        return new BrowseListDao(context);
    }

    /**
     * 保存浏览记录
     */
    public long saveBrowse(String roomId, String roomJson) {
        // Stays -1 when the room already existed and was updated, or when the insert threw;
        // otherwise it holds the new row id.
        long rowId = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_CITY_ID, CityPrefs.getCachedCityId());
            values.put(COLUMN_ROOM_ID, roomId);
            values.put(COLUMN_ROOM_JSON, roomJson);
            values.put(COLUMN_BROWSE_TIME, System.currentTimeMillis());

            // 是否已存在该房源
            if (countRoom(roomId) > 0) {
                // 更新该房源信息
                updateRoom(roomId, roomJson);
            } else {
                // 数据库插入
                openWritableDatabase();
                // Reached only for a room not yet stored in the current city; countRoom has
                // already closed its own handle, so a writable one is opened here.
                rowId = db.insert(TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }

        // 是否超出缓存上限 进行删除旧数据操作
        int count = countAll();
        // The trim runs after the finally block whether or not the save succeeded; for example, 32
        // rows in this city give two deleteOldest calls, leaving 30 unless times tie.
        if (count > MAX_SIZE) {
            for (int index = 0; index < (count - MAX_SIZE); ++index) {
                deleteOldest();
            }
        }
        return rowId;
    }

    /**
     * 是否已经存在该房源
     */
    public int countRoom(String roomId) {
        // Stays 0 if the query throws, which saveBrowse then treats as not stored and inserts a
        // new row.
        int count = 0;
        Cursor cursor = null;
        openReadableDatabase();
        try {
            // 查询该城市是否已存在该房源
            String[] params = new String[]{CityPrefs.getCachedCityId(), roomId};
            cursor = db.query(TABLE_NAME, null, COLUMN_CITY_ID + "=? and " + COLUMN_ROOM_ID + "=?", params, null, null, null, null);
            count = cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    /**
     * 更新房源
     */
    public int updateRoom(String roomId, String roomJson) {
        openWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_CITY_ID, CityPrefs.getCachedCityId());
            values.put(COLUMN_ROOM_ID, roomId);
            values.put(COLUMN_ROOM_JSON, roomJson);
            values.put(COLUMN_BROWSE_TIME, System.currentTimeMillis());

            // SQL更新
            String[] params = new String[]{CityPrefs.getCachedCityId(), roomId};
            // Rewrites the JSON and sets browse_time to now, so the room becomes the newest and is
            // trimmed last. Returns the number of rows changed, or -1 after an exception.
            return db.update(TABLE_NAME, values, COLUMN_CITY_ID + "=? and " + COLUMN_ROOM_ID + "=?", params);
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
        // Counts only the current city's rows, so the cap applies per city, not to the whole
        // table.
        int count = 0;
        Cursor cursor = null;
        openReadableDatabase();
        try {
            // 查询该城市的所有浏览记录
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
        // Removes every row in the city whose browse_time equals that city's minimum, so tied rows
        // go together in one call.
        String sql = "delete from " + TABLE_NAME +
                " where " + COLUMN_CITY_ID + "=?" +
                " and " + COLUMN_BROWSE_TIME + "=" +
                "(select min(" + COLUMN_BROWSE_TIME + ") from " + TABLE_NAME + " where " + COLUMN_CITY_ID + "=?)";
        try {
            db.execSQL(sql, new Object[]{cityId, cityId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    /**
     * 删除该房源
     */
    public int deleteRoom(String roomId) {
        openWritableDatabase();
        try {
            String[] params = new String[]{CityPrefs.getCachedCityId(), roomId};
            // Returns the number of rows removed for this room in the current city, or -1 if the
            // delete throws.
            return db.delete(TABLE_NAME, COLUMN_CITY_ID + "=? and " + COLUMN_ROOM_ID + "=?", params);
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
            // Rows belonging to other cities stay untouched.
            db.delete(TABLE_NAME, COLUMN_CITY_ID + "=?", params);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    /**
     * 此处倒序排列 最新的浏览记录放在最前显示
     */
    public List<String> listRecentRoomJson() {
        Cursor cursor = null;
        openReadableDatabase();
        List<String> result = new ArrayList<>();
        try {
            // 数据库查询语句，默认倒序排列（最近浏览最前显示）
            String[] params = new String[]{CityPrefs.getCachedCityId()};
            // Returns newest first, at most MAX_SIZE rows. The list is empty when nothing matches,
            // and rows read before a failure are kept.
            cursor = db.query(TABLE_NAME, null, COLUMN_CITY_ID + "=?", params, null, null, COLUMN_BROWSE_TIME + " desc", String.valueOf(MAX_SIZE));
            while (cursor.moveToNext()) {
                String roomJson = cursor.getString(cursor.getColumnIndex(COLUMN_ROOM_JSON));
                result.add(roomJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }
}
