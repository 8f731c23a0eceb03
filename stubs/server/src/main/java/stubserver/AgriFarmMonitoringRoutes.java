// Stand-in routes of the agri-farm-monitoring part: the agricultural forum's topic list (wJERPOEnterpriseforumMain/getList)
// carries its topics under "data" as well, where the forum home and the post list read them (CompanyForumTopic.getData());
// the grain card the user bound (liangshiBankinfo/bindcardInfoToUser, stored) comes back at the top of getCardNumByUser,
// which answers result 0 while none is bound. A grain-card query (requestLiangshiCardInfo) answers the grain rows of the
// card (seeded, as the grain bank keeps them) and their total worth only for the user's binding of that card and password;
// unbinding removes that binding. A circle's name, posted as cirName, is stored as the circlename the list reads, and its
// members are computed per circle and per user (see below); cancelling
// a collection removes the user's collects of that type, and the collected topics (myCollect/showMyCollectId) are the forum
// topics of the types the user collects; an accepted order (bookOrderInfo/receive) becomes receivePublish with its
// receive log, and a call-service order or a lease that submit.ht sends the status delete is deleted. Payments answer
// unpaid: Alipay an order string of the sent order and amount, WeChat a refusal, the result queries 订单未支付, a refund
// (appreturnmoney) a refusal with the stored payment's reason.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class AgriFarmMonitoringRoutes {
    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // a topic's 讨论 count (discussCount) is the number of its replies (wJERPOEnterpriseforumSub of its mainId)
        Function<List<JsonObject>, List<JsonObject>> counted = topics -> KnowledgeMessagesChatRoutes.withCount(st, "wJERPOEnterpriseforumSub", topics);
        m.put("liangshiBankinfo/getCardNumByUser", q -> {
            List<JsonObject> cards = st.all("liangshiBankinfo");
            cards.removeIf(c -> !Api.str(c, "regStaffId").equals(Api.str(api.user(q.account), "jobNo")));
            if (cards.isEmpty()) return Api.json(Api.err("未绑定储粮卡"));
            JsonObject card = cards.get(cards.size() - 1), o = new JsonObject();
            o.addProperty("result", 1);
            o.add("cardNum", card.get("cardNum"));
            o.add("pwd", card.get("pwd"));
            return Api.json(o);
        });
        m.put("liangshiBankinfo/requestLiangshiCardInfo", q -> {
            if (bindings(api, st, q, true).isEmpty()) return Api.json(Api.err("卡号或密码错误"));
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonObject g : st.all("liangshiCardInfo")) {
                if (!q.get("cardNum").equals(Api.str(g, "cardNum"))) continue;
                rows.add(g);
                total += Double.parseDouble(Api.str(g, "worthMoney"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.addProperty("message", "");
            o.add("rows", rows);
            o.addProperty("totalWorthMoney", String.format("%.2f", total));
            return Api.json(o);
        });
        m.put("liangshiBankinfo/unbindcardInfoToUser", q -> {
            List<JsonObject> cards = bindings(api, st, q, false);
            if (cards.isEmpty()) return Api.json(Api.err("未绑定该储粮卡"));
            for (JsonObject c : cards) st.remove("liangshiBankinfo", Api.str(c, "id"));
            return Api.ack(false, "解绑成功", null, null);
        });
        // The agri forum's circles (circle, members circleExt; 2017) and the company weibo's (circleOa, circleExtOa; 141):
        // a circle's name, posted as cirName, is stored as the circlename the list reads; addToCircle makes a member row
        // (mainId, jobno, accountnumber, accountname, as the member list reads) for each job number sent; a circle's members
        // are the rows of its mainid; my circles (getMyAddCircle) are those jobno made or belongs to; quitCircle drops the
        // user's membership of the circle (id), and is refused where the user has none.
        for (String c : new String[]{"circle", "circleOa"}) {
            String ext = c.equals("circle") ? "circleExt" : "circleExtOa";
            m.put(c + "/addCircle", q -> {
                if (q.p.containsKey("cirName")) q.p.put("circlename", q.p.remove("cirName"));
                return api.save(q, c, false, "SuccessMessage");
            });
            m.put(c + "/getMyAddCircle", q -> {
                String jobNo = q.get("jobno") != null ? q.get("jobno") : Api.str(api.user(q.account), "jobNo");
                Set<String> joined = new HashSet<>();
                for (JsonObject e : st.all(ext)) if (jobNo.equals(Api.str(e, "jobno"))) joined.add(Api.str(e, "mainId"));
                List<JsonObject> circles = api.filter(st.all(c), q);
                circles.removeIf(r -> !jobNo.equals(Api.str(r, "regStaffId")) && !joined.contains(Api.str(r, "id")));
                return api.rows(circles, q, false, null, "MyCircleOriginal", false);
            });
            m.put(ext + "/addToCircle", q -> {
                String circle = q.p.getOrDefault("mainId", "");
                for (String j : q.p.getOrDefault("jobNo", "").split(",")) {
                    String jobNo = j.trim();
                    if (jobNo.isEmpty() || st.all(ext).stream().anyMatch(e -> circle.equals(Api.str(e, "mainId")) && jobNo.equals(Api.str(e, "jobno")))) continue;
                    JsonObject u = Accounts.userByJobNo(st, jobNo);
                    st.put(ext, api.stamp(Specials.obj("mainId", circle, "jobno", jobNo, "accountnumber", u == null ? jobNo : Api.str(u, "account"),
                            "accountname", Api.str(u, "fullname")), q), true);
                }
                return Api.ack(false, "保存成功", null, null);
            });
            m.put(ext + "/getCircleList", q -> {
                List<JsonObject> members = st.all(ext);
                members.removeIf(e -> !Api.str(e, "mainId").equals(q.p.getOrDefault("mainid", "")));
                return api.rows(members, q, false, null, "MyCircleMembersOriginal", false);
            });
            m.put(ext + "/quitCircle", q -> {
                String jobNo = Api.str(api.user(q.account), "jobNo");
                boolean quit = false;
                for (JsonObject e : st.all(ext))
                    if (Api.str(e, "mainId").equals(q.get("id")) && jobNo.equals(Api.str(e, "jobno"))) quit |= st.remove(ext, Api.str(e, "id"));
                return quit ? Api.ack(false, "操作成功", null, null) : Api.json(Api.err("不是该圈子的成员"));
            });
        }
        // a type the user already collects is not collected twice (2016 listed it once per tap of 收藏)
        m.put("myCollect/addToMyCollect", q -> {
            for (JsonObject c : st.all("myCollect"))
                if (Api.str(c, "jobno").equals(q.get("jobno")) && Api.str(c, "collecttypecode").equals(q.get("collecttypecode"))) return Api.json(Api.err("已收藏"));
            return api.save(q, "myCollect", false, "SuccessMessage");
        });
        m.put("myCollect/cancelCollect", q -> {
            String jobNo = Api.str(api.user(q.account), "jobNo"), code = q.get("collecttypecode");
            for (JsonObject c : st.all("myCollect"))
                if (jobNo.equals(Api.str(c, "jobno")) && Api.str(c, "collecttypecode").equals(code)) st.remove("myCollect", Api.str(c, "id"));
            return Api.ack(false, "操作成功", null, null);
        });
        m.put("myCollect/showMyCollectId", q -> {
            String jobNo = q.get("jobno") != null ? q.get("jobno") : Api.str(api.user(q.account), "jobNo");
            Set<String> codes = new HashSet<>();
            for (JsonObject c : st.all("myCollect")) if (jobNo.equals(Api.str(c, "jobno"))) codes.add(Api.str(c, "collecttypecode"));
            List<JsonObject> topics = st.all("wJERPOEnterpriseforumMain");
            topics.removeIf(t -> !codes.contains(Api.str(t, "topicKindCode")));
            Collections.reverse(topics); // newest first
            return api.rows(counted.apply(topics), q, false, null, "CompanyForumTopic", false);
        });
        // 2016's collected types are those of the user it sends as myjobno (a collect keeps its collector as jobno)
        m.put("myCollect/showMyCollectType", q -> {
            if (q.p.containsKey("myjobno")) q.p.put("jobno", q.p.remove("myjobno"));
            return api.list(q, "myCollect", false, null, "MyCollectTypeOriginal", false);
        });
        // An accept also stores the receive log 2001's 接单记录 lists (who accepted, their remark, unconfirmed) and gives the
        // order its co-op (the accepting member) and accept time; the log's confirm marks it T, and an evaluation of the
        // order is kept under the co-op of its confirmed log, by which the evaluation list (orgMemberCode) finds it.
        m.put("bookOrderInfo/receive", q -> {
            JsonObject order = st.get("bookOrderInfo", q.get("id"));
            if (order == null) return Api.json(Api.err("记录不存在"));
            String code = q.p.getOrDefault("memberCode", ""), name = "";
            for (JsonObject u : st.all("sysUser")) if (code.equals(Api.str(u, "memberCode"))) name = Api.str(u, "memberName");
            JsonObject log = st.put("receviceOrderLog", api.stamp(Specials.obj("mainId", Api.str(order, "id"), "orderNo", Api.str(order, "bookNo"),
                    "text", q.p.getOrDefault("text", ""), "cooperativeMemberCode", code, "cooperativeMemberName", name, "ifConfirm", "F"), q), true);
            order.addProperty("cooperativeMemberName", name);
            order.addProperty("confirmDate", Api.str(log, "regDate"));
            st.put("bookOrderInfo", order, true);
            opLog(api, st, q, Api.str(order, "id"), "接单：" + name);
            q.p.put("dataStatus", "receivePublish");
            return api.status(q, "bookOrderInfo", "receive", false);
        });
        m.put("receviceOrderLog/confirmReceive", q -> api.setField(q, "receviceOrderLog", "ifConfirm", "T", "接单记录不存在", "确认成功"));
        m.put("evaluateLog/appSave", q -> {
            List<JsonObject> logs = st.all("receviceOrderLog");
            logs.removeIf(l -> !Api.str(l, "mainId").equals(q.get("mainId")) || !"T".equals(Api.str(l, "ifConfirm")));
            if (logs.isEmpty()) return Api.json(Api.err("接单未确认，不能评价"));
            q.p.put("orgMemberCode", Api.str(logs.get(logs.size() - 1), "cooperativeMemberCode"));
            return api.save(q, "evaluateLog", false, "Base");
        });
        // An order's or a lease's 作废 / 删除 posts the status "delete": the record is deleted, not kept under that status.
        // Each other step (提交, 退订, 接单, 付款) leaves an operation log (operationSubLog: the record's id as mainId, who, when, what)
        // that the order's and the lease's 日志 tab lists.
        for (String c : new String[]{"bookOrderInfo", "leaseMainList"})
            m.put(c + "/submit", q -> {
                if ("delete".equals(q.get("dataStatus"))) return api.delete(q, c, false);
                for (String id : Api.ids(q)) if (st.get(c, id) != null) opLog(api, st, q, id, "backOrder".equals(q.get("dataStatus")) ? "退订" : "提交");
                return api.status(q, c, "submit", false);
            });
        // A lease (list and detail) reads its state by the app's name for it and what its pay rows (payMoneyLog of its id:
        // moneyType 2 the deposit, 5 the rent) have paid, 0 when none.
        // my leases (2009) and my contracts (2023) are those the user made: the job number they send (jobNo / userId) is the
        // maker's regStaffId
        m.put("leaseMainList/getListByJobNO", q -> {
            if (q.p.containsKey("jobNo")) q.p.put("regStaffId", q.p.remove("jobNo"));
            return leaseFigures(st, api.list(q, "leaseMainList", false, null, "LeaseMainListOriginal", false));
        });
        m.put("dealerUserSealContract/appGetList", q -> {
            if (q.p.containsKey("userId")) q.p.put("regStaffId", q.p.remove("userId"));
            return api.list(q, "dealerUserSealContract", false, "DealerUserSealContract", "BaseOriginal<DealerUserSealContract>", false);
        });
        m.put("leaseMainList/appGetListById", q -> leaseFigures(st, api.detail(q, "leaseMainList", null, "LeaseMainListDetailOriginal")));
        // An order's detail (2001, 2012) reads its 状态 by the app's name for it (dataStatusName), as a lease's does.
        m.put("bookOrderInfo/appGetListById", q -> leaseFigures(st, api.detail(q, "bookOrderInfo", null, null)));
        // the forum's topics (a 我的回答 row's id keeps its topic) count their stored replies, as 63's and 141's do; a topic's
        // replies are read under data as well; a reply to a reply is stored as pid; my posts and my answers are the sent jobNo's
        Function<Resp, Resp> withData = r -> {
            JsonObject o = JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8)).getAsJsonObject();
            o.add("data", o.get("rows"));
            return Api.json(o);
        };
        m.put("wJERPOEnterpriseforumMain/getList", q -> withData.apply(api.rows(counted.apply(
                KnowledgeMessagesChatRoutes.topicsOf(api, st, q, "wJERPOEnterpriseforumMain")), q, false, null, "CompanyForumTopic", false)));
        m.put("wJERPOEnterpriseforumSub/getList", q -> withData.apply(api.list(q, "wJERPOEnterpriseforumSub", false, null, "CompanyForumAnswer", false)));
        m.put("wJERPOEnterpriseforumSub/save", KnowledgeMessagesChatRoutes.replySave(api, "wJERPOEnterpriseforumSub"));
        // 我发布的话题 sends its forum's section (02, 01) as topicKindCode, the field a topic keeps its 类别 in; the section is
        // read as the forum home's getList sends it (subCode)
        m.put("wJERPOEnterpriseforumMain/showPostByJobNo", q -> {
            if (q.p.containsKey("topicKindCode")) q.p.put("subCode", q.p.remove("topicKindCode"));
            return api.rows(counted.apply(KnowledgeMessagesChatRoutes.postedBy(KnowledgeMessagesChatRoutes.topicsOf(api, st, q, "wJERPOEnterpriseforumMain"),
                    q.get("jobNo"))), q, false, null, "CompanyForumTopic", false);
        });
        m.put("wJERPOEnterpriseforumSub/showAnswerByJobNo", q -> api.rows(KnowledgeMessagesChatRoutes.postedBy(api.filter(st.all("wJERPOEnterpriseforumSub"), q),
                q.get("jobNo")), q, false, null, "CompanyForumMyAnswer", false));
        // the forum home's 我的帖子(n) counts the user's answers that 我的回答 lists, its 关联消息(n) the friend asks waiting for the user
        m.put("wJERPOEnterpriseforumMain/getNeedMyPostCount", q -> {
            String jobNo = Api.str(api.user(q.account), "jobNo");
            long asks = st.all("myFriendOrFollow").stream().filter(r -> "T".equals(Api.str(r, "friendOrFollow")) && "F".equals(Api.str(r, "agreed")) && jobNo.equals(Api.str(r, "toAddJobno"))).count();
            return Api.ack(false, String.valueOf(KnowledgeMessagesChatRoutes.postedBy(api.filter(st.all("wJERPOEnterpriseforumSub"), q), jobNo).size()), String.valueOf(asks), null);
        });
        // friends and followed experts (myFriendOrFollow): addToMyFriend keeps who asks (myjobno, myNumber, myName) and whom
        // (toAddJobno and, from the user or the expert (expotInfo) of that number, toAddName, toAddNumber, remark (the
        // expert's recordInfo, read as 专家履历), exportKindName); a friend (friendOrFollow T) waits in the asked user's getToAddMeList until AgreetoaddFriend (jobno,
        // the asker) makes it agreed; getFriendlist lists jobno's agreed friends (as seen from jobno), showMyCollectExpert the
        // experts jobno follows (F), and cancelFollow drops the user's follow of toAddJobno; either is refused where it finds nothing to change
        String fr = "myFriendOrFollow";
        m.put(fr + "/addToMyFriend", q -> {
            JsonObject me = api.user(q.account), u = Accounts.userByJobNo(st, q.get("toAddJobno")), ex = null;
            for (JsonObject e : st.all("expotInfo")) if (Api.str(e, "exportJobno").equals(q.get("toAddJobno"))) ex = e;
            q.p.putAll(Map.of("myjobno", Api.str(me, "jobNo"), "myNumber", Api.str(me, "account"), "myName", Api.str(me, "fullname"),
                    "toAddName", ex != null ? Api.str(ex, "exportName") : Api.str(u, "fullname"), "toAddNumber", u != null ? Api.str(u, "account") : q.p.getOrDefault("toAddJobno", ""),
                    "remark", Api.str(ex, "recordInfo"), "exportKindName", Api.str(ex, "exportKindName"), "agreed", "T".equals(q.get("friendOrFollow")) ? "F" : "T"));
            return api.save(q, fr, false, "SuccessMessage");
        });
        // 添加好友's search (findUserByAccount) finds the user of the sent account or mobile (toAddNumber); the seeded experts
        // (expotInfo/appGetList) read remark T where the asking user follows them
        m.put(fr + "/findUserByAccount", q -> {
            JsonObject u = null;
            String sent = q.p.getOrDefault("toAddNumber", "");
            for (JsonObject x : st.all("sysUser")) if (!sent.isEmpty() && (Api.str(x, "account").equals(sent) || Api.str(x, "mobile").equals(sent))) u = x;
            List<JsonObject> found = u == null ? new ArrayList<>() : List.of(Specials.obj("account", Api.str(u, "account"), "fullname", Api.str(u, "fullname"), "jobNo", Api.str(u, "jobNo")));
            return api.rows(found, q, false, null, "MySeachFriendOriginal", false);
        });
        m.put("expotInfo/appGetList", q -> {
            String myJobNo = Api.str(api.user(q.account), "jobNo");
            List<JsonObject> experts = new ArrayList<>();
            for (JsonObject e : api.filter(st.all("expotInfo"), q)) {
                JsonObject x = e.deepCopy();
                x.addProperty("remark", st.all(fr).stream().anyMatch(r -> "F".equals(Api.str(r, "friendOrFollow")) && myJobNo.equals(Api.str(r, "myjobno"))
                        && Api.str(r, "toAddJobno").equals(Api.str(e, "exportJobno"))) ? "T" : "F");
                experts.add(x);
            }
            return api.rows(experts, q, false, null, "SeniorExpertOriginal", false);
        });
        m.put(fr + "/AgreetoaddFriend", q -> {
            String myJobNo = Api.str(api.user(q.account), "jobNo");
            boolean agreed = false;
            for (JsonObject r : st.all(fr))
                if ("F".equals(Api.str(r, "agreed")) && myJobNo.equals(Api.str(r, "toAddJobno")) && Api.str(r, "myjobno").equals(q.get("jobno"))) { r.addProperty("agreed", "T"); st.put(fr, r, true); agreed = true; }
            return agreed ? Api.ack(false, "操作成功", null, null) : Api.json(Api.err("没有该好友申请"));
        });
        m.put(fr + "/getToAddMeList", q -> {
            String myJobNo = Api.str(api.user(q.account), "jobNo");
            List<JsonObject> asks = st.all(fr);
            asks.removeIf(r -> !"T".equals(Api.str(r, "friendOrFollow")) || !"F".equals(Api.str(r, "agreed")) || !myJobNo.equals(Api.str(r, "toAddJobno")));
            return api.rows(asks, q, false, null, "MyFriendOriginal", false);
        });
        m.put(fr + "/getFriendlist", q -> {
            String jobNo = q.get("jobno") != null ? q.get("jobno") : Api.str(api.user(q.account), "jobNo");
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject r : st.all(fr)) {
                if (!"T".equals(Api.str(r, "friendOrFollow")) || !"T".equals(Api.str(r, "agreed"))) continue;
                if (jobNo.equals(Api.str(r, "myjobno"))) friends.add(r);
                else if (jobNo.equals(Api.str(r, "toAddJobno"))) // the asker, as the asked one sees them
                    friends.add(Specials.obj("id", Api.str(r, "id"), "toAddJobno", Api.str(r, "myjobno"), "toAddName", Api.str(r, "myName"),
                            "toAddNumber", Api.str(r, "myNumber"), "myjobno", jobNo, "regDate", Api.str(r, "regDate")));
            }
            return api.rows(friends, q, false, null, "MyFriendOriginal", false);
        });
        m.put(fr + "/showMyCollectExpert", q -> {
            String jobNo = q.get("jobno") != null ? q.get("jobno") : Api.str(api.user(q.account), "jobNo");
            List<JsonObject> follows = st.all(fr);
            follows.removeIf(r -> !"F".equals(Api.str(r, "friendOrFollow")) || !jobNo.equals(Api.str(r, "myjobno")));
            return api.rows(follows, q, false, null, "MyFriendOriginal", false);
        });
        m.put(fr + "/cancelFollow", q -> {
            String myJobNo = Api.str(api.user(q.account), "jobNo");
            boolean cancelled = false;
            for (JsonObject r : st.all(fr))
                if ("F".equals(Api.str(r, "friendOrFollow")) && myJobNo.equals(Api.str(r, "myjobno")) && Api.str(r, "toAddJobno").equals(q.get("toAddJobno")))
                    cancelled |= st.remove(fr, Api.str(r, "id"));
            return cancelled ? Api.ack(false, "操作成功", null, null) : Api.json(Api.err("未关注该专家"));
        });
        // 我的帖子's 我的问题 (getNeedMyPost) lists the user's own topics as 我发布的话题 does, and a circle's topic list
        // (getCollectByCircleId: the posts limited to the circle mainid, one of the comma list limitPersonal)
        String forum = "wJERPOEnterpriseforumMain";
        m.put(forum + "/getNeedMyPost", q -> { q.p.put("jobNo", Api.str(api.user(q.account), "jobNo")); return m.get(forum + "/showPostByJobNo").apply(q); });
        Map<String, java.util.function.BiPredicate<JsonObject, Req>> topicsOf = Map.of(
                "getCollectByCircleId", (t, q) -> java.util.Arrays.asList(Api.str(t, "limitPersonal").split(",")).contains(q.get("mainid")));
        topicsOf.forEach((seg, keep) -> m.put(forum + "/" + seg, q -> {
            List<JsonObject> topics = api.filter(st.all(forum), q);
            topics.removeIf(t -> !keep.test(t, q));
            return api.rows(counted.apply(topics), q, false, null, "CompanyForumTopic", false);
        }));
        // payments (/order/pay): no payment service stands behind the stand-in, so nothing gets paid. Alipay gets an order
        // string made from the sent order and amount (the app's PayTask stand-in then answers not paid), WeChat's prepay is
        // refused with its reason, and the result queries answer unpaid; the payment record (payMoneyLog) stays as it was.
        m.put("pay/alipay", q -> {
            if (q.get("out_trade_no") == null || q.get("total_fee") == null) return Api.json(Api.err("订单号或金额为空"));
            JsonObject biz = Specials.obj("out_trade_no", q.get("out_trade_no"), "total_amount", q.get("total_fee"),
                    "subject", q.p.getOrDefault("body", ""), "passback_params", q.p.getOrDefault("orderId", ""));
            return Api.json(Specials.obj("result", 1, "message", "", "aliPayParams",
                    "method=alipay.trade.app.pay&charset=utf-8&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8)));
        });
        Function<Req, Resp> noWeChat = q -> {
            JsonObject o = Api.err("商户未开通微信支付");
            o.addProperty("result_code", "FAIL");
            o.addProperty("err_code_des", "商户未开通微信支付");
            return Api.json(o);
        };
        m.put("pay/appPayWeixin", noWeChat);
        m.put("pay/tencentPay", noWeChat);
        // a refund (appreturnmoney) goes back through the payment service: it is answered from the stored payment, which
        // nothing here marks paid (DataStatus.PAID, checkPass01), so a payment is refused as unpaid or already refunded
        m.put("payMoneyLog/appreturnmoney", q -> {
            JsonObject pay = st.get("payMoneyLog", q.get("id"));
            if (pay == null) return Api.json(Api.err("付款记录不存在"));
            if (!Api.str(pay, "returnId").isEmpty()) return Api.json(Api.err("该笔款项已退款"));
            if (!"checkPass01".equals(Api.str(pay, "dataStatus"))) return Api.json(Api.err("该笔款项未支付，不能退款"));
            return Api.json(Api.err("商户未开通退款服务"));
        });
        // a lease pays its deposit and rent at once: payMuch and moneyType join the amounts and their kinds with 、 (the
        // app's name_split), and each amount is stored as a pay row of its own (its id joined alike), unpaid as every payment here
        m.put("payMoneyLog/v280_appSave", q -> {
            String[] much = q.p.getOrDefault("payMuch", "").split("、"), type = q.p.getOrDefault("moneyType", "").split("、"), ids = q.p.getOrDefault("id", "").split("、");
            q.p.put("operationWayName", "1".equals(q.get("operationWay")) ? "付款" : "退款"); // the pay rows read it (付款：900.0元)
            Resp r = null;
            for (int i = 0; i < much.length; i++) {
                if (much.length > 1 && much[i].trim().isEmpty()) continue; // "、900.0": rent and no deposit
                if (much.length > 1) q.p.put("id", i < ids.length ? ids[i] : "");
                q.p.put("payMuch", much[i]);
                if (i < type.length && type.length > 1) q.p.put("moneyType", type[i]);
                r = api.save(q, "payMoneyLog", false, "Base");
                if (!q.p.getOrDefault("mainId", "").isEmpty()) opLog(api, st, q, q.get("mainId"), q.get("operationWayName") + "：" + much[i] + "元");
            }
            return r;
        });
        m.put("pay/aliPayQuery", q -> Api.json(Api.err("订单未支付")));
        m.put("pay/tencentPayQuery", q -> Api.json(Api.err("订单未支付")));
        // 2011's query: 作业人 is matched in the stored joinStaffName, and 组织 (an orgCode, sent as memberCode) keeps the works
        // registered by the staff of that org or of an org under it.
        m.put("localeWorkQueryCount/appGetList", q -> {
            if (q.p.containsKey("joinStaffNames")) q.p.put("joinStaffName", q.p.remove("joinStaffNames"));
            String org = q.get("memberCode") != null && st.get("sysOrg", q.get("memberCode")) != null ? q.p.remove("memberCode") : null;
            List<JsonObject> rows = api.filter(st.all("localeWorkQueryCount"), q);
            if (org != null) rows.removeIf(r -> !inOrg(st, Api.str(Accounts.userByJobNo(st, Api.str(r, "regStaffId")), "deptCode"), org));
            return api.rows(rows, q, false, null, "LocaleWorkQueryCountListOriginal", false);
        });
        // 2011's form sends its 是否付款 as the code (ispay, of getPayStatus) only; the work's detail shows its name
        m.put("localeWorkQueryCount/saveOne", q -> {
            Api.nameOf(st, q, "getPayStatus", "ispay", "ispayName");
            return api.save(q, "localeWorkQueryCount", false, "Base");
        });
        // 2011's form asks before saving a work with a device number and start whether that device already works that day: the
        // stored works of that deviceNo whose workstartdate lies on the sent day answer result 0 and a message to confirm, none result 1
        m.put("localeWorkQueryCount/localeWorkIfHave", q -> {
            for (JsonObject r : st.all("localeWorkQueryCount"))
                if (q.get("deviceNo") != null && q.get("startDate") != null && q.get("deviceNo").equals(Api.str(r, "deviceNo")) && Api.str(r, "workstartdate").startsWith(q.get("startDate")))
                    return Api.json(Api.err("设备" + q.get("deviceNo") + "在" + q.get("startDate") + "已有作业记录，是否继续保存？"));
            return Api.ack(false, "", null, null);
        });
        // 2013's plots keep the 组织 their form picks (an orgCode) as memberCode: the sent memberCode (the user's member) keeps the plots
        // of that member or of its orgs, and the query's 组织 (selectMemberCode, when an orgCode) those of that org or of an org under it.
        m.put("plotmappinginformation/appGetList", q -> {
            String member = q.p.remove("memberCode"), org = q.p.remove("selectMemberCode");
            List<JsonObject> rows = api.filter(st.all("plotmappinginformation"), q);
            rows.removeIf(r -> {
                String c = Api.str(r, "memberCode");
                return member != null && !member.isEmpty() && !member.equals(st.get("sysOrg", c) == null ? c : Api.str(st.get("sysOrg", c), "memberCode"))
                        || org != null && st.get("sysOrg", org) != null && !inOrg(st, c, org);
            });
            return api.rows(rows, q, false, null, "PlotmappinginformationListOriginal", false);
        });
        // 2006/2007's query 平台 is typed text: it keeps the listings whose groomplatform holds it
        m.put("Cconfiggroom/getlistforapp", q -> {
            if (q.p.containsKey("groomplatform")) q.p.put("groomplatformLike", q.p.remove("groomplatform"));
            return api.list(q, "Cconfiggroom", false, null, "AgricultureGroomOriginal", false);
        });
        // 2011's 作物 picker (CropInfoSearchListFragment) asks for the products of one type (workTask, the crops): only products of that
        // type answer; its 物资分类 dialog (appGetLomTypeViga) offers the kinds those crops carry, each once
        Function<Req, List<JsonObject>> crops = q -> {
            List<JsonObject> l = api.filter(st.all("rProductsListMain"), q);
            l.removeIf(p -> !Api.str(p, "type").equals(q.p.getOrDefault("type", "workTask")));
            return l;
        };
        m.put("rProductsListMain/appGetList", q -> api.rows(crops.apply(q), q, false, null, "rProductsListMainListOriginal", false));
        m.put("localeWorkQueryCount/appGetLomTypeViga", q -> api.rows(SalesStockRoutes.sum(crops.apply(q), "material_kind_code,material_kind_com"), q, false, null, "CMaterialKindListOriginal", false));
    }

    /** Whether the dept is the org or lies under it (by the stored orgs' pid). */
    static boolean inOrg(Store st, String dept, String org) {
        for (int i = 0; i < 20 && !dept.isEmpty(); i++, dept = Api.str(st.get("sysOrg", dept), "pid")) if (dept.equals(org)) return true;
        return false;
    }

    static void opLog(Api api, Store st, Req q, String mainId, String text) {
        JsonObject log = new JsonObject();
        log.addProperty("mainId", mainId);
        log.addProperty("text", text);
        st.put("operationSubLog", api.stamp(log, q), true);
    }

    /** The lease reply with each lease's dataStatusName, payedDeposit and payedLeaseMoney. */
    static Resp leaseFigures(Store st, Resp r) {
        Map<String, String> names = Map.of("new", "草稿", "newback", "返回修改", "submit", "已提交", "backOrder", "退订中", "backOrderPublish", "退订完成", "cancel", "已取消",
                "receive", "已有接单", "receivePublish", "接单完成");
        JsonObject o = JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8)).getAsJsonObject();
        List<JsonObject> leases = new ArrayList<>();
        for (String k : new String[]{"rows", "dataList"}) if (o.has(k)) o.getAsJsonArray(k).forEach(e -> leases.add(e.getAsJsonObject()));
        if (o.has("data") && o.get("data").isJsonObject()) leases.add(o.getAsJsonObject("data"));
        for (JsonObject l : leases) {
            BigDecimal deposit = BigDecimal.ZERO, rent = BigDecimal.ZERO;
            for (JsonObject p : st.all("payMoneyLog")) {
                if (!Api.str(l, "id").equals(Api.str(p, "mainId"))) continue;
                BigDecimal v = new BigDecimal(Api.str(p, "payMuch").isEmpty() ? "0" : Api.str(p, "payMuch"));
                if ("2".equals(Api.str(p, "moneyType"))) deposit = deposit.add(v);
                if ("5".equals(Api.str(p, "moneyType"))) rent = rent.add(v);
            }
            l.addProperty("dataStatusName", names.getOrDefault(Api.str(l, "dataStatus"), ""));
            l.addProperty("payedDeposit", deposit.stripTrailingZeros().toPlainString());
            l.addProperty("payedLeaseMoney", rent.stripTrailingZeros().toPlainString());
        }
        return Api.json(o);
    }

    /** The user's bindings of the posted card (and password, where asked). */
    static List<JsonObject> bindings(Api api, Store st, Req q, boolean withPwd) {
        String jobNo = Api.str(api.user(q.account), "jobNo");
        List<JsonObject> out = st.all("liangshiBankinfo");
        out.removeIf(c -> !jobNo.equals(Api.str(c, "regStaffId")) || !Api.str(c, "cardNum").equals(q.get("cardNum"))
                || (withPwd && !Api.str(c, "pwd").equals(q.get("pwd"))));
        return out;
    }
}
