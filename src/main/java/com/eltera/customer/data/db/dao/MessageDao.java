/*
 * Stores pushed messages as JSON text with a save time and an unread flag, in one table shared by
 * all cities. saveMessage only inserts and never trims the table. The readers cap what they load
 * instead: listMessages takes the newest MAX_SIZE rows and getLatestMessage takes the single
 * newest. Both turn each row's JSON into a PushMessageBean with Gson.
 */
package com.eltera.customer.data.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eltera.customer.business.push.PushMessageBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 消息 数据操作类
 */
public class MessageDao extends BaseDao {

    public static final String TABLE_NAME = "message";

    public static final String COLUMN_MESSAGE_JSON = "message_json";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_READ_STATE = "read_state";

    public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME +
            "(" + COLUMN_MESSAGE_JSON + " text," + COLUMN_TIME + " text," + COLUMN_READ_STATE + " integer" + ")";

    /**
     * The read state that saveMessage writes, so every message it inserts starts unread.
     */
    private static final int STATE_UNREAD = 0;
    private static final int STATE_READ = 1;

    /**
     * Only limits what listMessages loads; older rows remain stored.
     */
    private static final int MAX_SIZE = 30;

    public MessageDao(Context context) {
        super(context);
    }

    public static MessageDao create(Context context) {
        return new MessageDao(context);
    }

    /**
     * 保存消息
     */
    public long saveMessage(String messageJson) {
        openWritableDatabase();
        // Returned unchanged as -1 when the insert throws.
        long rowId = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_MESSAGE_JSON, messageJson);
            values.put(COLUMN_TIME, System.currentTimeMillis());
            values.put(COLUMN_READ_STATE, STATE_UNREAD);
            rowId = db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
        return rowId;
    }

    /**
     * 最近 {@link MessageDao#MAX_SIZE} 条消息
     */
    public List<PushMessageBean> listMessages() {
        openReadableDatabase();
        List<PushMessageBean> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorted by save time descending with no filter, so messages from every city are
            // included.
            cursor = db.query(TABLE_NAME, null, null, null, null,
                    null, COLUMN_TIME + " desc", String.valueOf(MAX_SIZE));
            Gson gson = new Gson();
            // A parse error leaves the loop through the catch, and the messages parsed before it
            // are still returned.
            while (cursor.moveToNext()) {
                String messageJson = cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE_JSON));
                PushMessageBean message = gson.fromJson(messageJson, PushMessageBean.class);
                result.add(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * 获取最新（最上面）的一条消息
     */
    public PushMessageBean getLatestMessage() {
        PushMessageBean latestMessage = null;
        openReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null,
                    null, COLUMN_TIME + " desc", String.valueOf(1));
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                String messageJson = cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE_JSON));
                latestMessage = gson.fromJson(messageJson, PushMessageBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        // Never returns null: no rows, a failed query or JSON that parses to null all yield an
        // empty bean.
        if (latestMessage == null) {
            latestMessage = new PushMessageBean();
        }
        return latestMessage;
    }
}
