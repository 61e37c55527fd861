/*
 * Receives the WeChat Pay result through the SDK's IWXAPIEventHandler, maps the error code to a
 * pay type, stores it in a static field and forwards it to the screen chosen by WXTYPE. onCreate
 * and onNewIntent both hand the current intent to the SDK, which calls back onResp; onResp starts
 * the target activity and finishes this one.
 */
package com.alretra.drone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alretra.drone.activities.home.ActivationActivity;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.equipmentManage.activity.ReplacementServiceActivity;
import com.briverel.hubsanlib.commonutils.LogX;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：把结果转成 WX_PAY_TYPE（0 取消，1 失败，2 成功）交回发起支付的页面
 * （WXTYPE 0 换新服务申请，1 激活页），并记在 WXYUANSHENGPEI 里供 onResume 读取。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /** 发起支付的页面：0 ReplacementServiceActivity，1 ActivationActivity，2-4 机型列表（NewSelectTableActivity），-1 无 */
    public static int WXTYPE = -1;
    /** 最近一次支付结果（同 WX_PAY_TYPE），-1 无 */
    public static int WXYUANSHENGPEI = -1;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the intent and calls onResp on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent the SDK just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        LogX.e("微信支付结果：" + resp.errCode);
        int payType;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            payType = 2;
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            payType = 0;
        } else {
            payType = 1;
        }
        WXYUANSHENGPEI = payType;
        // 0 goes to ReplacementServiceActivity, 2 and above to NewSelectTableActivity, and
        // anything else, including the -1 default, to ActivationActivity.
        Class<?> from = WXTYPE == 0 ? ReplacementServiceActivity.class
                : WXTYPE >= 2 ? NewSelectTableActivity.class : ActivationActivity.class;
        Intent intent = new Intent(this, from);
        intent.putExtra("WX_PAY_TYPE", payType);
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already on the back stack,
        // handing it the result through onNewIntent instead of creating a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
