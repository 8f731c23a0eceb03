// Stand-in routes of the sales-stock part: the order document queries join each order line (rContractDetail) to its
// order (rContractListMain); the in/out summary, the stock and the commissions are computed from the stored in/out bills
// (rInappMain/rInappSub, rOutappMain/rOutappSub) and orders; the count screens sum the rows per the columns they group by.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static stubserver.Api.str;

final class SalesStockRoutes {
    private SalesStockRoutes() { }

    /** Fields every save stamps on a record: an order line shows its order's. */
    private static final Set<String> STAMPED = Set.of("id", "dataStatus", "regDate", "regStaffId", "regStaffName", "memberCode");

    private static final Map<String, String> STATUS_NAMES = Map.of("new", "草稿", "submit", "已提交", "newback", "退回修改");

    /** An in-bill's status as its form shows it (minbillStatusName). */
    private static final Map<String, String> IN_STATUS_NAMES = Map.of("new", "草稿", "waitCheck", "审核中", "checkPass", "已审核", "abort", "终止");

    /** A new bill's number: its prefix, the day and one past the highest of that day's numbers stored (field) on the bills of its kind. */
    static String billNo(Store st, String col, String field, String prefix) {
        String day = prefix + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        int last = 0;
        for (JsonObject b : st.all(col)) {
            String no = str(b, field);
            if (no.startsWith(day) && no.substring(day.length()).matches("\\d{1,9}")) last = Math.max(last, Integer.parseInt(no.substring(day.length())));
        }
        return day + String.format("%03d", last + 1);
    }

    static void register(Api api, Map<String, Function<Req, Resp>> m, Store st) {
        // a new in-bill's (613/89) and out-bill's (610 etc.) number, which their forms prefill as 入库单号/出库单号: the day and the
        // next number after the stored bills of its kind
        for (String[] b : new String[][]{{"rInappMain/getMinbillNoForAndroid", "rInappMain", "minbillno", "RK"}, {"rOutappMain/getMoutbillNoForAndroid", "rOutappMain", "moutbillNo", "CK"}})
            m.put(b[0], q -> Api.ack(false, billNo(st, b[1], b[2], b[3]), null, null));
        // A new order form gets a fresh id (its lines are saved under it) and the side and style its menu code asks for.
        m.put("rContractListMain/initMobileData", q -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", st.newId());
            o.addProperty("contractProperty", "contractFlagDDCG".equals(q.get("ruleFlag")) ? "out" : "in");
            o.addProperty("recordStyle", q.get("textField3") == null ? "order" : q.get("textField3"));
            o.addProperty("dataStatus", "new");
            return Api.ack(false, "", null, api.clean(api.stamp(o, q), "rContractListMain")); // a new order reads its 登记人/登记日期 from here
        });
        // 611/127's 选择或引用: a new draft purchase order (of the asked style) from a sale order (saleOrderId), with its terms and
        // its lines (rContractDetail by mainid); not its code, parties (the purchase's are others), run, state (dataStatus, the run's isList,
        // the approval's ifCanReturn) or registration.
        m.put("rContractListMain/createBaseOnSaleOrder", q -> {
            JsonObject sale = st.get("rContractListMain", q.get("saleOrderId")), o = new JsonObject();
            if (sale == null) return Api.json(Api.err("销售订单不存在"));
            for (Map.Entry<String, JsonElement> e : sale.entrySet())
                if (!e.getKey().matches("id|contractCode|runId|dataStatus|isList|ifCanReturn|reg\\w*|part\\w*")) o.add(e.getKey(), e.getValue());
            o.addProperty("contractProperty", "out");
            o.addProperty("recordStyle", q.get("recordStyle") == null ? "order" : q.get("recordStyle"));
            o.addProperty("saleOrderId", str(sale, "id"));
            st.put("rContractListMain", api.stamp(o, q), true);
            for (JsonObject l : new ArrayList<>(st.all("rContractDetail"))) if (str(sale, "id").equals(str(l, "mainid"))) {
                JsonObject c = new JsonObject();
                for (Map.Entry<String, JsonElement> e : l.entrySet()) if (!e.getKey().matches("id|dataStatus|reg\\w*|part\\w*")) c.add(e.getKey(), e.getValue());
                c.addProperty("mainid", str(o, "id"));
                st.put("rContractDetail", api.stamp(c, q), true);
            }
            return Api.ack(false, "生成订单成功", str(o, "id"), null);
        });
        // Order document queries: sale orders are contractProperty "in", purchase orders "out"; orders vs delivery orders by recordStyle.
        String[][] views = {{"getContractDetailListWithContract", "in", "order"}, {"getInContractDetailListWithContract", "out", "order"},
                {"getIndentContractDetailListWithContract", "in", "indent"}, {"getInIndentContractDetailListWithContract", "out", "indent"}};
        for (String[] v : views) m.put("rContractDetail/" + v[0], q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject line : st.all("rContractDetail")) {
                JsonObject order = st.get("rContractListMain", str(line, "mainid"));
                if (order == null || !v[1].equals(str(order, "contractProperty")) || !v[2].equals(str(order, "recordStyle"))
                        || !within(signDate(order), q.get("signDate"))) continue;
                order = Api.withTotal(st, "rContractListMain", order); // its amount (合同金额) as its lines sum it
                JsonObject paid = ProjectsRecordsRoutes.withAmounts(st, order); // 结算/开票状态: what is settled and invoiced on the order
                if (q.get("payState") != null && !q.get("payState").equals(state(paid, "makedContractAmount") + "Pay")
                        || q.get("ticketState") != null && !q.get("ticketState").equals(state(paid, "makedInvoiceAmount") + "Ticket")) continue;
                JsonObject row = order.deepCopy();
                for (Map.Entry<String, JsonElement> e : line.entrySet())
                    if ((!STAMPED.contains(e.getKey()) || e.getKey().equals("id")) && !str(line, e.getKey()).isEmpty()) row.add(e.getKey(), e.getValue());
                rows.add(row);
            }
            return api.rows(api.filter(rows, q), q, false, "OrderContract", "BaseOriginal<OrderContract>", false);
        });
        // An order's out bills (801 转交): the out bills one of whose lines (rOutappSub by mainId) is of the order (mcontractId).
        m.put("rInappMain/getOutListByContractId_App", q -> {
            Set<String> bills = new java.util.HashSet<>();
            for (JsonObject l : st.all("rOutappSub")) if (str(l, "mcontractId").equals(q.get("contractId"))) bills.add(str(l, "mainId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : st.all("rOutappMain")) if (bills.contains(str(b, "id"))) rows.add(b);
            return api.rows(rows, q, false, "rOutappMain", "BaseOriginal<rOutappMain>", false);
        });
        // Product sales and development counts: the records summed per the columns of gropbystr.
        m.put("rProductSales/getSumList_andriod", q -> api.rows(sum(api.filter(st.all("rProductSales"), q), q.get("gropbystr"),
                "realData", "planData", "different", "realMoney", "planMoney", "developCost"), q, false, null, "ProductSalesOriginal", true));
        m.put("rProductExpense/getSumList_andriod", q -> api.rows(sum(api.filter(st.all("rProductExpense"), q), q.get("gropbystr"),
                "developCost", "receiptPrice", "planMoney", "realMoney", "activityCost", "increaseCost", "planData", "realData"), q, false, null, "ProductSalesOriginal", true));
        // Product sales and development lists: the records with their status by the name the lists and forms read.
        for (String c : new String[]{"rProductSales", "rProductExpense"}) m.put(c + "/getSumAll_andriod", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : api.filter(st.all(c), q)) {
                JsonObject x = r.deepCopy();
                x.addProperty("dataStatus", STATUS_NAMES.getOrDefault(str(r, "dataStatus"), str(r, "dataStatus")));
                rows.add(x);
            }
            return api.rows(rows, q, false, null, "ProductSalesOriginal", true);
        });
        // Purchase applications, in-bills and out-bills: the lists answer the status under the name the forms read it by; an application's
        // 终止 (overFlowStatus) keeps the status it sends (abort: the form offers 运行 again).
        // The form sends no applicant or date (it shows the user and the day): an application reads them as registered.
        m.put("rBuyappMain/appGetList", q -> {
            List<JsonObject> rows = named(api.filter(st.all("rBuyappMain"), q), "buyappStatusName");
            for (JsonObject r : rows) {
                if (str(r, "buyappName").isEmpty()) r.addProperty("buyappName", str(r, "regStaffName"));
                if (str(r, "buyappDate").isEmpty()) r.addProperty("buyappDate", str(r, "regDate").split(" ")[0]);
            }
            return api.rows(rows, q, false, null, "BuyappMainOriginal", false);
        });
        // An application's lines are the rBuyappSub rows its line form (appSubSave) stored under it (mainid); a line's 删除 removes that line.
        m.put("rBuyappMain/appGetListSub", q -> api.list(q, "rBuyappSub", false, null, "BuyappSubOriginal", false));
        m.put("rBuyappMain/delBySubIds", q -> api.delete(q, "rBuyappSub", false));
        Function<Req, Resp> inBills = q -> {
            List<JsonObject> rows = named(st.all("rInappMain"), "minbillStatusCode");
            for (JsonObject b : rows) b.addProperty("minbillStatusName", IN_STATUS_NAMES.getOrDefault(str(b, "dataStatus"), str(b, "minbillStatusName")));
            return api.rows(api.filter(rows, q), q, false, "RInappMain", "BaseOriginal<RInappMain>", false);
        };
        m.put("rInappMain/getList_App", inBills);
        m.put("rInappMain/getInListByOutappId_App", inBills); // an out-bill's return bills (801 转交)
        // A return bill made from an out-bill (outappMainId; 801 转交's 新增, RetailInListFragment's 生成): a new in-bill from its customer
        // into its storage, applied for by the asking user today, holding the out-bill's lines (rOutappSub) as its own (rInappSub by mainid).
        for (String path : new String[]{"rInappMain/addReturnInbill_App", "rInappMain/addReturnInbill_AppTK"}) m.put(path, q -> {
            JsonObject out = st.get("rOutappMain", q.get("outappMainId")), u = api.user(q.account);
            if (out == null) return Api.json(Api.err("出库单不存在"));
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            JsonObject in = st.put("rInappMain", api.stamp(Specials.obj("outappMainId", str(out, "id"), "minbillno", billNo(st, "rInappMain", "minbillno", "RK"), "msupplyId", str(out, "mcustomerId"), "msupplyName", str(out, "mcustomerName"),
                    "storageId", str(out, "storageId"), "storageName", str(out, "storageName"), "materialKindCode", str(out, "materialKindCode"),
                    "materialKindName", str(out, "materialKindName"), "minappmanId", str(u, "jobNo"), "minappmanName", str(u, "fullname"), "minappmanDeptCode",
                    str(u, "deptCode"), "minappmanDeptName", str(u, "deptName"), "minappDate", day, "minbillStatusCode", "new", "minbillStatusName", "草稿"), q), true);
            for (JsonObject l : new ArrayList<>(st.all("rOutappSub"))) if (str(l, "mainId").equals(str(out, "id"))) {
                JsonObject kind = str(l, "materialKindCode").isEmpty() ? out : l; // a line of no kind is of its bill's
                st.put("rInappSub", api.stamp(Specials.obj("mainid", str(in, "id"), "outappId", str(l, "id"), "materialId", str(l, "materialId"),
                        "materialName", str(l, "materialName"), "materialSelfCode", str(l, "materialSelfCode"), "materialKindCode", str(kind, "materialKindCode"),
                        "materialKindName", str(kind, "materialKindName"), "mtype", str(l, "mtype"), "munit", str(l, "munit"), "contractId", str(l, "mcontractId"),
                        "contractName", str(l, "mcontractName"), "conversionRelationship", str(l, "conversionRelationship"),
                        "inappNumber", fmt(num(str(l, str(l, "moutNumber").isEmpty() ? "outappNumber" : "moutNumber"))), "minPrice", fmt(num(str(l, "moutPrice"))),
                        "minsumPrice", fmt(num(str(l, "moutsumPrice"))), "minRecnum", "0"), q), true);
            }
            return Api.ack(false, "生成成功", str(in, "id"), api.clean(in, "RInappMain"));
        });
        // An out-bill has the sum of its lines' prices (rOutappSub by mainId), as every out-bill list answers it (Api.withTotal).
        m.put("rOutappMain/getListForApp", q -> {
            List<JsonObject> rows = named(api.filter(st.all("rOutappMain"), q), "moutbillStatus");
            rows.replaceAll(b -> Api.withTotal(st, "rOutappMain", b));
            return api.rows(rows, q, false, "rOutappMain", "BaseOriginal<rOutappMain>", false);
        });
        m.put("rBuyappMain/overFlowStatus", q -> {
            if (q.get("buyappStatusName") != null) q.p.put("dataStatus", q.get("buyappStatusName"));
            return api.status(q, "rBuyappMain", "overFlowStatus", false);
        });
        // 82's 收货地址 picker: a customer's addresses (rCustomerAddress by mainId), and the one its form stores (customerAddress).
        m.put("rCustomerAddress/getList", q -> {
            List<JsonObject> rows = api.filter(st.all("rCustomerAddress"), q);
            JsonObject c = st.get("rCustomerMain", q.get("mainId"));
            if (c != null && !str(c, "customerAddress").isEmpty()) rows.add(Specials.obj("id", str(c, "id"), "mainId", str(c, "id"), "addressDetails", str(c, "customerAddress")));
            return api.rows(rows, q, false, null, "DeliveryAddressList", false);
        });
        // 82's 发货清单: a delivery's lines (rDistributionDetailSub by mainId), else the lines of the order its 合同 row picked (rContractDetail by mainid).
        m.put("rDistributionDetailSub/appGetList", q -> {
            List<JsonObject> rows = api.filter(st.all("rDistributionDetailSub"), q);
            String order = str(st.get("rDistributionMain", q.get("mainId")), "contractId");
            if (rows.isEmpty() && !order.isEmpty()) for (JsonObject l : st.all("rContractDetail")) if (order.equals(str(l, "mainid"))) rows.add(l);
            return api.rows(rows, q, false, "RDistributionDetailSub", "BaseOriginal<RDistributionDetailSub>", false);
        });
        // 签收 (82) posts the delivery as it is (waitSign): it is kept signed (checkPass, 已签收) at the time of signing.
        m.put("rDistributionMain/signReceive", q -> {
            q.p.put("dataStatus", "checkPass");
            q.p.put("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            return api.status(q, "rDistributionMain", "signReceive", false);
        });
        // In/out summary: one row per bill line (statisticType 01 out, 02 in); the month update keeps the lines of monthDate.
        Function<Req, Resp> lines = q -> api.rows(api.filter(billLines(st, q.get("statisticType"), q.get("monthDate")), q), q, false, null, "OrderSaleCollectOriginal", false);
        m.put("rMaterialInOrOutStatistic/getList_andriod", lines);
        m.put("rMaterialInOrOutStatistic/statistic_andriod", lines);
        m.put("rMaterialInOrOutStatistic/getSumList_andriod", q -> api.rows(sum(api.filter(billLines(st, q.get("statisticType"), null), q),
                q.get("gropbystr"), "inoroutNumber", "actualInoroutNumber"), q, false, null, "OrderSaleCollectOriginal", true));
        // Stock: per material and storage, what the in-bills brought in less what the out-bills took out. Per material, the orders
        // wait for what their lines ask less what the bills moved: sale orders (in) for out-bills, shown as 订单待出 (orgunitCode),
        // purchase orders (out) for in-bills, shown as 订单待入 (orgunitName).
        m.put("rStockMaterial/getSumForApp", q -> {
            Map<String, JsonObject> by = new LinkedHashMap<>();
            Map<String, Double> waiting = new java.util.HashMap<>();
            for (JsonObject l : st.all("rContractDetail")) {
                JsonObject order = st.get("rContractListMain", str(l, "mainid"));
                if (order != null) waiting.merge(str(order, "contractProperty") + "|" + material(l), num(str(l, "mnumber")), Double::sum);
            }
            for (JsonObject l : billLines(st, null, null)) {
                waiting.merge(("01".equals(str(l, "statisticType")) ? "in|" : "out|") + material(l), -num(str(l, "actualInoroutNumber")), Double::sum);
                String key = material(l) + "|" + str(l, "storageId") + str(l, "storageName");
                JsonObject s = by.computeIfAbsent(key, k -> Specials.obj("id", k, "materialId", str(l, "materialId"), "materialName", str(l, "materialName"), "materialSelfCode", str(l, "materialSelfCode"),
                        "mtype", str(l, "mtype"), "munit", str(l, "munit"), "materialKindCode", str(l, "materialKindCode"), "materialKindName", str(l, "materialKindName"),
                        "storagePlaceId", str(l, "storageId"), "storagePlaceName", str(l, "storageName"), "mfactoryName", str(l, "mfactoryName"), "count", "0", "unoutNum", "0", "uninNum", "0"));
                add(s, "count", ("02".equals(str(l, "statisticType")) ? 1 : -1) * num(str(l, "actualInoroutNumber")));
            }
            for (JsonObject s : by.values()) {
                s.addProperty("mappStorageNum", str(s, "count"));
                s.addProperty("orgunitCode", fmt(Math.max(0, waiting.getOrDefault("in|" + material(s), 0.0))));
                s.addProperty("orgunitName", fmt(Math.max(0, waiting.getOrDefault("out|" + material(s), 0.0))));
            }
            return api.rows(api.filter(new ArrayList<>(by.values()), q), q, false, null, "StockMaterialOriginal", false);
        });
        // Commissions of the asking user: their orders (as deal man, or as registrant where none is named) with the rate the order
        // carries, else the user's rate as the back office sets it (rContractWaccRate by jobNo, seed/reference.json). An order whose
        // commission the back office split among several people (rContractWavalueSub rows by parentId) is marked isMultiCommission.
        m.put("rContractWacc/getListMobile", q -> {
            String me = str(api.user(q.account), "jobNo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.all("rContractListMain")) {
                if (!me.equals(str(o, "dealManId").isEmpty() ? str(o, "regStaffId") : str(o, "dealManId"))) continue;
                double amount = num(str(Api.withTotal(st, "rContractListMain", o), "contractAmount"));
                String rate = str(o, "withdrawRate").isEmpty() ? str(st.get("rContractWaccRate", me), "withdrawRate") : str(o, "withdrawRate");
                double due = amount * num(rate) / 100;
                String acc = str(o, "withdrawAccDate").isEmpty() ? signDate(o) : str(o, "withdrawAccDate");
                rows.add(Specials.obj("id", str(o, "id"), "contractId", str(o, "id"), "contractCode", str(o, "contractCode"), "contractName", str(o, "contractName"),
                        "contractAmount", fmt(amount), "partaName", str(o, "partaName"), "partbName", str(o, "partbName"), "dealManId", str(o, "dealManId"),
                        "dealManName", str(o, "dealManName"), "withdrawItemRate", rate, "sWithdrawValue", fmt(due),
                        "spWithdrawValue", str(o, "withdrawSum").isEmpty() ? fmt(due) : str(o, "withdrawSum"), "cWithdrawStatus", str(o, "withdrawStatus"),
                        "cWithdrawAccDate", acc.length() == 10 ? acc + " 00:00:00" : acc, "regDate", str(o, "regDate"),
                        "isMultiCommission", String.valueOf(st.all("rContractWavalueSub").stream().anyMatch(s -> str(o, "id").equals(str(s, "parentId"))))));
            }
            return api.rows(api.filter(rows, q), q, false, "RContractWacc", "BaseOriginal<RContractWacc>", false);
        });
    }

    /** The lines of the stored bills as summary rows: out-bills (rOutappSub by mainId) type 01, in-bills (rInappSub by mainid) type 02. */
    static List<JsonObject> billLines(Store st, String type, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : new String[]{"01", "02"}) {
            if (type != null && !type.equals(t)) continue;
            boolean in = t.equals("02");
            for (JsonObject l : st.all(in ? "rInappSub" : "rOutappSub")) {
                JsonObject bill = st.get(in ? "rInappMain" : "rOutappMain", str(l, in ? "mainid" : "mainId"));
                if (bill == null) continue;
                String date = str(bill, in ? "minappDate" : "moutappDate");
                if (date.isEmpty()) date = str(bill, "regDate");
                if (date.length() > 10) date = date.substring(0, 10);
                if (month != null && !date.startsWith(month)) continue;
                String applied = str(l, in ? "inappNumber" : "outappNumber"), actual = str(l, in ? "minRecnum" : "moutRecnum");
                if (actual.isEmpty()) actual = str(l, in ? "minNumber" : "moutNumber");
                if (actual.isEmpty()) actual = applied;
                String kind = str(l, "materialKindCode").isEmpty() ? str(bill, "materialKindCode") : str(l, "materialKindCode");
                out.add(Specials.obj("id", str(l, "id"), "statisticType", t, "inoroutBillno", str(bill, in ? "minbillno" : "moutbillNo"),
                        "inbillCode", str(l, "inbillCode").isEmpty() ? str(l, "materialSelfCode") : str(l, "inbillCode"), "appDate", date,
                        "appManId", str(bill, in ? "minappmanId" : "moutappmanId"), "appManName", str(bill, in ? "minappmanName" : "moutappmanName"),
                        "customerId", str(bill, in ? "msupplyId" : "mcustomerId"), "customerName", str(bill, in ? "msupplyName" : "mcustomerName"),
                        "materialId", str(l, "materialId"), "materialName", str(l, "materialName"), "materialSelfCode", str(l, "materialSelfCode"),
                        "materialKindCode", kind, "materialKindName", str(l, "materialKindName").isEmpty() ? str(bill, "materialKindName") : str(l, "materialKindName"),
                        "mtype", str(l, "mtype"), "munit", str(l, "munit"), "mfactoryName", str(l, "mfactoryName"),
                        "storageId", str(l, "storageId").isEmpty() ? str(bill, "storageId") : str(l, "storageId"),
                        "storageName", str(l, "storageName").isEmpty() ? str(bill, "storageName") : str(l, "storageName"),
                        "inoroutNumber", applied.isEmpty() ? "0" : applied, "actualInoroutNumber", actual.isEmpty() ? "0" : actual));
            }
        }
        return out;
    }

    /**
     * One row per distinct value of the grouped columns ("s.in_month,s.REG_STAFF_NAME", "APP_MAN_ID,storage_name": the
     * fields inMonth, regStaffName, appManId, storageName), the given fields summed; other fields stay where the rows agree.
     */
    static List<JsonObject> sum(List<JsonObject> rows, String groupBy, String... summed) {
        List<String> cols = new ArrayList<>();
        for (String c : (groupBy == null ? "" : groupBy).split(",")) {
            String f = c.trim().replaceFirst("^\\w+\\.", "").toLowerCase();
            StringBuilder b = new StringBuilder();
            for (String w : f.split("_")) b.append(b.length() == 0 ? w : w.isEmpty() ? "" : Character.toUpperCase(w.charAt(0)) + w.substring(1));
            if (b.length() > 0) cols.add(b.toString());
        }
        Set<String> sums = Set.of(summed);
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            StringBuilder key = new StringBuilder();
            for (String c : cols) key.append(str(r, c)).append('|');
            JsonObject g = by.get(key.toString());
            if (g == null) {
                g = r.deepCopy();
                g.addProperty("id", key.toString());
                for (String s : sums) g.addProperty(s, fmt(num(str(r, s))));
                by.put(key.toString(), g);
                continue;
            }
            for (String s : sums) add(g, s, num(str(r, s)));
            for (String k : new ArrayList<>(g.keySet()))
                if (!k.equals("id") && !sums.contains(k) && !cols.contains(k) && !str(g, k).equals(str(r, k))) g.remove(k);
        }
        return new ArrayList<>(by.values());
    }

    /** The records, each with its status (dataStatus) also under the name given. */
    private static List<JsonObject> named(List<JsonObject> rows, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject x = r.deepCopy();
            x.addProperty(name, str(r, "dataStatus"));
            out.add(x);
        }
        return out;
    }

    /** A material as stock and orders count it: its id, else its name and type. */
    private static String material(JsonObject l) {
        return str(l, "materialId").isEmpty() ? str(l, "materialName") + "|" + str(l, "mtype") : str(l, "materialId");
    }

    /** The date an order counts from: its sign date, else the day it was registered. */
    private static String signDate(JsonObject order) {
        String d = str(order, "contractSignDate");
        return d.isEmpty() ? str(order, "regDate") : d;
    }

    /** recent3Month / recent1Year / recent3Year of the order query; no choice keeps every date. */
    private static boolean within(String date, String range) {
        if (range == null || !range.matches("recent\\d+(Month|Year)")) return true;
        Calendar c = Calendar.getInstance();
        int n = Integer.parseInt(range.replaceAll("\\D", ""));
        c.add(range.endsWith("Month") ? Calendar.MONTH : Calendar.YEAR, -n);
        return date.length() >= 10 && date.substring(0, 10).compareTo(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())) >= 0;
    }

    private static void add(JsonObject o, String k, double v) {
        o.addProperty(k, fmt(num(str(o, k)) + v));
    }

    /** no, part or all: how much of the order's amount the amount field covers. */
    private static String state(JsonObject order, String done) {
        double d = num(str(order, done)), amount = num(str(order, "contractAmount"));
        return d <= 0 ? "no" : d >= amount ? "all" : "part";
    }

    private static double num(String s) {
        try { return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    private static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }
}
