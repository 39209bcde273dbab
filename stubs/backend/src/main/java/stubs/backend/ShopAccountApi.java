/*
 * Stand-in for the shopping part's account service (customerService on Constants.BASE_URL, under
 * StubBackend.SHOP): login by SMS code, by the operator's one-tap token or by WeChat (binding the
 * WeChat identity to a phone), the mentor bound by invite code, profile edits, real-name signing,
 * logout and account deletion, notices with their read state, favourite goods, invitations and
 * the WeChat account shown to invitees. State lives in memory beside the accounts.
 *
 * Two outside services are stood in here: WeChat's OAuth server (a code's text before its first
 * '.' names the WeChat user; each code is accepted once) and the operator's one-tap check (the
 * JVerification stand-in's token "jv.<random>.<number in URL-safe Base64>" is redeemed once for
 * that number). Favourites are added by the goods screens of a newer app version, which this
 * source lacks: GET /debug/collect?phone=&goodsId= records one, as those screens would.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static stubs.backend.StubBackend.*;

final class ShopAccountApi {
  private final StubBackend b;
  /** What the shopping part keeps per account id beside the shared account. */
  private final Map<String, Shop> shops = new HashMap<>();
  private final Map<String, String> weChatOwners = new HashMap<>(); // unionId -> account id
  private final Set<String> usedCodes = new HashSet<>();
  private final Set<String> usedTokens = new HashSet<>();
  private final List<Map<String, Object>> notices = new ArrayList<>();
  private long nextCollectionId = 1, nextUpload = 1;

  private static final class Shop {
    String openId, unionId, mentorId, wxAccount = "";
    final Set<Long> read = new HashSet<>();
    final Map<String, JsonObject> favourites = new LinkedHashMap<>(); // collection id -> goods
  }

  ShopAccountApi(StubBackend b) {
    this.b = b;
    String p = SHOP, u = p + "customerUser/v1/", n = p + "customerNotice/v1/";
    // the back office's notices (kind 0) and system messages (kind 1), newest first
    notice(1, 0, "平台公告", "春节期间物流暂停，节后恢复发货。", "2024-02-01 09:00:00");
    notice(2, 0, "返利规则调整", "自3月起，返利于确认收货后7天结算。", "2024-03-01 09:00:00");
    notice(3, 1, "系统维护", "本周六凌晨2点至4点系统维护。", "2024-03-05 18:00:00");
    b.add("POST", p + "purchaseLogin/v2/directLogin", false, this::directLogin);
    b.add("GET", p + "purchaseLogin/v1/wxLogin", false, this::wxLogin);
    b.add("GET", u + "getPartnerUserMsg", true, this::partner);
    b.add("GET", u + "bindingPartnerUser", true, this::bindMentor);
    b.add("GET", u + "ifUserHasSign", true, r -> r.me().realName == null ? 0 : 1);
    b.add("GET", u + "getUserSignInfo", true, r -> {
      Account me = r.me();
      if (me.realName == null) throw new Fail("尚未实名认证");
      return map("idNo", me.idCard.substring(0, 3) + "***********" + me.idCard.substring(14), "userName", me.realName);
    });
    b.add("POST", u + "toSign", true, this::sign);
    b.add("GET", u + "modifyNickname", true, r -> {
      r.me().name = r.need("nickname", "昵称");
      return said("昵称修改成功");
    });
    b.add("GET", u + "modifyPortraitUrl", true, r -> {
      r.me().portraitUrl = r.need("portraitUrl", "头像");
      return said("头像修改成功");
    });
    b.add("POST", p + "customerFile/v1/upload", true, r -> b.base + "/static/upload-" + nextUpload++ + ".png");
    b.add("GET", u + "getUserPhone", true, r -> r.me().phone);
    b.add("GET", u + "modifyPhone", true, this::modifyPhone);
    b.add("GET", u + "loggingOut", true, r -> {
      b.dropToken(r.token);
      return said("已退出登录");
    });
    b.add("GET", u + "cancel", true, r -> {
      Account me = r.me();
      Shop s = shops.remove(me.id);
      if (s != null && s.unionId != null) weChatOwners.remove(s.unionId);
      b.deleteAccount(me);
      return said("账号已注销");
    });
    b.add("POST", n + "selectUserNoticeList", true, r -> notices(r, 0));
    b.add("POST", n + "selectUserSysMsgList", true, r -> notices(r, 1));
    b.add("GET", n + "readUserNotice", true, r -> {
      long id = r.i("id", -1);
      if (notices.stream().noneMatch(m -> (long) m.get("id") == id)) throw new Fail("消息不存在");
      shop(r.me()).read.add(id);
      return said("已读");
    });
    // the home's popup: the notices the caller hasn't read yet
    b.add("GET", n + "getUserMsgPopUp", true, r -> {
      Set<Long> read = shop(r.me()).read;
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> m : notices)
        if ((int) m.get("kind") == 0 && !read.contains((long) m.get("id"))) out.add(map("id", m.get("id"), "noticeName", m.get("noticeName"),
            "noticeContent", m.get("noticeContent"), "publishTime", m.get("publishTime"), "readStatus", 0));
      return out;
    });
    b.add("POST", p + "collection/v1/queryCollectionByPage", true, r -> {
      List<Map<String, Object>> out = new ArrayList<>();
      shop(r.me()).favourites.forEach((id, g) -> out.add(map("id", id, "status", 0, "shoppingGoodsDetailsShowVO", goodsInfo(g))));
      Collections.reverse(out);
      return listPage(out, r);
    });
    b.add("POST", p + "collection/v1/deleteCancelCollect", true, r -> {
      List<String> ids = r.list("ids");
      Map<String, JsonObject> mine = shop(r.me()).favourites;
      if (ids.isEmpty() || !mine.keySet().containsAll(ids)) throw new Fail("请选择要删除的商品");
      mine.keySet().removeAll(ids);
      return said("删除成功");
    });
    b.add("GET", "/debug/collect", false, r -> {
      Account a = b.account(r.need("phone", "手机号"));
      if (a == null) throw new Fail("账号不存在");
      JsonObject g = goods(r.need("goodsId", "商品"));
      String id = Long.toString(nextCollectionId++);
      shop(a).favourites.put(id, g);
      return id;
    });
    b.add("GET", u + "getAppletUrl", true, r -> {
      Account me = r.me();
      return map("codeInviteWorker", me.userNo, "userName", me.name, "title", me.name + "邀请你一起省钱",
          "path", "pages/index/index?inviteCode=" + me.userNo, "miniprogramType", 0, "hdImageData", b.base + "/static/invite-share.png",
          "webUrl", b.base + "/invite?code=" + me.userNo);
    });
    // the poster: its background image (pathApplets), and the QR code's side and top-left corner on it, in pixels
    b.add("GET", u + "getInvitationBackground", true, r -> map("codeInviteWorker", r.me().userNo, "color", "#E53935",
        "hdImageData", b.base + "/static/invite-bg.png", "path", "pages/index/index", "pathApplets", POSTER_BACKGROUND,
        "webUrl", b.base + "/invite?code=" + r.me().userNo, "webUrlSize", 300, "webUrlX", 225, "webUrlY", 600));
    b.add("GET", u + "getWxAccount", true, r -> shop(r.me()).wxAccount);
    b.add("GET", u + "modifyWxAccount", true, r -> {
      String wx = r.need("wxAccount", "微信号");
      if (!wx.matches("[A-Za-z][-_A-Za-z0-9]{5,19}|1\\d{10}")) throw new Fail("请输入正确的微信号");
      shop(r.me()).wxAccount = wx;
      return said("微信号修改成功");
    });
  }

  /** The invitation poster's background as the back office uploads it: a plain 750 x 1100 image, inline. */
  private static final String POSTER_BACKGROUND = plainImage(750, 1100, 0xFFEBEE);

  private static String plainImage(int w, int h, int rgb) {
    BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    int[] pixels = new int[w * h];
    Arrays.fill(pixels, rgb);
    img.setRGB(0, 0, w, h, pixels, 0, w);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    try {
      ImageIO.write(img, "png", png);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
  }

  private void notice(long id, int kind, String name, String content, String time) {
    notices.add(0, map("id", id, "kind", kind, "noticeName", name, "noticeContent", content, "publishTime", time));
  }

  private Shop shop(Account a) { return shops.computeIfAbsent(a.id, k -> new Shop()); }

  /** LoginBean: the account and its new session. */
  private Map<String, Object> loginBean(Account a) {
    Shop s = shop(a);
    return map("id", a.id, "userNo", a.userNo, "nickname", a.name, "phone", a.phone, "portraitUrl", a.portraitUrl,
        "token", b.issueToken(a), "createTime", a.createTime, "lastLoginTime", a.lastLoginTime, "userType", String.valueOf(a.type),
        "autonymStatus", a.realName == null ? "0" : "1", "bindThirdPlatform", 0, "isBindParent", s.mentorId == null ? 0 : 1,
        "openId", s.openId, "unionId", s.unionId, "avatarUrl", a.portraitUrl);
  }

  // ---- login ----

  private Object directLogin(Req r) {
    int type = r.i("loginType", 0);
    String phone;
    if (type == 1) {
      phone = r.need("phone", "手机号");
      checkPhone(phone);
      b.useCode(phone, r.opt("veriCode"));
    } else if (type == 2) {
      phone = operatorNumber(r.opt("verifyToken"));
    } else throw new Fail("不支持的登录方式");
    String unionId = r.opt("unionId");
    Account a = b.account(phone);
    if (unionId != null) {
      String owner = weChatOwners.get(unionId);
      if (owner != null && (a == null || !owner.equals(a.id))) throw new Fail("该微信已绑定其他手机号");
      if (a != null && shop(a).unionId != null && !unionId.equals(shop(a).unionId)) throw new Fail("该手机号已绑定其他微信");
    }
    if (a == null) {
      a = b.createAccount(phone, r.opt("nickname"), 0, null);
      if (r.opt("portraitUrl") != null) a.portraitUrl = r.opt("portraitUrl");
    }
    if (unionId != null) {
      shop(a).unionId = unionId;
      shop(a).openId = r.opt("openId");
      weChatOwners.put(unionId, a.id);
    }
    return loginBean(a);
  }

  /** The operator's answer to a one-tap token: the number it was issued for, once. */
  private String operatorNumber(String token) {
    String[] parts = token == null ? new String[0] : token.split("\\.");
    if (parts.length != 3 || !"jv".equals(parts[0]) || !usedTokens.add(token)) throw new Fail("一键登录校验失败，请使用其他方式登录");
    try {
      String phone = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
      checkPhone(phone);
      return phone;
    } catch (IllegalArgumentException e) {
      throw new Fail("一键登录校验失败，请使用其他方式登录");
    }
  }

  /** WeChat's code: a known WeChat user logs in to their account; a new one gets their identity back, to bind a phone. */
  private Object wxLogin(Req r) {
    String code = r.need("code", "授权码");
    if (!usedCodes.add(code)) throw new Fail("授权码已失效，请重新授权");
    String who = code.contains(".") ? code.substring(0, code.indexOf('.')) : code;
    String unionId = "union-" + who, owner = weChatOwners.get(unionId);
    Account a = b.byId(owner);
    if (a != null) return loginBean(a);
    return map("openId", "openid-" + who, "unionId", unionId, "nickname", "微信用户" + who,
        "avatarUrl", b.base + "/static/wx-" + who + ".png", "bindThirdPlatform", 0, "isBindParent", 0);
  }

  // ---- mentor ----

  private Account byInviteCode(String code) {
    for (Account a : b.accounts.values()) if (a.userNo.equalsIgnoreCase(code)) return a;
    throw new Fail("邀请码不存在");
  }

  private Map<String, Object> teacher(Account t) {
    return map("codeInviteWorker", t.userNo, "id", t.id, "portraitUrl", t.portraitUrl, "userName", t.name, "wxAccount", shop(t).wxAccount);
  }

  /** The mentor with that invite code, or with none given, my own. */
  private Object partner(Req r) {
    Account me = r.me();
    String code = r.opt("codeInviteWorker");
    if (code == null) {
      Account m = b.byId(shop(me).mentorId);
      if (m == null) throw new Fail("暂未绑定导师");
      return teacher(m);
    }
    Account t = byInviteCode(code);
    if (t == me) throw new Fail("不能绑定自己");
    return teacher(t);
  }

  private Object bindMentor(Req r) {
    Account me = r.me();
    if (shop(me).mentorId != null) throw new Fail("已绑定导师");
    Account t = byInviteCode(r.need("codeInviteWorker", "邀请码"));
    for (Account x = t; x != null; x = b.byId(shop(x).mentorId))
      if (x == me) throw new Fail(t == me ? "不能绑定自己" : "不能绑定自己邀请的用户");
    shop(me).mentorId = t.id;
    return said("绑定成功");
  }

  // ---- profile ----

  private Object sign(Req r) {
    String name = r.opt("userName"), id = r.opt("idNo") == null ? "" : r.opt("idNo").toUpperCase();
    if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z ]{2,40}")) throw new Fail("请输入正确的真实姓名");
    if (!WifiApi.validIdCard(id)) throw new Fail("身份证号码有误，请核对后重新认证");
    r.me().realName = name;
    r.me().idCard = id;
    return said("认证成功");
  }

  private Object modifyPhone(Req r) {
    Account me = r.me();
    String phone = r.need("phone", "手机号");
    checkPhone(phone);
    if (phone.equals(me.phone)) throw new Fail("手机号码不能与当前号码一致");
    if (b.account(phone) != null) throw new Fail("该手机号已注册");
    b.useCode(phone, r.opt("veriCode"));
    b.changePhone(me, phone);
    return said("手机号码绑定成功");
  }

  // ---- notices and favourites ----

  private Object notices(Req r, int kind) {
    Set<Long> read = shop(r.me()).read;
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> m : notices)
      if ((int) m.get("kind") == kind) {
        Map<String, Object> x = new LinkedHashMap<>(m);
        x.remove("kind");
        x.put("readStatus", read.contains((long) m.get("id")) ? 1 : 0);
        out.add(x);
      }
    return listPage(out, r);
  }

  private JsonObject goods(String goodsId) {
    for (JsonElement e : arr(b.catalogue, "goods"))
      if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) return e.getAsJsonObject();
    throw new Fail("商品不存在");
  }

  /** GoodsInfoBean of a catalogue goods. */
  private Map<String, Object> goodsInfo(JsonObject g) {
    double price = g.get("price").getAsDouble(), actual = ShopApi.actual(g);
    String id = g.get("goodsId").getAsString(), pic = b.base + "/static/goods-" + g.get("id").getAsInt() + "-1.png";
    JsonArray images = new JsonArray();
    images.add(pic);
    return map("platform", ShopApi.platform(g), "gain", String.format(Locale.ROOT, "%.2f", actual * 0.05), "imageList", images,
        "goodsInfoVO", map("skuId", id, "skuName", ShopApi.s(g, "title"), "goodsThumbUrl", pic, "owner", ShopApi.s(g, "shop"),
            "salesNum", ShopApi.s(g, "month")),
        "priceInfoVO", map("price", String.valueOf(price), "lowestCouponPrice", String.valueOf(actual)),
        "couponInfoVO", map("discount", ShopApi.s(g, "coupon"), "link", b.base + "/coupon/goods/" + id));
  }
}
