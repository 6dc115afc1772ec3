/*
 * Shows the service queues passed in the "Peers" argument as a list dialog. A tap opens
 * ChatActivity with that queue's id as the "PeerId" extra, then dismisses the dialog.
 */
package com.eltera.ronglian.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.eltera.ronglian.R;
import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose the service queue ("Peers" argument) to chat with, then opens the chat with
 * the chosen one.
 */
public class PeerDialog extends DialogFragment {

    /**
     * Starts empty, so a missing or null argument gives a dialog with no rows instead of a crash.
     */
    private List<Peer> peers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.getSerializable("Peers") != null) {
            peers = (List<Peer>) args.getSerializable("Peers");
        }
        // Row i shows peers.get(i)'s name, so the index the dialog reports maps straight back to
        // the peer.
        String[] names = new String[peers.size()];
        for (int i = 0; i < peers.size(); i++) {
            names[i] = peers.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.kf_peer_dialog_title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = getActivity();
                        // Opens nothing if the fragment is detached or the index is out of range;
                        // the dialog is dismissed in every case.
                        if (activity != null && which >= 0 && which < peers.size()) {
                            Intent intent = new Intent(activity, ChatActivity.class);
                            intent.putExtra("PeerId", peers.get(which).getId());
                            activity.startActivity(intent);
                        }
                        dismiss();
                    }
                })
                .create();
    }
}
