package com.alretra.drone.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信支付结果的回调页。WXTYPE 为发起支付的业务类型，WXYUANSHENGPEI 为支付结果码（-1 为未支付），
 * 发起页在返回时读取；这里的微信 SDK 为替身，不会回调结果，页面直接关闭。
 */
public class WXPayEntryActivity extends Activity {
    public static int WXTYPE = -1;
    public static int WXYUANSHENGPEI = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
