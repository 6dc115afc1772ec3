/*
 * Opens a customer-service chat from an activity. launch starts a one-time background load of
 * emoji text and stops with a toast if there is no network. Otherwise it requests the phone-state
 * permission, initializes the chat manager if needed, and fetches the peer list. The size of that
 * list decides whether a selection dialog or the chat screen opens. Two static flags carry state
 * between calls: one says whether emoji loading finished, the other whether the chat manager
 * initialized successfully.
 */
package com.eltera.ronglian;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.ronglian.chat.ChatActivity;
import com.eltera.ronglian.chat.PeerDialog;
import com.eltera.ronglian.utils.FaceConversionUtil;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.utils.NetUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

public class RongLianSDK {

    /**
     * 客服SDK是否已初始化成功
     */
    public static boolean isKFSDK = false;

    /**
     * Set by the worker thread in init only after the emoji text has been read; while it is still
     * false, each launch starts another loading thread.
     */
    private static boolean isResourceLoaded = false;

    /**
     * Emoji loading starts even when the network check then fails. Note the argument order: launch
     * takes userName, userId but passes them to checkPermission as userId, userName, matching that
     * method's parameters.
     */
    public static void launch(Activity activity, String userName, String userId) {

        if (!isResourceLoaded) {
            init(activity);
        }

        if (!NetUtils.hasNetwork(activity)) {
            Toast.makeText(activity, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        checkPermission(activity, userId, userName);

    }

    private static void checkPermission(final Activity activity, final String userId,
                                        final String userName) {

        // The request for one permission emits one Boolean, true when granted; errors and
        // completion are ignored.
        new RxPermissions(activity).request(Manifest.permission.READ_PHONE_STATE).subscribe(
                new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        // The loading dialog shown here is hidden later by getPeers' success or
                        // failure callback, or by an init failure.
                        if (aBoolean) { // 如果同意了此权限
                            LoadingDialog.showLoading(activity);
                            // 判断SDK是否已经初始化
                            if (isKFSDK) { // 已初始化，直接获取导航信息
                                getPeers(activity);
                            } else { // 未初始化，先初始化SDK
                                startKFService(activity, userName, userId);
                            }
                        } else {
                            ToastUtils.showToast("请打开手机相关权限！");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void init(final Activity activity) {
        //把emoji表情文件读取到cache中
        new Thread(new Runnable() {
            @Override
            public void run() {
                FaceConversionUtil.getInstace().getFileText(activity);
                isResourceLoaded = true;
            }
        }).start();
    }

    private static void startKFService(final Activity activity, final String username,
                                       final String userId) {

        new Thread() {
            @Override
            public void run() {
                // The listener is registered before init is called so the result callback has
                // somewhere to go; success sets isKFSDK, so later launches skip initialization and
                // go straight to getPeers.
                IMChatManager.getInstance().setOnInitListener(new InitListener() {

                    @Override
                    public void oninitSuccess() { // sdk初始化成功
                        Log.d("MobileApplication", "sdk初始化成功");
                        isKFSDK = true;
                        getPeers(activity);
                    }

                    @Override
                    public void onInitFailed() { // sdk初始化失败
                        Log.d("MobileApplication", "sdk初始化失败, 请填写正确的accessid");
                        LoadingDialog.hideLoading();
                        isKFSDK = false;
                        Toast.makeText(activity, "客服初始化失败", Toast.LENGTH_SHORT).show();
                    }
                });
                // Arguments are the broadcast action for new messages, the access id, and the user
                // name and id received from launch.
                IMChatManager.getInstance()
                        .init(activity, "com.eltera.ronglian.receiver.NEW_MSG",
                                "YOUR_ACCESS_ID", username, userId);
            }
        }.start();
    }

    private static void getPeers(final Activity activity) {
        IMChatManager.getInstance().getPeers(new GetPeersListener() {

            @Override
            public void onSuccess(List<Peer> list) {// list: 导航信息列表
                LoadingDialog.hideLoading();
                // With two or more peers, a dialog gets the whole list plus type "init" to choose
                // from; with exactly one, chat opens on that peer's id; with none, chat opens with
                // an empty peer id.
                if (list.size() > 1) { // 当时导航信息列表的长度大于1的时候，继续弹出弹框进行选择
                    PeerDialog peerDialog = new PeerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Peers", (Serializable) list);
                    bundle.putString("type", "init");
                    peerDialog.setArguments(bundle);
                    peerDialog.show(activity.getFragmentManager(), "");
                } else if (list.size() == 1) { // 列表的长度为1的时候，直接使用这个导航进行聊天
                    startChatActivity(activity, list.get(0).getId());

                } else { // 没有导航信息，peerId传空
                    startChatActivity(activity, "");
                }
            }

            @Override
            public void onFailed() {
                // On failure the dialog is hidden and nothing else happens, so the user gets no
                // message.
                LoadingDialog.hideLoading();
            }
        });
    }

    private static void startChatActivity(Activity activity, String peerId) {

        Intent intent = new Intent(activity, ChatActivity.class);
        // The peer id travels under the extra key "PeerId" and may be an empty string.
        intent.putExtra("PeerId", peerId);
        activity.startActivity(intent);
    }

}
