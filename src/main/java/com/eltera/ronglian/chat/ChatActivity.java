/*
 * Shows the chat with one service queue: messages come from IMChatManager for the queue id, and
 * typed text goes back to it. onCreate builds the list and buttons, registers the new-message
 * receiver and fills the list once. Every refresh replaces the whole list with the manager's
 * current messages and scrolls to the last one. A refresh follows each send, whether it succeeds
 * or fails, and each new-message broadcast. The receiver is registered in onCreate and
 * unregistered in onDestroy, so the two must stay paired.
 */
package com.eltera.ronglian.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltera.ronglian.R;
import com.moor.imkf.ChatListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one service queue (extra "PeerId"): lists the messages the chat service holds for
 * it, sends the typed text, and lists again when the service announces a new message.
 */
public class ChatActivity extends Activity {

    /** The new-message action RongLianSDK starts the chat service with. */
    private static final String NEW_MSG_ACTION = "com.eltera.ronglian.receiver.NEW_MSG";

    private String peerId;
    private ListView listView;
    private EditText input;
    private MessageAdapter adapter;
    /**
     * Any broadcast with the new-message action re-reads the queue's messages; the intent's
     * content is not used.
     */
    private final BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kf_activity_chat);

        // A missing extra becomes "", so getMessages and the outgoing message never get a null
        // peer id.
        peerId = getIntent().getStringExtra("PeerId");
        if (peerId == null) {
            peerId = "";
        }

        listView = (ListView) findViewById(R.id.chat_list);
        input = (EditText) findViewById(R.id.chat_input);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns the adapter's own copy of the last refresh, so the position
                // matches the row that was drawn.
                FromToMessage message = adapter.getItem(position);
                // A picture opens in the full-screen viewer.
                if (FromToMessage.MSG_TYPE_IMAGE.equals(message.msgType) && !TextUtils.isEmpty(message.filePath)) {
                    Intent intent = new Intent(ChatActivity.this, ImageViewLookActivity.class);
                    intent.putExtra("imagePath", message.filePath);
                    startActivity(intent);
                }
            }
        });

        findViewById(R.id.chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        IntentFilter filter = new IntentFilter(NEW_MSG_ACTION);
        // From API 33 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED means only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(newMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(newMessageReceiver, filter);
        }
        // Fills the list at once instead of waiting for the first broadcast.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Must match the registration in onCreate; without it the finished activity stays
        // registered.
        unregisterReceiver(newMessageReceiver);
        super.onDestroy();
    }

    private void sendText() {
        // Surrounding spaces are dropped, and text that is only spaces counts as empty and is not
        // sent.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        FromToMessage message = new FromToMessage();
        message.message = text;
        message.msgType = FromToMessage.MSG_TYPE_TEXT;
        message.peerId = peerId;
        IMChatManager.getInstance().sendMessage(message, new ChatListener() {
            @Override
            public void onSuccess() {
                // The input is cleared only on success, so text that failed to send stays in the
                // box to retry.
                input.setText("");
                refresh();
            }

            @Override
            public void onFailed() {
                Toast.makeText(ChatActivity.this, R.string.kf_send_failed, Toast.LENGTH_SHORT).show();
                // The list is re-read after a failure too, so it shows whatever the manager now
                // holds for the queue.
                refresh();
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    private void refresh() {
        // The whole list is replaced, not appended to, so repeated refreshes never show a message
        // twice.
        adapter.setData(IMChatManager.getInstance().getMessages(peerId));
        if (adapter.getCount() > 0) {
            // Jumps to the newest message; the check skips an empty list, where count - 1 would be
            // -1.
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /**
     * Holds its own list, filled by setData, so later changes to the manager's list don't reach
     * the adapter until the next refresh.
     */
    private class MessageAdapter extends BaseAdapter {
        private final List<FromToMessage> data = new ArrayList<>();

        void setData(List<FromToMessage> messages) {
            // Clear then addAll copies the given list; notifyDataSetChanged makes the ListView
            // redraw its rows from the copy.
            data.clear();
            data.addAll(messages);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public FromToMessage getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so ids are stable only until the next setData.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one. Every branch below sets the text, gravity and
            // background, so a recycled row keeps nothing from its earlier message.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.kf_item_chat_message, parent, false);
            FromToMessage message = getItem(position);
            TextView text = (TextView) view.findViewById(R.id.chat_message_text);
            if (FromToMessage.MSG_TYPE_IMAGE.equals(message.msgType)) {
                text.setText(R.string.kf_message_picture);
            } else {
                text.setText(message.message);
            }
            // The user's own messages sit on the right, the service's on the left.
            boolean mine = "0".equals(message.userType);
            ((LinearLayout) view).setGravity(mine ? Gravity.END : Gravity.START);
            // The item layout's root must be a LinearLayout for the gravity cast above.
            text.setBackgroundResource(mine ? R.drawable.kf_bg_message_mine : R.drawable.kf_bg_message_service);
            return view;
        }
    }
}
