package com.CalleTo.CalleTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import billingserver.BillingServer;

import com.CalleTo.CalleTo.ProtocalProcess.Default.CommonResult;
import com.CalleTo.CalleTo.ProtocalProcess.Log.ActionLog.ActionLogRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Log.LogAdv.LogAdvRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create.CreatePaymentRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Create.CreatePaymentResponseData;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result.PaymentResultRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.Transaction.Result.PaymentResultResponseData;
import com.CalleTo.CalleTo.ProtocalProcess.UploadImage.UploadImageRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.User.Login.LoginRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.User.Login.LoginResponseData;
import com.CalleTo.CalleTo.ProtocalProcess.User.Refresh.RefreshRequestData;
import com.CalleTo.CalleTo.ProtocalProcess.User.Refresh.RefreshResponseData;
import com.CalleTo.CalleTo.ProtocalUtil.PropertiesInfo;
import com.CalleTo.CalleTo.ProtocalUtil.PropertiesInfoCfgEngine;
import com.CalleTo.CalleTo.ProtocalUtil.ServiceInfoCfgEngine;
import com.CalleTo.Common.ProtocalObserver;
import com.CalleTo.Common.SchemaDef;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CalleToTest {
	private HttpServer server;
	private Context context;
	private CalleTo calleTo;

	/** The observer a caller hands in: keeps the one answer it gets. */
	public static class Reply implements ProtocalObserver {
		/**
		 * One count: the first success or error releases await, and a later answer changes the
		 * fields but not the latch.
		 */
		private final CountDownLatch done = new CountDownLatch(1);
		public volatile Object success;
		public volatile Object error;

		public void onProtocalProcess(Object aObj) {
		}

		public void onProtocalSuccess(Object object) {
			success = object;
			done.countDown();
		}

		public void onProtocalError(Object object) {
			error = object;
			done.countDown();
		}

		public Reply await() throws InterruptedException {
			// Fails the test when nothing answers within 30 seconds, and returns itself so a
			// caller can chain await().error.
			assertTrue("no answer", done.await(30, TimeUnit.SECONDS));
			return this;
		}
	}

	/** Points the JVM's proxy setting, as a run would, at a server on this machine. */
	public static void useProxy(HttpServer server) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The port is read from the running server because it was started on port 0, so the OS
		// picked it.
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Before
	public void start() throws Exception {
		server = BillingServer.start(0);
		useProxy(server);
		context = RuntimeEnvironment.getApplication();
		calleTo = new CalleTo(context);
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Fails on any error answer, so the caller gets the success object, already parsed into the
	 * schema's reply type, and casts it.
	 */
	private Object send(int schema, Object model) throws InterruptedException {
		Reply reply = new Reply();
		calleTo.request(reply, schema, model);
		reply.await();
		assertNull(reply.error);
		return reply.success;
	}

	/**
	 * Stops the current server and serves every path from one handler on a new port, so the proxy
	 * settings must be pointed at it again.
	 */
	private void serve(HttpHandler handler) throws Exception {
		server.stop(0);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", handler);
		server.start();
		useProxy(server);
	}

	/**
	 * Sends a 200 with the body's exact length; getBytes uses the platform charset, which is
	 * enough for these ASCII replies.
	 */
	private static void answer(HttpExchange exchange, String reply) throws IOException {
		byte[] body = reply.getBytes();
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	@Test
	public void loginStoresTheUidAndSendsItNext() throws Exception {
		LoginRequestData login = new LoginRequestData();
		login.code = "A1";
		// The server echoes the request's loginWay, so "BAIDU" is what a login request sends by
		// default, and the token carries the code "A1".
		LoginResponseData reply = (LoginResponseData) send(SchemaDef.USER_LOGIN, login);
		assertEquals(0, reply.commonResult.code);
		assertEquals("BAIDU", reply.loginResult.loginWay);
		assertTrue(reply.loginResult.access_token.startsWith("token-A1-"));
		String uid = reply.commonResult.uid;
		// The reply's uid has been saved to preferences, and the server also returns it as the
		// user id.
		assertEquals(uid, ServiceInfoCfgEngine.getUid(context));
		assertEquals(uid, reply.loginResult.userid);

		// The server keeps a uid that is sent and hands out a new one otherwise.
		LoginResponseData next = (LoginResponseData) send(SchemaDef.USER_LOGIN, login);
		assertEquals(uid, next.commonResult.uid);

		// A new resource update time in the reply is stored as well.
		serve(exchange -> answer(exchange, "{\"command\":\"user/login\",\"serviceInfo\":"
				+ "{\"activeTime\":\"1\",\"resourceUpdateTime\":\"20261217\",\"uid\":\"" + uid + "\"}}"));
		// This reply has no result block, so the code keeps its default of 0 and send still sees a
		// success.
		send(SchemaDef.USER_LOGIN, login);
		assertEquals("20261217", ServiceInfoCfgEngine.getShareUserPreferences(context)
				.getString("resourceUpdateTime", ""));
	}

	@Test
	public void refreshGetsANewToken() throws Exception {
		RefreshResponseData reply = (RefreshResponseData) send(SchemaDef.USER_REFRESH,
				new RefreshRequestData());
		// The server echoes the request's tokenWay, so "360" is what a default refresh request
		// sends.
		assertEquals("360", reply.tokenInfo.tokenWay);
		assertTrue(reply.tokenInfo.access_token.startsWith("token-"));
	}

	private CreatePaymentResponseData create(String amount) throws Exception {
		CreatePaymentRequestData tx = new CreatePaymentRequestData();
		tx.productId = "7";
		tx.amount = amount;
		return (CreatePaymentResponseData) send(SchemaDef.TRANSACTION_CREATE, tx);
	}

	@Test
	public void createPaymentGetsATransaction() throws Exception {
		CreatePaymentResponseData reply = create("600");
		assertEquals("BAIDU", reply.createTxResult.txWay);
		assertFalse(reply.createTxResult.txid.isEmpty());
		assertTrue(reply.createTxResult.notifyUrl.endsWith(reply.createTxResult.txid));
	}

	@Test
	public void paymentResultOfACreatedTransactionIsUnpaid() throws Exception {
		String txid = create("600").createTxResult.txid;
		PaymentResultRequestData query = new PaymentResultRequestData();
		query.txid = txid;
		PaymentResultResponseData reply = (PaymentResultResponseData) send(
				SchemaDef.TRANSACTION_RESULT, query);
		// The amount comes back from what the server stored under this txid when the transaction
		// was created.
		assertEquals(txid, reply.txResult.txid);
		assertEquals("600", reply.txResult.amount);
		assertEquals("unpaid", reply.txResult.result);
	}

	@Test
	public void adLogSucceeds() throws Exception {
		CommonResult reply = (CommonResult) send(SchemaDef.LOG_ADV, new LogAdvRequestData());
		assertEquals(0, reply.code);
	}

	@Test
	public void actionLogSendsItsPayloadFramedOrThePlainProtocol() throws Exception {
		ActionLogRequestData log = new ActionLogRequestData();
		log.actionLogData = new byte[300];
		CommonResult framed = (CommonResult) send(SchemaDef.LOG_ACTIONLOG, log);
		assertEquals(0, framed.code);
		// The server reads 300 from the frame's payload length field, so the log went out framed
		// after the protocol JSON.
		assertEquals("received 300 bytes", framed.tips);

		CommonResult plain = (CommonResult) send(SchemaDef.LOG_ACTIONLOG,
				new ActionLogRequestData());
		// With no data, the body is the prefix and plain JSON, so the server counts a payload of
		// 0.
		assertEquals("received 0 bytes", plain.tips);
	}

	@Test
	public void imageUploadReachesTheAttachServerFramed() throws Exception {
		UploadImageRequestData image = new UploadImageRequestData();
		image.imageData = new byte[500];
		CommonResult reply = (CommonResult) send(SchemaDef.ATTACH_UPLOAD, image);
		assertEquals(0, reply.code);
		// The billing path answers attach/upload with an unknown-command error, so code 0 shows
		// that the request went to the attach path.
		assertEquals("received 500 bytes", reply.tips);
	}

	@Test
	public void logoutBlanksTheSavedUser() throws Exception {
		PropertiesInfo saved = new PropertiesInfo();
		saved.username = "name";
		saved.password = "secret";
		saved.uuid = "u1";
		PropertiesInfoCfgEngine.writePropertiesInfo(context, saved);
		Reply reply = new Reply();
		// await returns only once the observer is answered; here the answer is null on whichever
		// side is used.
		new CalleTo(context).requestUserLogout(reply, null);
		reply.await();
		assertNull(reply.success);
		assertNull(reply.error);
		PropertiesInfo read = new PropertiesInfo();
		read.ReloadPropertiesInfo(context);
		assertEquals("", read.username + read.password + read.uuid);
	}

	@Test
	public void actionLogModuleNamesTheUidOrZero() {
		// With no uid saved, the module string starts with "0".
		assertEquals("0 - 3.1.0 - 0 - 100035 - 1000", calleTo.getActionLogModule());
		// The uid is written straight to the service preferences, not through a reply, and the
		// next call already shows it, so the string is built from the saved uid at call time.
		ServiceInfoCfgEngine.getShareUserPreferences(context).edit().putString("uid", "42")
				.commit();
		assertTrue(calleTo.getActionLogModule().startsWith("42 - 3.1.0 - "));
	}

	@Test
	public void errorsReachTheObserverAsCodes() throws Exception {
		Reply wrongModel = new Reply();
		// A model of the wrong type for the schema is refused with ERROR_REQUESTDATA.
		calleTo.request(wrongModel, SchemaDef.USER_LOGIN, new RefreshRequestData());
		assertEquals(ProtocalObserver.ERROR_REQUESTDATA, wrongModel.await().error);

		Reply unknown = new Reply();
		calleTo.request(unknown, 0x999, null);
		// Checked at once, this only shows that no answer arrived during the call for an unknown
		// schema.
		assertEquals(1, unknown.done.getCount());

		// A body that is not JSON reaches the observer as ERROR_PARSEDATA.
		serve(exchange -> answer(exchange, "not json"));
		Reply notJson = new Reply();
		calleTo.request(notJson, SchemaDef.LOG_ADV, new LogAdvRequestData());
		assertEquals(ProtocalObserver.ERROR_PARSEDATA, notJson.await().error);

		// The proxy properties still name this stopped server, so the connection fails and no data
		// comes back.
		server.stop(0);
		Reply down = new Reply();
		calleTo.request(down, SchemaDef.LOG_ADV, new LogAdvRequestData());
		assertEquals(ProtocalObserver.ERROR_NODATA, down.await().error);
	}

	@Test
	public void aFailedConnectionIsRetried() throws Exception {
		// Four dropped connections outlast one try per path (and the JDK's own repeat of a
		// POST), not the three tries each path allows.
		final AtomicInteger hits = new AtomicInteger();
		serve(exchange -> {
			// The first four connections are closed with no response; the fifth gets a valid
			// log/adv reply.
			if (hits.incrementAndGet() <= 4) {
				exchange.close();
				return;
			}
			answer(exchange, "{\"command\":\"log/adv\",\"result\":{\"code\":0,\"tips\":\"ok\"}}");
		});
		assertEquals("ok", ((CommonResult) send(SchemaDef.LOG_ADV, new LogAdvRequestData())).tips);
	}
}
