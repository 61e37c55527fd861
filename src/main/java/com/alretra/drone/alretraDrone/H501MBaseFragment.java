/*
 * Base fragment with a main-looper Handler that sends its messages to handleMessage. By default
 * handleMessage returns false, so the callback handles no message.
 */
package com.alretra.drone.alretraDrone;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

/**
 * H501M 界面碎片的基类：带一个主线程 Handler，消息交给 handleMessage
 */
public abstract class H501MBaseFragment extends Fragment implements Handler.Callback {
    protected final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
