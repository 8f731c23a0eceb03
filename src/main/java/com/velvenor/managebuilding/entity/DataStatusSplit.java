/*
 * Holds alternative status tables in which codes from DataStatus, plus a few literal codes, get
 * different labels and colors, together with a name lookup that reads any of these tables.
 * getStatusName takes a table and falls back to DataStatus.map when that table is null or empty.
 * It returns the stored label, or the caller's default when nothing matches. All tables are public
 * static HashMaps filled in the static block at class load and shared by every caller.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;

import com.velvenor.managebuilding.R;

import java.util.HashMap;

public class DataStatusSplit {
    /**
     * The project-recruitment codes are short numeric strings, with the empty string keying the
     * apply entry.
     */
    private static final String PROJECT_RECRUITMENT_SUBMIT ="1";
    public static final String PROJECT_RECRUITMENT_CHECK ="2";
    public static final String PROJECT_RECRUITMENT_ABORT ="3";
    private static final String PROJECT_RECRUITMENT_APPLY ="";

    /**
     * Only sMapSaleOrder is created at its declaration; the other four tables are created inside
     * the static block before their first put.
     */
    public static HashMap<String, StatusProperty> sMapSaleOrder =new HashMap<String, StatusProperty>();
    public static HashMap<String, StatusProperty> sMapWorkSummary;
    public static HashMap<String, StatusProperty> sMapAccountApply;
    public static HashMap<String, StatusProperty> sMapProjectRecruitment;
    public static HashMap<String, StatusProperty> sMapCustomerProblem;

    static {

        sMapSaleOrder.put(DataStatus.NEW,new StatusProperty("草稿",R.color.baseHintTextColor));//新建
        sMapSaleOrder.put(DataStatus.WAIT_CHECK, new StatusProperty("审核中", R.color.yellow));//待审核
        sMapSaleOrder.put(DataStatus.CHECK_PASS, new StatusProperty("审核通过", R.color.baseWritingTextColor));//已审核
        // In this table checkPass01 shows 出入库办理 and checkPass02 shows 部分发货, unlike their
        // DataStatus labels 已支付 and 已制单. The meaning of these codes depends on which table the
        // caller passes.
        sMapSaleOrder.put(DataStatus.PAID, new StatusProperty("出入库办理", R.color.yellow));//已支付
        sMapSaleOrder.put(DataStatus.DOCUMENT, new StatusProperty("部分发货", R.color.baseWritingTextColor));//已制单
        sMapSaleOrder.put(DataStatus.ALLSEND,new StatusProperty("全部发货", R.color.baseWritingTextColor)); //全部納品
        sMapSaleOrder.put(DataStatus.ABORT, new StatusProperty("作废", R.color.base_color));//终止
        // The empty-string key carries the 全部 label here, whereas DataStatus.map keys that label
        // under "all" and has no "" entry.
        sMapSaleOrder.put("",new StatusProperty("全部", R.color.baseWritingTextColor));


        sMapWorkSummary =new HashMap<String, StatusProperty>();
        sMapWorkSummary.put("",new StatusProperty("全部", R.color.baseWritingTextColor));
        sMapWorkSummary.put(DataStatus.NEW,new StatusProperty("草稿",R.color.baseHintTextColor));//新建
        sMapWorkSummary.put(DataStatus.SUBMIT, new StatusProperty("已提交", R.color.yellow));
        sMapWorkSummary.put(DataStatus.PUBLIS, new StatusProperty("已审核", R.color.yellow));
        // finish here and finishProcess below are plain literals with no DataStatus constant and
        // no entry in DataStatus.map. A lookup that falls back to that map therefore returns the
        // default name for them.
        sMapWorkSummary.put("finish", new StatusProperty("已归档", R.color.baseWritingTextColor));
        sMapWorkSummary.put(DataStatus.NEWBACK, new StatusProperty("退回修改", R.color.base_color));//返回修改

        sMapAccountApply =new HashMap<String, StatusProperty>();
        sMapAccountApply.put(DataStatus.NEW,new StatusProperty("草稿",R.color.baseHintTextColor));//新建
        sMapAccountApply.put(DataStatus.WAIT_CHECK, new StatusProperty("申请中", R.color.yellow));
        sMapAccountApply.put(DataStatus.CHECK_PASS, new StatusProperty("未办理",R.color.yellow));
        sMapAccountApply.put("finishProcess", new StatusProperty("已办理完成", R.color.baseWritingTextColor));


        sMapProjectRecruitment =new HashMap<String, StatusProperty>();
        // The empty-string key makes a lookup with "" in this table return 申请加入; the same key
        // finds nothing in DataStatus.map.
        sMapProjectRecruitment.put(PROJECT_RECRUITMENT_APPLY,new StatusProperty("申请加入",2131624057));
        sMapProjectRecruitment.put(PROJECT_RECRUITMENT_SUBMIT, new StatusProperty("审核中", 2131624057));
        sMapProjectRecruitment.put(PROJECT_RECRUITMENT_CHECK, new StatusProperty("已审核", R.color.yellow));
        sMapProjectRecruitment.put(PROJECT_RECRUITMENT_ABORT, new StatusProperty("已驳回", R.color.base_color));

        sMapCustomerProblem =new HashMap<String, StatusProperty>();
        sMapCustomerProblem.put(DataStatus.NEW,new StatusProperty("草稿",R.color.baseHintTextColor));//新建
        // undispatch is keyed by a literal and exists only in this table.
        sMapCustomerProblem.put("undispatch",new StatusProperty("待分派",2131624057));
        sMapCustomerProblem.put(DataStatus.UNDEAL, new StatusProperty("待处理", 2131624057));
        sMapCustomerProblem.put(DataStatus.WAIT_CHECK, new StatusProperty("审核中", 2131624057));
        sMapCustomerProblem.put(DataStatus.ABORT, new StatusProperty("已终止", R.color.base_color));
        sMapCustomerProblem.put(DataStatus.DEALING, new StatusProperty("处理中", 2131624057));
        sMapCustomerProblem.put(DataStatus.DEALED, new StatusProperty("处理完毕", 2131624057));
        sMapCustomerProblem.put(DataStatus.VISITED, new StatusProperty("已回访", 2131624057));

    }


    /**
     * @param context 用于判断是否为空
     * @param key json获取数据的key
     * @param map 别的资源id文件，传null或空则默认为使用DataStatus 的资源
     * @param defaultName 使用的默认值
     * @return 找到的状态名称，找不到时为defaultName
     */
    public static String getStatusName(Context context,HashMap<String, StatusProperty> map, String key, String defaultName) {
            // The context is only tested for null, and a null context returns defaultName without
            // any lookup. Examples: key "new" with sMapSaleOrder gives 草稿, key "new" with a null
            // table gives DataStatus's 草稿, and key "finish" with a null table gives defaultName.
            if(context!=null) {
                StatusProperty statusProperty = getStatusProperty(key, map);
                if (statusProperty != null) {
                    defaultName = statusProperty.getStatusName();
                }
            }
        return defaultName;
    }

    /**
     * Falls back to DataStatus.map only when the given table is null or has no entries. A null
     * key, or a key missing from the chosen table, returns null without trying the other table, so
     * "finish" against DataStatus.map returns null.
     */
    private static StatusProperty getStatusProperty(String key, HashMap<String, StatusProperty> map) {
        if (map == null || map.size() == 0) {
            map = DataStatus.map;
        }
        if (key != null && map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }

}
