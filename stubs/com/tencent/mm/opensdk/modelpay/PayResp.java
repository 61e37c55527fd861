// Stand-in for the WeChat OpenSDK pay response.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    /** ConstantsAPI.COMMAND_PAY_BY_WX */
    public static final int TYPE = 5;

    public String prepayId;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        // The library also reads returnKey and extData here.
        prepayId = bundle.getString("_wxapi_payresp_prepayid");
    }
}
