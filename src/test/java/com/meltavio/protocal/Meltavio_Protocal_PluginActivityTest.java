package com.meltavio.protocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import billingserver.BillingServer;

import com.CalleTo.CalleTo.CalleToTest;
import com.CalleTo.CalleTo.ProtocalProcess.User.Login.LoginResponseData;
import com.feiliu.protocal.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Meltavio_Protocal_PluginActivityTest {
	/** The screen as it is, with its login reply also handed to a test observer. */
	public static class Probe extends Meltavio_Protocal_PluginActivity {
		final CalleToTest.Reply reply = new CalleToTest.Reply();

		@Override
		public void onProtocalSuccess(Object obj) {
			// The screen handles the reply first, and the Reply then lets the test wait for the
			// same object.
			super.onProtocalSuccess(obj);
			reply.onProtocalSuccess(obj);
		}
	}

	@Test
	public void button1SendsTheLoginAndGetsTheReply() throws Exception {
		HttpServer server = BillingServer.start(0);
		CalleToTest.useProxy(server);
		try {
			Probe screen = Robolectric.buildActivity(Probe.class).setup().get();
			screen.findViewById(R.id.button2).performClick();
			screen.findViewById(R.id.button1).performClick();
			LoginResponseData login = (LoginResponseData) screen.reply.await().success;
			assertEquals("AuthCode", login.loginResult.loginType);
			// After "token-", the token carries the code that the screen's login request sent.
			assertTrue(login.loginResult.access_token.startsWith("token-25146846316548-"));
		} finally {
			// Stopping in finally shuts the server down even when an assertion fails.
			server.stop(0);
			System.clearProperty("http.proxyHost");
		}
	}
}
