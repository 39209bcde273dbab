/*
 * Stand-in for the app's backend servers: the shopping part's money calls (CustomerApiUrl under
 * StubBackend.SHOP): withdrawal to a WeChat payout account behind real-name signing, income
 * reports from rebate orders, referral rewards, VIP orders paid by WeChat Pay, and the profile
 * with these figures that the "mine" screen shows.
 * WeChat Pay is not rebuilt: an order this server makes stays unpaid (only a test sets `paid`);
 * asking whether it is paid then gives its effect once. Orders on the shopping platforms and
 * referral settlements come from outside: order() and referralReward() record them.
 */
package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

import static stubs.backend.StubBackend.*;

public final class ShopMoneyApi {
  private static final Map<StubBackend, ShopMoneyApi> OF = Collections.synchronizedMap(new WeakHashMap<>());
  private static final String[][] PLATFORMS = {{"1", "淘宝"}, {"2", "京东"}, {"3", "拼多多"}, {"6", "唯品会"}, {"7", "美团"}, {"8", "饿了么"}};
  private static final long LOWEST = 100, FEE_PERCENT = 6, CODES_PER_UPGRADE = 3;
  /** orderConfigValue -> {bargain, original} in cents: 2 upgrade to VIP, 4 double the next referral reward */
  private static final Map<String, long[]> PRICES = Map.of("2", new long[]{9900, 19900}, "4", new long[]{990, 1990});

  private final StubBackend b;
  private final Map<String, Wallet> wallets = new HashMap<>();
  private int nextOrder = 1;

  /** A platform order that pays the user a commission; refunded ones pay nothing. */
  private static final class Rebate {
    String id, goodsName, refundTime;
    int source;
    long pay, commission;
    Date time;
    boolean refunded;
  }

  /** A VIP order, unpaid until a test sets paid. */
  public static final class VipOrder {
    public final String id, config;
    public boolean paid, applied;
    boolean cancelled;
    VipOrder(String id, String config) { this.id = id; this.config = config; }
  }

  private static final class Wallet {
    final List<Rebate> rebates = new ArrayList<>();
    final List<Map<String, Object>> rewards = new ArrayList<>();
    final List<VipOrder> orders = new ArrayList<>();
    long withdrawn, codes, doubles;
    String wxAccount, wxName;
    long accountChangeUntil;
    boolean vip;
  }

  ShopMoneyApi(StubBackend b) {
    this.b = b;
    OF.put(b, this);
    String w = SHOP + "withdraw/v1/", in = SHOP + "income/v1/", v = SHOP + "vipOrder/v1/";
    b.add("GET", w + "getCanWithdrawal", true, r -> {
      Wallet x = wallet(r);
      return map("userId", Long.parseLong(r.me().id), "money", yuan(balance(x)), "lowestMoney", yuan(LOWEST), "freezeMoney", "0.00",
          "withdrawAmount", yuan(x.withdrawn), "ratio", FEE_PERCENT / 100.0, "ratioStr", FEE_PERCENT + "%", "wxAccount", "privara_service");
    });
    b.add("GET", w + "appQueryMoneyConfig", true, r -> {
      List<Map<String, Object>> out = new ArrayList<>();
      long[] amounts = {1000, 5000, 10000};
      for (int i = 0; i < amounts.length; i++)
        out.add(map("id", i + 1, "configKind", 1, "configType", 1, "name", amounts[i] / 100 + "元", "value", yuan(amounts[i])));
      out.add(map("id", 4, "configKind", 1, "configType", 2, "name", "其他金额", "value", ""));
      return out;
    });
    b.add("GET", w + "computeServiceFee", true, r -> yuan(fee(cents(r.need("money", "提现金额")))));
    b.add("POST", w + "applyWithdrawal", true, this::withdraw);
    b.add("GET", w + "findWithdrawAccount", true, r -> {
      Wallet x = wallet(r);
      return map("account", x.wxAccount == null ? "" : x.wxAccount, "name", x.wxName == null ? "" : x.wxName, "phone", r.me().phone,
          "wxImgUrl", x.wxAccount == null ? "" : b.base + "/static/wx-" + x.wxAccount + ".png");
    });
    b.add("GET", w + "addWithdrawAccount", true, r -> {
      if (wallet(r).wxAccount != null) throw new Fail("已绑定提现微信，请更换");
      return bindWeChat(r);
    });
    b.add("GET", w + "updateWithdrawAccount", true, r -> {
      if (wallet(r).accountChangeUntil < System.currentTimeMillis()) throw new Fail("请先验证手机号");
      wallet(r).accountChangeUntil = 0;
      return bindWeChat(r);
    });
    b.add("GET", w + "changeWithdrawAccountCheck", true, r -> {
      if (!r.me().phone.equals(r.opt("phone"))) throw new Fail("手机号与账号绑定的不一致");
      b.useCode(r.me().phone, r.opt("code"));
      wallet(r).accountChangeUntil = System.currentTimeMillis() + CODE_TTL_MS;
      return said("验证成功");
    });
    b.add("GET", in + "getMyIncomeReport", true, this::incomeReport);
    b.add("GET", in + "getTypeDetails", true, this::typeDetails);
    b.add("POST", in + "selectUserDayEarnings", true, this::dailyEarnings);
    b.add("POST", in + "selectRefundOrderInfo", true, r -> {
      int source = r.i("orderSource", 1);
      return listPage(wallet(r).rebates.stream().filter(x -> x.refunded && x.source == source)
          .sorted(Comparator.comparing((Rebate x) -> x.refundTime).reversed()).map(x -> refundRow(r.me(), x)).collect(Collectors.toList()), r);
    });
    b.add("POST", in + "findRecommendRewardByPage", true, r -> {
      List<Map<String, Object>> all = new ArrayList<>(wallet(r).rewards);
      Collections.reverse(all);
      return listPage(all, r);
    });
    b.add("GET", v + "getCodePayPrice", true, r -> {
      long[] p = price(r);
      return map("bargainPrice", yuan(p[0]), "originalPrice", yuan(p[1]));
    });
    b.add("GET", v + "getNotPayVipOrder", true, r -> {
      VipOrder o = unpaid(r);
      long[] p = price(r);
      return o == null ? map() : map("id", o.id, "bargainPrice", yuan(p[0]), "originalPrice", yuan(p[1]));
    });
    b.add("GET", v + "payHasVipOrder", true, this::pay);
    b.add("GET", v + "cancelNotPayVipOrder", true, r -> {
      VipOrder o = unpaid(r);
      if (o == null) throw new Fail("没有未支付的订单");
      o.cancelled = true;
      return said("取消成功");
    });
    b.add("GET", v + "queryVipPayOrder", true, this::query);
    b.add("GET", v + "getAvailableCodeNum", true, r -> wallet(r).codes);
    b.add("GET", v + "exchangeRewardsForSelf", true, r -> {
      Wallet x = wallet(r);
      int n = r.i("num", 0);
      if (n <= 0) throw new Fail("请输入兑换数量");
      if (n > x.codes) throw new Fail("激活码数量不足");
      x.codes -= n;
      x.doubles += n;
      return said("兑换成功");
    });
    b.add("GET", SHOP + "customerUser/v1/getUserMsg", true, this::profile);
  }

  /** The money calls of this stand-in (tests reach the orders through it). */
  public static ShopMoneyApi of(StubBackend b) { return OF.get(b); }

  /** The user's VIP orders, oldest first. */
  public synchronized List<VipOrder> vipOrders(String phone) { return walletOf(b.account(phone)).orders; }

  /**
   * Records an order the user placed on a shopping platform (source 1 Taobao, 2 JD, 3 Pinduoduo,
   * 6 Vipshop, 7 Meituan, 8 Ele.me) daysAgo days ago, with its commission for the user; a refunded
   * one pays none.
   */
  public synchronized void order(String phone, int source, String goodsName, String pay, String commission, int daysAgo, boolean refunded) {
    Rebate x = new Rebate();
    x.id = "P" + (nextOrder++);
    x.source = source;
    x.goodsName = goodsName;
    x.pay = cents(pay);
    x.commission = cents(commission);
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, -daysAgo);
    x.time = c.getTime();
    x.refunded = refunded;
    if (refunded) x.refundTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(x.time);
    walletOf(b.account(phone)).rebates.add(x);
  }

  /** Settles a referral reward for the user, for the user invitedPhone brought in; a doubling left over doubles it. */
  public synchronized void referralReward(String phone, String invitedPhone, String money) {
    Wallet x = walletOf(b.account(phone));
    Account invited = b.account(invitedPhone);
    long c = cents(money);
    if (x.doubles > 0) {
      x.doubles--;
      c *= 2;
    }
    x.rewards.add(map("userId", invited.id, "nickname", invited.name, "codeInviteWorker", invited.userNo, "portraitUrl", invited.portraitUrl,
        "rewardMoney", yuan(c), "rewardCents", c, "type", "推荐奖励", "date", now()));
  }

  // ---- wallets ----

  private Wallet walletOf(Account a) {
    if (a == null) throw new Fail("账号不存在");
    return wallets.computeIfAbsent(a.id, k -> new Wallet());
  }

  private Wallet wallet(Req r) { return walletOf(r.me()); }

  private static long balance(Wallet x) {
    long earned = x.rebates.stream().filter(o -> !o.refunded).mapToLong(o -> o.commission).sum();
    return earned + x.rewards.stream().mapToLong(m -> (Long) m.get("rewardCents")).sum() - x.withdrawn;
  }

  private static long cents(String yuan) {
    try {
      return Math.round(Double.parseDouble(yuan.trim()) * 100);
    } catch (RuntimeException e) {
      throw new Fail("请输入正确的金额");
    }
  }

  private static long fee(long cents) { return (cents * FEE_PERCENT + 50) / 100; }

  /** A resident ID number: 17 digits and their ISO 7064 check character. */
  // ---- withdrawal ----

  private Object bindWeChat(Req r) {
    String code = r.need("code", "微信授权");
    Wallet x = wallet(r);
    x.wxAccount = "wx" + Integer.toHexString(code.hashCode());
    x.wxName = "微信用户" + x.wxAccount.substring(x.wxAccount.length() - 4);
    return said("绑定成功");
  }

  /** Real-name signing and a payout account come first; the amount is at least the lowest and at most the balance. */
  private Object withdraw(Req r) {
    Wallet x = wallet(r);
    if (r.me().realName == null) throw new Fail("请先完成实名认证");
    if (x.wxAccount == null) throw new Fail("请先添加提现微信账号");
    long c = cents(r.need("money", "提现金额"));
    if (c < LOWEST) throw new Fail("最低" + yuan(LOWEST) + "元可提现");
    if (c > balance(x)) throw new Fail("提现金额超出可提现余额");
    x.withdrawn += c;
    return said("提现申请已提交，手续费" + yuan(fee(c)) + "元");
  }

  // ---- income ----

  private static String day(Date d) { return new SimpleDateFormat("yyyy-MM-dd").format(d); }

  /** dimension 1 today, 2 yesterday, 3 this month, 4 last month */
  private static boolean within(Date d, int dimension) {
    Calendar c = Calendar.getInstance();
    if (dimension == 2) c.add(Calendar.DAY_OF_MONTH, -1);
    if (dimension == 4) c.add(Calendar.MONTH, -1);
    String f = dimension <= 2 ? "yyyy-MM-dd" : "yyyy-MM";
    return new SimpleDateFormat(f).format(d).equals(new SimpleDateFormat(f).format(c.getTime()));
  }

  private static Map<String, Object> totals(List<Rebate> rs) {
    return map("estimatedIncome", yuan(rs.stream().mapToLong(x -> x.commission).sum()), "orderSum", rs.size(),
        "salesVolume", yuan(rs.stream().mapToLong(x -> x.pay).sum()));
  }

  private List<Rebate> paid(Req r, int dimension, int source) {
    return wallet(r).rebates.stream().filter(x -> !x.refunded && (dimension == 0 || within(x.time, dimension))
        && (source == 0 || x.source == source)).collect(Collectors.toList());
  }

  private Object incomeReport(Req r) {
    int dimension = r.i("dateDimension", 1);
    List<Rebate> in = paid(r, dimension, 0);
    List<Map<String, Object>> rows = new ArrayList<>();
    for (String[] p : PLATFORMS) {
      List<Rebate> mine = in.stream().filter(x -> x.source == Integer.parseInt(p[0])).collect(Collectors.toList());
      if (mine.isEmpty()) continue;
      Map<String, Object> t = totals(mine);
      rows.add(map("orderSource", Integer.parseInt(p[0]), "orderType", p[1], "orderSumFoList", t.get("orderSum"),
          "estimatedIncomeFoList", t.get("estimatedIncome"), "salesVolumeFoList", t.get("salesVolume")));
    }
    Map<String, Object> m = totals(in);
    m.put("sumIncome", totals(paid(r, 0, 0)).get("estimatedIncome"));
    m.put("apiMyIncomeReportListVOList", rows);
    return m;
  }

  private Object typeDetails(Req r) {
    int source = r.i("source", 1);
    return map("sumSettlement", totals(paid(r, 0, source)).get("estimatedIncome"),
        "upMonthSettlement", totals(paid(r, 4, source)).get("estimatedIncome"),
        "todayDate", totals(paid(r, 1, source)), "yesterdayDate", totals(paid(r, 2, source)),
        "monthDate", totals(paid(r, 3, source)), "upMonthDate", totals(paid(r, 4, source)));
  }

  /** One row a day of the month that has orders, newest first: all orders, those that stand, and the refunded. */
  private Object dailyEarnings(Req r) {
    String month = r.need("queryMonth", "月份");
    Map<String, List<Rebate>> byDay = new TreeMap<>(Comparator.reverseOrder());
    for (Rebate x : wallet(r).rebates) if (day(x.time).startsWith(month)) byDay.computeIfAbsent(day(x.time), k -> new ArrayList<>()).add(x);
    List<Map<String, Object>> rows = new ArrayList<>();
    byDay.forEach((d, rs) -> {
      List<Rebate> kept = rs.stream().filter(x -> !x.refunded).collect(Collectors.toList());
      List<Rebate> back = rs.stream().filter(x -> x.refunded).collect(Collectors.toList());
      rows.add(map("reportDate", d, "payOrderCount", String.valueOf(rs.size()), "payMoneySum", yuan(rs.stream().mapToLong(x -> x.commission).sum()),
          "confirmOrderCount", String.valueOf(kept.size()), "confirmMoneySum", totals(kept).get("estimatedIncome"),
          "refundOrderCount", String.valueOf(back.size()), "refundMoneySum", totals(back).get("estimatedIncome")));
    });
    return listPage(rows, r);
  }

  private Map<String, Object> refundRow(Account a, Rebate x) {
    return map("id", Integer.parseInt(x.id.substring(1)), "orderId", x.id, "parentOrderId", x.id, "orderSource", x.source, "goodsName", x.goodsName,
        "goodsImg", b.base + "/static/order-" + x.id + ".png", "goodsNum", 1, "payPrice", yuan(x.pay), "refundMoney", yuan(x.pay),
        "predictMoney", 0, "realMoney", "0.00", "rewardMoney", "0.00", "userRewardMoney", "0.00", "refundStatus", 1, "orderStatus", 4,
        "payTime", day(x.time), "paymentTime", day(x.time), "tradeTime", day(x.time), "refundTime", x.refundTime, "finishTime", x.refundTime,
        "userId", Integer.parseInt(a.id), "userNo", a.userNo, "storeName", "", "remarks", "");
  }

  // ---- the "mine" screen ----

  /** The profile with its money figures: every account is a partner (level 1), a VIP is level 2 with its activation codes; the material switch is on. */
  private Object profile(Req r) {
    Account me = r.me();
    Wallet x = wallet(r);
    long rewards = x.rewards.stream().mapToLong(m -> (Long) m.get("rewardCents")).sum();
    String lastReward = x.rewards.isEmpty() ? "0.00" : (String) x.rewards.get(x.rewards.size() - 1).get("rewardMoney");
    return map("id", me.id, "userName", me.name, "phone", me.phone, "portraitUrl", me.portraitUrl, "createTime", me.createTime,
        "codeInviteWorker", me.userNo, "codeOrdinary", me.userNo, "partnerLevel", x.vip ? 2 : 1, "isShowCdKey", x.vip ? 1 : 0,
        "remainder", x.codes, "use", (x.vip ? CODES_PER_UPGRADE : 0) - x.codes, "balanceMoney", yuan(balance(x)), "withdrawMoney", yuan(x.withdrawn),
        "dayEstimate", totals(paid(r, 1, 0)).get("estimatedIncome"), "monthEstimate", totals(paid(r, 3, 0)).get("estimatedIncome"),
        "upMonthEstimate", totals(paid(r, 4, 0)).get("estimatedIncome"), "upMonthSettlement", totals(paid(r, 4, 0)).get("estimatedIncome"),
        "recommendMoney", yuan(rewards), "waitRecommendMoney", "0.00", "recommendTotalMoney", yuan(rewards), "bonus", lastReward,
        "materialController", 1, "wxAccount", x.wxAccount == null ? "" : x.wxAccount);
  }

  // ---- VIP orders ----

  private static long[] price(Req r) {
    long[] p = PRICES.get(r.need("orderConfigValue", "订单类型"));
    if (p == null) throw new Fail("订单类型不存在");
    return p;
  }

  private VipOrder unpaid(Req r) {
    price(r);
    String config = r.opt("orderConfigValue");
    for (VipOrder o : wallet(r).orders) if (o.config.equals(config) && !o.paid && !o.cancelled) return o;
    return null;
  }

  /** The unpaid order of this kind is offered again; otherwise a new one. Its WeChat Pay request. */
  private Object pay(Req r) {
    Wallet x = wallet(r);
    VipOrder o = unpaid(r);
    if ("2".equals(r.opt("orderConfigValue")) && x.vip) throw new Fail("您已是会员");
    if (o == null) x.orders.add(o = new VipOrder("V" + (nextOrder++), r.opt("orderConfigValue")));
    return wxPay(o);
  }

  /** The WeChat Pay request for an order (the app hands it to WeChat's SDK). */
  static Map<String, Object> wxPay(VipOrder o) {
    String nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(System.currentTimeMillis() / 1000);
    return map("appId", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "prepayId", "wx" + o.id, "package", "Sign=WXPay",
        "nonceStr", nonce, "timeStamp", time, "orderId", o.id, "sign", Integer.toHexString((o.id + nonce + time).hashCode()).toUpperCase(Locale.ROOT));
  }

  /** A paid order takes effect once: an upgrade makes the user a VIP with activation codes, a doubling doubles the next reward. */
  private Object query(Req r) {
    Wallet x = wallet(r);
    String id = r.need("orderId", "订单");
    VipOrder o = x.orders.stream().filter(v -> v.id.equals(id)).findFirst().orElseThrow(() -> new Fail("订单不存在"));
    if (o.cancelled) throw new Fail("订单已取消");
    if (!o.paid) throw new Fail("订单未支付");
    if (!o.applied) {
      o.applied = true;
      if (o.config.equals("2")) {
        x.vip = true;
        x.codes += CODES_PER_UPGRADE;
      } else x.doubles++;
    }
    return said("支付成功");
  }
}
