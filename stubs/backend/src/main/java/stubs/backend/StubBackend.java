/*
 * Stand-in for the app's backend servers (the real ones can't be had here). One local HTTP server
 * answers the shopping API (SHOP) and the wifi APIs (CUSTOMER, MANAGE, PORTAL) from in-memory state
 * and a seeded catalogue. This file holds the server, the envelope, request parsing, accounts,
 * tokens and SMS codes; ShopApi and WifiApi hold the endpoints.
 */
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {
  /** Path prefixes: Constants.BASE_URL = url()+SHOP, WifiApi.BASE_CUSTOMER_URL = url()+CUSTOMER, ... */
  public static final String SHOP = "/shop/";
  public static final String CUSTOMER = "/api/customer/";
  public static final String MANAGE = "/api/manage/";
  public static final String PORTAL = "/portal/api/customer/";

  static final String OK = "000000", FAIL = "999999", BAD_TOKEN = "508021";
  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  static final long CODE_TTL_MS = 5 * 60_000L;
  private static final byte[] PNG = Base64.getDecoder().decode(
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

  private final HttpServer server;
  private final ExecutorService pool;
  private final Map<String, Route> routes = new HashMap<>();
  private final Object lock = new Object();
  private final SecureRandom random = new SecureRandom();
  private volatile boolean verbose;
  final String base;
  final JsonObject catalogue;

  // Accounts are shared by both apps and keyed by phone; tokens map to accounts.
  final Map<String, Account> accounts = new LinkedHashMap<>();
  final Map<String, Account> accountsById = new HashMap<>();
  private final Map<String, Account> tokens = new HashMap<>();
  private final Map<String, String[]> pendingCodes = new HashMap<>(); // phone -> {code, expiry}
  private final Map<String, String> lastCodes = new HashMap<>();
  private int nextId = 10001;

  /** One user of either app. Money is kept in cents. */
  static final class Account {
    String id, phone, userNo, name, password, parentId, remarks = "", realName, idCard;
    String payNickName, createTime, lastLoginTime, portraitUrl = "";
    int type;              // 0 main account, 1 partner, 3 merchant
    int rewardPercent = 100;
    long balance, withdrawing;
    long payChangeAllowedUntil;
  }

  static final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final String code;
    Fail(String code, String msg) { super(msg, null, false, false); this.code = code; }
    Fail(String msg) { this(FAIL, msg); }
  }

  /** A success reply whose msg is worth showing (the callers toast it). */
  static final class Said {
    final String msg; final Object data;
    Said(String msg, Object data) { this.msg = msg; this.data = data; }
  }

  static Said said(String msg) { return new Said(msg, msg); }

  interface Handler { Object handle(Req r); }

  private static final class Route {
    final String method; final boolean auth; final Handler handler;
    Route(String m, boolean a, Handler h) { method = m; auth = a; handler = h; }
  }

  /** A parsed request: query parameters, the JSON body and the caller (null when anonymous). */
  static final class Req {
    final Map<String, String> query = new HashMap<>();
    JsonObject body = new JsonObject();
    String token;
    Account user;

    String s(String k) {
      JsonElement e = query.containsKey(k) ? new JsonPrimitive(query.get(k)) : body.get(k);
      return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Trimmed value, or null when absent or blank. */
    String opt(String k) {
      String v = s(k);
      return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    String need(String k, String what) {
      if (opt(k) == null) throw new Fail("请输入" + what);
      return opt(k);
    }

    int i(String k, int def) {
      try { return opt(k) == null ? def : (int) Double.parseDouble(opt(k)); } catch (NumberFormatException e) { throw new Fail("参数" + k + "格式错误"); }
    }

    double d(String k, double def) {
      try { return opt(k) == null ? def : Double.parseDouble(opt(k)); } catch (NumberFormatException e) { return def; }
    }

    /** A JSON array, or comma-separated text. */
    List<String> list(String k) {
      List<String> out = new ArrayList<>();
      if (body.get(k) instanceof JsonArray) for (JsonElement x : body.getAsJsonArray(k)) out.add(x.getAsString());
      else if (opt(k) != null) for (String x : opt(k).split(",")) if (!x.isBlank()) out.add(x.trim());
      return out;
    }

    /** Paging: pageIndex/pageSize, or a nested "page": {page, pageSize}. */
    private int paging(String key, String nested, int def) {
      JsonElement p = body.get("page");
      if (opt(key) == null && p instanceof JsonObject && ((JsonObject) p).has(nested)) return ((JsonObject) p).get(nested).getAsInt();
      return i(key, def);
    }

    int pageIndex() { return Math.max(1, paging("pageIndex", "page", 1)); }

    int pageSize() { return Math.max(1, Math.min(100, paging("pageSize", "pageSize", 10))); }

    Account me() {
      if (user == null) throw new Fail(BAD_TOKEN, "登录失效，请重新登录");
      return user;
    }
  }

  private StubBackend(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    catalogue = JsonParser.parseString(readCatalogue().replace("{base}", base)).getAsJsonObject();
    new ShopApi(this);
    new ShopZeroApi(this);
    new ShopAccountApi(this);
    new ShopMoneyApi(this);
    new ShopHomeApi(this);
    new ShopSearchApi(this);
    new ShopVipMallApi(this);
    new WifiApi(this);
    server.createContext("/", this::exchange);
    pool = Executors.newFixedThreadPool(4, r -> {
      Thread t = new Thread(r, "stub-backend");
      t.setDaemon(true);
      return t;
    });
    server.setExecutor(pool);
    server.start();
  }

  /** Starts on 127.0.0.1:port (0 = a free port). */
  public static StubBackend start(int port) {
    try {
      return new StubBackend(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Base URL without a trailing slash, e.g. http://127.0.0.1:43210 */
  public String url() { return base; }

  public void stop() {
    server.stop(0);
    pool.shutdownNow();
  }

  /** The last SMS code issued for this phone (used or not), or null. */
  /** Publishes a new app version (as the back office would): getByType answers it from now on. */
  public synchronized void publishVersion(int appType, String version) {
    JsonObject v = new JsonObject();
    v.addProperty("appType", appType);
    v.addProperty("version", version);
    v.addProperty("forceUpdate", 0);
    v.addProperty("downloadUrl", base + "/static/app-" + version + ".apk");
    JsonArray versions = catalogue.getAsJsonArray("versions"), updated = new JsonArray();
    updated.add(v);
    updated.addAll(versions);
    catalogue.add("versions", updated);
  }

  public String smsCode(String phone) {
    synchronized (lock) { return lastCodes.get(phone); }
  }

  public static void main(String[] args) throws InterruptedException {
    StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    b.verbose = true;
    System.out.println(b.url());
    System.out.flush();
    Thread.currentThread().join();
  }

  private static String readCatalogue() throws IOException {
    try (InputStream in = StubBackend.class.getResourceAsStream("/stubs/backend/catalogue.json")) {
      if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    Path p = Path.of("stubs/backend/src/main/resources/stubs/backend/catalogue.json"); // run from the repo root
    if (Files.exists(p)) return Files.readString(p);
    throw new IOException("catalogue.json not on the classpath");
  }

  void add(String method, String path, boolean auth, Handler h) {
    routes.put(path, new Route(method, auth, h));
  }

  private void exchange(HttpExchange ex) {
    try {
      String path = ex.getRequestURI().getPath();
      if (path.startsWith("/static/")) {
        send(ex, 200, "image/png", PNG);
        return;
      }
      Route route = routes.get(path);
      Map<String, Object> reply;
      if (route == null) reply = envelope(FAIL, "no such endpoint: " + path, null);
      else if (!route.method.equals(ex.getRequestMethod())) reply = envelope(FAIL, "use " + route.method + " for " + path, null);
      else {
        Req req = parse(ex);
        synchronized (lock) {
          req.user = req.token == null ? null : tokens.get(req.token);
          // a shopping call with a token this server doesn't know: the session is over
          reply = req.token != null && req.user == null && path.startsWith(SHOP)
              ? envelope(BAD_TOKEN, "登录失效，请重新登录", null) : call(route, req);
        }
      }
      if (verbose) System.err.println("[stub-backend] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("code"));
      send(ex, route == null ? 404 : route.method.equals(ex.getRequestMethod()) ? 200 : 405,
          "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) {
      System.err.println("[stub-backend] " + e);
    } finally {
      ex.close();
    }
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    ex.getResponseBody().write(body);
  }

  private static Map<String, Object> call(Route route, Req req) {
    if (route.auth && req.user == null) return envelope(BAD_TOKEN, "登录失效，请重新登录", null);
    try {
      Object data = route.handler.handle(req);
      if (data instanceof Said) return envelope(OK, ((Said) data).msg, ((Said) data).data);
      return envelope(OK, "操作成功", data);
    } catch (Fail f) {
      return envelope(f.code, f.getMessage(), null);
    } catch (RuntimeException e) {
      return envelope(FAIL, "服务异常: " + e, null);
    }
  }

  private static Req parse(HttpExchange ex) throws IOException {
    Req r = new Req();
    String q = ex.getRequestURI().getRawQuery();
    if (q != null) for (String pair : q.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      r.query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
    try {
      JsonElement body = text.isEmpty() ? null : JsonParser.parseString(text);
      if (body instanceof JsonObject) r.body = (JsonObject) body;
      else if (body instanceof JsonArray) r.body.add("list", body);  // a bare list: its items under "list"
    } catch (RuntimeException e) {
      // not JSON: the query alone counts
    }
    String t = ex.getRequestHeaders().getFirst("token");
    r.token = t == null || t.trim().isEmpty() ? null : t.trim();
    return r;
  }

  static Map<String, Object> envelope(String code, String msg, Object data) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("code", code);
    m.put("msg", msg);
    if (data != null) m.put("data", data);
    return m;
  }

  // ---- small helpers shared by the endpoint classes ----

  static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static <T> List<T> slice(List<T> all, int pageIndex, int pageSize) {
    int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
    return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
  }

  /** The paging envelope of BaseListResponse / WifiBaseListResponse. */
  static Map<String, Object> listPage(List<?> all, Req r) {
    int idx = r.pageIndex(), size = r.pageSize();
    List<?> list = slice(all, idx, size);
    return map("limit", size, "pageIndex", idx, "pageSize", size, "resultNumber", list.size(),
        "total", all.size(), "totalPages", (all.size() + size - 1) / size, "list", list);
  }

  static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

  static String yuan(long cents) { return String.format("%d.%02d", cents / 100, Math.abs(cents % 100)); }

  static JsonArray arr(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }

  // ---- accounts, tokens and SMS codes ----

  static void checkPhone(String phone) {
    if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
  }

  /** Makes a random code for the phone, logs it for the person at the keyboard, and keeps it. */
  String sendCode(String phone) {
    checkPhone(phone);
    String code = String.format("%06d", random.nextInt(1_000_000));
    pendingCodes.put(phone, new String[]{code, Long.toString(System.currentTimeMillis() + CODE_TTL_MS)});
    lastCodes.put(phone, code);
    System.err.println("[stub-backend] SMS code for " + phone + ": " + code);
    return code;
  }

  /** Accepts a code once; a wrong or expired code fails. */
  void useCode(String phone, String code) {
    String[] c = pendingCodes.get(phone);
    if (code == null || code.trim().isEmpty()) throw new Fail("请输入验证码");
    if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw new Fail("验证码已失效，请重新获取");
    if (!c[0].equals(code.trim())) throw new Fail("验证码错误");
    pendingCodes.remove(phone);
  }

  Account account(String phone) { return accounts.get(phone); }

  Account byId(String id) { return id == null ? null : accountsById.get(id); }

  Account createAccount(String phone, String name, int type, String parentId) {
    checkPhone(phone);
    Account a = new Account();
    a.id = Integer.toString(nextId++);
    a.userNo = "NO" + a.id;
    a.phone = phone;
    a.name = name != null ? name : "用户" + phone.substring(7);
    a.type = type;
    a.parentId = parentId;
    a.createTime = now();
    accounts.put(phone, a);
    accountsById.put(a.id, a);
    return a;
  }

  String issueToken(Account a) {
    String t = UUID.randomUUID().toString().replace("-", "");
    tokens.put(t, a);
    a.lastLoginTime = now();
    return t;
  }

  /** Ends one session: its token is refused from now on. */
  void dropToken(String token) { tokens.remove(token); }

  /** Deletes the account: its phone is free again and every token of it is refused. */
  void deleteAccount(Account a) {
    accounts.remove(a.phone);
    accountsById.remove(a.id);
    tokens.values().removeIf(x -> x == a);
  }

  void changePhone(Account a, String phone) {
    accounts.remove(a.phone);
    a.phone = phone;
    accounts.put(phone, a);
  }
}
