/*
 * The user centre's address and the request names that UcPreserter puts into an HttpThread
 * request.
 */
package com.alretra.drone.ucenter;

public class Config {

    /** 用户中心接口地址 */
    public static final String UCENTER_URL = "https://ucenter.vendor.example/api/uc.php";

    /** 请求启动页广告 */
    public static final String ACTION_AD = "app_ad";
    /** 请求商城直达链接 */
    public static final String ACTION_MALL_LINK = "mall_link";
    /** 同步登录 */
    public static final String ACTION_SYNLOGIN = "synlogin";

}
