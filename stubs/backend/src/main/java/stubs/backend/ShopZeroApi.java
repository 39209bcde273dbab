/*
 * Stand-in for the app's backend servers: the free-purchase (0元购) and rebate-shopping calls of
 * the shopping API (ApiUrl, under StubBackend.SHOP), and the Taobao account binding of its
 * customer service. Goods come from the seeded catalogue (platform as ShopApi.platform: 1 JD, 2
 * Taobao, 3 Pinduoduo, 4 Vipshop); goods that cost 30 yuan or less after the coupon can be had free.
 * Each account starts with one free use (a newcomer's gift) and may take one red packet a day;
 * a red packet taken for a product is handed out again until it is used.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

import static stubs.backend.StubBackend.*;

final class ShopZeroApi {
  static final int DAILY_LIMIT = 1, REBATE_MINUTES = 30, REBATE_DAYS = 15, REBATE_PURCHASES = 1;
  static final double FREE_UP_TO = 30;
  static final String[] SOURCES = {"全部", "新增-新用户下单", "新增-红包已过期", "扣除-领券"};

  private final StubBackend b;
  private final List<JsonObject> goods = new ArrayList<>();
  private final Map<String, List<Map<String, Object>>> logs = new HashMap<>();   // user -> change log, newest first
  private final Map<String, Map<String, String>> claims = new HashMap<>();       // user -> skuId -> red-packet url
  private long nextLogId = 1;

  ShopZeroApi(StubBackend b) {
    this.b = b;
    for (JsonElement e : arr(b.catalogue, "goods")) goods.add(e.getAsJsonObject());
    String z = SHOP + "zeroPurchase/v1/", rb = SHOP + "rebate/v1/";
    b.add("GET", z + "getGiftGoodPurchaseNum", false, r -> {
      String rule = "1. 每天可领取" + DAILY_LIMIT + "次免单红包；\n2. 好友通过邀请下单，免单次数+1；\n3. 红包当天24点前有效，过期返还次数。";
      return r.user == null ? map("rule", rule, "purchaseLimitToday", DAILY_LIMIT, "userRemainNumFree", 0)
          : map("rule", rule, "purchaseLimitToday", DAILY_LIMIT - takenToday(r.user), "userRemainNumFree", remain(r.user));
    });
    b.add("POST", z + "getZeroPurchaseGoodPage", false, r -> listPage(all(find(g -> actual(g) <= FREE_UP_TO)), r));
    b.add("POST", z + "preCheckUserZeroPurchaseQuota", false, r -> { check(r.me(), sku(r)); return null; });
    b.add("POST", z + "getZeroGoodsCouponUrl", false, r -> {
      Account me = r.me();
      String sku = sku(r);
      check(me, sku);
      String url = b.base + "/coupon/gift/" + sku + "?user=" + me.id;
      claims.computeIfAbsent(me.id, k -> new HashMap<>()).put(sku, url);
      log(me, 2, 3, me);
      return map("giftMoneyUrl", url, "popupContent", "红包今天24点前有效");
    });
    b.add("POST", z + "getHistoryZeroGoodsCouponUrl", false, r -> {
      String url = claims.getOrDefault(r.me().id, Map.of()).get(sku(r));
      if (url == null) throw new Fail("该商品未领取红包");
      return map("giftMoneyUrl", url, "popupContent", "红包今天24点前有效");
    });
    b.add("GET", z + "getGoodsShare", false, r -> share(r.me()));
    b.add("POST", z + "queryPurchaseNumChangeLogPage", false, r -> {
      int source = r.i("numSource", 0);
      return listPage(log(r.me()).stream().filter(e -> source == 0 || (int) e.get("numSource") == source).collect(Collectors.toList()), r);
    });
    b.add("POST", rb + "rebateSelectGoodsPageList", false, r -> {
      String k = r.opt("keyword");
      return listPage(all(find(g -> k == null || s(g, "title").contains(k))), r);
    });
    b.add("GET", rb + "queryRule", false, r -> map("id", 1, "countDown", REBATE_MINUTES, "intervalTime", REBATE_DAYS,
        "purchase", REBATE_PURCHASES, "qualification", 1, "createTime", now(), "updateTime", now(), "createUser", 0, "updateUser", 0, "delFlag", 0));
    b.add("GET", rb + "queryFirstPageRule", false, r -> map("countDown", REBATE_MINUTES, "switchKey", 1));
    b.add("GET", rb + "getGoodsShare2", false, r -> share(r.me()));
    b.add("POST", rb + "zeroGetGoodsDetail", false, r -> info(byGoodsId(sku(r))));
    b.add("POST", rb + "getShoppingRebateUrl", false, r -> {
      JsonObject g = byGoodsId(r.need("goodsId", "商品"));
      String id = s(g, "goodsId");
      String[] schemes = {"openapp.jdmobile", "taobao", "pinduoduo", "vipshop"};
      return map("clickUrl", schemes[platform(g) - 1] + "://goods?id=" + id, "clickShortUrl", b.base + "/go/" + platform(g) + "/" + id,
          "marsWordCommand", "", "wxMiniprogramPath", "");
    });
    // Binding a Taobao account needs Taobao's own authorization, which can't be had here.
    b.add("POST", SHOP + "purchaseUser/v1/thirdPlatform", false, r -> { throw new Fail("淘宝授权无法验证"); });
  }

  private static String sku(Req r) { return r.need("skuId", "商品"); }

  private static double actual(JsonObject g) { return g.get("price").getAsDouble() - g.get("coupon").getAsDouble(); }

  private static int platform(JsonObject g) { return ShopApi.platform(g); }

  private List<JsonObject> find(java.util.function.Predicate<JsonObject> p) {
    return goods.stream().filter(p).sorted(Comparator.comparingInt(g -> -g.get("month").getAsInt())).collect(Collectors.toList());
  }

  private List<Map<String, Object>> all(List<JsonObject> gs) { return gs.stream().map(this::info).collect(Collectors.toList()); }

  private JsonObject byGoodsId(String id) {
    return goods.stream().filter(g -> s(g, "goodsId").equals(id)).findFirst().orElseThrow(() -> new Fail("商品不存在"));
  }

  private static String s(JsonObject o, String k) { return o.get(k).getAsString(); }

  private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

  /** GoodsInfoBean */
  private Map<String, Object> info(JsonObject g) {
    String id = s(g, "goodsId"), pic = b.base + "/static/goods-" + s(g, "id") + "-1.png";
    double rebate = actual(g) * 0.1;
    return map("platform", platform(g), "level", 0, "gain", money(rebate), "incomeMoney", money(rebate), "rebate", money(rebate),
        "goodsInfoVO", map("skuId", id, "mainSkuId", id, "skuName", s(g, "title"), "goodsThumbUrl", pic, "materialUrl", b.base + "/item/" + id,
            "owner", s(g, "shop"), "salesNum", s(g, "month")),
        "priceInfoVO", map("price", money(g.get("price").getAsDouble()), "lowestCouponPrice", money(actual(g)), "lowestPrice", money(actual(g))),
        "couponInfoVO", map("discount", money(g.get("coupon").getAsDouble()), "link", b.base + "/coupon/goods/" + id),
        "imageList", List.of(pic, b.base + "/static/goods-" + s(g, "id") + "-2.png"));
  }

  private Map<String, Object> share(Account me) {
    return map("imageUrl", b.base + "/static/share-" + me.userNo + ".png", "msgUrl", b.base + "/invite?code=" + me.userNo);
  }

  /** The account's change log; a new account's first look gives it the newcomer's free use. */
  private List<Map<String, Object>> log(Account me) {
    if (!logs.containsKey(me.id)) {
      logs.put(me.id, new ArrayList<>());
      log(me, 1, 1, me);
    }
    return logs.get(me.id);
  }

  private void log(Account me, int method, int source, Account sub) {
    log(me).add(0, map("id", nextLogId++, "userId", me.id, "subUserId", sub.id, "subUserName", sub.name == null ? sub.phone : sub.name,
        "changeMethod", method, "numSource", source, "numSourceStr", SOURCES[source], "createTime", now(),
        "dateStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "delFlag", 0));
  }

  private int remain(Account me) { return log(me).stream().mapToInt(e -> (int) e.get("changeMethod") == 1 ? 1 : -1).sum(); }

  private int takenToday(Account me) {
    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    return (int) log(me).stream().filter(e -> (int) e.get("numSource") == 3 && today.equals(e.get("dateStr"))).count();
  }

  /** The quota check: a red packet already taken for the product, or no use left today. */
  private void check(Account me, String sku) {
    if (claims.getOrDefault(me.id, Map.of()).containsKey(sku)) throw new Fail("514063", "当前商品已领取红包，请使用后再次领取");
    if (remain(me) <= 0 || takenToday(me) >= DAILY_LIMIT) throw new Fail("514061", "免单次数不足");
  }
}
