package com.s.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server (not part of the app): plays the outside services that the SDK talks to, for the tests and the
 * start command only. It listens on 127.0.0.1 as an HTTP proxy (start() points http.proxyHost/http.proxyPort at it),
 * reads the absolute URI of each request and serves:
 * - the SDK API's analytics endpoint (any host but the TY one, paths under /analytics/): keeps each event posted;
 * - the TY account server (api.tysdk.example): /onekey makes and keeps a new account with a random password,
 *   /login checks account and password and answers the user;
 * - the TY channel's billing (api.tysdk.example/pay): answers unpaid unless a test's own call sets it paid.
 * Any other path is 404.
 */
public final class StandInServer {
    private static final String TY_HOST = "api.tysdk.example";

    /** analytics events received, each its params plus "path" */
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** TY accounts made: account -> password */
    private final Map<String, String> accounts = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final SecureRandom random = new SecureRandom();
    private volatile boolean paid;
    private final HttpServer server;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a stand-in server and points the JVM's HTTP proxy settings at it. */
    public static StandInServer start() throws IOException {
        StandInServer stub = new StandInServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    /** Billing: whether a pay request is answered paid. Only a test sets it. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        Map<String, String> params = parse(uri.getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JSONObject answer = TY_HOST.equals(host) ? ty(uri.getPath(), params) : api(uri.getPath(), params);
        byte[] body = answer == null ? "not found".getBytes(StandardCharsets.UTF_8) : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private JSONObject api(String path, Map<String, String> params) {
        if (!path.startsWith("/analytics/")) {
            return null;
        }
        if (!params.containsKey("event")) {
            return json("errno", 1, "errmsg", "event is required");
        }
        params.put("path", path);
        events.add(params);
        return json("errno", 0, "errmsg", "ok", "data", json("id", events.size()));
    }

    private JSONObject ty(String path, Map<String, String> params) {
        switch (path) {
            case "/onekey": {
                String account = "ty" + (100001 + accounts.size());
                String password = Long.toString(random.nextLong() & Long.MAX_VALUE, 36).substring(0, 8);
                accounts.put(account, password);
                return json("code", 0, "data", json("account", account, "password", password));
            }
            case "/login": {
                String password = accounts.get(params.get("account"));
                if (password == null) {
                    return json("code", 1, "msg", "账号不存在");
                }
                if (!password.equals(params.get("password"))) {
                    return json("code", 2, "msg", "密码错误");
                }
                String account = params.get("account");
                return json("code", 0, "data", json("uid", account.substring(2), "account", account, "token", Long.toHexString(random.nextLong())));
            }
            case "/pay":
                return paid ? json("code", 0, "data", new JSONObject(params)) : json("code", 3, "msg", "未支付");
            default:
                return null;
        }
    }

    private static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            try {
                json.put((String) pairs[i], pairs[i + 1]);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<String, String>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}
