/*
 * Stand-in for the app's backend servers: the new home's calls of the shopping API (ApiUrl, under
 * StubBackend.SHOP) and two of its customer service. The home's modules, the launch guide, the
 * popup and the second category level are seeded in home.json; the goods feed and the first
 * category level come from the catalogue (platform as ShopApi.platform: 1 JD, 2 Taobao, 3 Pinduoduo,
 * 4 Vipshop), and a platform is offered only the categories its goods fill. A route flagged isNeedConvert=1 is converted into the caller's own promotion link,
 * and activity clicks are counted per activity.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static stubs.backend.StubBackend.*;

final class ShopHomeApi {
  private final StubBackend b;
  private final JsonObject home;
  /** Activity id -> clicks reported. */
  final Map<Long, Integer> clicks = new TreeMap<>();

  ShopHomeApi(StubBackend b) {
    this.b = b;
    try (InputStream in = ShopHomeApi.class.getResourceAsStream("/stubs/backend/home.json")) {
      home = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", b.base)).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    String h = SHOP + "home/purchaseHome/";
    b.add("POST", h + "v2/findGoods", false, r -> {
      List<Map<String, Object>> feed = new ArrayList<>();
      List<JsonObject> gs = new ArrayList<>();
      for (JsonElement e : arr(b.catalogue, "goods")) gs.add(e.getAsJsonObject());
      gs.sort(Comparator.comparingInt(g -> -g.get("month").getAsInt()));
      for (JsonObject g : gs) feed.add(map("type", 1, "shoppingGoodsDetailsShowVO", info(g)));
      return listPage(feed, r);
    });
    b.add("GET", h + "v1/getHomeDynamicMenu", false, r -> home.get("modules"));
    b.add("GET", h + "v1/getPopUpAdvert", false, r -> home.get("popUpAdvert").getAsString());
    b.add("GET", h + "v1/getGuidePage", false, r -> {
      JsonObject g = home.getAsJsonObject("guide");
      return map("bannerImgVO", map("imgUrl", g.get("imgUrl").getAsString()), "skipTime", g.get("skipTime").getAsInt(),
          "totalTime", g.get("totalTime").getAsInt());
    });
    b.add("GET", h + "v1/findPlatformCategory", false, r -> {
      int platform = r.i("platformTypeEnum", 2);
      List<Map<String, Object>> out = new ArrayList<>();
      if (r.i("level", 1) == 1) {
        if (platform < 1 || platform > 4) throw new Fail("平台不存在");
        for (JsonElement e : arr(b.catalogue, "categories")) {
          int cid = e.getAsJsonObject().get("cid").getAsInt();
          if (filled(platform, cid, "")) out.add(category(cid, e.getAsJsonObject().get("cname").getAsString(), 1, 0, platform));
        }
      } else {
        String parent = r.need("parentId", "上级分类");
        JsonElement names = home.getAsJsonObject("childCategories").get(parent);
        if (names == null) throw new Fail("分类不存在");
        int i = 0;
        for (JsonElement n : names.getAsJsonArray()) {
          int id = Integer.parseInt(parent) * 100 + ++i;
          if (filled(platform, Integer.parseInt(parent), n.getAsString())) out.add(category(id, n.getAsString(), 2, Integer.parseInt(parent), platform));
        }
      }
      return out;
    });
    // The route comes back with each route that asks for conversion turned into the caller's own
    // promotion link (anonymous callers get a guest link); other routes are kept as they are.
    b.add("POST", h + "v1/transformation", false, r -> {
      JsonObject route = r.body.deepCopy();
      List<String> routes = new ArrayList<>();
      String who = r.user == null ? "guest" : r.user.id;
      for (JsonElement e : arr(r.body, "routes")) {
        String s = e.getAsString();
        if (s.contains("isNeedConvert=1")) {
          String plain = s.replace("$privara$isNeedConvert=1", "").replace("&isNeedConvert=1", "").replace("?isNeedConvert=1", "");
          int at = plain.indexOf("url=");
          String url = at < 0 ? null : plain.substring(at + 4);
          s = at < 0 ? plain : plain.substring(0, at + 4)
              + URLEncoder.encode(b.base + "/go/activity?target=" + URLEncoder.encode(url, StandardCharsets.UTF_8) + "&user=" + who, StandardCharsets.UTF_8);
        }
        routes.add(s);
      }
      route.add("routes", GSON.toJsonTree(routes));
      return route;
    });
    b.add("POST", h + "v1/countHomeActivityClickNum", false, r -> {
      for (JsonElement e : arr(r.body, "list")) {
        JsonObject c = e.getAsJsonObject();
        clicks.merge(c.get("id").getAsLong(), c.get("hits").getAsInt(), Integer::sum);
      }
      return said("已记录");
    });
    b.add("POST", h + "v1/addUserTokenLossInfo", false, r -> said("已记录"));
    b.add("GET", SHOP + "appVersion/v1/getByType", false, r -> {
      for (JsonElement e : arr(b.catalogue, "versions"))
        if (e.getAsJsonObject().get("appType").getAsInt() == 1) return e;
      throw new Fail("暂无该类型的版本");
    });
  }

  private Map<String, Object> category(int id, String name, int level, int parent, int platform) {
    return map("id", id, "categoryId", String.valueOf(id), "name", name, "img", b.base + "/static/category-" + id + ".png",
        "level", level, "parentId", parent, "platform", platform, "sort", id, "isChecked", false);
  }

  /** Whether the platform has goods of the category whose title, short title or shop holds the word, as the search finds them. */
  private boolean filled(int platform, int cid, String word) {
    for (JsonElement e : arr(b.catalogue, "goods")) {
      JsonObject g = e.getAsJsonObject();
      if (ShopApi.platform(g) == platform && ShopApi.n(g, "cid") == cid && ShopApi.matches(g, word)) return true;
    }
    return false;
  }

  private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

  /** GoodsInfoBean of a catalogue product. */
  private Map<String, Object> info(JsonObject g) {
    String id = g.get("goodsId").getAsString(), pic = b.base + "/static/goods-" + g.get("id").getAsString() + "-1.png";
    double price = g.get("price").getAsDouble(), coupon = g.get("coupon").getAsDouble(), rebate = (price - coupon) * 0.1;
    return map("platform", ShopApi.platform(g), "gain", money(rebate), "incomeMoney", money(rebate),
        "goodsInfoVO", map("skuId", id, "skuName", g.get("title").getAsString(), "goodsThumbUrl", pic, "owner", g.get("shop").getAsString()),
        "priceInfoVO", map("price", money(price), "lowestCouponPrice", money(price - coupon)),
        "couponInfoVO", map("discount", money(coupon)));
  }
}
