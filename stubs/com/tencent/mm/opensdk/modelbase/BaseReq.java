// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), not served by Maven Central here:
// only the members the app calls. Nothing reaches WeChat; requests are not sent (billing stays unpaid).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
