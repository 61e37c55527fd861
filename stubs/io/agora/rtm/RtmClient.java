// Stand-in for Agora RTM's RtmClient: there is no messaging server here, so login succeeds at once
// and reports the connected state; logout reports disconnected.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;

    private final RtmClientListener listener;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
        listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, 0);
    }

    public void logout(ResultCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
        listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, 0);
    }

    public void release() {
    }
}
