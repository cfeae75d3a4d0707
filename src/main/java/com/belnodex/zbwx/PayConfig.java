/*
 * Supplies the app ID and key that AirAttack passes to Purchase.setAppInfo.
 */
package com.belnodex.zbwx;

public class PayConfig {
	public final static String APPID = "YOUR_APP_ID";// 业务编码
	public final static String APPKEY = "YOUR_APP_KEY";// 秘钥
	public final static int PRODUCT_NUM = 1;
}
