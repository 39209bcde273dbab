/*
 * Stand-in for the app's backend servers: the wifi APIs (WifiApiInterface on BASE_CUSTOMER_URL,
 * BASE_MANAGE_URL and BASE_PRIVARA_URL, under StubBackend.CUSTOMER, MANAGE and PORTAL). Login,
 * profile, wifis, code plates, partners and merchants (sub-users), bills and reports, withdrawals
 * with real-name proof, and promote tokens, all in memory. Bills come from recorded connections:
 * GET /debug/connect?wifiAccountId=..&count=..[&date=yyyy-MM-dd] records some and shares the
 * reward up the account chain (each level keeps its rewardPercent, the top account the rest).
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubs.backend.StubBackend.*;

/**
 * Registers every handler with StubBackend in the constructor, keyed by HTTP method and path and
 * flagged by whether it needs a token, so requests reach the private methods below only through
 * that table. All handlers share the in-memory maps and lists, and one counter, seq, which numbers
 * promote tokens, withdrawals, plate-log rows and wifi ids (offset by 20000). Money flows in one
 * direction: connect() credits each account's balance, apply() moves cents from balance to
 * withdrawing, and settle() later takes them off withdrawing. settle() runs only when queryData,
 * getPersonalCenter or queryApplyByPage is called. Plate reports are rebuilt on each call from
 * plateLog, plates and connections, while money reports read the stored bills.
 */
final class WifiApi {
  private static final int MAIN = 0, PARTNER = 1, MERCHANT = 3;
  private static final String U = "user/operate/v1/", BZ = "user/business/v1/", BILL = "AppUserBill/v1/", PT = "promoteToken/v1/";

  static final class Wifi { String id, ownerId, holderId, name, account, password, createTime, updateTime; }
  static final class Plate { String cipher, qrId, belongType, wifiId, boundOn; int codeType; boolean disabled; } // codeType 1: a wifi's own code
  static final class Bill { String date, userId, fromId; int num; long cents; }
  static final class Withdrawal { String id, userId, time; long cents, at; int status; } // 1 pending, 2 paid

  private final StubBackend b;
  private final Map<String, Wifi> wifis = new LinkedHashMap<>();
  private final Map<String, Plate> plates = new LinkedHashMap<>();
  private final List<String[]> plateLog = new ArrayList<>();       // {id, wifiId, logType 1 bind / 2 unbind, time}
  private final List<String[]> connections = new ArrayList<>();    // {date, wifiId, count}
  private final List<Bill> bills = new ArrayList<>();
  private final List<Withdrawal> withdrawals = new ArrayList<>();
  private final Map<String, Map<String, Object>> qrTexts = new HashMap<>(); // by wifi id
  private final List<String[]> promoteTokens = new ArrayList<>();  // {id, userId, wordContent}
  private final Map<String, Integer> businessTokenOpen = new HashMap<>();
  private final long minWithdrawCents, centsPerConnection;
  private int seq = 1;

  private void get(String path, Handler h) { b.add("GET", CUSTOMER + path, true, h); }

  private void post(String path, Handler h) { b.add("POST", CUSTOMER + path, true, h); }

  WifiApi(StubBackend b) {
    this.b = b;
    JsonObject config = b.catalogue.getAsJsonObject("config");
    minWithdrawCents = new BigDecimal(config.get("minWithdraw").getAsString()).movePointRight(2).longValue();
    centsPerConnection = config.get("centsPerConnection").getAsLong();
    for (JsonElement e : arr(b.catalogue, "plates")) {
      Plate p = GSON.fromJson(e, Plate.class);
      plates.put(p.cipher, p);
    }
    // no token needed
    b.add("POST", CUSTOMER + "login/app/v1/phoneLogin", false, this::login);
    b.add("GET", CUSTOMER + "login/app/v1/getVerificationCode", false, r -> {
      String phone = r.need("account", "手机号");
      checkPhone(phone);
      if (r.i("type", 1) == 7 && b.account(phone) == null) throw new Fail("该手机号未注册");
      b.sendCode(phone);
      return said("验证码已发送");
    });
    b.add("GET", PORTAL + "appVersion/v1/getByType", false, r -> {
      for (JsonElement e : arr(b.catalogue, "versions"))
        if (e.getAsJsonObject().get("appType").getAsString().equals(r.opt("appType") == null ? "1" : r.opt("appType"))) return e;
      throw new Fail("暂无该类型的版本");
    });
    b.add("GET", MANAGE + "advert/manager/v1/findAdvertByUseModuleCode", false, this::adverts);
    b.add("GET", "/debug/connect", false, this::connect);

    // profile
    get(U + "sendVerificationCode", r -> {
      Account other = b.account(r.need("phone", "手机号"));
      if (other != null && other != r.me()) throw new Fail("该手机号已被其他账号使用");
      b.sendCode(r.opt("phone"));
      return said("验证码已发送");
    });
    get(U + "checkCode", r -> {
      b.useCode(myPhone(r, "phone"), r.opt("code"));
      return said("验证通过");
    });
    get(U + "changePhone", r -> {
      String phone = r.need("phone", "新手机号");
      checkPhone(phone);
      if (b.account(phone) != null) throw new Fail("该手机号已被其他账号使用");
      b.useCode(phone, r.opt("code"));
      b.changePhone(r.me(), phone);
      return new Said("手机号修改成功", phone);
    });
    get(U + "changeName", r -> new Said("修改成功", r.me().name = name(r.need("name", "名称"))));
    post(U + "changePassword", r -> {
      String pw = r.need("password", "密码");
      if (pw.length() < 6 || pw.length() > 12) throw new Fail("密码为6-12位");
      r.me().password = pw;
      return said("密码设置成功");
    });
    get(U + "getPersonalCenter", this::personalCenter);
    get(U + "getUserMsgById", r -> {
      Account a = r.opt("userId") == null ? r.me() : below(r.me(), r.opt("userId"));
      return map("id", a.id, "name", a.name, "phone", a.phone, "remarks", a.remarks, "rewardPercent", a.rewardPercent + "%",
          "authentication", a.realName == null ? 0 : 1, "nameAuthentication", a.realName, "idNo", mask(a.idCard),
          "withdrawalAmount", yuan(a.balance));
    });

    // withdrawal: real-name proof, a bound pay account, then apply
    get(U + "sendWithdrawAccountChangeCode", r -> {
      b.sendCode(myPhone(r, "phone"));
      return said("验证码已发送");
    });
    get(U + "verifyWithdrawAccountChangeCode", r -> {
      b.useCode(myPhone(r, "phone"), r.opt("msgCode"));
      r.me().payChangeAllowedUntil = System.currentTimeMillis() + 10 * 60_000L;
      return said("验证通过");
    });
    post(U + "withdrawAccountChange", r -> { // code: the pay platform's authorisation code
      Account me = r.me();
      String code = r.need("code", "授权码");
      if (me.payNickName != null && me.payChangeAllowedUntil < System.currentTimeMillis()) throw new Fail("请先完成短信验证");
      me.payNickName = "微信用户" + code.substring(Math.max(0, code.length() - 4));
      me.payChangeAllowedUntil = 0;
      return new Said("提现账号绑定成功", me.payNickName);
    });
    get("withdraw/v1/verify", this::verifyIdentity);
    get("withdraw/v1/apply", this::apply);
    get("withdraw/v1/queryData", r -> {
      Account me = r.me();
      settle();
      return map("hasRealNameProve", me.realName == null ? 0 : 1, "realName", me.realName, "idCard", mask(me.idCard),
          "minAmount", yuan(minWithdrawCents), "payNickName", me.payNickName, "phone", me.phone,
          "withdrawAbleAmount", yuan(me.balance), "withdrawingAmount", yuan(me.withdrawing));
    });
    get("withdraw/v1/queryApplyByPage", this::withdrawals);

    // partners and merchants
    post(U + "getWifiSubUserListByPage", r -> listPage(children(r.me(), r.i("userType", MERCHANT), r.opt("userName")).stream()
        .map(a -> map("id", a.id, "name", a.name, "time", a.createTime)).collect(Collectors.toList()), r));
    post(U + "checkUserPartner", this::checkSubUser);
    post(U + "addUserPartner", r -> addSubUser(r, PARTNER));
    post(BZ + "checkUserBusiness", this::checkSubUser);
    post(BZ + "addUserBusiness", r -> addSubUser(r, MERCHANT));
    post("myPartner/v1/getMyPartnerList", this::partnerList);
    get(U + "updateUserRemark", r -> {
      below(r.me(), r.need("userId", "用户")).remarks = r.s("remark") == null ? "" : r.s("remark").trim();
      return said("修改成功");
    });
    get(BZ + "changeProfit", r -> {
      merchant(r.me(), r.need("userId", "商家")).rewardPercent = percent(r.need("profit", "分润比例"));
      return said("修改成功");
    });
    get(BZ + "changeName", r -> {
      merchant(r.me(), r.need("userId", "商家")).name = name(r.need("name", "名称"));
      return said("修改成功");
    });

    // bills and reports: group the caller's bills, or its code-plate events, by day, month or the account directly below it
    post(BILL + "getReachNumMonthAgentReport", r -> report(r, plateBills(r.me(), 2), "startDate", "endDate", x -> x.date.substring(0, 7), false));
    post(BILL + "getReachNumMonthAgentReportDetails", r -> report(r, plateBills(r.me(), 2), "detailsDate", "detailsDate", x -> directlyBelow(r.me(), x.fromId), true));
    post(BILL + "getAppUserActivityDayBill", r -> report(r, plateBills(r.me(), r.i("queryListType", 0)), "startDate", "endDate", x -> x.date, false));
    post(BILL + "getAppUserActivityDayBillDetail", r -> report(r, plateBills(r.me(), r.i("queryListType", 0)), "billDate", "billDate", x -> directlyBelow(r.me(), x.fromId), true));
    post(BILL + "getAppUserActivityTotalNum", r -> String.valueOf(myBills(r, plateBills(r.me(), r.i("queryListType", 0)), "startDate", "endDate")
        .stream().mapToInt(x -> x.num).sum()));
    post(BILL + "getWifiSubUserListByPage", r -> children(r.me(), r.i("userType", PARTNER), null).stream()
        .map(a -> map("id", a.id, "name", a.name, "time", a.createTime)).collect(Collectors.toList()));
    post("AppUserDayBill/v1/getAppUserDayBillList", r -> report(r, bills, "startTime", "endTime", x -> x.date, false));
    post("AppUserDayBill/v1/getAppUserDayBillDetailedList", r -> report(r, bills, "date", "date", x -> directlyBelow(r.me(), x.fromId), true));

    // wifis; a merchant holds the wifis distributed to it
    get(U + "getUserWifiAccount", r -> wifiFull(visible(r.me(), r.need("wifiId", "WiFi"))));
    post(U + "create", this::createWifi);
    post(U + "update", r -> {
      Wifi w = owned(r.me(), r.need("id", "WiFi"));
      String account = r.opt("wifiAccount") != null ? r.opt("wifiAccount") : w.account;
      String password = r.s("wifiPassword") != null ? r.s("wifiPassword") : w.password;
      checkWifi(r.me(), account, password, w);
      w.account = account;
      w.password = password;
      if (r.opt("wifiName") != null) w.name = r.opt("wifiName");
      w.updateTime = now();
      return new Said("修改成功", w.id);
    });
    b.add("DELETE", CUSTOMER + U + "deleteById", true, r -> {
      Wifi w = owned(r.me(), r.need("id", "WiFi"));
      plates.values().removeIf(p -> p.cipher.equals("SYS" + w.id));
      for (Plate p : plates.values()) if (w.id.equals(p.wifiId)) p.wifiId = null;
      wifis.remove(w.id);
      return new Said("删除成功", w.id);
    });
    post(U + "getWifiListByPage", this::wifiList);
    get(U + "distributionWifi", r -> {
      if (!wifis.containsKey(r.need("wifiAccountId", "WiFi"))) throw new Fail("508537", "WiFi不存在"); // the app's code for a missing wifi
      Wifi w = owned(r.me(), r.opt("wifiAccountId"));
      Account m = merchant(r.me(), r.need("userId", "商家"));
      if (w.holderId != null) throw new Fail(w.holderId.equals(m.id) ? "该WiFi已分配给此商家" : "该WiFi已分配给其他商家，请先回收");
      w.holderId = m.id;
      return new Said("分配成功", w.id);
    });
    post(U + "recycleWifi", r -> batch(r, w -> {
      if (w.holderId == null) throw new Fail("508563", "WiFi【" + w.account + "】未分配，无需回收");
      w.holderId = null;
    }, "回收成功"));
    post(U + "delBatchWifi", r -> batch(r, w -> { // deletes the wifis; their plates are freed
      plates.values().removeIf(p -> p.cipher.equals("SYS" + w.id));
      for (Plate p : plates.values()) if (w.id.equals(p.wifiId)) p.wifiId = null;
      wifis.remove(w.id);
    }, "删除成功"));

    // code plates
    post(U + "getWifiBindingListByPage", r -> {
      Wifi w = visible(r.me(), r.need("wifiAccountId", "WiFi"));
      List<Map<String, Object>> rows = new ArrayList<>();
      for (String[] l : plateLog)
        if (l[1].equals(w.id)) rows.add(0, map("id", l[0], "logType", Integer.parseInt(l[2]), "logTypeStr", l[2].equals("1") ? "绑定" : "解绑", "time", l[3]));
      return listPage(rows, r);
    });
    get(U + "getUserWifiAccountByCipher", r -> {
      Plate p = plate(r.need("cipher", "二维码"));
      if (p.wifiId == null) throw new Fail("508532", "该二维码牌未绑定WiFi");
      Map<String, Object> m = wifiFull(wifis.get(p.wifiId));
      m.putAll(map("id", null, "wifiAccountId", p.wifiId, "wifiQrCodeId", p.qrId, "codeType", p.codeType, "belongType", p.belongType,
          "codeState", 1, "codeStatus", 1));
      return m;
    });
    get(U + "unbindingWifiQr", r -> { // a plate by its wifiQrCodeId, from a wifi the caller may see; a wifi's own code stays
      String qrId = r.need("wifiQrCodeId", "二维码");
      Plate p = plates.values().stream().filter(x -> qrId.equals(x.qrId)).findFirst().orElseThrow(() -> new Fail("508531", "请扫描正确的二维码"));
      if (p.wifiId == null) throw new Fail("508532", "该二维码牌未绑定WiFi");
      if (p.codeType == 1) throw new Fail("WiFi自带的二维码不能解绑");
      Wifi w = visible(r.me(), p.wifiId);
      unbind(p);
      return new Said("解绑成功", w.id);
    });
    get(U + "bindingWifiQr", r -> bind(r.opt("cipher"), visible(r.me(), r.need("wifiAccountId", "WiFi"))));
    get(BZ + "bindingWifiQr", r -> { // on behalf of a merchant, for a wifi distributed to it
      Account m = merchant(r.me(), r.need("userId", "商家"));
      Wifi w = owned(r.me(), r.need("wifiAccountId", "WiFi"));
      if (!m.id.equals(w.holderId)) throw new Fail("该WiFi未分配给此商家");
      return bind(r.opt("cipher"), w);
    });
    get(U + "getWifiQrCodeText", r -> qrText(visible(r.me(), r.need("wifiAccountId", "WiFi"))));
    post(U + "updateWifiQrCodeText", r -> {
      Map<String, Object> t = qrTexts.values().stream()
          .filter(x -> x.get("id").equals(r.opt("id")) || x.get("wifiQrCodeId").equals(r.opt("wifiQrCodeId"))).findFirst()
          .orElseThrow(() -> new Fail("二维码不存在"));
      visible(r.me(), ((String) t.get("id")).substring(1));
      for (String k : new String[]{"titleTop", "textTop", "titleFloor", "textFloor"}) {
        if (r.s(k) != null && r.s(k).length() > 30) throw new Fail("文字不能超过30个字");
        if (r.s(k) != null) t.put(k, r.s(k));
      }
      return new Said("保存成功", t.get("id"));
    });

    // promote tokens, and which merchants show them
    post(PT + "savePromoteToken", r -> {
      String text = r.need("wordContent", "内容");
      if (text.length() > 50) throw new Fail("内容不能超过50个字");
      if (r.opt("id") != null) {
        token(r.me(), r.opt("id"))[2] = text;
        return new Said("修改成功", r.opt("id"));
      }
      promoteTokens.add(new String[]{String.valueOf(seq), r.me().id, text});
      return new Said("添加成功", String.valueOf(seq++));
    });
    post(PT + "delPromoteToken", r -> {
      promoteTokens.remove(token(r.me(), r.need("id", "内容")));
      return said("删除成功");
    });
    get(PT + "getPromoteTokenList", r -> promoteTokens.stream().filter(t -> t[1].equals(r.me().id))
        .map(t -> map("id", t[0], "wordContent", t[2])).collect(Collectors.toList()));
    post(PT + "saveWordContentStatus", r -> {
      Account m = merchant(r.me(), r.need("businessId", "商家"));
      int open = r.i("isOpenBusinessToken", -1);
      if (open != 0 && open != 1) throw new Fail("状态错误");
      if (open == 1 && promoteTokens.stream().noneMatch(t -> t[1].equals(r.me().id))) throw new Fail("请先添加内容身份");
      businessTokenOpen.put(m.id, open);
      return new Said(open == 1 ? "已开启" : "已关闭", String.valueOf(open));
    });
    post(PT + "getBusinessTokenPage", r -> listPage(children(r.me(), MERCHANT, null).stream().map(a -> map("businessId", a.id,
        "businessName", a.name, "phone", a.phone, "isOpenBusinessToken", businessTokenOpen.getOrDefault(a.id, 0))).collect(Collectors.toList()), r));
  }

  // ---- login and adverts ----

  /** loginType "1": SMS code in veriCode (a new phone gets an account); "2": password in inputCode. */
  private Object login(Req r) {
    String phone = r.need("phone", "手机号");
    checkPhone(phone);
    Account a = b.account(phone);
    if ("2".equals(r.opt("loginType"))) {
      if (a == null || a.password == null) throw new Fail("该账号未设置密码，请使用验证码登录");
      if (!a.password.equals(r.s("inputCode"))) throw new Fail("账号或密码错误");
    } else {
      b.useCode(phone, r.opt("veriCode"));
      if (a == null) a = b.createAccount(phone, null, MAIN, null);
    }
    String token = b.issueToken(a);
    return map("id", a.id, "token", token, "phone", a.phone, "userName", a.name, "userNo", a.userNo, "userType", a.type,
        "isSetPassword", a.password == null ? 0 : 1, "createTime", a.createTime, "lastLoginTime", a.lastLoginTime);
  }

  private Object adverts(Req r) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : arr(b.catalogue, "adverts")) {
      JsonObject o = e.getAsJsonObject().deepCopy();
      if (o.get("moduleType").getAsInt() != r.i("moduleType", 0) || o.get("useModuleCode").getAsInt() != r.i("useModuleCode", 0)) continue;
      o.addProperty("useModuleId", r.opt("moduleType") + "-" + r.opt("useModuleCode"));
      out.add(o);
    }
    out.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
    return out;
  }

  // ---- accounts below the caller ----

  private static String myPhone(Req r, String key) {
    if (!r.me().phone.equals(r.opt(key))) throw new Fail("手机号与当前账号不一致");
    return r.me().phone;
  }

  private static String name(String n) {
    if (n.length() > 20) throw new Fail("名称不能超过20个字");
    return n;
  }

  private static int percent(String v) {
    try {
      double d = Double.parseDouble(v);
      if (d >= 0 && d <= 100 && d == Math.floor(d)) return (int) d;
    } catch (NumberFormatException ignored) { }
    throw new Fail("分润比例需为0-100的整数");
  }

  private static String mask(String id) { return id == null ? null : id.substring(0, 3) + "***********" + id.substring(id.length() - 4); }

  private Account merchant(Account me, String id) {
    Account a = b.byId(id);
    if (a == null || !me.id.equals(a.parentId) || a.type != MERCHANT) throw new Fail("商家不存在或不属于您");
    return a;
  }

  /** The caller or any account below it. */
  private Account below(Account me, String id) {
    for (Account a = b.byId(id); a != null; a = b.byId(a.parentId)) if (a == me) return b.byId(id);
    throw new Fail("用户不存在或不属于您");
  }

  private List<Account> children(Account me, int type, String like) {
    return b.accounts.values().stream().filter(a -> me.id.equals(a.parentId) && a.type == type)
        .filter(a -> like == null || a.name.contains(like) || a.phone.contains(like))
        .sorted(Comparator.comparing((Account a) -> a.createTime).reversed()).collect(Collectors.toList());
  }

  /** The phone may be new, or an account of its own that heads no one. */
  private Account checkSub(Req r) {
    String phone = r.need("phone", "手机号");
    checkPhone(phone);
    name(r.need("name", "名称"));
    percent(r.need("rewardPercent", "分润比例"));
    if (phone.equals(r.me().phone)) throw new Fail("不能添加自己");
    Account a = b.account(phone);
    if (a != null && (a.parentId != null || b.accounts.values().stream().anyMatch(x -> a.id.equals(x.parentId))))
      throw new Fail("该手机号已绑定其他账号");
    return a;
  }

  private Object checkSubUser(Req r) {
    checkSub(r);
    b.sendCode(r.opt("phone"));
    return said("验证码已发送");
  }

  /** Without code only a new phone; with the code sent by check*, also an existing account. */
  private Object addSubUser(Req r, int type) {
    Account a = checkSub(r);
    if (r.opt("code") != null) b.useCode(r.opt("phone"), r.opt("code"));
    else if (a != null) throw new Fail("该手机号已注册，需短信验证后添加");
    if (a == null) a = b.createAccount(r.opt("phone"), null, type, null);
    a.name = r.opt("name");
    a.type = type;
    a.parentId = r.me().id;
    a.rewardPercent = percent(r.opt("rewardPercent"));
    a.remarks = r.opt("remarks") == null ? "" : r.opt("remarks");
    a.createTime = now();
    return new Said("创建成功", a.id);
  }

  /** userType 1: partners, 3: merchants; sort 1-6: by income, connections or binding time, each descending then ascending. */
  private Object partnerList(Req r) {
    int sort = r.i("sort", 1);
    List<Account> subs = children(r.me(), r.i("userType", PARTNER), r.opt("condition"));
    Map<String, Long> cents = new HashMap<>();
    Map<String, Integer> num = new HashMap<>();
    for (Account a : subs) {
      cents.put(a.id, bills.stream().filter(x -> x.userId.equals(a.id)).mapToLong(x -> x.cents).sum());
      num.put(a.id, bills.stream().filter(x -> x.userId.equals(a.id)).mapToInt(x -> x.num).sum());
    }
    Comparator<Account> by = sort <= 2 ? Comparator.comparingLong(a -> cents.get(a.id))
        : sort <= 4 ? Comparator.comparingInt(a -> num.get(a.id)) : Comparator.comparing(a -> a.createTime);
    subs.sort(sort % 2 == 1 ? by.reversed() : by);
    return listPage(subs.stream().map(a -> map("id", a.id, "name", a.name, "money", yuan(cents.get(a.id)), "num", num.get(a.id)))
        .collect(Collectors.toList()), r);
  }

  // ---- connections, bills and reports ----

  private static String day(int offset, int field, String pattern) {
    Calendar c = Calendar.getInstance();
    c.add(field, offset);
    return new SimpleDateFormat(pattern).format(c.getTime());
  }

  private Object connect(Req r) {
    Wifi w = wifi(r.need("wifiAccountId", "WiFi"));
    int count = r.i("count", 1);
    String date = r.opt("date") == null ? day(0, Calendar.DATE, "yyyy-MM-dd") : r.opt("date");
    if (count < 1 || count > 100_000 || !date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("参数错误");
    connections.add(new String[]{date, w.id, String.valueOf(count)});
    long left = count * centsPerConnection;
    Account holder = b.byId(w.holderId != null ? w.holderId : w.ownerId);
    for (Account a = holder; a != null && left > 0; a = b.byId(a.parentId)) {
      Bill x = new Bill();
      x.cents = a.parentId == null ? left : left * a.rewardPercent / 100;
      x.date = date; x.userId = a.id; x.fromId = holder.id; x.num = count;
      bills.add(x);
      a.balance += x.cents;
      left -= x.cents;
    }
    return new Said("已记录", String.valueOf(count));
  }

  /** Connections a bound plate's wifi needs in one month, from the plate's binding on, for the plate to reach the standard. */
  private static final int STANDARD_CONNECTIONS = 10;

  /**
   * Code-plate events in the caller's tree, as one-plate bills from the wifi's holder: kind 0 a plate activated (the first
   * day its wifi is connected since the binding), 1 a plate bound, 2 a plate that reached the standard in a month.
   */
  private List<Bill> plateBills(Account me, int kind) {
    List<Bill> out = new ArrayList<>();
    if (kind == 1) {
      for (String[] l : plateLog) if (l[2].equals("1")) plateBill(out, me, l[1], l[3].substring(0, 10));
      return out;
    }
    for (Plate p : plates.values()) {
      if (p.wifiId == null || p.codeType == 1) continue;
      Map<String, Integer> months = new TreeMap<>();
      String first = null;
      for (String[] c : connections)
        if (c[1].equals(p.wifiId) && c[0].compareTo(p.boundOn) >= 0) {
          if (first == null || c[0].compareTo(first) < 0) first = c[0];
          months.merge(c[0].substring(0, 7), Integer.parseInt(c[2]), Integer::sum);
        }
      if (kind == 0 && first != null) plateBill(out, me, p.wifiId, first);
      if (kind == 2) months.forEach((m, n) -> { if (n >= STANDARD_CONNECTIONS) plateBill(out, me, p.wifiId, m + "-01"); });
    }
    return out;
  }

  private void plateBill(List<Bill> out, Account me, String wifiId, String date) {
    Wifi w = wifis.get(wifiId);
    if (w == null || !under(holder(w), me.id)) return;
    Bill x = new Bill();
    x.date = date; x.userId = me.id; x.fromId = holder(w); x.num = 1;
    out.add(x);
  }

  /** Whether the account id is the account top or below it. */
  private boolean under(String id, String top) {
    for (Account a = b.byId(id); a != null; a = b.byId(a.parentId)) if (a.id.equals(top)) return true;
    return false;
  }

  /** The caller's bills between two dates (a month or day prefix); queryType 1: from its own wifis, else userId: from that account's tree. */
  private List<Bill> myBills(Req r, List<Bill> src, String fromKey, String toKey) {
    String me = r.me().id, from = r.opt(fromKey), to = r.opt(toKey), sub = r.i("queryType", 0) == 1 ? me : r.opt("userId");
    boolean own = r.i("queryType", 0) == 1;
    if (sub != null) below(r.me(), sub);
    return src.stream().filter(x -> x.userId.equals(me) && (sub == null || (own ? x.fromId.equals(sub) : under(x.fromId, sub))))
        .filter(x -> (from == null || x.date.compareTo(from) >= 0) && (to == null || x.date.compareTo(to) <= 0 || x.date.startsWith(to)))
        .collect(Collectors.toList());
  }

  /**
   * Rows {id, date, dateNew, name, num, money, userType}. By user: one row per account directly below the caller (or the
   * caller), names filtered by condition, sort 1/2 money high/low first (count on plate reports, which carry no money),
   * 3/4 count high/low first. By date: newest first.
   */
  private Object report(Req r, List<Bill> src, String fromKey, String toKey, Function<Bill, String> key, boolean byUser) {
    Map<String, long[]> sums = new LinkedHashMap<>();
    for (Bill x : myBills(r, src, fromKey, toKey)) {
      long[] s = sums.computeIfAbsent(key.apply(x), k -> new long[2]);
      s[0] += x.num;
      s[1] += x.cents;
    }
    String cond = r.opt("condition");
    List<Map<String, Object>> rows = new ArrayList<>();
    sums.forEach((k, s) -> {
      Account from = byUser ? b.byId(k) : r.me();
      if (cond != null && !from.name.contains(cond) && !from.phone.contains(cond)) return;
      String date = byUser ? r.opt(fromKey) : k; // dateNew: what the details screen sends back
      rows.add(map("id", k, "date", date, "dateNew", date, "name", from.name, "num", (int) s[0], "money", yuan(s[1]),
          "userType", from == r.me() ? null : from.type == MERCHANT ? "商户" : "代理", "queryType", r.i("queryType", 0)));
    });
    int sort = r.i("sort", 1);
    boolean money = src == bills && sort <= 2;
    Comparator<Map<String, Object>> order = byUser
        ? Comparator.comparingDouble((Map<String, Object> m) -> money ? Double.parseDouble((String) m.get("money")) : (Integer) m.get("num"))
        : Comparator.comparing((Map<String, Object> m) -> (String) m.get("id"));
    rows.sort(byUser && sort % 2 == 0 ? order : order.reversed());
    return listPage(rows, r);
  }

  /** The account directly below me on the way up from id, or me. */
  private String directlyBelow(Account me, String id) {
    Account a = b.byId(id);
    while (a != null && a != me && !me.id.equals(a.parentId)) a = b.byId(a.parentId);
    return a == null ? me.id : a.id;
  }

  private Object personalCenter(Req r) {
    Account me = r.me();
    settle();
    String yesterday = day(-1, Calendar.DATE, "yyyy-MM-dd"), month = day(0, Calendar.MONTH, "yyyy-MM"), last = day(-1, Calendar.MONTH, "yyyy-MM");
    long[] s = new long[7]; // money: yesterday, month, all; count: yesterday, month, last month, all
    for (Bill x : bills) {
      if (!x.userId.equals(me.id)) continue;
      if (x.date.equals(yesterday)) { s[0] += x.cents; s[3] += x.num; }
      if (x.date.startsWith(month)) { s[1] += x.cents; s[4] += x.num; }
      if (x.date.startsWith(last)) s[5] += x.num;
      s[2] += x.cents;
      s[6] += x.num;
    }
    int level = 1; // rankNum: the account's level in its agent chain, 1 at the top
    for (Account a = me; a.parentId != null; a = b.byId(a.parentId)) level++;
    return map("earningsYesterday", yuan(s[0]), "earningsTheMonth", yuan(s[1]), "earningsTheAll", yuan(s[2]),
        "yesterdaySum", String.valueOf(s[3]), "theMonthSum", String.valueOf(s[4]), "lastMonthSum", String.valueOf(s[5]),
        "numSum", String.valueOf(s[6]), "withdrawalAmount", yuan(me.balance),
        "rankNum", level);
  }

  // ---- withdrawal ----

  private Object verifyIdentity(Req r) {
    String name = r.opt("realName"), id = r.opt("idCard") == null ? "" : r.opt("idCard").toUpperCase();
    if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z ]{2,40}")) throw new Fail("508546", "请输入正确的真实姓名");
    if (!validIdCard(id)) throw new Fail("508546", "身份证号校验失败");
    r.me().realName = name;
    r.me().idCard = id;
    return said("实名认证成功");
  }

  /** 18-character resident ID with its ISO 7064 check character. */
  static boolean validIdCard(String id) {
    if (!id.matches("\\d{17}[\\dX]")) return false;
    int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    int sum = 0;
    for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
    return "10X98765432".charAt(sum % 11) == id.charAt(17);
  }

  private Object apply(Req r) {
    Account me = r.me();
    long cents;
    try {
      BigDecimal v = new BigDecimal(r.need("amount", "提现金额"));
      if (v.scale() > 2 || v.signum() <= 0) throw new NumberFormatException();
      cents = v.movePointRight(2).longValueExact();
    } catch (NumberFormatException | ArithmeticException e) {
      throw new Fail("请输入正确的提现金额");
    }
    if (me.realName == null) throw new Fail("请先完成实名认证");
    if (me.payNickName == null) throw new Fail("请先绑定提现微信");
    if (cents < minWithdrawCents) throw new Fail("最低提现金额为" + yuan(minWithdrawCents) + "元");
    if (cents > me.balance) throw new Fail("可提现余额不足");
    me.balance -= cents;
    me.withdrawing += cents;
    Withdrawal w = new Withdrawal();
    w.id = String.valueOf(seq++); w.userId = me.id; w.cents = cents; w.time = now(); w.at = System.currentTimeMillis(); w.status = 1;
    withdrawals.add(w);
    return new Said("提现申请已提交", w.id);
  }

  /** Pending withdrawals are paid out a minute after they were asked for. */
  private void settle() {
    for (Withdrawal w : withdrawals)
      if (w.status == 1 && System.currentTimeMillis() - w.at >= 60_000L) {
        w.status = 2;
        b.byId(w.userId).withdrawing -= w.cents;
      }
  }

  /** recordType 0 all, 1 pending, 2 paid, -1 failed; dates compare as yyyy-MM-dd. */
  private Object withdrawals(Req r) {
    settle();
    String from = r.opt("startApplyTime"), to = r.opt("endApplyDate");
    int type = r.i("recordType", 0);
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Withdrawal w : withdrawals) {
      String d = w.time.substring(0, 10);
      if (!w.userId.equals(r.me().id) || (type != 0 && w.status != type) || (from != null && d.compareTo(from) < 0)
          || (to != null && d.compareTo(to.length() > 10 ? to.substring(0, 10) : to) > 0)) continue;
      // auditMsg is a refused withdrawal's reason; none is refused here
      rows.add(0, map("id", w.id, "money", yuan(w.cents), "applyTime", w.time, "withdrawStatusStr", w.status == 1 ? "审核中" : "已到账"));
    }
    return listPage(rows, r);
  }

  // ---- wifis and code plates ----

  private Wifi wifi(String id) {
    Wifi w = wifis.get(id);
    if (w == null) throw new Fail("WiFi不存在");
    return w;
  }

  private Wifi owned(Account me, String id) {
    Wifi w = wifi(id);
    if (!w.ownerId.equals(me.id)) throw new Fail("无权操作该WiFi");
    return w;
  }

  /** Owned by the caller, or held by the caller or by an account below it. */
  private Wifi visible(Account me, String id) {
    Wifi w = wifi(id);
    if (w.ownerId.equals(me.id)) return w;
    if (w.holderId == null) throw new Fail("无权操作该WiFi");
    below(me, w.holderId);
    return w;
  }

  private void checkWifi(Account me, String account, String password, Wifi self) {
    if (account.length() > 32) throw new Fail("WiFi账号不能超过32位");
    if (!password.isEmpty() && (password.length() < 8 || password.length() > 63)) throw new Fail("WiFi密码为8-63位");
    for (Wifi w : wifis.values())
      if (w != self && w.ownerId.equals(me.id) && w.account.equals(account)) throw new Fail("该WiFi已存在");
  }

  private Object createWifi(Req r) {
    Wifi w = new Wifi();
    w.account = r.need("wifiAccount", "WiFi账号");
    w.password = r.s("wifiPassword") == null ? "" : r.s("wifiPassword");
    checkWifi(r.me(), w.account, w.password, null);
    w.id = String.valueOf(20000 + seq++);
    w.ownerId = r.me().id;
    w.name = r.opt("wifiName") == null ? w.account : r.opt("wifiName");
    w.createTime = w.updateTime = now();
    wifis.put(w.id, w);
    Plate own = new Plate(); // the wifi's own code, shown on its QR page
    own.cipher = "SYS" + w.id; own.qrId = "SQ" + w.id; own.codeType = 1; own.belongType = "1"; own.wifiId = w.id;
    plates.put(own.cipher, own);
    return new Said("创建成功", w.id);
  }

  private int plateCount(Wifi w) {
    return (int) plates.values().stream().filter(p -> w.id.equals(p.wifiId) && p.codeType != 1).count();
  }

  private int connected(Wifi w, String date) {
    return connections.stream().filter(c -> c[1].equals(w.id) && (date == null || c[0].equals(date))).mapToInt(c -> Integer.parseInt(c[2])).sum();
  }

  private String holder(Wifi w) { return w.holderId != null ? w.holderId : w.ownerId; }

  private Map<String, Object> wifiFull(Wifi w) {
    return map("id", w.id, "wifiName", w.name, "wifiAccount", w.account, "wifiPassword", w.password, "bindingQrNum", plateCount(w),
        "isOpen", w.password.isEmpty() ? 1 : 0, "userId", holder(w), "userType", b.byId(holder(w)).type, "createUserId", w.ownerId,
        "createTime", w.createTime, "updateTime", w.updateTime, "delFlag", 0, "remarks", w.name);
  }

  /** userType 1: the caller's and held wifis; 3: those distributed to merchants (userId: one merchant). sortFlag 2: most connected first. */
  private Object wifiList(Req r) {
    Account me = r.me();
    String holder = r.opt("userId"), like = r.opt("wifiName"), yesterday = day(-1, Calendar.DATE, "yyyy-MM-dd");
    if (holder != null) merchant(me, holder);
    boolean distributed = r.i("userType", 1) == MERCHANT;
    List<Wifi> all = wifis.values().stream().filter(w -> distributed
            ? w.ownerId.equals(me.id) && w.holderId != null && (holder == null || holder.equals(w.holderId))
            : w.ownerId.equals(me.id) || me.id.equals(w.holderId))
        .filter(w -> like == null || w.name.contains(like) || w.account.contains(like)).collect(Collectors.toList());
    all.sort(r.i("sortFlag", 1) == 2 ? Comparator.comparingInt((Wifi w) -> -connected(w, null))
        : Comparator.comparing((Wifi w) -> Integer.parseInt(w.id)).reversed());
    return listPage(all.stream().map(w -> map("id", w.id, "wifiName", w.name, "wifiAccount", w.account, "bindingQrNum", plateCount(w),
        "userId", holder(w), "userType", String.valueOf(b.byId(holder(w)).type), "connectTotal", String.valueOf(connected(w, null)),
        "connectYesterday", String.valueOf(connected(w, yesterday)))).collect(Collectors.toList()), r);
  }

  /** recycleWifi / delBatchWifi: every id is checked before any is changed (508562 not mine, 508563 no longer the merchant's). */
  private Object batch(Req r, Consumer<Wifi> action, String done) {
    List<String> ids = r.list("wifiAccountIds");
    if (ids.isEmpty()) throw new Fail("请选择WiFi");
    String holder = r.opt("userId");
    List<Wifi> ws = new ArrayList<>();
    for (String id : ids) {
      Wifi w = wifis.get(id);
      if (w == null || !w.ownerId.equals(r.me().id)) throw new Fail("508562", "WiFi【" + id + "】不存在或不属于该账号");
      if (holder != null && !holder.equals(w.holderId)) throw new Fail("508563", "WiFi【" + w.account + "】已不在该商户名下");
      ws.add(w);
    }
    ws.forEach(action);
    return new Said(done, String.valueOf(ws.size()));
  }

  private Plate plate(String cipher) {
    Plate p = cipher == null ? null : plates.get(cipher);
    if (p == null) throw new Fail("508531", "请扫描正确的二维码");
    if (p.disabled) throw new Fail("508533", "该二维码牌已停用");
    return p;
  }

  private void log(String wifiId, int type) { plateLog.add(new String[]{String.valueOf(seq++), wifiId, String.valueOf(type), now()}); }

  private void unbind(Plate p) {
    log(p.wifiId, 2);
    p.wifiId = null;
  }

  private Object bind(String cipher, Wifi w) {
    Plate p = plate(cipher);
    // the app shows the message as 12 characters, a highlighted part and a last character
    if (p.wifiId != null) throw new Fail("508538", (p.wifiId.equals(w.id) ? "码牌已绑定在此WiFi【" : "码牌已绑定其他WiFi【") + wifis.get(p.wifiId).name + "】");
    p.wifiId = w.id;
    p.boundOn = now().substring(0, 10);
    log(w.id, 1);
    return new Said("绑定成功", p.qrId);
  }

  /** The texts around a wifi's own code; url ends with the code's cipher, as the scanner expects. */
  private Map<String, Object> qrText(Wifi w) {
    Map<String, Object> t = qrTexts.computeIfAbsent(w.id, k -> map("id", "T" + w.id, "wifiQrCodeId", "SQ" + w.id,
        "titleTop", "扫码连WiFi", "textTop", w.name, "titleFloor", "免费上网", "textFloor", "安全快捷"));
    Map<String, Object> out = new LinkedHashMap<>(t);
    out.putAll(map("url", b.base + "/q/SYS" + w.id, "userId", w.ownerId, "userType", "1", "remarks", w.name));
    return out;
  }

  private String[] token(Account me, String id) {
    for (String[] t : promoteTokens) if (t[0].equals(id) && t[1].equals(me.id)) return t;
    throw new Fail("内容身份不存在");
  }
}
