// Stand-in routes of the shop-mall part: the goods kinds as the nested tree the classify screen reads (kind, sub kinds,
// leaf kinds whose value the goods list filters by), the shops and customers the shop message list shows, and the
// part's H5 pages as plain HTML built from the stored records they name, with the JS calls the app binds
// (app_back.back(), app_menu.startByCode(code), app_chat.chat(account, name, shop)). Payment stays unpaid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubserver.Api.str;

final class ShopMallRoutes {
    private ShopMallRoutes() { }

    private static final String[] GOODS = {"商品名称", "goodsName", "价格(元)", "goodsPrice", "已售出", "saleNum", "店铺", "shopName"};
    private static final String[] SHOP = {"店铺名称", "shopName", "店主", "managerName", "联系电话", "managerMobile", "店铺地址", "shopAdress",
            "店铺简介", "shopIntroduction", "状态", "dataStatus"};

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        m.put("shoppingGoodsKind/getMobileStandardKind", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.add("rows", kinds(st, "0", 0));
            return Api.json(o);
        });
        // type 1 (the mall): the shops one can write to; type 2 (my shop): the users who wrote to me
        m.put("mobileUserInfo/getShopUserList", q -> {
            List<JsonObject> rows = new ArrayList<>();
            if ("2".equals(q.get("type"))) {
                Map<String, JsonObject> by = new LinkedHashMap<>();
                for (JsonObject c : st.all("chatMsg"))
                    if (q.account.equals(str(c, "audienceId")) && "0".equals(str(c, "isGroupChat")))
                        by.put(str(c, "speakerId"), Specials.obj("userAccount", str(c, "speakerId"), "userName", str(c, "speakerName")));
                rows.addAll(by.values());
            } else for (JsonObject s : st.all("rShopMain")) if (!q.account.equals(str(s, "userAccount"))) rows.add(s);
            return api.rows(rows, q, false, null, "RShopMainOriginal", false);
        });
        m.put("shopManage/shoopingDetail", q -> {
            JsonObject g = st.get("shoppingGoodsItem", q.get("id"));
            if (g == null) return html("商品详情", empty("商品不存在"));
            StringBuilder b = new StringBuilder();
            if (!str(g, "goodCover").isEmpty())
                b.append("<img style=\"width:100%\" src=\"/Util/FileDownUploadController/fileDown.ht?selcurFile=")
                        .append(URLEncoder.encode(str(g, "goodCover"), StandardCharsets.UTF_8)).append("\">");
            JsonObject kind = st.get("shoppingGoodsKind", str(g, "systemKindCode"));
            g = g.deepCopy();
            g.addProperty("kindName", str(kind, "name"));
            b.append(card(g, "商品名称", "goodsName", "价格(元)", "goodsPrice", "已售出", "saleNum", "分类", "kindName", "店铺", "shopName",
                    "商品介绍", "goodsDesc"));
            if (!str(g, "userAccount").isEmpty())
                b.append(button("联系卖家", "app_chat.chat('" + arg(g, "userAccount") + "','" + arg(g, "userName") + "','" + arg(g, "shopName") + "')"));
            return html("商品详情", b.toString());
        });
        m.put("custManage/rUserReceiveAddress", q -> html("收货地址",
                cards(mine(api, q, st.all("rUserReceiveAddress")), "暂无收货地址", "收货人", "receiverName", "联系电话", "receiverPhone",
                        "收货地址", "receiverAddress")));
        m.put("intelligentFarmbyDY/myIncome", q -> {
            List<JsonObject> logs = mine(api, q, st.all("consumptionlog"));
            double in = 0;
            for (JsonObject l : logs) {
                double v = num(str(l, "dividingValue"));
                if (v > 0) in += v;
            }
            String head = "<div class=\"card\"><p><b>累计收入</b> " + money(in) + " 元</p><p><b>当前余额</b> " + esc(balance(logs)) + " 元</p></div>";
            return html("我的收益", head + cards(logs, "暂无收支记录", "时间", "occurrenceTime", "来源", "source", "金额(元)", "dividingValue")
                    + button("账户日志", "app_menu.startByCode(3009)"));
        });
        m.put("intelligentFarmbyDY/payProgress", q -> {
            JsonObject u = api.user(q.account);
            Map<String, JsonObject> orders = new LinkedHashMap<>();
            for (JsonObject p : st.all("payMoneyLog")) {
                if (!str(u, "jobNo").equals(str(p, "regStaffId"))) continue;
                String no = str(p, "bookOrderNo").isEmpty() ? str(p, "mainId") : str(p, "bookOrderNo");
                JsonObject o = orders.computeIfAbsent(no, k -> Specials.obj("orderNo", k, "paid", "0", "total", "0", "lastPay", ""));
                o.addProperty("paid", money(num(str(o, "paid")) + num(str(p, "payMuch"))));
                o.addProperty("total", money(Math.max(num(str(o, "total")), num(str(p, "payMuchTotal")))));
                o.addProperty("lastPay", str(p, "payTime"));
            }
            return html("缴费进度", cards(new ArrayList<>(orders.values()), "暂无缴费记录", "订单号", "orderNo", "应缴(元)", "total", "已缴(元)", "paid",
                    "最近缴费", "lastPay") + button("缴费记录", "app_menu.startByCode(2026)"));
        });
        // the my-shop and mall pages: the user's shop, its goods, and what the user keeps in the mall
        m.put("shopManage/rShopMainDetail", q -> html("店铺信息", cards(myShops(st, q), "尚未开店", SHOP)));
        m.put("shopManage/rShopMainApply", q -> html("开店申请", cards(myShops(st, q), "尚未提交开店申请", SHOP)));
        m.put("goodsManage/shopItemManageMain", q -> {
            List<String> names = new ArrayList<>();
            for (JsonObject s : myShops(st, q)) names.add(str(s, "shopName"));
            return html("产品管理", cards(pick(st.all("shoppingGoodsItem"), g -> names.contains(str(g, "shopName"))), "暂无商品", GOODS));
        });
        Function<Req, String> orders = q -> cards(mine(api, q, st.all("shopOrder")), "暂无订单", "订单号", "orderNo", "商品名称", "goodsName",
                "金额(元)", "orderMoney", "状态", "dataStatus");
        m.put("goodsManage/shopOrderDisplay", q -> html("订单管理", orders.apply(q)));
        m.put("shopManage/customCatalogue", q -> html("设计管理", cards(myShops(st, q), "尚未开店", "店铺名称", "shopName", "店铺简介", "shopIntroduction")));
        m.put("shopManage/myorders", q -> html("我的订单", orders.apply(q)));
        m.put("shopManage/mycollect", q -> html("我的收藏", cards(mine(api, q, st.all("shopCollect")), "暂无收藏", GOODS)));
        m.put("shopManage/myshopping", q -> html("购物车", cards(mine(api, q, st.all("shopCar")), "购物车是空的", GOODS)));
    }

    /** Kinds under pid as {text, value, img, children}: three levels, the leaves without children. */
    private static JsonArray kinds(Store st, String pid, int depth) {
        JsonArray a = new JsonArray();
        for (JsonObject k : st.all("shoppingGoodsKind")) {
            if (!pid.equals(str(k, "pid"))) continue;
            JsonObject n = Specials.obj("text", str(k, "name"), "value", str(k, "id"), "img", str(k, "img"));
            if (depth < 2) n.add("children", kinds(st, str(k, "id"), depth + 1));
            a.add(n);
        }
        return a;
    }

    private static List<JsonObject> myShops(Store st, Req q) {
        return pick(st.all("rShopMain"), s -> q.account.equals(str(s, "userAccount")));
    }

    /** The records of the user: stored with the account, or saved by the user (regStaffId is the job number). */
    private static List<JsonObject> mine(Api api, Req q, List<JsonObject> rs) {
        String jobNo = str(api.user(q.account), "jobNo");
        return pick(rs, r -> q.account.equals(str(r, "account")) || q.account.equals(str(r, "userAccount"))
                || (!jobNo.isEmpty() && jobNo.equals(str(r, "regStaffId"))));
    }

    /** The running balance (currentInteargl) of the latest of the account log rows, "0" when there is none. */
    static String balance(List<JsonObject> logs) {
        String balance = "0", last = "";
        for (JsonObject l : logs)
            if (str(l, "occurrenceTime").compareTo(last) >= 0) { last = str(l, "occurrenceTime"); balance = str(l, "currentInteargl"); }
        return balance;
    }

    private static List<JsonObject> pick(List<JsonObject> rs, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rs) if (p.test(r)) out.add(r);
        return out;
    }

    private static double num(String s) {
        try { return s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    /** A text as a quoted JS argument inside an HTML attribute. */
    private static String arg(JsonObject r, String k) { return str(r, k).replaceAll("['\"<>&\\\\]", ""); }

    private static String money(double v) { return String.format("%.2f", v); }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** One record as label/value lines, leaving out fields it doesn't have. */
    private static String card(JsonObject r, String... labelField) {
        StringBuilder b = new StringBuilder("<div class=\"card\">");
        for (int i = 0; i + 1 < labelField.length; i += 2)
            if (!str(r, labelField[i + 1]).isEmpty()) b.append("<p><b>").append(labelField[i]).append("</b> ").append(esc(str(r, labelField[i + 1]))).append("</p>");
        return b.append("</div>").toString();
    }

    private static String cards(List<JsonObject> rs, String none, String... labelField) {
        if (rs.isEmpty()) return empty(none);
        StringBuilder b = new StringBuilder();
        for (JsonObject r : rs) b.append(card(r, labelField));
        return b.toString();
    }

    private static String empty(String text) { return "<p class=\"empty\">" + text + "</p>"; }

    private static String button(String text, String js) { return "<p class=\"act\"><button onclick=\"" + js + "\">" + text + "</button></p>"; }

    /** A page with a title bar whose 返回 closes the screen (app_back.back()). */
    static Resp html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title><style>body{margin:0;font-family:sans-serif;color:#222}"
                + "header{background:#1976d2;color:#fff;padding:12px;font-size:18px}header button{margin-right:12px}"
                + ".card{border-bottom:1px solid #ddd;padding:8px 12px}.card p{margin:4px 0}.empty{padding:24px;color:#888;text-align:center}"
                + ".act{padding:0 12px}</style></head><body><header><button onclick=\"app_back.back()\">返回</button>" + title + "</header>"
                + body + "</body></html>";
        return new Resp(200, "text/html;charset=UTF-8", s.getBytes(StandardCharsets.UTF_8), new HashMap<>());
    }
}
