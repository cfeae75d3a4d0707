/*
 * Stand-in reader for the game's native library stand-in (stubs/native/airattack.c): returns the
 * feeCallBack calls it has kept since the last take, as "goodsId,retcode,extra;" each, and forgets
 * them. The library must already be loaded, as AirAttack's static block does.
 */
package airattack;

public final class FeeCallBacks {
	public static native String take();
}
