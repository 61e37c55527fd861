// Stand-in for the WeChat OpenSDK factory. Its handle plays the WeChat app for billing: it takes a
// pay request and answers it at once, as WeChat does, by starting the app's
// <package>.wxapi.WXPayEntryActivity with a pay response whose result is PAY_RESULT. The result is
// unpaid (ERR_COMM): nothing here charges or can pass a purchase as paid; only test code may set
// PAY_RESULT to BaseResp.ErrCode.ERR_OK. Other requests (customer-service chat) are not sent.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    /** The answer to every pay request; unpaid. Test code only may change it. */
    public static volatile int PAY_RESULT = BaseResp.ErrCode.ERR_COMM;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) { return true; }
            /** Build.PAY_SUPPORTED_SDK_INT of the OpenSDK. */
            public int getWXAppSupportAPI() { return 0x21020001; }
            public boolean isWXAppInstalled() { return true; }

            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                String pkg = context.getPackageName();
                Intent intent = new Intent()
                        .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"))
                        .putExtra("_wxapi_command_type", PayResp.TYPE)
                        .putExtra("_wxapi_baseresp_errcode", PAY_RESULT)
                        .putExtra("_wxapi_baseresp_errstr", PAY_RESULT == BaseResp.ErrCode.ERR_OK ? "" : "unpaid")
                        .putExtra("_wxapi_payresp_prepayid", ((PayReq) req).prepayId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != PayResp.TYPE) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.fromBundle(intent.getExtras());
                handler.onResp(resp);
                return true;
            }
        };
    }
}
