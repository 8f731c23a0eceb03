// Stand-in for the app's backend: calls of the knowledge, messages and chat part that are not plain store verbs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Api.str;

final class KnowledgeMessagesChatRoutes {
    private KnowledgeMessagesChatRoutes() { }

    // a topic's discussCount is the number of its stored replies (sub rows whose mainId is the topic); a topic list sent an
    // id (a 我的回答/我的回复 row opening its reply's topic) keeps that topic, which the generic filter leaves to other meanings
    static List<JsonObject> withCount(Store st, String sub, List<JsonObject> topics) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : topics) {
            JsonObject r = t.deepCopy();
            r.addProperty("discussCount", String.valueOf(st.all(sub).stream().filter(a -> str(t, "id").equals(str(a, "mainId"))).count()));
            rows.add(r);
        }
        return rows;
    }

    static List<JsonObject> topicsOf(Api api, Store st, Req q, String col) {
        List<JsonObject> topics = api.filter(st.all(col), q);
        if (q.get("id") != null) topics.removeIf(t -> !q.get("id").equals(str(t, "id")));
        return topics;
    }

    // the rows (topics or replies) a jobNo posted, by their poster regStaffId ("jobNo+…" or the jobNo stamped on a save)
    static List<JsonObject> postedBy(List<JsonObject> rows, String jobNo) {
        rows.removeIf(t -> !str(t, "regStaffId").split("\\+")[0].equals(jobNo));
        return rows;
    }

    // a reply to a reply sends the reply it answers as PId; its detail reads it as pid (CompanyForumAnswer), as 63's sends it
    static Function<Req, Resp> replySave(Api api, String col) {
        return q -> {
            if (q.get("PId") != null) q.p.put("pid", q.p.remove("PId"));
            return api.save(q, col, false, "SuccessMessage");
        };
    }

    // a topic's replies, read under data (CompanyForumAnswer.getData()), each with its writer's stored mobile, deptName and
    // email (the user whose jobNo its regStaffId starts with), which a reply's 人员信息 shows
    static Resp replies(Api api, Store st, Req q, String col) {
        JsonObject o = com.google.gson.JsonParser.parseString(new String(api.rows(api.filter(st.all(col), q).stream().map(r -> {
            JsonObject c = r.deepCopy();
            for (JsonObject u : st.all("sysUser"))
                if (str(u, "jobNo").equals(str(r, "regStaffId").split("\\+")[0])) for (String k : new String[]{"mobile", "deptName", "email"}) c.addProperty(k, str(u, k));
            return c;
        }).collect(java.util.stream.Collectors.toList()), q, false, null, "CompanyForumAnswer", false).body(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        o.add("data", o.get("rows"));
        return Api.json(o);
    }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // 63's new topic is kept under the id its form made (mainId), the curid its pictures and file are uploaded with
        m.put("oEnterpriseforumMain/save", q -> {
            if (q.get("id") == null && q.get("mainId") != null) q.p.put("id", q.p.remove("mainId"));
            return api.save(q, "oEnterpriseforumMain", false, "SuccessMessage");
        });
        m.put("oEnterpriseforumMain/getList", q -> api.rows(withCount(st, "oEnterpriseforumSub", topicsOf(api, st, q, "oEnterpriseforumMain")), q, false, null, "CompanyForumTopic", false));
        // weibo topics carry their pictures (ddProjectSdefpropData saved with relationId = topic id) as imageList; my posts
        // (showPostByJobNo) are those whose poster (regStaffId, "jobNo+…") is jobNo, my collection (showMyCollectId) the topics
        // that jobno collected (myoaCollect's collectid), and cancelCollect drops the user's collects of collectid
        Function<String, JsonArray> filesOf = id -> {
            JsonArray files = new JsonArray();
            for (JsonObject p : st.all("ddProjectSdefpropData")) if (id.equals(str(p, "relationId"))) files.add(p);
            return files;
        };
        Function<List<JsonObject>, List<JsonObject>> withImages = topics -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : withCount(st, "erpoenterpriseforumsub", topics)) {
                r.add("imageList", filesOf.apply(str(r, "id")));
                rows.add(r);
            }
            return rows;
        };
        m.put("erpOenterpriseforumMain/getList", q -> api.rows(withImages.apply(topicsOf(api, st, q, "erpOenterpriseforumMain")), q, false, null, "CompanyForumTopic", false));
        m.put("erpoenterpriseforumsub/save", replySave(api, "erpoenterpriseforumsub"));
        m.put("erpOenterpriseforumMain/showPostByJobNo", q -> api.rows(withImages.apply(postedBy(st.all("erpOenterpriseforumMain"), q.get("jobNo"))), q, false, null, "CompanyForumTopic", false));
        // 我的回复 (jobNo the user's) lists the replies the user posted; 我的消息 sends no jobNo
        m.put("erpoenterpriseforumsub/showAnswerByJobNo", q -> {
            List<JsonObject> replies = api.filter(st.all("erpoenterpriseforumsub"), q);
            return api.rows(q.get("jobNo") == null ? replies : postedBy(replies, q.get("jobNo")), q, false, null, "CompanyForumMyAnswer", false);
        });
        // a circle's posts: those published to it (limitPersonalName, the circles the publish form picked, holds mainid)
        m.put("erpOenterpriseforumMain/getCollectByCircleId", q -> {
            List<JsonObject> topics = st.all("erpOenterpriseforumMain");
            topics.removeIf(t -> !java.util.Arrays.asList(str(t, "limitPersonalName").split(",")).contains(q.get("mainid")));
            return api.rows(withImages.apply(topics), q, false, null, "CompanyForumTopic", false);
        });
        // a weibo post's replies (erpoenterpriseforumsub by mainId), which its detail reads under data (CompanyForumAnswer.getData())
        m.put("erpoenterpriseforumsub/getList", q -> replies(api, st, q, "erpoenterpriseforumsub"));
        m.put("myoaCollect/showMyCollectId", q -> {
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (JsonObject c : st.all("myoaCollect")) if (str(c, "jobno").equals(q.get("jobno"))) ids.add(str(c, "collectid"));
            List<JsonObject> topics = st.all("erpOenterpriseforumMain");
            topics.removeIf(t -> !ids.contains(str(t, "id")));
            return api.rows(withImages.apply(topics), q, false, null, "CompanyForumTopic", false);
        });
        m.put("myoaCollect/cancelCollect", q -> {
            String jobNo = str(api.user(q.account), "jobNo");
            for (JsonObject c : st.all("myoaCollect"))
                if (jobNo.equals(str(c, "jobno")) && str(c, "collectid").equals(q.get("collectid"))) st.remove("myoaCollect", str(c, "id"));
            return Api.ack(false, "操作成功", null, null);
        });
        // an event's second tab (68, appGetByIdList): the property rows (ddProjectSdefpropData) stored under the event (mainId),
        // and those 145's property form saves and deletes as the event's sub rows (companymemorabiliazi; such a row replaces its id)
        m.put("companyMemorabilia/appGetByIdList", q -> {
            Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
            for (String c : new String[]{"ddProjectSdefpropData", "companymemorabiliazi"})
                for (JsonObject p : st.all(c)) if (str(p, "mainId").equals(q.get("mainId"))) rows.put(str(p, "id"), p);
            return api.rows(new ArrayList<>(rows.values()), q, false, null, "DefinePropertyOriginal", false);
        });
        // the announcement form sends its text as ckEditor and its title as noticeTitle; the lists (113) read them as docContentDesc
        // and title, and a new notice's number (docKnowledgeNo: its day and the next number after that day's stored documents) and publishDate
        m.put("rDocKnowledgeMain/saveMobileAnnouncementInfo", q -> {
            if (q.get("ckEditor") != null) q.p.put("docContentDesc", q.get("ckEditor"));
            if (q.get("noticeTitle") != null) q.p.put("title", q.get("noticeTitle"));
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            if (st.get("rDocKnowledgeMain", q.get("id")) == null) {
                q.p.putIfAbsent("publishDate", day);
                q.p.putIfAbsent("docKnowledgeNo", SalesStockRoutes.billNo(st, "rDocKnowledgeMain", "docKnowledgeNo", ""));
            }
            return api.save(q, "rDocKnowledgeMain", false, "Base");
        });
        // 113's 回执 is kept as the receipt (receiptId) of its notice (mainId); the notice list and a notice's reload carry the
        // user's last receipt of it: readReceipt, resultScore, receiptId (its id, so a new 回执 replaces it) and receiptList
        // (the files the 回执 uploaded with relationId = its id)
        m.put("rDocKnowledgeAccesslog/writeReadReceipt", q -> {
            if (q.get("receiptId") != null) q.p.put("id", q.get("receiptId"));
            return api.status(q, "rDocKnowledgeAccesslog", "writeReadReceipt", false);
        });
        Function<Req, Function<JsonObject, JsonObject>> withReceipt = q -> n -> {
            JsonObject c = n.deepCopy();
            String me = str(api.user(q.account), "jobNo");
            for (JsonObject r : st.all("rDocKnowledgeAccesslog"))
                if (str(r, "mainId").equals(str(n, "id")) && me.equals(str(r, "regStaffId")) && r.has("readReceipt")) {
                    for (String k : new String[]{"readReceipt", "resultScore"}) if (r.has(k)) c.add(k, r.get(k));
                    c.addProperty("receiptId", str(r, "id"));
                    c.add("receiptList", filesOf.apply(str(r, "id")));
                }
            return c;
        };
        // asked ifgetReadCount, the documents carry 已读 count (their readers in the access log), 评论 count1 (their receipts, the
        // log rows with readReceipt) and 评分 count2 (the receipts' mean resultScore), which orderField count/count1/count2 orders by
        Function<Req, List<JsonObject>> counted = q -> {
            List<JsonObject> docs = st.all("rDocKnowledgeMain"), logs = st.all("rDocKnowledgeAccesslog");
            if (!"T".equals(q.get("ifgetReadCount"))) return docs;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : docs) {
                JsonObject c = d.deepCopy();
                List<JsonObject> of = new ArrayList<>(logs);
                of.removeIf(r -> !str(d, "id").equals(str(r, "mainId")));
                c.addProperty("count", String.valueOf(of.stream().map(r -> str(r, "regStaffId")).distinct().count()));
                c.addProperty("count1", String.valueOf(of.stream().filter(r -> r.has("readReceipt")).count()));
                double mean = of.stream().filter(r -> r.has("readReceipt") && str(r, "resultScore").matches("\\d+(\\.\\d+)?"))
                        .mapToDouble(r -> Double.parseDouble(str(r, "resultScore"))).average().orElse(0);
                c.addProperty("count2", java.math.BigDecimal.valueOf(mean).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
                out.add(c);
            }
            return out;
        };
        // 65's list asks for the announcement kinds (docKindSymbol ZSLB-QYGG), 3037's two tabs (getDemandNoticeList) list the
        // information kinds (ZSLB-QYXX): a document keeps to the root of its kind (docKindCode in the knowledge kind tree); a sent
        // docKindCode (143's <memberCode>-ZSLB, a picked kind) likewise keeps the documents of that kind and the kinds under it
        java.util.function.BiFunction<Req, String, List<JsonObject>> ofRoot = (q, root) -> {
            Map<String, String> roots = new java.util.HashMap<>();
            for (JsonObject k : st.all("tree:getKnowledgeKindTree"))
                roots.put(str(k, "id"), "-" + str(api.user(q.account), "memberCode") + str(k, "kindCode") + "-" + str(k, "id") + "-");
            String code = q.p.remove("docKindCode");
            List<JsonObject> docs = api.filter(counted.apply(q), q);
            if (root != null) docs.removeIf(d -> roots.containsKey(str(d, "docKindCode")) && !roots.get(str(d, "docKindCode")).contains("-" + root + "-"));
            if (code != null && !code.isEmpty())
                docs.removeIf(d -> d.has("docKindCode") && !roots.getOrDefault(str(d, "docKindCode"), "-" + str(d, "docKindCode") + "-").contains("-" + code + "-"));
            return docs;
        };
        // a document the user opened (insertAccessLog: a log of the document, mainId, by the user) is read by them: lists asked
        // checkRead answer the user's isRead (T/F), and hasRead keeps those of that state (64's 未读 tab sends F)
        m.put("rDocKnowledgeAccesslog/insertAccessLog", q -> {
            String me = str(api.user(q.account), "jobNo"), doc = q.p.getOrDefault("id", "");
            if (st.all("rDocKnowledgeAccesslog").stream().noneMatch(r -> doc.equals(str(r, "mainId")) && me.equals(str(r, "regStaffId")) && !r.has("readReceipt")))
                st.put("rDocKnowledgeAccesslog", api.stamp(Specials.obj("mainId", doc, "type", q.p.getOrDefault("type", "")), q), true);
            return Api.ack(false, "操作成功", null, null);
        });
        // 143's 最近阅读 grid reads people (FULLNAME, PICTURE): those who opened documents (the access log's readers), latest first
        m.put("rDocKnowledgeMain/getallByReaderList", q -> {
            Map<String, JsonObject> readers = new java.util.LinkedHashMap<>();
            for (JsonObject r : api.filter(st.all("rDocKnowledgeAccesslog"), q)) {
                JsonObject u = r.has("readReceipt") ? null : Accounts.userByJobNo(st, str(r, "regStaffId"));
                if (u != null) readers.putIfAbsent(str(u, "jobNo"), Specials.obj("id", str(u, "jobNo"), "FULLNAME", str(u, "fullname"), "PICTURE", str(u, "picture")));
            }
            return api.rows(new ArrayList<>(readers.values()), q, false, "KnowledgeReader", "BaseOriginal<KnowledgeReader>", false);
        });
        java.util.function.BiFunction<Req, List<JsonObject>, List<JsonObject>> readFlags = (q, docs) -> {
            if (!"T".equals(q.get("checkRead")) && q.get("hasRead") == null) return docs;
            String me = str(api.user(q.account), "jobNo");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : docs) {
                JsonObject c = d.deepCopy();
                c.addProperty("isRead", st.all("rDocKnowledgeAccesslog").stream().anyMatch(r -> str(d, "id").equals(str(r, "mainId")) && me.equals(str(r, "regStaffId"))) ? "T" : "F");
                if (q.get("hasRead") == null || q.get("hasRead").equals(str(c, "isRead"))) out.add(c);
            }
            return out;
        };
        // asked ifGetReadReceipt (64's and 143's lists), each document carries the user's own receipt of it, which its detail's 回执 replaces
        java.util.function.BiFunction<Req, List<JsonObject>, List<JsonObject>> receipts = (q, docs) -> "T".equals(q.get("ifGetReadReceipt"))
                ? docs.stream().map(withReceipt.apply(q)).collect(java.util.stream.Collectors.toList()) : docs;
        m.put("rDocKnowledgeMain/getListForMobile", q -> api.rows(receipts.apply(q, readFlags.apply(q, ofRoot.apply(q, q.get("docKindSymbol")))), q, false, "KnowledgeAnnounceDetail", "KnowledgeAnnounceList", false));
        m.put("rDocKnowledgeMain/appgetList", q -> api.rows(receipts.apply(q, readFlags.apply(q, ofRoot.apply(q, null))), q, false, "KnowledgeAnnounceDetail", "BaseOriginal<KnowledgeAnnounceList.KnowledgeAnnounceDetail>", false));
        // 同部门 (ifdeptcode) and 我的下属 (ifjobno: the others in the departments that user manages, manageOrgCode and those under
        // it) list the documents those people opened, a row per reader: 读者 readeName and 已读 readeDate from the reader's access log
        m.put("rDocKnowledgeMain/getallByMyselfDept", q -> {
            java.util.Set<String> depts = new java.util.HashSet<>();
            String dept = q.get("ifdeptcode"), boss = q.get("ifjobno");
            if (dept != null) depts.add(dept);
            for (JsonObject u : st.all("sysUser")) if (str(u, "jobNo").equals(boss)) depts.add(str(u, "manageOrgCode"));
            for (int n = -1; boss != null && n != depts.size(); n = depts.size())
                for (JsonObject o : st.all("sysOrg")) if (depts.contains(str(o, "pid"))) depts.add(str(o, "orgCode"));
            Map<String, JsonObject> readers = new java.util.HashMap<>();
            for (JsonObject u : st.all("sysUser"))
                if ((dept == null && boss == null) || (depts.contains(str(u, "deptCode")) && !str(u, "jobNo").equals(boss))) readers.put(str(u, "jobNo"), u);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : api.filter(counted.apply(q), q))
                for (JsonObject r : st.all("rDocKnowledgeAccesslog"))
                    if (str(d, "id").equals(str(r, "mainId")) && !r.has("readReceipt") && readers.containsKey(str(r, "regStaffId"))) {
                        JsonObject c = d.deepCopy();
                        c.addProperty("readeName", str(readers.get(str(r, "regStaffId")), "fullname"));
                        c.addProperty("readeDate", str(r, "regDate"));
                        rows.add(c);
                    }
            return api.rows(rows, q, false, "KnowledgeAnnounceDetail", "BaseOriginal<KnowledgeAnnounceList.KnowledgeAnnounceDetail>", false);
        });
        m.put("rDocKnowledgeMain/getDemandNoticeList", q -> api.rows(ofRoot.apply(q, "ZSLB-QYXX"), q, false, "AnnounceMentDetail", "BaseOriginal<LatestAnnounceMent.AnnounceMentDetail>", false));
        m.put("rDocKnowledgeMain/mobilePublicNoticeList_v290", q -> api.rows(api.filter(st.all("rDocKnowledgeMain"), q).stream()
                .map(withReceipt.apply(q)).collect(java.util.stream.Collectors.toList()), q, false, "AnnounceMentDetail", "LatestAnnounceMent", false));
        m.put("rDocKnowledgeMain/mobilePublicNoticeContent_v290", q -> {
            JsonObject n = st.get("rDocKnowledgeMain", q.get("id"));
            if (n == null) return Api.json(Api.err("记录不存在"));
            JsonObject o = Specials.obj("result", 1, "message", "");
            o.add("data", api.clean(withReceipt.apply(q).apply(n), "AnnounceMentDetail"));
            return Api.json(o);
        });
        // the knowledge centre's three counters: the user's own documents, the approved ones, the approved ones the user has not opened
        m.put("rDocKnowledgeMain/getListByZSMYPingLunCount", q -> {
            String jobNo = str(api.user(q.account), "jobNo");
            int mine = 0, approved = 0, unread = 0;
            for (JsonObject d : st.all("rDocKnowledgeMain")) {
                if (jobNo.equals(str(d, "regStaffId"))) mine++;
                if ("checkPass".equals(str(d, "dataStatus")) || "publish".equals(str(d, "dataStatus"))) approved++;
                if (("checkPass".equals(str(d, "dataStatus")) || "publish".equals(str(d, "dataStatus")))
                        && st.all("rDocKnowledgeAccesslog").stream().noneMatch(r -> str(d, "id").equals(str(r, "mainId")) && jobNo.equals(str(r, "regStaffId")))) unread++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", 1);
            o.add("data", Specials.obj("MydocumentCount", String.valueOf(mine), "knowledgeCount", String.valueOf(approved), "receivedCount", String.valueOf(unread)));
            return Api.json(o);
        });
        // 63's answers (oEnterpriseforumSub by mainId; 我的回答 by the user), which the topic's answer list and 我的回答 read under data
        m.put("oEnterpriseforumSub/getList", q -> replies(api, st, q, "oEnterpriseforumSub"));
    }
}
