/*
 * Stand-in for the app's backend servers: the new search and the platform areas of the shopping
 * API (ApiUrl under StubBackend.SHOP). Goods, categories, topics and hot words come from the
 * seeded catalogue (platform 1 JD, 2 Taobao when absent, 3 Pinduoduo, 4 Vipshop); searched words
 * are counted, and the counts order the hot words and the search ranking.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.StubBackend.*;

final class ShopSearchApi {
  private final StubBackend b;
  private final List<JsonObject> goods = new ArrayList<>();
  private final Map<String, Integer> searchCounts = new HashMap<>();

  ShopSearchApi(StubBackend b) {
    this.b = b;
    for (JsonElement e : arr(b.catalogue, "goods")) goods.add(e.getAsJsonObject());
    String s = SHOP + "goodsSearch/v1/";
    b.add("POST", s + "selectGoodsPageList", false, this::goodsPage);
    // Suggestions: the goods names and hot words that hold the typed text, those starting with it first.
    b.add("GET", s + "getGoodsSearchSuggestionList", false, r -> {
      String text = r.need("comboId", "搜索内容").toLowerCase(Locale.ROOT);
      Set<String> words = new LinkedHashSet<>(strings("hotWords"));
      for (JsonObject g : goods) words.add(ShopApi.s(g, "dtitle"));
      return words.stream().filter(w -> w.toLowerCase(Locale.ROOT).contains(text))
          .sorted(Comparator.comparing(w -> !w.toLowerCase(Locale.ROOT).startsWith(text))).limit(10).collect(Collectors.toList());
    });
    b.add("GET", s + "getSelectKeywordList", false, r -> hotWords());
    b.add("GET", s + "getSelectRankingList", false, r -> List.of(
        map("rankType", 1, "rankName", "热搜榜", "rankData", hotWords()),
        map("rankType", 2, "rankName", "热销榜", "rankData", goods.stream().sorted(Comparator.comparingInt(g -> -ShopApi.n(g, "month")))
            .limit(10).map(g -> ShopApi.s(g, "dtitle")).collect(Collectors.toList()))));
    // A platform's area: the categories that hold its goods and, as activities, the topics that do, each with its
    // route: the topic's page, opened in Taobao or JD where the platform has an app route.
    b.add("GET", s + "getPlatformConfig", false, r -> {
      int platform = r.i("platformType", 2);
      List<Map<String, Object>> cats = new ArrayList<>(), topics = new ArrayList<>();
      for (JsonElement e : arr(b.catalogue, "categories")) {
        JsonObject c = e.getAsJsonObject();
        if (goods.stream().anyMatch(g -> ShopApi.platform(g) == platform && ShopApi.n(g, "cid") == ShopApi.n(c, "cid")))
          cats.add(map("id", ShopApi.n(c, "cid"), "categoryId", ShopApi.s(c, "cid"), "name", ShopApi.s(c, "cname"), "level", r.i("level", 1),
              "platform", platform, "sort", cats.size() + 1, "isCheck", cats.isEmpty()));
      }
      for (JsonElement e : arr(b.catalogue, "topics")) {
        JsonObject t = e.getAsJsonObject();
        String url = b.base + "/topic/" + platform + "/" + ShopApi.s(t, "topicId"), app = platform == 1 ? "jd_activity" : platform == 2 ? "tb_activity" : null;
        if (!topicGoods(t, platform).isEmpty())
          topics.add(map("id", topicId(t), "name", ShopApi.s(t, "topicName"), "desc", ShopApi.s(t, "endTime"), "img", b.base + "/static/topic-" + topicId(t) + ".png",
              "route", map("id", topicId(t), "routeName", ShopApi.s(t, "topicName"), "loginRequired", 0,
                  "routes", app == null ? List.of(url) : List.of("privara://host/" + app + "?url=" + url, url))));
      }
      return map("apiPlatformCategoryVOS", cats, "assembly", topics, "banners", List.of(), "icon", List.of());
    });
    // The share text of an activity: its name and its goods on the platform, with their prices after the coupon.
    b.add("GET", s + "getShowContent", false, r -> {
      long id = r.i("id", 0);
      for (JsonElement e : arr(b.catalogue, "topics")) {
        JsonObject t = e.getAsJsonObject();
        if (topicId(t) == id) return "【" + ShopApi.s(t, "topicName") + "】\n" + topicGoods(t, r.i("type", 2)).stream()
            .map(g -> ShopApi.s(g, "dtitle") + " 券后" + ShopApi.actual(g) + "元").collect(Collectors.joining("\n"));
      }
      throw new Fail("活动不存在");
    });
    // The banners of one slot, in their order.
    b.add("GET", SHOP + "customerBanner/v2/getBanner", false, r -> {
      List<Map<String, Object>> out = new ArrayList<>();
      for (JsonElement e : arr(b.catalogue, "banners")) {
        JsonObject o = e.getAsJsonObject();
        if (ShopApi.n(o, "source") == r.i("type", 0))
          out.add(map("id", o.get("id").getAsLong(), "imgUrl", ShopApi.s(o, "imgUrl"), "sort", ShopApi.n(o, "sort"), "targetUrl", ShopApi.s(o, "targetUrl")));
      }
      out.sort(Comparator.comparingInt(m -> (Integer) m.get("sort")));
      return out;
    });
  }

  private static long topicId(JsonObject t) { return Long.parseLong(ShopApi.s(t, "topicId").substring(1)); }

  private List<JsonObject> topicGoods(JsonObject t, int platform) {
    String id = "\"" + ShopApi.s(t, "topicId") + "\"";
    return goods.stream().filter(g -> ShopApi.platform(g) == platform && arr(g, "topics").toString().contains(id)).collect(Collectors.toList());
  }

  private List<String> strings(String key) {
    List<String> out = new ArrayList<>();
    for (JsonElement e : arr(b.catalogue, key)) out.add(e.getAsString());
    return out;
  }

  /** The seeded hot words and the searched words, most searched first. */
  private List<String> hotWords() {
    Map<String, Integer> score = new LinkedHashMap<>();
    for (String w : strings("hotWords")) score.put(w, 0);
    searchCounts.forEach((k, v) -> score.merge(k, v, Integer::sum));
    return score.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(10)
        .map(Map.Entry::getKey).collect(Collectors.toList());
  }

  /**
   * A page of one platform's goods: keyword (all its words in the title, short title or shop),
   * classificationId (a catalogue category), isIgnoreNoCouponGoods 1 keeps goods with a coupon;
   * sortNameField 1 earnings, 2 price, 3 monthly sales, else sold today; sortType 1 ascending.
   */
  private Object goodsPage(Req r) {
    int platform = r.i("platformTypeEnum", 2), field = r.i("sortNameField", 0);
    String words = Optional.ofNullable(r.opt("keyword")).orElse("").trim().toLowerCase(Locale.ROOT), cid = r.opt("classificationId");
    if (!words.isEmpty() && r.pageIndex() == 1) searchCounts.merge(words, 1, Integer::sum);
    Predicate<JsonObject> keep = g -> ShopApi.platform(g) == platform && (cid == null || cid.isEmpty() || cid.equals(ShopApi.s(g, "cid")))
        && (r.i("isIgnoreNoCouponGoods", 2) != 1 || g.get("coupon").getAsDouble() > 0)
        && ShopApi.matches(g, words);
    Comparator<JsonObject> order = field == 1 ? Comparator.comparingDouble(ShopApi::gain) : field == 2 ? Comparator.comparingDouble(ShopApi::actual)
        : Comparator.comparingInt(g -> ShopApi.n(g, field == 3 ? "month" : "day"));
    return listPage(goods.stream().filter(keep).sorted(r.i("sortType", 2) == 1 ? order : order.reversed()).map(this::info).collect(Collectors.toList()), r);
  }

  /** GoodsInfoBean */
  private Map<String, Object> info(JsonObject g) {
    String id = ShopApi.s(g, "goodsId"), gain = String.valueOf(ShopApi.gain(g)), pic = b.base + "/static/goods-" + ShopApi.n(g, "id") + "-1.png";
    return map("platform", ShopApi.platform(g), "gain", gain, "rebate", gain, "incomeMoney", gain, "level", 1, "imageList", List.of(pic),
        "goodsInfoVO", map("skuId", id, "mainSkuId", id, "skuName", ShopApi.s(g, "title"), "goodsThumbUrl", pic, "salesNum", ShopApi.s(g, "month"),
            "owner", ShopApi.s(g, "shop"), "materialUrl", b.base + "/item/" + id),
        "priceInfoVO", map("price", ShopApi.s(g, "price"), "lowestPrice", String.valueOf(ShopApi.actual(g)), "lowestCouponPrice", String.valueOf(ShopApi.actual(g))),
        "couponInfoVO", map("discount", ShopApi.s(g, "coupon"), "quota", ShopApi.s(g, "price"), "platformType", ShopApi.platform(g),
            "link", b.base + "/coupon/goods/" + id));
  }
}
