/*
 * Stand-in for the billing server (UrlDef.getZBUrl, path /Billing/bill) and the user-center attach
 * server (UrlDef.getAttachUrl, path /ucenter/user/Attach), which can't be had here. It listens on
 * 127.0.0.1 only, reads each request (the "zbwxsrv#########" prefix, then the protocol JSON, or
 * the framed body: 4-byte little-endian length, JSON, 4-byte little-endian length, payload) and
 * answers it from what it read. Payments are never paid: it is a billing stand-in.
 *
 * Start:  java -cp target/classes:<android-all jar, for org.json> billingserver.BillingServer [port]
 * The SDK reaches it through the JVM's proxy setting: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=port
 */
package billingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Two handlers of this class share one HttpServer, one id counter whose first value is 10001, and
 * the map of transaction amounts, so a txid made by transaction/create is found again by
 * transaction/result until the process ends. handle passes each body to answer and sends the JSON
 * with status 200, or sends status 400 and the exception's message when answer throws. Only the
 * attach context takes attach/upload, and only the billing context takes the other commands; a
 * command sent to the wrong context gets code 1. An empty or "0" uid gets a fresh one, echoed in
 * serviceInfo.
 */
public class BillingServer implements HttpHandler {
	private static final String PREFIX = "zbwxsrv#########";
	private static final AtomicInteger serial = new AtomicInteger(10000);
	private static final Map<String, String> amounts = new ConcurrentHashMap<String, String>();

	private final boolean attachServer;

	private BillingServer(boolean attachServer) {
		this.attachServer = attachServer;
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/Billing/bill", new BillingServer(false));
		server.createContext("/ucenter/user/Attach", new BillingServer(true));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("billing server stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		int status = 200;
		byte[] reply;
		try {
			reply = answer(body, exchange.getRequestHeaders().getFirst("Host"))
					.toString().getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = 400;
			reply = ("bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	private JSONObject answer(byte[] body, String host) throws Exception {
		if (body.length < PREFIX.length()
				|| !PREFIX.equals(new String(body, 0, PREFIX.length(), StandardCharsets.US_ASCII))) {
			throw new IllegalArgumentException("no " + PREFIX + " prefix");
		}
		ByteBuffer in = ByteBuffer.wrap(body, PREFIX.length(), body.length - PREFIX.length())
				.order(ByteOrder.LITTLE_ENDIAN);
		int payload = 0;
		byte[] protocol;
		if (in.hasRemaining() && in.get(in.position()) == '{') {
			protocol = new byte[in.remaining()];
			in.get(protocol);
		} else {
			protocol = new byte[in.getInt()];
			in.get(protocol);
			payload = in.getInt();
			if (payload != in.remaining()) {
				throw new IllegalArgumentException("payload length " + payload + ", "
						+ in.remaining() + " bytes sent");
			}
		}
		JSONObject request = new JSONObject(new String(protocol, StandardCharsets.UTF_8));
		String command = request.getString("command");

		String uid = request.getJSONObject("serviceInfo").optString("uid");
		if (uid.length() == 0 || uid.equals("0")) {
			uid = next();
		}
		JSONObject reply = new JSONObject();
		reply.put("command", command);
		reply.put("serviceInfo", new JSONObject()
				.put("activeTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))
				.put("uid", uid));
		int code = 0;
		String tips = "ok";
		if (attachServer != command.equals("attach/upload")) {
			command = "";
		}
		switch (command) {
		case "user/login": {
			JSONObject loginInfo = request.getJSONObject("loginInfo");
			reply.put("loginResult", new JSONObject()
					.put("loginType", loginInfo.getString("loginType"))
					.put("loginWay", loginInfo.getString("loginWay"))
					.put("access_token", "token-" + loginInfo.getString("code") + "-" + next())
					.put("name", "user" + uid)
					.put("userid", uid)
					.put("nick", "player" + uid)
					.put("sex", "0"));
			break;
		}
		case "user/refreshtoken":
			reply.put("tokenInfo", new JSONObject()
					.put("tokenWay", request.getJSONObject("tokenInfo").getString("tokenWay"))
					.put("access_token", "token-" + next()));
			break;
		case "transaction/create": {
			JSONObject createTx = request.getJSONObject("createTx");
			String txid = "tx" + next();
			amounts.put(txid, createTx.getString("amount"));
			reply.put("createTxResult", new JSONObject()
					.put("txWay", createTx.getString("txWay"))
					.put("txid", txid)
					.put("notifyUrl", "http://" + host + "/Billing/notify?txid=" + txid));
			break;
		}
		case "transaction/result": {
			JSONObject txInfo = request.getJSONObject("txInfo");
			String txid = txInfo.getString("txid");
			String amount = amounts.get(txid);
			if (amount == null) {
				code = 2;
				tips = "no transaction " + txid;
				break;
			}
			reply.put("TxResult", new JSONObject()
					.put("txWay", txInfo.getString("txWay"))
					.put("txid", txid)
					.put("amount", amount)
					.put("result", "unpaid"));
			break;
		}
		case "log/adv":
			break;
		case "log/actionlog":
		case "attach/upload":
			tips = "received " + payload + " bytes";
			break;
		default:
			code = 1;
			tips = "unknown command " + request.getString("command");
		}
		reply.put("result", new JSONObject().put("code", code).put("tips", tips));
		return reply;
	}

	private static String next() {
		return String.valueOf(serial.incrementAndGet());
	}
}
