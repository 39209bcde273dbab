/*
 * Stand-in for the app's backend servers: the VIP mall (ApiUrl and CustomerApiUrl calls under
 * StubBackend.SHOP, path vipMall/v1/). Members keep a consumption fund: recharge cards are bought
 * with WeChat Pay (orders as in ShopMoneyApi: unpaid unless a test sets `paid`; one pending
 * recharge at a time, offered again for the same card, cancelled when another card is chosen),
 * and a paid one credits its fund once. The mall's goods are the seeded catalogue's (platform as
 * ShopApi.platform: 1 JD, 2 Taobao, 3 Pinduoduo, 4 Vipshop); a buying link is handed out only while the fund
 * covers the price after the coupon. The purchase itself happens on the shopping platform:
 * mallOrder() records it as the platform would report it, moving its cash back out of the fund.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static stubs.backend.StubBackend.*;

public final class ShopVipMallApi {
  private static final Map<StubBackend, ShopVipMallApi> OF = Collections.synchronizedMap(new WeakHashMap<>());
  /** Recharge cards: {id, yuan paid, yuan of fund gained, coupons}. */
  private static final int[][] CARDS = {{1, 50, 60, 1}, {2, 100, 130, 2}, {3, 200, 280, 5}};
  private static final int CHARGE_COUNTDOWN_MINUTES = 30;
  /** By catalogue platform (1 JD, 2 Taobao, 3 Pinduoduo, 4 Vipshop): an order's source code and platform name. */
  private static final int[] ORDER_SOURCES = {2, 1, 3, 6};
  private static final String[] PLATFORM_NAMES = {"京东", "淘宝", "拼多多", "唯品会"};

  private final StubBackend b;
  private final List<JsonObject> goods = new ArrayList<>();
  private final Map<String, Fund> funds = new HashMap<>();
  private int nextOrder = 1;

  private static final class Fund {
    final List<ShopMoneyApi.VipOrder> recharges = new ArrayList<>();
    final List<Map<String, Object>> records = new ArrayList<>(), orders = new ArrayList<>();
    long balance, cashBacking;
    int coupons;
  }

  ShopVipMallApi(StubBackend b) {
    this.b = b;
    OF.put(b, this);
    for (JsonElement e : arr(b.catalogue, "goods")) goods.add(e.getAsJsonObject());
    String v = SHOP + "vipMall/v1/";
    Map<String, Object> toRecharge = map("id", 1, "routeName", "消费金充值", "loginRequired", 1, "routes", List.of("privara://host/vipRecharge"));
    b.add("POST", v + "getVipGoodsPage", false, r -> {
      String name = r.opt("goodsName");
      return listPage(goods.stream().filter(g -> name == null || g.get("title").getAsString().contains(name))
          .sorted(Comparator.comparingInt(g -> -g.get("month").getAsInt())).map(this::info).collect(Collectors.toList()), r);
    });
    b.add("GET", v + "getTopCarousel", false, r -> map("moduleId", 1, "moduleName", "会员商城",
        "data", List.of(map("id", 1, "name", "充值消费金", "img", b.base + "/static/vip-carousel-1.png", "route", toRecharge))));
    b.add("GET", v + "getVipPopUp", true, r -> fund(r).balance > 0 ? map("status", 0)
        : map("status", 1, "bannerImgVO", map("id", 1, "imgUrl", b.base + "/static/vip-fund-poster.png")));
    b.add("GET", v + "getVipMallChargePopImg", false, r -> map("id", 2, "name", "充值消费金", "img", b.base + "/static/vip-charge.png",
        "countDown", CHARGE_COUNTDOWN_MINUTES, "route", toRecharge));
    b.add("POST", v + "getVipMallGoodsDetail", false, r -> info(byGoodsId(r.need("skuId", "商品"))));
    b.add("GET", v + "getSimilarGoodsList", false, r -> {
      JsonObject g = byGoodsId(r.need("dtkSkuId", "商品"));
      return goods.stream().filter(x -> x != g && x.get("cid").equals(g.get("cid"))).map(this::info).collect(Collectors.toList());
    });
    b.add("POST", v + "getPromotionUrlV2", true, r -> {
      JsonObject g = byGoodsId(r.need("goodsId", "商品"));
      if (fund(r).balance < cents(actual(g)))
        return map("clickUrl", "", "clickShortUrl", "", "marsWordCommand", "", "wxMiniprogramPath", "",
            "appPopUpVO", map("status", 1, "bannerImgVO", map("id", 2, "imgUrl", b.base + "/static/vip-fund-short.png")));
      String id = g.get("goodsId").getAsString();
      String[] schemes = {"openapp.jdmobile", "taobao", "pinduoduo", "vipshop"};
      return map("clickUrl", schemes[platform(g) - 1] + "://goods?id=" + id, "clickShortUrl", b.base + "/go/vip/" + platform(g) + "/" + id,
          "marsWordCommand", "", "wxMiniprogramPath", "", "appPopUpVO", map("status", 0));
    });
    b.add("GET", v + "getVipMallFundsStatistics", true, r -> {
      Fund f = fund(r);
      return map("balanceMoney", yuan(f.balance), "cashBackingMoney", yuan(f.cashBacking), "couponNum", f.coupons);
    });
    b.add("POST", v + "queryByPage", true, r -> {
      List<Map<String, Object>> all = new ArrayList<>(fund(r).records);
      Collections.reverse(all);
      return listPage(all, r);
    });
    b.add("GET", v + "getQueryCardData", false, r -> Arrays.stream(CARDS).map(c -> map("id", c[0], "cardName", c[2] + "元消费金卡",
        "cardSort", c[0], "cardType", 1, "rechargeMoney", c[1], "bargainMoney", c[1], "originalMoney", c[2], "gainMoney", c[2],
        "couponNum", c[3], "picUrl", b.base + "/static/vip-card-" + c[0] + ".png", "remarks", "充" + c[1] + "得" + c[2] + "元消费金"))
        .collect(Collectors.toList()));
    b.add("GET", v + "setRecharge", true, this::recharge);
    b.add("GET", v + "setQueryPayOrder", true, this::query);
    b.add("POST", v + "getVipMallOrderPage", true, r -> {
      int settle = r.i("settleStatus", 0);
      List<Map<String, Object>> all = fund(r).orders.stream().filter(o -> (int) o.get("settleStatus") == settle).collect(Collectors.toList());
      Collections.reverse(all);
      return listPage(all, r);
    });
  }

  /** The VIP-mall calls of this stand-in (tests reach the recharge orders through it). */
  public static ShopVipMallApi of(StubBackend b) { return OF.get(b); }

  /** The user's recharge orders, oldest first. */
  public synchronized List<ShopMoneyApi.VipOrder> rechargeOrders(String phone) { return fundOf(b.account(phone)).recharges; }

  /**
   * Records an order the user paid on the shopping platform through the VIP mall's link for the
   * product skuId (as the platform reports it): its price after the coupon comes back as cash back,
   * taken from the consumption fund as far as it reaches, until the order settles.
   */
  public synchronized void mallOrder(String phone, String skuId) {
    Fund f = fundOf(b.account(phone));
    JsonObject g = byGoodsId(skuId);
    long pay = cents(actual(g)), back = Math.min(pay, f.balance);
    f.balance -= back;
    f.cashBacking += back;
    f.orders.add(map("orderId", "M" + (nextOrder++), "orderSource", ORDER_SOURCES[platform(g) - 1], "orderPlatform", PLATFORM_NAMES[platform(g) - 1], "goodsName", g.get("title").getAsString(), "goodsImg", b.base + "/static/goods-" + g.get("id") + "-1.png",
        "payPrice", yuan(pay), "paymentTime", now(), "orderStatus", 1, "orderStatusStr", "已付款", "settleStatus", 0,
        "tradeRewardMoney", yuan(back), "tradeRewardStatus", 0, "tradeRewardStatusStr", "返现中", "activityType", 1));
  }

  private Fund fundOf(Account a) {
    if (a == null) throw new Fail("账号不存在");
    return funds.computeIfAbsent(a.id, k -> new Fund());
  }

  private Fund fund(Req r) { return fundOf(r.me()); }

  private static int[] card(String id) {
    return Arrays.stream(CARDS).filter(c -> String.valueOf(c[0]).equals(id)).findFirst().orElseThrow(() -> new Fail("充值卡不存在"));
  }

  /** The pending recharge of this card is offered again; one of another card is cancelled for a new one. */
  private synchronized Object recharge(Req r) {
    Fund f = fund(r);
    String config = String.valueOf(card(r.need("id", "充值金额"))[0]);
    ShopMoneyApi.VipOrder o = null;
    for (ShopMoneyApi.VipOrder x : f.recharges) {
      if (x.paid || x.cancelled) continue;
      if (x.config.equals(config)) o = x;
      else x.cancelled = true;
    }
    if (o == null) f.recharges.add(o = new ShopMoneyApi.VipOrder("R" + (nextOrder++), config));
    return ShopMoneyApi.wxPay(o);
  }

  /** A paid recharge credits the fund once, with its coupons, and is listed among the records. */
  private synchronized Object query(Req r) {
    Fund f = fund(r);
    String id = r.need("orderId", "订单");
    ShopMoneyApi.VipOrder o = f.recharges.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail("订单不存在"));
    if (o.cancelled) throw new Fail("订单已取消");
    if (!o.paid) throw new Fail("订单未支付");
    if (!o.applied) {
      o.applied = true;
      int[] c = card(o.config);
      f.balance += c[2] * 100L;
      f.coupons += c[3];
      f.records.add(map("realMoney", yuan(c[1] * 100L), "type", "充值" + c[2] + "元消费金", "date", now()));
    }
    return said("充值成功");
  }

  private JsonObject byGoodsId(String id) {
    return goods.stream().filter(g -> g.get("goodsId").getAsString().equals(id)).findFirst().orElseThrow(() -> new Fail("商品不存在"));
  }

  private static double actual(JsonObject g) { return g.get("price").getAsDouble() - g.get("coupon").getAsDouble(); }

  private static long cents(double yuan) { return Math.round(yuan * 100); }

  private static int platform(JsonObject g) { return ShopApi.platform(g); }

  /** GoodsInfoBean */
  private Map<String, Object> info(JsonObject g) {
    String id = g.get("goodsId").getAsString(), pic = b.base + "/static/goods-" + g.get("id") + "-";
    return map("platform", platform(g), "gain", yuan(cents(actual(g))), "goodsInfoVO", map("skuId", id, "dtkSkuId", id, "skuName", g.get("title").getAsString(),
            "goodsThumbUrl", pic + "1.png", "materialUrl", b.base + "/item/" + id, "owner", g.get("shop").getAsString(), "salesNum", g.get("month").getAsString()),
        "priceInfoVO", map("price", yuan(cents(g.get("price").getAsDouble())), "lowestCouponPrice", yuan(cents(actual(g)))),
        "couponInfoVO", map("discount", yuan(cents(g.get("coupon").getAsDouble())), "link", b.base + "/coupon/goods/" + id),
        "imageList", List.of(pic + "1.png", pic + "2.png"));
  }
}
