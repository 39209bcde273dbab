/*
 * Stand-in for the app's backend servers: the shopping API (ApiUrl on Constants.BASE_URL, under
 * StubBackend.SHOP). Login by SMS code, and queries that filter, sort and page the seeded catalogue
 * (goods, categories, brands, topics, rounds, search, local shops and deals, cities, banners).
 * No call needs a token; a valid one attributes search history and purchase codes to its user.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.StubBackend.*;

final class ShopApi {
  private static final Comparator<JsonObject> BY_MONTH = Comparator.comparingInt(g -> -n(g, "month"));
  private static final Comparator<JsonObject> BY_DAY = Comparator.comparingInt(g -> -n(g, "day"));
  private static final Comparator<JsonObject> BY_TWO_HOURS = Comparator.comparingInt(g -> -n(g, "two"));

  private final StubBackend b;
  private final JsonObject cat;
  private final List<JsonObject> goods = new ArrayList<>();
  private final Map<String, String> names = new HashMap<>(); // sub-category and region ids -> names
  private final Map<String, Integer> searchCounts = new HashMap<>();
  private final Map<String, LinkedList<String>> history = new HashMap<>();
  private final Map<String, String> purchaseCodes = new HashMap<>();

  private void get(String path, Handler h) { b.add("GET", path, false, h); }

  private void post(String path, Handler h) { b.add("POST", path, false, h); }

  ShopApi(StubBackend b) {
    this.b = b;
    cat = b.catalogue;
    for (JsonElement e : arr(cat, "goods")) goods.add(e.getAsJsonObject());
    for (String k : new String[]{"shopCategories", "districts"})
      for (JsonElement e : arr(cat, k))
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().getAsJsonObject(k.equals("districts") ? "regions" : "subs").entrySet())
          names.put(x.getKey(), x.getValue().getAsString());
    String p = SHOP, h = p + "home/purchaseHome/v1/", l = p + "localLife/v1/";
    get(p + "purchaseLogin/v1/getVerificationCode", r -> {
      String phone = phone(r);
      if ("2".equals(r.opt("type")) && b.account(phone) != null) throw new Fail("该手机号已注册");
      b.sendCode(phone);
      return new Said("验证码已发送", "");
    });
    get(p + "purchaseLogin/v1/checkIfRegistered", r -> b.account(phone(r)) == null ? 0 : 1);
    post(p + "purchaseLogin/v1/userLogin", this::login);
    post(h + "daTaoKeCombinationApi", this::home);
    get(h + "halfPriceDay", r -> halfPriceGoods(r.need("sessions", "场次")));
    post(h + "halfPriceDayTimeSession", r -> slots("halfPriceHours", (hour, status) ->
        GSON.toJson(map("hpdTime", hour, "status", String.valueOf(status)))));
    post(h + "roundsTime", r -> slots("ddqHours", (hour, status) ->
        map("ddqTime", today() + " " + hour + ":00:00", "status", status, "isChecked", false)));
    post(h + "ddQApiGoodList", r -> {
      String t = r.opt("roundTime");
      List<String> hs = strings("ddqHours");
      int slot = t != null && t.length() >= 13 ? hs.indexOf(t.substring(11, 13)) : current(hs);
      if (slot < 0) throw new Fail("场次不存在");
      return all(find(g -> n(g, "id") % hs.size() == slot, BY_TWO_HOURS), this::item);
    });
    post(h + "brandSale", this::brandSale);
    post(h + "brandSaleDetails", r -> {
      String id = r.need("brandId", "品牌");
      return page(r, find(g -> id.equals(s(g, "brandId")), BY_MONTH), this::brandGoods);
    });
    post(h + "getSuperCategory", r -> arr(cat, "categories"));
    post(h + "apiListSuperGoodsList", this::search);
    get(h + "search", this::searchPage);
    post(h + "daTaoKeAPIGoodList", r -> page(r, find(inCids(r.list("cids")), BY_MONTH), this::item));
    get(h + "details", r -> detail(goodsBy("goodsId", r.need("goodsId", "商品"))));
    get(h + "getGoodsIdDetails", r -> detail(goodsBy("id", r.need("id", "商品"))));
    get(h + "generateTpwd", this::purchaseCode);
    post(h + "explosiveRecommend", r -> page(r, find(g -> true, BY_DAY), this::item));
    post(h + "hihtDistlled", r ->
        page(r, find(inCids(r.list("cid")).and(g -> s(g, "brandId") != null), sortOf(r)), this::discountItem));
    post(h + "convertedGoods", r ->
        page(r, find(inCids(r.list("cids")).and(g -> actual(g) <= 50), sortOf(r)), this::discountItem));
    post(h + "getNineGoodsTop", r -> map(
        "nineGoodsTopList", first(all(find(nine(-1), BY_TWO_HOURS), this::item), 3),
        "robbingNum", find(nine(-1), BY_DAY).stream().mapToInt(g -> n(g, "day")).sum()));
    post(h + "nineOpGoodsList", r -> r.opt("platformTypeEnum") != null ? platformGoods(r)
        : page(r, find(nine(r.i("nineCid", -1)), BY_MONTH), this::item));
    post(h + "wireReportCenter", r -> slice(lines(), r.pageIndex(), r.pageSize()));
    post(h + "distlledTopic", this::topics);
    post(h + "distlledTopicGoods", r -> {
      String topic = "\"" + r.need("topicId", "专题") + "\"";
      return page(r, find(g -> arr(g, "topics").toString().contains(topic), BY_MONTH), this::discountItem);
    });
    post(h + "getRankingList", r -> {
      int ranking = r.i("ranking", 1), rank = (r.pageIndex() - 1) * r.pageSize();
      List<Map<String, Object>> out = page(r, find(g -> true, ranking == 1 ? BY_TWO_HOURS : ranking == 2 ? BY_DAY : BY_MONTH), this::item);
      for (Map<String, Object> m : out) m.put("ranking", String.valueOf(++rank));
      return out;
    });
    get(l + "getQueryData", this::screen);
    for (String[] c : new String[][]{{"getTakeOutCoupon", "takeout"}, {"getPremiumCoupon", "premium"},
        {"getGroceryCoupon", "grocery"}, {"getHotelCoupon", "hotel"}})
      get(l + c[0], r -> {
        JsonObject o = cat.getAsJsonObject("coupons").getAsJsonObject(c[1]);
        return map("link", s(o, "link") + "?uid=" + who(r), "miniCode", s(o, "miniCode"));
      });
    get(l + "getElePromoteUrl", r -> {
      JsonObject o = cat.getAsJsonObject("coupons").getAsJsonObject("ele" + r.i("type", 1));
      if (o == null) throw new Fail("推广类型不存在");
      return map("wxQrcodeUrl", s(o, "wxQrcodeUrl"), "wxMiniprogramPath", s(o, "wxMiniprogramPath") + "?uid=" + who(r));
    });
    post(l + "haveFun", r -> slice(shops(r, null), r.pageIndex(), r.pageSize()));
    post(l + "index", r -> map("foodVOs", slice(shops(r, true), r.pageIndex(), r.pageSize()),
        "funVOs", slice(shops(r, false), r.pageIndex(), r.pageSize())));
    get(p + "goodsCombo/v1/queryBanner", this::banners);
    get(p + "customerBanner/v1/getBanner", r -> banners(r.i("type", 0), null));
    get(p + "goodsCombo/v1/queryCity", r -> cities());
  }

  private static String phone(Req r) {
    String phone = r.need("account", "手机号");
    checkPhone(phone);
    return phone;
  }

  private Object login(Req r) {
    String phone = phone(r);
    b.useCode(phone, r.opt("veriCode"));
    Account a = b.account(phone) != null ? b.account(phone) : b.createAccount(phone, null, 0, null);
    String token = b.issueToken(a);
    return map("id", a.id, "userNo", a.userNo, "nickname", a.name, "phone", a.phone, "portraitUrl", a.portraitUrl, "token", token,
        "createTime", a.createTime, "lastLoginTime", a.lastLoginTime, "userType", String.valueOf(a.type),
        "autonymStatus", a.realName == null ? "0" : "1");
  }

  // ---- goods ----

  static int n(JsonObject o, String k) { return o.get(k).getAsInt(); }

  static String s(JsonObject o, String k) {
    JsonElement e = o.get(k);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  static double actual(JsonObject g) {
    return Math.round((g.get("price").getAsDouble() - g.get("coupon").getAsDouble()) * 100) / 100.0;
  }

  private static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

  /** sort: 0 overall (monthly sales), 1 newest, 2 sold today, 3 cheapest first, 4 dearest first. */
  private static Comparator<JsonObject> sortOf(Req r) {
    switch (r.i("sort", 0)) {
      case 1: return Comparator.comparingInt(g -> -n(g, "id"));
      case 2: return BY_DAY;
      case 3: return Comparator.comparingDouble(ShopApi::actual);
      case 4: return Comparator.comparingDouble(g -> -actual(g));
      default: return BY_MONTH;
    }
  }

  private List<JsonObject> find(Predicate<JsonObject> keep, Comparator<JsonObject> order) {
    return goods.stream().filter(keep).sorted(order).collect(Collectors.toList());
  }

  private static <T> List<T> all(List<JsonObject> gs, Function<JsonObject, T> f) {
    return gs.stream().map(f).collect(Collectors.toList());
  }

  private static <T> List<T> first(List<T> l, int count) { return l.subList(0, Math.min(count, l.size())); }

  private static <T> List<T> page(Req r, List<JsonObject> gs, Function<JsonObject, T> f) {
    return all(slice(gs, r.pageIndex(), r.pageSize()), f);
  }

  private static Predicate<JsonObject> inCids(List<String> cids) {
    return g -> cids.isEmpty() || cids.contains("-1") || cids.contains("0") || cids.contains(s(g, "cid"));
  }

  /** Cheap goods. nineCid: -1 all up to 19.9, 1 up to 5.9, 2 over 5.9 up to 9.9, 3 over 9.9 up to 19.9. */
  private static Predicate<JsonObject> nine(int nineCid) {
    double min = nineCid == 2 ? 5.9 : nineCid == 3 ? 9.9 : 0, max = nineCid == 1 ? 5.9 : nineCid == 2 ? 9.9 : 19.9;
    return g -> actual(g) > min && actual(g) <= max;
  }

  static int platform(JsonObject g) { return g.has("platform") ? n(g, "platform") : 2; }

  /** Whether the goods' title, short title or shop holds every word searched, whatever the case. */
  static boolean matches(JsonObject g, String words) {
    String text = (s(g, "title") + " " + s(g, "dtitle") + " " + s(g, "shop")).toLowerCase(Locale.ROOT);
    return Arrays.stream(words.toLowerCase(Locale.ROOT).split("\\s+")).allMatch(text::contains);
  }

  /** What the user earns on a goods: a tenth of the price paid. */
  static double gain(JsonObject g) { return Math.round(actual(g) * 10) / 100.0; }

  /**
   * A page (BaseListResponse) of one platform's cheap goods (1 JD, 2 Taobao, 3 PDD, 4 VIP) as GoodsInfoBean.
   * isIgnoreNoCouponGoods 1 keeps goods with a coupon; sortNameField 1 earnings, 2 price, 3 monthly sales,
   * 4 sales in two hours, else sold today; sortType 1 ascending, else descending.
   */
  private Object platformGoods(Req r) {
    int platform = r.i("platformTypeEnum", 2), field = r.i("sortNameField", 0), size = r.pageSize();
    boolean couponOnly = r.i("isIgnoreNoCouponGoods", 2) == 1;
    Comparator<JsonObject> order = field == 1 ? Comparator.comparingDouble(ShopApi::gain) : field == 2 ? Comparator.comparingDouble(ShopApi::actual)
        : Comparator.comparingInt(g -> n(g, field == 3 ? "month" : field == 4 ? "two" : "day"));
    List<JsonObject> gs = find(nine(-1).and(g -> platform(g) == platform).and(g -> !couponOnly || g.get("coupon").getAsDouble() > 0),
        r.i("sortType", 0) == 1 ? order : order.reversed());
    return map("list", page(r, gs, this::platformItem), "pageIndex", r.pageIndex(), "pageSize", size, "limit", size,
        "total", gs.size(), "resultNumber", gs.size(), "totalPages", (gs.size() + size - 1) / size);
  }

  /** GoodsInfoBean */
  private Map<String, Object> platformItem(JsonObject g) {
    String gain = String.valueOf(gain(g));
    return map("platform", platform(g), "gain", gain, "rebate", gain, "incomeMoney", gain, "level", 1,
        "imageList", List.of(pic(g, 1), pic(g, 2), pic(g, 3)),
        "goodsInfoVO", map("skuId", s(g, "goodsId"), "mainSkuId", s(g, "goodsId"), "skuName", s(g, "title"), "goodsThumbUrl", pic(g, 1),
            "salesNum", s(g, "month"), "owner", s(g, "shop"), "materialUrl", b.base + "/item/" + s(g, "goodsId")),
        "priceInfoVO", map("price", s(g, "price"), "lowestPrice", String.valueOf(actual(g)), "lowestCouponPrice", String.valueOf(actual(g))),
        "couponInfoVO", map("discount", s(g, "coupon"), "quota", s(g, "price"), "platformType", platform(g),
            "link", b.base + "/coupon/goods/" + s(g, "goodsId")));
  }

  private JsonObject goodsBy(String key, String value) {
    for (JsonObject g : goods) if (s(g, key).equals(value)) return g;
    throw new Fail("商品不存在或已下架");
  }

  private String pic(JsonObject g, int i) { return b.base + "/static/goods-" + n(g, "id") + "-" + i + ".png"; }

  /** GoodsListBean, and the base of the other goods beans (Gson skips unknown keys and reads "12" into number fields). */
  private Map<String, Object> item(JsonObject g) {
    return map("id", g.get("id").getAsLong(), "goodsId", g.get("goodsId").getAsLong(), "title", s(g, "title"), "dtitle", s(g, "dtitle"),
        "mainPic", pic(g, 1), "pic", pic(g, 1), "originalPrice", g.get("price").getAsDouble(), "actualPrice", actual(g),
        "couponPrice", s(g, "coupon"), "couponLink", b.base + "/coupon/goods/" + s(g, "goodsId"), "monthSales", s(g, "month"),
        "dailySales", n(g, "day"), "twoHoursSales", n(g, "two"), "shopName", s(g, "shop"), "itemLink", b.base + "/item/" + s(g, "goodsId"));
  }

  /** AdditionalDiscountBean */
  private Map<String, Object> discountItem(JsonObject g) {
    Map<String, Object> m = item(g);
    m.putAll(map("discounts", String.format(Locale.ROOT, "%.1f", actual(g) * 10 / g.get("price").getAsDouble()), "cid", s(g, "cid"),
        "brandId", s(g, "brandId"), "brandName", s(g, "brandId") == null ? null : s(brand(s(g, "brandId")), "brandName")));
    return m;
  }

  /** GoodsDetailBean; imgs is comma-separated, detailPics a JSON array in a string. */
  private Map<String, Object> detail(JsonObject g) {
    List<Map<String, Object>> pics = new ArrayList<>();
    for (int i = 11; i <= 13; i++) pics.add(map("img", pic(g, i), "width", "750", "height", "750"));
    Map<String, Object> m = item(g);
    m.putAll(map("imgs", pic(g, 1) + "," + pic(g, 2) + "," + pic(g, 3), "detailPics", GSON.toJson(pics), "sales24h", n(g, "day"),
        "couponConditions", s(g, "price"), "shopLogo", b.base + "/static/shop.png", "descScore", 5, "shipScore", 5, "hzQuanOver", 1));
    return m;
  }

  /** BrandDetailBean */
  private Map<String, Object> brandGoods(JsonObject g) {
    JsonObject br = brand(s(g, "brandId"));
    Map<String, Object> m = item(g);
    m.putAll(map("originPrice", g.get("price").getAsDouble(), "brandid", s(br, "brandId"), "brandName", s(br, "brandName"),
        "brandLogo", b.base + "/static/brand-" + s(br, "brandId") + ".png", "cid", n(g, "cid"), "sales", n(g, "month")));
    return m;
  }

  private JsonObject brand(String id) {
    for (JsonElement e : arr(cat, "brands")) if (s(e.getAsJsonObject(), "brandId").equals(id)) return e.getAsJsonObject();
    throw new Fail("品牌不存在");
  }

  /** BrandBean with its three best sellers. */
  private Map<String, Object> brandItem(JsonObject br) {
    List<JsonObject> its = find(g -> s(br, "brandId").equals(s(g, "brandId")), BY_MONTH);
    double best = its.stream().mapToDouble(g -> actual(g) * 10 / g.get("price").getAsDouble()).min().orElse(10);
    return map("brandId", s(br, "brandId"), "brandName", s(br, "brandName"), "brandDesc", s(br, "brandDesc"),
        "brandFeatures", s(br, "brandFeatures"), "brandLogo", b.base + "/static/brand-" + s(br, "brandId") + ".png",
        "goodsList", all(first(its, 3), this::item), "maxDiscount", Math.round(best * 10) / 10.0,
        "maxDiscountAmount", String.valueOf(its.stream().mapToDouble(g -> g.get("coupon").getAsDouble()).max().orElse(0)),
        "sales", String.valueOf(its.stream().mapToInt(g -> n(g, "month")).sum()));
  }

  private Object brandSale(Req r) {
    String cid = r.opt("cid");
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonElement e : arr(cat, "brands")) {
      String id = s(e.getAsJsonObject(), "brandId");
      if (cid == null || cid.equals("-1") || cid.equals("0") || goods.stream().anyMatch(g -> id.equals(s(g, "brandId")) && cid.equals(s(g, "cid"))))
        out.add(brandItem(e.getAsJsonObject()));
    }
    out.sort(Comparator.comparingInt(m -> -Integer.parseInt((String) m.get("sales"))));
    return slice(out, r.pageIndex(), r.pageSize());
  }

  /** LineBean, newest first. */
  private List<Map<String, Object>> lines() {
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonElement e : arr(cat, "lines")) {
      JsonObject o = e.getAsJsonObject(), g = goodsBy("goodsId", s(o, "itemIds"));
      out.add(map("content", s(o, "content"), "contentCopy", s(o, "content"), "createTime", s(o, "createTime"), "itemIds", s(o, "itemIds"),
          "picUrls", pic(g, 1), "tgNum", n(o, "tgNum"), "type", 1));
    }
    out.sort(Comparator.comparing(m -> (String) m.get("createTime"), Comparator.reverseOrder()));
    return out;
  }

  private Object topics(Req r) {
    String id = r.opt("topicId");
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonElement e : arr(cat, "topics")) {
      JsonObject t = e.getAsJsonObject();
      if (id != null && !id.equals(s(t, "topicId"))) continue;
      List<String> img = List.of(b.base + "/static/topic-" + s(t, "topicId") + ".png");
      out.add(map("topicId", s(t, "topicId"), "topicName", s(t, "topicName"), "startTime", s(t, "startTime"),
          "endTime", s(t, "endTime"), "banner", img, "topBanner", img));
    }
    return slice(out, r.pageIndex(), r.pageSize());
  }

  private Object home(Req r) {
    List<Map<String, Object>> reports = lines();
    List<String> hs = strings("halfPriceHours");
    List<?> half = halfPriceGoods(hs.get(current(hs)));
    return map("daTaoKeBrand", brandItem(arr(cat, "brands").get(0).getAsJsonObject()),
        "daTaoKeGoodsList", all(first(find(g -> true, BY_MONTH), 6), this::item),
        "daTaoKeHalfPriceDayList", first(half, 3),
        "daTaoKeNineList", all(first(find(nine(-1), BY_MONTH), 6), this::item),
        "daTaoKeWireReportCenterVOList", first(reports, 3));
  }

  // ---- rounds: half-price sessions and limited-time rounds follow the clock (status 0 past, 1 now, 2 later) ----

  private List<String> strings(String key) {
    List<String> out = new ArrayList<>();
    for (JsonElement e : arr(cat, key)) out.add(e.getAsString());
    return out;
  }

  private static int current(List<String> hours) {
    int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY), cur = 0;
    for (int i = 0; i < hours.size(); i++) if (Integer.parseInt(hours.get(i)) <= now) cur = i;
    return cur;
  }

  private <T> List<T> slots(String key, java.util.function.BiFunction<String, Integer, T> f) {
    List<String> hs = strings(key);
    List<T> out = new ArrayList<>();
    for (int i = 0; i < hs.size(); i++) out.add(f.apply(hs.get(i), Integer.compare(i, current(hs)) + 1));
    return out;
  }

  /**
   * HalfPriceDayBean: goods of a session at half the coupon price: price is the price after the coupon and
   * couponAmount the half taken off it (the list shows price - couponAmount); qiangNum, like todaySellNum, is sold today.
   */
  private List<Map<String, Object>> halfPriceGoods(String session) {
    List<String> hs = strings("halfPriceHours");
    int slot = hs.indexOf(session.length() > 2 ? session.substring(0, 2) : session);
    if (slot < 0) throw new Fail("场次不存在");
    String status = String.valueOf(Integer.compare(slot, current(hs)) + 1);
    return all(find(g -> n(g, "id") % hs.size() == slot, BY_MONTH), g -> map("activityId", g.get("id").getAsLong(),
        "itemId", s(g, "goodsId"), "name", s(g, "dtitle"), "picUrl", pic(g, 1), "couponAmount", String.format(Locale.ROOT, "%.2f", actual(g) - Math.round(actual(g) * 50) / 100.0),
        "price", String.format(Locale.ROOT, "%.2f", actual(g)), "todaySellNum", s(g, "day"), "qiangNum", s(g, "day"), "itemSoldNum", n(g, "month"),
        "startTime", today() + " " + hs.get(slot) + ":00:00", "status", status, "yijuhua", s(g, "title")));
  }

  // ---- search and purchase codes ----

  private static String who(Req r) { return r.user == null ? "guest" : r.user.id; }

  private Object search(Req r) {
    String words = r.need("keyWords", "搜索内容");
    if (r.pageIndex() == 1) {
      LinkedList<String> h = history.computeIfAbsent(who(r), k -> new LinkedList<>());
      h.remove(words);
      h.addFirst(words);
      if (h.size() > 10) h.removeLast();
      searchCounts.merge(words, 1, Integer::sum);
    }
    return page(r, find(g -> matches(g, words), BY_MONTH), this::item);
  }

  /** The caller's recent searches, the most searched words, and the seeded buyer words. */
  private Object searchPage(Req r) {
    Map<String, Integer> score = new LinkedHashMap<>();
    for (String w : strings("hotWords")) score.put(w, 0);
    searchCounts.forEach((k, v) -> score.merge(k, v, Integer::sum));
    List<String> hot = score.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(10)
        .map(Map.Entry::getKey).collect(Collectors.toList());
    List<Map<String, Object>> mine = history.getOrDefault(who(r), new LinkedList<>()).stream()
        .map(w -> map("keyWord", w)).collect(Collectors.toList());
    return map("cacheKeyWordsVOS", mine, "daTaoKeHotSearchList", hot, "buyerHotSearchList", strings("buyerWords"));
  }

  /** One purchase code per user and goods; none for sold-out goods. */
  private Object purchaseCode(Req r) {
    JsonObject g = goodsBy("goodsId", r.need("goodsId", "商品"));
    boolean soldOut = g.has("soldOut") && g.get("soldOut").getAsBoolean();
    String code = soldOut ? null : purchaseCodes.computeIfAbsent(who(r) + ":" + s(g, "goodsId"),
        k -> "￥" + UUID.randomUUID().toString().replace("-", "").substring(0, 11) + "￥");
    Calendar until = Calendar.getInstance();
    until.add(Calendar.DAY_OF_MONTH, 7);
    return map("code", code, "copyCode", code == null ? "" : "【" + s(g, "dtitle") + "】券后" + actual(g) + "元，复制" + code + "打开购物App",
        "copySuccess", "口令已复制，打开购物App即可下单", "goodsSoldOut", soldOut,
        "couponUseDate", new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
  }

  // ---- local life: shops and deals per city ----

  private JsonObject city(String area, String areaCode) {
    for (JsonElement e : arr(cat, "cities")) {
      JsonObject c = e.getAsJsonObject();
      if (areaCode != null ? areaCode.equals(s(c, "areaCode")) : area != null && area.startsWith(s(c, "area"))) return c;
    }
    return null;
  }

  /** ScreenBean: sort options, categories and the city's districts and regions. */
  private Object screen(Req r) {
    JsonObject c = city(r.opt("area"), r.opt("areaCode"));
    if (c == null) throw new Fail("当前城市暂未开通");
    String code = s(c, "areaCode");
    List<Map<String, Object>> sorts = new ArrayList<>(), cates = new ArrayList<>();
    List<String> sortNames = strings("shopSorts");
    for (int i = 0; i < sortNames.size(); i++) sorts.add(map("id", String.valueOf(i + 1), "name", sortNames.get(i), "isChecked", i == 1));
    for (JsonElement e : arr(cat, "shopCategories"))
      cates.add(map("cityId", code, "code", "0", "serverTrackId", "stub-" + code, "msg", map("parentId", s(e.getAsJsonObject(), "id"),
          "cateName", s(e.getAsJsonObject(), "name"), "categories", e.getAsJsonObject().get("subs"))));
    Map<String, Object> districts = new LinkedHashMap<>(), regions = new LinkedHashMap<>();
    for (JsonElement e : arr(cat, "districts")) {
      JsonObject d = e.getAsJsonObject();
      if (!code.equals(s(d, "areaCode"))) continue;
      districts.put(s(d, "id"), s(d, "name"));
      regions.put(s(d, "id"), d.get("regions"));
    }
    return map("sortType", sorts, "funCateVOs", cates, "funRegionVOs", map("code", "0", "serverTrackId", "stub-" + code, "msg",
        map("cityId", code, "cityName", s(c, "area"), "districtInfos", districts, "districtToRegionMaps", regions, "hotRegionInfos", List.of())));
  }

  private static int meters(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return (int) Math.round(12_742_000 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
  }

  /**
   * FoodVOList rows filtered by city, category, district/region, name and shop, sorted by sortType
   * (1 smart, 2 or none nearest, 3 best rated, 4 cheapest). food: true food only, false all but food, null both.
   */
  @SuppressWarnings("unchecked")
  private List<Map<String, Object>> shops(Req r, Boolean food) {
    String area = r.opt("area"), areaCode = r.opt("areaCode"), cate = r.opt("categoryId"), sec = r.opt("categorySecId");
    String district = r.opt("districtId"), name = r.opt("storeName"), uuid = r.opt("shopUuid"), sort = r.opt("sortType");
    JsonObject c = city(area, areaCode);
    List<Map<String, Object>> out = new ArrayList<>();
    if ((areaCode != null || area != null) && c == null) return out;
    for (JsonElement e : arr(cat, "shops")) {
      JsonObject sh = e.getAsJsonObject(), home = city(null, s(sh, "areaCode"));
      if ((c != null && c != home) || (food != null && food != "226".equals(s(sh, "categoryId")))
          || (cate != null && !cate.equals(s(sh, "categoryId"))) || (sec != null && !sec.equals(s(sh, "categorySecId")))
          || (district != null && !district.equals(s(sh, "districtId")) && !district.equals(s(sh, "regionId")))
          || (uuid != null && !uuid.equals(s(sh, "shopUuid"))) || (name != null && !(s(sh, "shopName") + s(sh, "brandName")).contains(name)))
        continue;
      int dist = meters(r.d("addrLat", home.get("cityLat").getAsDouble()), r.d("addrLng", home.get("cityLng").getAsDouble()),
          sh.get("lat").getAsDouble(), sh.get("lng").getAsDouble());
      List<JsonObject> deals = new ArrayList<>();
      for (JsonElement d : arr(sh, "deals")) {
        JsonObject deal = d.getAsJsonObject().deepCopy();
        deal.addProperty("finalPrice", s(deal, "dealPrice"));
        deal.addProperty("defaultPic", b.base + "/static/deal-" + s(deal, "dealGroupId") + ".png");
        deal.addProperty("couponPageUrl", b.base + "/coupon/deal/" + s(deal, "dealGroupId"));
        deal.addProperty("miniProgramUrl", "pages/deal/detail?dealGroupId=" + s(deal, "dealGroupId"));
        deals.add(deal);
      }
      out.add(map("shopInfo", map("shopUuid", s(sh, "shopUuid"), "shopName", s(sh, "shopName"), "branchName", s(sh, "branchName"),
          "brandName", s(sh, "brandName"), "cateName", names.get(s(sh, "categorySecId")), "cityName", s(home, "area"),
          "regionName", names.get(s(sh, "regionId")), "address", s(sh, "address"), "shopPower", s(sh, "shopPower"), "distance", dist,
          "distanceToShow", dist < 1000 ? dist + "m" : String.format(Locale.ROOT, "%.1fkm", dist / 1000.0)),
          "dealBaseInfo", deals.get(0), "dealBaseInfos", deals));
    }
    Function<Map<String, Object>, Map<String, Object>> info = m -> (Map<String, Object>) m.get("shopInfo");
    ToDouble dist = m -> (Integer) info.apply(m).get("distance"), power = m -> Double.parseDouble((String) info.apply(m).get("shopPower"));
    ToDouble price = m -> ((JsonObject) m.get("dealBaseInfo")).get("dealPrice").getAsDouble();
    ToDouble key = "1".equals(sort) ? m -> dist.of(m) / 1000 - 2 * power.of(m) : "3".equals(sort) ? m -> -power.of(m) : "4".equals(sort) ? price : dist;
    out.sort(Comparator.comparingDouble(key::of));
    return out;
  }

  private interface ToDouble { double of(Map<String, Object> m); }

  // ---- banners and cities ----

  private Object banners(Req r) {
    return banners(r.i("source", 1), r.opt("areaCode"));
  }

  /** The banners of one slot (source); those tied to an area only for that area. */
  private List<Map<String, Object>> banners(int source, String areaCode) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonElement e : arr(cat, "banners")) {
      JsonObject o = e.getAsJsonObject();
      if (n(o, "source") == source && (s(o, "areaCode") == null || s(o, "areaCode").equals(areaCode)))
        out.add(map("id", o.get("id").getAsLong(), "imgUrl", s(o, "imgUrl"), "sort", n(o, "sort"), "targetUrl", s(o, "targetUrl")));
    }
    out.sort(Comparator.comparingInt(m -> (Integer) m.get("sort")));
    return out;
  }

  private Object cities() {
    Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
    for (JsonElement e : arr(cat, "cities")) {
      JsonObject c = e.getAsJsonObject();
      byLetter.computeIfAbsent(s(c, "letter"), k -> new ArrayList<>()).add(map("area", s(c, "area"), "areaCode", s(c, "areaCode"),
          "cityLat", c.get("cityLat").getAsDouble(), "cityLng", c.get("cityLng").getAsDouble()));
    }
    List<Map<String, Object>> out = new ArrayList<>();
    byLetter.forEach((k, v) -> out.add(map("cityFirstLetter", k, "cities", v)));
    return out;
  }
}
