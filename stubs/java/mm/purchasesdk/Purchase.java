/*
 * Stand-in for the purchase SDK (mm.purchasesdk.Purchase), a billing service that is not rebuilt
 * here. It charges nothing: init answers through onInitFinish, and order returns a trade id and
 * answers through onBillingFinish with NOT_PAID, both after the call has returned (posted to the
 * main looper). Only a test's own call to answerPaid(true) makes it answer paid (PAID with a
 * result map).
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int PAID = 102;
	public static final int NOT_PAID = 401;

	private static Purchase instance = null;
	private static boolean answerPaid = false;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private int tradeCount = 0;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: whether later orders answer paid. */
	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	public static String getReason(int code) {
		return code == PAID ? "paid" : "not paid (billing stand-in), code " + code;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, final OnPurchaseListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public String order(Context context, final String paycode, final OnPurchaseListener listener) {
		final String tradeId = "stand-in-" + (++tradeCount);
		final boolean paid = answerPaid;
		handler.post(new Runnable() {
			public void run() {
				if (!paid) {
					listener.onBillingFinish(NOT_PAID, null);
					return;
				}
				HashMap<String, String> result = new HashMap<String, String>();
				result.put("Paycode", paycode);
				result.put("TradeID", tradeId);
				listener.onBillingFinish(PAID, result);
			}
		});
		return tradeId;
	}
}
