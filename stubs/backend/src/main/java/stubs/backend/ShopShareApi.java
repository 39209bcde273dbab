/*
 * Stand-in for the app's backend servers: sharing a product (ApiUrl, under StubBackend.SHOP).
 * The share material comes from the seeded catalogue and the caller's account: the product's
 * pictures, its name and prices, its order link (a Taobao pass phrase for Taobao goods), the app's
 * download link and the caller's invite code. The poster is drawn here as a PNG (name, price and
 * invite code on a plain card) and handed back as Base64.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.*;

import static stubs.backend.StubBackend.*;

final class ShopShareApi {
  static final String[] PLATFORMS = {"京东", "淘宝", "拼多多", "唯品会"};

  private final StubBackend b;

  ShopShareApi(StubBackend b) {
    this.b = b;
    String p = SHOP + "goodsShare/v1/";
    b.add("POST", p + "goodDetailShareInfo", false, r -> {
      Account me = r.me();
      JsonObject g = goods(r.need("skuId", "商品"));
      int platform = r.i("platformType", 2);
      String id = g.get("goodsId").getAsString(), n = g.get("id").getAsString();
      double price = g.get("price").getAsDouble(), coupon = g.get("coupon").getAsDouble();
      List<Map<String, Object>> imgs = new ArrayList<>();
      for (int i = 1; i <= 3; i++) imgs.add(map("img", b.base + "/static/goods-" + n + "-" + i + ".png", "width", "800", "height", "800", "isChecked", false));
      String link = b.base + "/item/" + id + "?inviteCode=" + me.userNo;
      return map("goodImgList", imgs, "goodName", g.get("title").getAsString(), "platformName", PLATFORMS[platform - 1],
          "price", money(price), "lowestCouponPrice", money(price - coupon), "discount", money(coupon),
          "goodsUrl", platform == 2 ? "￥" + Long.toString(Long.parseLong(id) * 31 + me.userNo.hashCode() & 0xffffff, 36).toUpperCase(Locale.ROOT) + "￥" : link,
          "qrCodeUrl", link, "appDownloadUrl", b.base + "/download?inviteCode=" + me.userNo, "inviteCode", me.userNo, "userId", me.id);
    });
    b.add("POST", p + "goodsShare", false, r -> {
      Account me = r.me();
      JsonObject g = goods(r.need("goodsId", "商品"));
      return poster(r.need("goodsTitle", "商品标题"), money(g.get("price").getAsDouble() - g.get("coupon").getAsDouble()), me.userNo);
    });
  }

  private JsonObject goods(String id) {
    for (JsonElement e : arr(b.catalogue, "goods"))
      if (e.getAsJsonObject().get("goodsId").getAsString().equals(id)) return e.getAsJsonObject();
    throw new Fail("商品不存在");
  }

  private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

  /** A 300x400 card: the title, the price after the coupon and the invite code, as Base64 PNG. */
  private static String poster(String title, String price, String inviteCode) {
    BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 300, 400);
    g.setColor(new Color(0xE53935));
    g.fillRect(0, 300, 300, 100);
    g.setColor(Color.BLACK);
    g.drawString(title, 12, 30);
    g.drawString("￥" + price, 12, 60);
    g.setColor(Color.WHITE);
    g.drawString("邀请码 " + inviteCode, 12, 350);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(img, "png", out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return Base64.getEncoder().encodeToString(out.toByteArray());
  }
}
