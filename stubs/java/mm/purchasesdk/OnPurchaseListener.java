/*
 * Stand-in for the purchase SDK's listener interface (mm.purchasesdk.OnPurchaseListener): the
 * callbacks that AirAttack overrides, nothing else.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	@SuppressWarnings("rawtypes")
	void onBillingFinish(int code, HashMap result);

	@SuppressWarnings("rawtypes")
	void onQueryFinish(int code, HashMap result);

	void onUnsubscribeFinish(int code);

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();
}
