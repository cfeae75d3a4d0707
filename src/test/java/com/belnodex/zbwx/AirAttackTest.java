/*
 * Drives the AirAttack activity under Robolectric with stub purchase and native libraries.
 * Purchase.answerPaid sets whether the next order comes back paid. FeeCallBacks.take returns and
 * clears the fee callbacks that reached native code, as "goodsId,retcode,extra;" entries. Each fee
 * test runs the main looper's queued tasks before it takes them.
 */
package com.belnodex.zbwx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import airattack.FeeCallBacks;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AirAttackTest {
	private ActivityController<AirAttack> controller;
	private AirAttack activity;

	@Before
	public void start() {
		Purchase.answerPaid(false);
		controller = Robolectric.buildActivity(AirAttack.class).setup();
		activity = controller.get();
		// Discards callbacks left over from setup, so each test sees only its own.
		FeeCallBacks.take();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startLaysOutTheEngineViewsAndInitialisesPurchase() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		FrameLayout frame = (FrameLayout) content.getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof Cocos2dxEditText);
		assertTrue(frame.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
				(int) ReflectionHelpers.getStaticField(AirAttack.class, "screenWidth"));
		assertNotNull(ReflectionHelpers.getStaticField(AirAttack.class, "iCalleTo"));
		assertTrue(AirAttack.initReady);
	}

	@Test
	public void activationPurchaseReportsUnpaidThenPaidToNativeCode() {
		AirAttack.checkFeeActivate();
		assertEquals("30000797300907", AirAttack.curProductId);
		assertEquals(7, AirAttack.curGoodsId);
		idle();
		// An unpaid answer reaches native code with retcode -1 for goods 7.
		assertEquals("7,-1,0;", FeeCallBacks.take());

		Purchase.answerPaid(true);
		AirAttack.checkFeeActivate();
		idle();
		// After the stub is switched to paid, the same order reports retcode 0.
		assertEquals("7,0,0;", FeeCallBacks.take());
	}

	@Test
	public void itemPurchaseOrdersTheProductOfItsGoodsId() {
		AirAttack.checkFeeProperties(3);
		assertEquals("30000797300903", AirAttack.curProductId);
		assertEquals(200, AirAttack.curPrice);
		idle();
		assertEquals("3,-1,0;", FeeCallBacks.take());
	}

	@Test
	public void paidCodeWithoutResultMapReachesNoNativeCall() {
		// Code 102 with a null result map makes no native call, so take returns "".
		activity.onBillingFinish(102, null);
		assertEquals("", FeeCallBacks.take());
	}

	@Test
	public void vibratorWaitsThenVibratesOnce() {
		AirAttack.doVibrator();
		ShadowVibrator vibrator = shadowOf(
				(Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		// A pattern of 100 then 500 waits 100 ms and then vibrates for 500 ms; a repeat of -1
		// means it plays once.
		assertArrayEquals(new long[] {100, 500}, vibrator.getPattern());
		assertEquals(-1, vibrator.getRepeat());
	}

	@Test
	public void moreGamesOpensThePageInABrowser() {
		AirAttack.openMoreGameUrl();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://wapgame.189.cn/hd/yx?CAF=20110041", intent.getDataString());
	}

	@Test
	public void pauseAndResumeReachTheGlView() {
		// Clears earlier log lines so that only this pause and resume are counted.
		ShadowLog.clear();
		controller.pause().resume();
		List<String> calls = new ArrayList<String>();
		// The GL view logs each lifecycle call under its class-name tag, and the calls must arrive
		// as pause then resume.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxGLSurfaceView")) {
			calls.add(item.msg);
		}
		assertEquals(List.of("onPause", "onResume"), calls);
	}
}
