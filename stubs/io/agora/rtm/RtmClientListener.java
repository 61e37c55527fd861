// Stand-in for Agora RTM's RtmClientListener (only the callbacks the app uses).
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onTokenExpired();
}
