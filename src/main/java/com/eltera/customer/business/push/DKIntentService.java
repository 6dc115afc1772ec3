/*
 * Receives the push SDK's callbacks by extending GTIntentService. A pass-through payload is parsed
 * as JSON and rebroadcast inside the app as an Intent with url, title, text, id and getui extras.
 * When the payload's type field equals the message_system string resource, the raw message is also
 * stored through MessageDao and a flag is set in ConfigPrefs. The client id the SDK reports is
 * saved to ConfigPrefs. Command results are routed by action code to a handler for each command
 * type.
 */
package com.eltera.customer.business.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.eltera.customer.R;
import com.eltera.customer.data.db.dao.MessageDao;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class DKIntentService extends GTIntentService {
    /**
     * These constants are the JSON keys read from the payload. All except TYPE_KEY also name the
     * broadcast extras, so a receiver reads each extra with the same constant. TYPE_KEY is only
     * read for the system-message check.
     */
    public static final String TITLE_KEY = "title";
    public static final String TEXT_KEY = "text";
    public static final String URL_KEY = "url";
    public static final String ID_KEY = "id";
    public static final String GETUI_KEY = "getui";
    public static final String TYPE_KEY = "type";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null payload ends the callback, so nothing is broadcast or stored.
        byte[] payload = msg.getPayload();
        if (payload != null) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Logger.e("dk-data:" + data);
            handleMessage(data);
        }
    }

    private void handleMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                // Text that is not a JSON object throws JSONException here, which the catch below
                // swallows, so nothing is broadcast or saved.
                JSONObject json = new JSONObject(message);
                Intent intent = new Intent();
                intent.setAction("com.danke.gongyu.pushs.receiver");
                // Setting the package limits delivery to receivers in this app.
                intent.setPackage(getPackageName());
                // optString returns an empty string for a missing key, so every extra is present
                // even when the payload omits it.
                intent.putExtra(URL_KEY, json.optString(URL_KEY));
                intent.putExtra(TITLE_KEY, json.optString(TITLE_KEY));
                intent.putExtra(TEXT_KEY, json.optString(TEXT_KEY));
                intent.putExtra(ID_KEY, json.optString(ID_KEY));
                intent.putExtra(GETUI_KEY, json.optString(GETUI_KEY));
                // The broadcast goes out before the type check, so every parsed message reaches
                // receivers, system type or not.
                sendBroadcast(intent);
                // The whole original JSON string is stored, not the extracted fields. A payload
                // with any other type value, or none, is only broadcast.
                if (getString(R.string.message_system).equals(json.optString(TYPE_KEY))) {
                    ConfigPrefs.saveTuiSaveFlag(true);
                    MessageDao.create(this).saveMessage(message);
                }
            } catch (Exception e) {
                // This also catches failures in the prefs or DAO calls; by then the broadcast has
                // already been sent.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Each new client id overwrites the previously saved one.
        ConfigPrefs.saveClientId(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // Action values other than the four listed fall through and are ignored.
        int action = cmdMessage.getAction();
        // 10009: set tag, 10010: bind alias, 10011: unbind alias, 10006: feedback
        if (action == 10009) {
            // The cast relies on the action code matching the concrete message subtype.
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            handleBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            handleUnBindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    private void handleSetTagResult(SetTagCmdMessage cmdMessage) {
        cmdMessage.getSn();
        String code = cmdMessage.getCode();

        // result codes are not acted on
        switch (Integer.valueOf(code)) {
        }
    }

    private void handleBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        // result codes are not acted on
        switch (Integer.valueOf(code)) {
        }
    }

    private void handleUnBindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        // result codes are not acted on
        switch (Integer.valueOf(code)) {
        }
    }

    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMessage) {
        feedbackCmdMessage.getAppid();
        feedbackCmdMessage.getTaskId();
        feedbackCmdMessage.getActionId();
        feedbackCmdMessage.getResult();
        feedbackCmdMessage.getTimeStamp();
        feedbackCmdMessage.getClientId();
    }

}
