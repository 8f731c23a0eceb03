/*
 * Maps status code strings to a display label and a color resource, and answers label and color
 * lookups by code. The shared static map is filled once at class load. It is also the fallback
 * table that DataStatusSplit reads when it is given no table. Lookups take an optional kind: with
 * KIND_ORDER, the outStock and checkPass codes get an order-specific label or color instead of the
 * map entry. Null codes and codes absent from the map yield an empty label and the base text
 * color.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.HashMap;

/**
 * Every status constant below is a String used as an exact HashMap key, so lookups are case- and
 * whitespace-sensitive: "Dealing" or "dealing " finds no entry.
 */
public class DataStatus {
    public static final String ALL = "all";


    public static final String ERRORDATA="error_data";         //错数据
    //エラー　データ
    public static final String NEW = "new";//新建
    /**
     * No map entry is registered for this code, so getDataStatusName returns "" for it and
     * getDataStatusColor returns baseTextColor.
     */
    public static final String CREATE = "create";
    public static final String SUBMIT = "submit";//提交
    public static final String UNDEAL = "undeal";//待处理
    //未処理
    public static final String WAIT_CHECK = "waitCheck";//待审核
    //審査待ち
    public static final String DEALING = "dealing";//处理中
    //処理中
    public static final String CHECK_PASS = "checkPass";//已审核
    //審査済
    public static final String ABORT = "abort";//终止
    //キャンセル
    public static final String PUBLIS = "publish";//已审核
    //公布済
    public static final String DEALED = "dealed";//处理完毕
    //処理完毕
    public static final String VISITED = "visited";//已回访
    //回訪済み
    public static final String REPLAY = "replay";//已回复
    //返信済み
    public static final String ORDERED = "ordered";//已订购
    //注文済み
    public static final String INSTOCK = "inStock";//已入库
    //入庫済み
    public static final String OUTSTOCK = "outStock";//已出库 已派工
    //出庫済み　振り分け済み
    public static final String CANCEL = "cancel";//已取消
    //キャンセル
    public static final String NEWBACK = "newback";//返回修改
    //差し戻し済み　差し戻す
    public static final String ORGBACK = "orgback";//部门返回
    //部署から差し戻す
    public static final String ORGPUBLISH = "orgpublish";//部门通过
    //部署通過
    public static final String ORGUNITBACK = "orgunitback";//单位返回
    //単位返回
    public static final String ORUNITPUBLISH = "orunitpublish";//单位通过
    //単位通過
    public static final String PERSONCHECK = "personcheck";//个人核查
    //個人査閲
    public static final String ARCHIVE = "archive";//已归档
    /**
     * These three codes share the checkPass prefix but are separate keys compared as whole
     * strings. None of them falls under the KIND_ORDER gray rule that getDataStatusColor applies
     * to CHECK_PASS.
     */
    public static final String PAID = "checkPass01";//已支付
    public static final String DOCUMENT = "checkPass02";//已制单
    public static final String ALLSEND = "checkPass03";//全部发货
    //全部納品
    public static final String BACK = "back";//已归还
    //返還した
    public static final String BACK_DEPOSIT = "backDeposit";//已退押金
    public static final String BACK_ORDER = "backOrder";//退订中
    public static final String BACK_ORDER_PUBLISH = "backOrderPublish";//退订完成
    public static final String BEGIN = "begin";//已解锁

    public static final String END = "end";//已上锁
    public static final String COMPLETE = "complete";//已完成
    public static final String RECEIVE = "receive";//已有接单
    public static final String RECEIVE_PUBLISH = "receivePublish";//接单完成


    public static final String MAKING = "making";//标书制作中
    public static final String WAITDEVELOP = "waitdevelop"; //中标待开发
    public static final String LAUNCH = "launch";//项目启动
    public static final String APPLYING = "applying";//投标申请中
    public static final String BIDDEN = "bidden";//中标


    public static final String KZZ="KZZ";
    public static final String YWC="YWC";
    public static final String WKZ="WKZ";
    public static final String TRUE="T";



    /**
     * Passed as the kind argument of the lookups. Any other value, including the 0 used by the
     * short overloads, gives the plain map entry.
     */
    public static final int KIND_ORDER=1;//订货

    /**
     * Same string as CANCEL, so it resolves to the same map entry and label 已取消.
     */
    public static final String ORDER_CANCEL="cancel";//取消订单
    //キャンセル注文


    public static HashMap<String, StatusProperty> map=new HashMap<String, StatusProperty>();

    static {
        // Entries are put in order at class load, and a later put with a key already present
        // replaces the earlier value. OUTSTOCK is put twice below, so only its second value
        // remains.
        map.put(ALL,new StatusProperty("全部", R.color.baseWritingTextColor));
        map.put(ERRORDATA,new StatusProperty("错数据", R.color.base_red));        //错数据
        //エラー　データ
        map.put(NEW, new StatusProperty("草稿", R.color.baseHintTextColor));//新建
        map.put(UNDEAL, new StatusProperty("待处理", R.color.baseHintTextColor));//待处理
        //未処理
        map.put(WAIT_CHECK, new StatusProperty("审核中", R.color.yellow));//待审核
        //審査待ち
        map.put(DEALING, new StatusProperty("处理中", R.color.yellow));//处理中
        //処理中
        map.put(CHECK_PASS, new StatusProperty("已审核", R.color.baseWritingTextColor));//已审核
        //審査済
        map.put(ABORT, new StatusProperty("终止", R.color.base_color));//终止
        //キャンセル
        map.put(PUBLIS, new StatusProperty("已审核", android.R.color.darker_gray));//已审核
        //公布済
        map.put(DEALED, new StatusProperty("处理完毕", R.color.baseWritingTextColor));//处理完毕
        //処理完毕
        map.put(VISITED, new StatusProperty("已回访", R.color.baseWritingTextColor));//已回访
        //回訪済み
        map.put(SUBMIT, new StatusProperty("已提交", R.color.yellow));
        map.put(NEWBACK, new StatusProperty("返回修改", R.color.base_color));//返回修改
        map.put(ORGBACK, new StatusProperty("部门返回", R.color.base_color));//部门返回
        map.put(ORGPUBLISH, new StatusProperty("部门通过", R.color.yellow));//部门通过
        map.put(ORGUNITBACK, new StatusProperty("单位返回", R.color.base_color));//单位返回
        map.put(ORUNITPUBLISH,new StatusProperty("单位通过", R.color.yellow));//单位通过
        map.put(PERSONCHECK, new StatusProperty("个人核查", R.color.yellow));//个人核查
        map.put(ARCHIVE, new StatusProperty("已归档", R.color.base_orange));//已归档
        map.put(PAID, new StatusProperty("已支付", R.color.base_orange));
        map.put(ALLSEND,new StatusProperty("全部发货", R.color.base_orange)); //全部納品
        map.put(DOCUMENT, new StatusProperty("已制单", R.color.base_orange));


        // The second OUTSTOCK put further down replaces this entry, keeping the same color and
        // third argument but changing the label. The map therefore labels outStock as 已派工, and 已出库
        // is only returned through the KIND_ORDER branch of getDataStatusName.
        map.put(OUTSTOCK,new StatusProperty("已出库",R.color.base_red,2131624012));//出庫済み
        map.put(REPLAY,new StatusProperty("已回复",R.color.baseWritingTextColor));//已回复
//返信済み
        map.put(ORDERED,new StatusProperty("已订购",R.color.baseWritingTextColor));//已订购
//注文済み
        map.put(INSTOCK,new StatusProperty("已入库",R.color.baseWritingTextColor));//已入库
//入庫済み
        // 覆盖上面的“已出库”，订货类单据的名称由 getDataStatusName 单独处理
        map.put(OUTSTOCK,new StatusProperty("已派工",R.color.base_red,2131624012));//已派工
//振り分け済み
        map.put(CANCEL,new StatusProperty("已取消",R.color.baseWritingTextColor));//已取消
        map.put(BACK_ORDER,new StatusProperty("退订中",R.color.yellow));//退订中
        map.put(BACK_ORDER_PUBLISH,new StatusProperty("退订完成",R.color.baseWritingTextColor));//退订完成
        map.put(RECEIVE,new StatusProperty("已有接单",R.color.yellow));//已有接单
        map.put(RECEIVE_PUBLISH,new StatusProperty("接单完成",R.color.base_color));//接单完成
        map.put(BEGIN,new StatusProperty("已解锁",R.color.base_color));//已解锁
        map.put(END,new StatusProperty("已上锁",R.color.yellow));//已上锁
        map.put(BACK,new StatusProperty("已归还",R.color.base_color));//已归还
        map.put(BACK_DEPOSIT,new StatusProperty("已退押金",R.color.baseWritingTextColor));//已退押金
        // Of the bid and project codes, only launch uses base_orange; the others share
        // baseWritingTextColor.
        map.put(WAITDEVELOP,new StatusProperty("中标待开发",R.color.baseWritingTextColor));
        map.put(LAUNCH,new StatusProperty("项目启动",R.color.base_orange));
        map.put(COMPLETE,new StatusProperty("已完成",R.color.baseWritingTextColor));
        map.put(BIDDEN,new StatusProperty("中标",R.color.baseWritingTextColor));
        map.put(MAKING,new StatusProperty("标书制作中",R.color.baseWritingTextColor));
        map.put(APPLYING,new StatusProperty("投标申请中",R.color.baseWritingTextColor));

    }

    /**
     * Uses kind 0, so outStock comes back as the map label 已派工 rather than 已出库.
     */
    public static String getDataStatusName(String dataStatus) {

        return getDataStatusName(dataStatus, 0);
    }

    /**
     * Returns "" for null or for any string that is not exactly a map key. Both checks run before
     * the kind branch, so a padded or differently cased code never reaches the KIND_ORDER
     * comparison. Examples: ("outStock", KIND_ORDER) gives 已出库, ("outStock", 0) gives 已派工, and
     * ("create", 1) gives "".
     */
    public static String getDataStatusName(String dataStatus, int kind) {
        if (dataStatus == null) {
            return "";
        }
        if (!map.containsKey(dataStatus)){
            return "";
        }
        // Only this code is relabelled for orders; checkPass and every other code keep their map
        // label under KIND_ORDER.
        if (kind == KIND_ORDER && MyStringUtil.equalsTrimmed(dataStatus,OUTSTOCK)) {
            return "已出库";
        }

        return map.get(dataStatus).getStatusName();
    }

    /**
     * Returns a resolved color value, obtained by passing a color resource id and the context to
     * MyUtils.getColorSafe. Null or unknown codes fall back to baseTextColor. With KIND_ORDER,
     * outStock resolves to base_red and checkPass to the platform darker_gray, which replaces the
     * map's baseWritingTextColor. Example: ("checkPass", 1) gives gray, while ("checkPass", 0)
     * gives baseWritingTextColor.
     */
    public static int getDataStatusColor(Context context, String dataStatus, int kind) {


        if (dataStatus == null) {
            return MyUtils.getColorSafe(context, R.color.baseTextColor);
        } if (!map.containsKey(dataStatus)){
            return MyUtils.getColorSafe(context, R.color.baseTextColor);
        }else if(kind == KIND_ORDER && MyStringUtil.equalsTrimmed(dataStatus,OUTSTOCK)){//已出库的单子显示为红色
            return MyUtils.getColorSafe(context,R.color.base_red);
        }else if(kind == KIND_ORDER &&MyStringUtil.equalsTrimmed(dataStatus,CHECK_PASS)){
            return  MyUtils.getColorSafe(context,android.R.color.darker_gray);
        }else {
            return MyUtils.getColorSafe(context, map.get(dataStatus).getTextColor());
        }
    }

    /**
     * Uses kind 0, so the checkPass gray override never applies through this overload.
     */
    public static int getDataStatusColor(Context context, String dataStatus) {

        return getDataStatusColor(context, dataStatus, 0);
    }

    /**
     * Matches only the draft code new and the send-back code newback. It goes through
     * MyStringUtil.equalsTrimmedIgnoreCase rather than a map lookup, so its result does not depend
     * on the map contents.
     */
    public static boolean isStatusNewOrBack(String dataStatus){
        return MyStringUtil.equalsTrimmedIgnoreCase(NEW,dataStatus)||MyStringUtil.equalsTrimmedIgnoreCase(NEWBACK,dataStatus);
    }
}
