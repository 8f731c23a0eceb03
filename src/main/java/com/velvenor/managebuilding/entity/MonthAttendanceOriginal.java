/*
 * MonthAttendanceOriginal ties BaseEntity to a nested record type, MonthAttendanceContent, which
 * carries one row of monthly attendance and pay data as plain String fields. No field is computed,
 * converted or checked. Every value goes in and comes out as the exact text a caller set,
 * including those the trailing notes tag as number, date or money. Every field but mainid has a
 * setter and a getter. For the protected and private fields, those accessors are the only way in
 * from outside the package. The nested class is not static, so each instance belongs to an
 * enclosing MonthAttendanceOriginal and is created through one.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

import java.io.Serializable;

/**
 * The type argument makes the nested MonthAttendanceContent the type that BaseEntity is
 * parameterized over, so whatever BaseEntity exposes through that parameter is a
 * MonthAttendanceContent. The outer class adds no fields or methods of its own.
 */
public class MonthAttendanceOriginal extends BaseEntity<MonthAttendanceOriginal.MonthAttendanceContent> {
    /**
     * This is an inner, non-static class, so an instance keeps a hidden reference to the
     * MonthAttendanceOriginal it was made from. Code outside must create it as outer.new
     * MonthAttendanceContent(). Java serialization writes that enclosing object along with it, so
     * the enclosing object must be serializable too. No serialVersionUID is declared, so Java
     * derives one from the class shape. Adding, removing or retyping a field changes it, and bytes
     * serialized before the change then fail to read back with an InvalidClassException.
     */
    public class MonthAttendanceContent implements Serializable {//月管理内容
        /**
         * This is the record key. Like every field it is a String with no initial value, so it
         * stays null until setId is called. Nothing in this class generates it or checks that it
         * is unique.
         */
        public String id;//月管理考勤统计ID
        /**
         * The note tags it as a number, but it is held as text, so any ordering on the raw value
         * compares characters and "10" sorts before "9". Parse it first wherever numeric order
         * matters.
         */
        public String orderNo;//排序;number;11
        /**
         * The 500 in the note is a length hint only. The setter neither truncates nor rejects
         * longer text.
         */
        public String remark;//备注;string;500;commonMemo
        /**
         * This pairs with regStaffName below. The two are set independently, so changing one never
         * updates the other, and the caller has to keep them consistent.
         */
        public String regStaffId;//登记人ID;string;50     ;
        public String regStaffName;//登记人 ;string;50;
        /**
         * A date kept as a String. There is no parsing or format check, so any text that is set,
         * an empty string included, is returned unchanged by getRegDate.
         */
        public String regDate;//登记日期;date;;;:rtmDate
        /**
         * This is held next to staffId, but nothing in this class links, compares or looks up one
         * from the other.
         */
        public String memberCode;//人员编码;string;50;
        /**
         * This id has a blank label and is read through its neighbour staffName. The same
         * id-or-code then name layout repeats below for the company unit, department, wage grade,
         * attendance grade and position.
         */
        public String staffId;//                                      ;string;50;
        public String staffName;//人员;string;50;
        /**
         * Code and name of the company unit are stored separately. Whatever fills one should fill
         * the other, because each getter returns only what was last set on its own field.
         */
        public String orgunitCode;//单位编码;string;50;
        public String orgunitName;//公司;string;150;
        public String deptCode;//                                     ;string;50;
        public String deptName;//部门;string;150;
        /**
         * The grade fields hold only an id and a display name. No rule in this class turns a grade
         * into an amount or a day count.
         */
        public String wageManId;//                                    ;string;50;
        public String wageManName;//薪金等级;string;50;
        public String attendManId;//                                  ;string;50;
        public String attendManName;//考勤等级;string;50;
        public String keypositionCode;//                              ;string;50;
        public String keypositionName;//岗位;string;50;
        /**
         * Money held as text. A value such as "3500.50" stays exactly as given, and there is no
         * rounding to the two decimals the note names. A value with more digits, or a separator,
         * is also kept unchanged until some caller tries to parse it.
         */
        public String signWage;//基准工资;number;11,2;liReadOnlyMoneyFmt
        /**
         * Year and month of the record as one text value. Because it is a String, two records for
         * the same month match only if their text is identical: a month written with a leading
         * zero and the same month without one count as different.
         */
        public String attendyearMonth;//年.月;string;20;year
        /**
         * Day counts such as this one are tagged number with no decimals in the note, but the
         * String can hold "0.5" or any other text, since nothing here restricts it.
         */
        public String onPositionDays;//计薪天数;number;11;viewNumberResult
        public String tripDays;//出差天数;number;11;viewNumberResult
        /**
         * This is a separate field from lunchMoney further down. The class never derives one from
         * the other, so each holds whatever was last set on it.
         */
        public String lunchFee;//午餐费用;number;11,2;liReadOnlyMoneyFmt
        public String lateTimes;//迟到次数;number;11;viewNumberResult
        public String earlierTimes;//早退次数;number;11;viewNumberResult
        /**
         * From here to otherDays each leave or absence kind has a times field and a days field.
         * Both halves are separate strings, so a count of 2 with 0 days is stored as given with no
         * cross-check.
         */
        public String privateTimes;//事假次数;number;11;viewNumberResult
        public String privateDays;//事假天数;number;11;viewNumberResult
        public String sickTimes;//病假次数;number;11;viewNumberResult
        public String sickDays;//病假天数;number;11;viewNumberResult
        public String absenceTimes;//旷工次数;number;11;viewNumberResult
        public String absenceDays;//旷工天数;number;11;viewNumberResult
        /**
         * The overtime pair here is unrelated in code to extraPayDays, paidOvertimeDays,
         * settleOverDays and monthOverDays. Each of these holds its own value, and none is summed
         * or copied from another.
         */
        public String extraTimes;//加班次数;number;11;viewNumberResult
        public String extraDays;//加班天数;number;11;viewNumberResult
        public String turnOnTimes;//调休次数;number;11;viewNumberResult
        public String turnOnDays;//调休天数;number;11;viewNumberResult
        public String otherTimes;//其他次数;number;11;viewNumberResult
        public String otherDays;//其他天数;number;11;viewNumberResult
        /**
         * Previous-month and current-month values sit side by side: rest days here, wage days just
         * below. Nothing in this class moves a current value into the last-month field when a new
         * month begins, so each must be set explicitly. The notes give a size of 10 for the
         * last-month fields and 11 for the current ones, and this class does not enforce either.
         */
        public String lastRestDays;//上月休息天数;number;10;viewNumberResult
        public String restDays;//本月休息天数;number;11;viewNumberResult
        public String lastWageDays;//上月薪金天数;number;10;viewNumberResult
        public String wageDays;//本月薪金天数;number;11;viewNumberResult
        /**
         * This is kept apart from wageDays and extraDays, and no value here is computed from those
         * two.
         */
        public String extraPayDays;//加班补工资天数;number;11;viewNumberResult
        /**
         * Registration, check and approval of the attendance data each keep an id, a name and a
         * time. The class does not require the stages to be filled in order, so an approval time
         * can be present while the registration fields are still null.
         */
        public String attendRegManId;//                               ;string;50;
        public String attendRegManName;//考勤登记人;string;50;
        /**
         * The time fields in both workflow groups are tagged date, but like every other field they
         * are stored as unparsed text.
         */
        public String attendRegTime;//考勤登记日期;date;;yearMonthDate
        public String attendCheckManId;//                             ;string;50;
        public String attendCheckManName;//考勤检查人;string;50;
        public String attendCheckTime;//考勤检查日期;date;;yearMonthDate
        public String attendApprManId;//                              ;string;50;
        public String attendApprManName;//考勤批准人;string;50;
        public String attendApprTime;//考勤批准日期;date;;yearMonthDate
        /**
         * Both status fields are free text with no set of allowed values defined in this class.
         * Code reading them has to compare against whatever strings the writer used.
         */
        public String attenddataStatus;//考勤数据状态;string;50;
        public String wagedataStatus;//薪金数据状态;string;50;
        /**
         * In the wage workflow group the name field comes before the id, the reverse of the
         * attendance group above. Declaration order has no effect on the accessors or on which id
         * and name belong together.
         */
        public String wageRegManName;//薪金登记人;string;50;
        public String wageRegManId;//                                 ;string;50;
        public String wageRegTime;//薪金登记日期;date;;yearMonthDate
        public String wageCheckManName;//薪金检查人;string;50;
        public String wageCheckManId;//                               ;string;50;
        public String wageCheckTime;//薪金检查日期;date;;yearMonthDate
        public String wagePayManName;//薪金发放人;string;50;
        public String wagePayManId;//                                 ;string;50;
        public String wagePayTime;//薪金发放日期;date;;yearMonthDate
        /**
         * There are fifty numbered wage slots, wageSelfDefine1 to wageSelfDefine50, and each
         * slot's meaning is carried only by its trailing label. The accessors are identical for
         * all of them, so code picks a slot by its number. If a slot's label is reassigned, its
         * meaning changes for every record already stored.
         */
        public String wageSelfDefine1;//额外补贴金额;number;11,2;viewMoneyFmt
        public String wageSelfDefine2;//餐饮补贴;number;11,2;viewMoneyFmt
        public String wageSelfDefine3;//车辆补贴;number;11,2;viewMoneyFmt
        /**
         * No slot is computed from the others. Even this one, labelled as a total, holds only what
         * was set, so it can disagree with the amounts it is meant to total.
         */
        public String wageSelfDefine4;//基本工资合计;number;11,2;viewMoneyFmt
        public String wageSelfDefine5;//岗位薪金;number;11,2;viewMoneyFmt
        public String wageSelfDefine6;//工龄工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine7;//特殊补助基数;number;11,2;viewMoneyFmt
        public String wageSelfDefine8;//特殊补助工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine9;//维修车驾驶员人工费;number;11,2;viewMoneyFmt
        public String wageSelfDefine10;//日工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine11;//固定的新加绩效工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine12;//新增的高管岗位薪金;number;11,2;viewMoneyFmt
        public String wageSelfDefine13;//轮岗补贴;number;11,2;viewMoneyFmt
        /**
         * Slots 14 to 19 keep earlier amounts next to the current ones in slots such as 4 and 6.
         * Both are stored, and setting one never overwrites the other.
         */
        public String wageSelfDefine14;//原基本工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine15;//原工龄工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine16;//原特殊补助工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine17;//原劳保费;number;11,2;viewMoneyFmt
        public String wageSelfDefine18;//原通讯费;number;11,2;viewMoneyFmt
        public String wageSelfDefine19;//原住房费用;number;11,2;viewMoneyFmt
        public String wageSelfDefine20;//本月补发工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine21;//岗位津贴;number;11,2;viewMoneyFmt
        public String wageSelfDefine22;//养老保险;number;11,2;viewMoneyFmt
        public String wageSelfDefine23;//住房保险;number;11,2;viewMoneyFmt
        public String wageSelfDefine24;//独生子女补贴;number;11,2;viewMoneyFmt
        public String wageSelfDefine25;//奖金计算基数（工资基数）;number;11,2;viewMoneyFmt
        public String wageSelfDefine26;//“希望杯”奖励;number;11,2;viewMoneyFmt
        public String wageSelfDefine27;//积分扣款;number;11,2;viewMoneyFmt
        public String wageSelfDefine28;//食堂餐费;number;11,2;viewMoneyFmt
        public String wageSelfDefine29;//双休日加班费;number;11,2;viewMoneyFmt
        public String wageSelfDefine30;//节假日加班费;number;11,2;viewMoneyFmt
        public String wageSelfDefine31;//平时加班费;number;11,2;viewMoneyFmt
        public String wageSelfDefine32;//补缴契税扣款;number;11,2;viewMoneyFmt
        public String wageSelfDefine33;//车贴补贴;number;11,2;viewMoneyFmt
        public String wageSelfDefine34;//清洗费;number;11,2;viewMoneyFmt
        public String wageSelfDefine35;//生活费;number;11,2;viewMoneyFmt
        public String wageSelfDefine36;//电话费;number;11,2;viewMoneyFmt
        public String wageSelfDefine37;//房屋租金;number;11,2;viewMoneyFmt
        public String wageSelfDefine38;//水电费;number;11,2;viewMoneyFmt
        public String wageSelfDefine39;//补交公积金和养老保险;number;11,2;viewMoneyFmt
        public String wageSelfDefine40;//领导班子绩效工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine41;//集中分配考核工资;number;11,2;viewMoneyFmt
        /**
         * Slots 42 to 46 hold five contribution amounts as separate values, and this class does
         * not store their sum.
         */
        public String wageSelfDefine42;//个人负担的养老保险（单位金额）;number;11,2;viewMoneyFmt
        public String wageSelfDefine43;//个人负担的失业保险（单位金额）;number;11,2;viewMoneyFmt
        public String wageSelfDefine44;//个人负担的住房公积金（单位金额）;number;11,2;viewMoneyFmt
        public String wageSelfDefine45;//个人负担的工伤保险（单位金额）;number;11,2;viewMoneyFmt
        public String wageSelfDefine46;//个人负担的医疗保险（单位金额）;number;11,2;viewMoneyFmt
        public String wageSelfDefine47;//伙食费;number;11,2;viewMoneyFmt
        public String wageSelfDefine48;//少发工资;number;11,2;viewMoneyFmt
        public String wageSelfDefine49;//车辆膳食费;number;11,2;viewMoneyFmt
        /**
         * This is the last numbered slot. Slots are plain fields, not an indexed collection, so a
         * new amount needs its own field plus its own setter and getter.
         */
        public String wageSelfDefine50;//个人所得税;number;11,2;viewMoneyFmt
        /**
         * Free text of up to the 300 noted. The class keeps no history, so each call to
         * setRebackDescribe replaces the previous reason.
         */
        public String rebackDescribe;//退回原因;string;300;
        /**
         * Links the record to a workflow run. It stays null until set, and nothing here checks
         * that the run exists.
         */
        public String runId;//工作流ID; ;false
        /**
         * Unlike the date-tagged time fields, this one is tagged string with a size of 50, so it
         * may hold text that is not a single date. The class stores both kinds in the same way.
         */
        public String attendTime;//考勤日期 ;string;50;
        public String attendRecordType;//记录类型;string;50;
        /**
         * The three paid-day fields, paidDays and paidSalaryDays, paidSickDays further down are
         * all independent. None is a total of the others.
         */
        public String paidAnnualDays;//带薪年假;string;50;
        public String paidOvertimeDays;//带薪加班;string;50;
        public String paidOtherDays;//带薪其他;string;50;
        /**
         * This is stored separately from onPositionDays, wageDays and naturalDays, and no relation
         * among them is enforced here.
         */
        public String workDays;//出勤天数;string;50;
        /**
         * This is stored next to deductSalaryInitDays below. Setting either leaves the other as it
         * was, so both the starting and the current figure stay available.
         */
        public String deductSalaryDays;//扣除探亲数天数;string;50;
        public String deductSalaryInitDays;//扣除探亲数原始天数;string;50;
        /**
         * This field carries the same label as tripDays above, but the two are distinct fields.
         * Setting one does not change the other, so code that reads trip days must choose which
         * field it means.
         */
        public String tripWorkDays;//出差天数;string;50;
        /**
         * A multiplier kept as text. A caller that applies it must parse it first, and a null or
         * unparsable value is not caught in this class.
         */
        public String turnsRatio;//调休系数;string;50;
        /**
         * Calendar days of the month are stored rather than derived from attendyearMonth. The
         * value is whatever was set and can disagree with that month.
         */
        public String naturalDays;//自然天数;string;50;
        /**
         * This is the first of the protected fields. Under Java rules they are visible only to
         * this package and to subclasses, so other code reaches them through the public accessors
         * further down.
         */
        protected String handleDesc;//处理意见;string;500;
        /**
         * This field is public, unlike the protected fields on either side, so it can be read or
         * written both directly and through its accessors.
         */
        public String turnBusinessDays;//流转业务天数;string;50;
        protected String flowStatus;//流程状态;string;50;
        protected String deductSalaryReason;//扣除探亲原原因;string;500;
        protected String noWorkDays;//不需出勤;string;50;
        protected String punitiveDays;//惩罚性扣薪(天);string;50;
        protected String deductResetDays;//扣除余假天数;string;50;
        protected String maternityLeaveDays;//产假天数;string;50;
        /**
         * This is tagged date but given a length of 50, and like the other dates it is plain text.
         */
        protected String joinInDate;//入伍日期;date;50;
        /**
         * This is the first of the private fields. Java lets the enclosing MonthAttendanceOriginal
         * read a nested class's private fields directly. Any other code has to use getJoinInPlace
         * and setJoinInPlace.
         */
        private String joinInPlace;//入伍地点;string;255;
        /**
         * This shares its label with joinInPlace but is tagged code, so the record can hold a
         * place code and its display text. Each must be set on its own.
         */
        private String joinInPlaceCode;//入伍地点;code;50;
        protected String joinOutDate;//退军日期;date;50;;
        /**
         * Identity and bank values from here are stored and returned exactly as set, with no
         * format or length check.
         */
        private String idNumber;//身份证号码;string;50;
        /**
         * The bank code, name and card number are three independent fields, and none is looked up
         * from another.
         */
        private String countBankCode;//户口所在银行code;string;50;
        private String countBankName;//户口所在银行;string;50;
        private String countBankNumber;//户口卡号;string;50;
        /**
         * The insurance kind and the place code and name are stored side by side, with no rule
         * linking the kind to the place.
         */
        private String insuranceKind;//保险种类;string;50;
        private String insurancePlaceCode;//保险地点code;string;50;
        private String insurancePlace;//保险地点;string;50;
        /**
         * As elsewhere, code and name are separate fields that the caller has to keep in step.
         */
        private String academicCertcode;//学历code;string;50;
        private String academicCertname;//学历;string;50;
        /**
         * Free text with no allowed values defined in this class.
         */
        private String dataType;//数据类型;string;50;
        public String outworkDays;//外勤天数;string;50;
        /**
         * This is tagged as a length of time but stored as text like every other field, so any
         * unit is up to the writer.
         */
        public String overtimeNofeeTimes;//无偿加班时长;string;50;
        /**
         * This is the standard rate, kept apart from lunchFee. Nothing here multiplies or compares
         * the two.
         */
        public String lunchMoney;//午餐标准费用;string;50;
        public String paidDays;//带薪天数;string;50;
        public String deductionDays;//扣除天数;string;50;
        /**
         * Each kind of leave from here down to occupationalInjuryDays has its own protected day
         * field. None is summed into another field.
         */
        protected String prenatalDays;//产前护理假天数;string;50;
        protected String nursingLeaveDays;//护理假天数;string;50;
        protected String medicalDays;//看护假天数;string;50;
        protected String marriageDays;//结婚假天数;string;50;
        protected String funeralDays;//丧假天数;string;50;
        protected String occupationalInjuryDays;//工伤假天数;string;50;
        /**
         * This is a public field among protected ones, so it can be read and written directly as
         * well as through getDeductionMoney and setDeductionMoney.
         */
        public String deductionMoney;//要扣款的金额;string;50;
        /**
         * Free text. No set of compensation modes is defined here, and the value has no effect on
         * any other field.
         */
        protected String overtimePattern;//加班补偿方式;string;50;
        protected String daysoffLimitNum;//调休计划天数;string;50;
        /**
         * The planned count here and the actual deducted days below are separate fields, and the
         * class does not compare them.
         */
        protected String deductionNum;//约扣(次);string;50;
        protected String deductionPrivateDays;//实扣(天);string;50;
        /**
         * This field has no type note, unlike most fields, and like the rest it is held as a
         * String.
         */
        protected String attendStyle;//考勤标记
        /**
         * No accessor is declared for this field, so it can be reached only from this package,
         * from subclasses or from the enclosing class.
         */
        protected String mainid;//NC主表id

        /**
         * Methods may refer to a field declared later in the class body, so this getter compiles
         * even though settleOverDays is declared below it.
         */
        public String getSettleOverDays() {
            return settleOverDays;
        }

        public void setSettleOverDays(String settleOverDays) {
            this.settleOverDays = settleOverDays;
        }

        /**
         * The three settlement figures here and the three mid-month figures just below are all
         * independent. None is derived from the monthly or last-month day fields above.
         */
        public String settleOverDays;//结算加班天数
        public String settleWageDays;//结算工资天数
        public String settleRestDays;//结算休息天数
        public String monthWageDays;//代发工资天数
        public String monthRestDays;//月半休息天数
        public String monthOverDays;//月半加班天数

        /**
         * This is one of two public fields at the end of the field list. Both have accessors
         * further down, so code can use either route.
         */
        public String paidSalaryDays;//带薪探亲假天数
        public String paidSickDays;//带薪病假天数


        /**
         * Accessors for the private and protected fields start here. They copy nothing, and
         * because String is immutable, returning the stored reference does not let a caller change
         * the field.
         */
        public String getAcademicCertcode() {
            return academicCertcode;
        }

        public void setAcademicCertcode(String academicCertcode) {
            this.academicCertcode = academicCertcode;
        }

        public String getAcademicCertname() {
            return academicCertname;
        }

        public void setAcademicCertname(String academicCertname) {
            this.academicCertname = academicCertname;
        }

        public String getAttendStyle() {
            return attendStyle;
        }

        public void setAttendStyle(String attendStyle) {
            this.attendStyle = attendStyle;
        }

        public String getJoinInDate() {
            return joinInDate;
        }

        public void setJoinInDate(String joinInDate) {
            this.joinInDate = joinInDate;
        }

        public String getJoinOutDate() {
            return joinOutDate;
        }

        public void setJoinOutDate(String joinOutDate) {
            this.joinOutDate = joinOutDate;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getCountBankCode() {
            return countBankCode;
        }

        public void setCountBankCode(String countBankCode) {
            this.countBankCode = countBankCode;
        }

        public String getCountBankName() {
            return countBankName;
        }

        public void setCountBankName(String countBankName) {
            this.countBankName = countBankName;
        }

        public String getCountBankNumber() {
            return countBankNumber;
        }

        public void setCountBankNumber(String countBankNumber) {
            this.countBankNumber = countBankNumber;
        }

        public String getInsuranceKind() {
            return insuranceKind;
        }

        public void setInsuranceKind(String insuranceKind) {
            this.insuranceKind = insuranceKind;
        }

        public String getInsurancePlaceCode() {
            return insurancePlaceCode;
        }

        public void setInsurancePlaceCode(String insurancePlaceCode) {
            this.insurancePlaceCode = insurancePlaceCode;
        }

        public String getInsurancePlace() {
            return insurancePlace;
        }

        public void setInsurancePlace(String insurancePlace) {
            this.insurancePlace = insurancePlace;
        }

        /**
         * joinInPlace is private, so this getter is the only way code outside this class and its
         * enclosing class can read it.
         */
        public String getJoinInPlace() {
            return joinInPlace;
        }

        public void setJoinInPlace(String joinInPlace) {
            this.joinInPlace = joinInPlace;
        }

        public String getJoinInPlaceCode() {
            return joinInPlaceCode;
        }

        public void setJoinInPlaceCode(String joinInPlaceCode) {
            this.joinInPlaceCode = joinInPlaceCode;
        }

        /**
         * This is another getter placed above its field, deductWageDays, which is declared just
         * after the setter below.
         */
        public String getDeductWageDays() {
            return deductWageDays;
        }

        public void setDeductWageDays(String deductWageDays) {
            this.deductWageDays = deductWageDays;
        }

        /**
         * This field is protected and is declared between its accessors and the next group. Its
         * position has no effect on behaviour.
         */
        protected String deductWageDays;//静默员工扣除工资天数(天)

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        /**
         * The accessors sit above the public field statutoryHoliday, and both routes read and
         * write the same value.
         */
        public String getStatutoryHoliday() {
            return statutoryHoliday;
        }

        public void setStatutoryHoliday(String statutoryHoliday) {
            this.statutoryHoliday = statutoryHoliday;
        }

        public String statutoryHoliday;//法定假期天数


        /**
         * This getter reads the protected actual-deduction field. Its planned counterpart is read
         * through getDeductionNum below.
         */
        public String getDeductionPrivateDays() {
            return deductionPrivateDays;
        }

        public void setDeductionPrivateDays(String deductionPrivateDays) {
            this.deductionPrivateDays = deductionPrivateDays;
        }

        public String getDeductionDays() {
            return deductionDays;
        }

        public void setDeductionDays(String deductionDays) {
            this.deductionDays = deductionDays;
        }

        public String getPaidDays() {
            return paidDays;
        }

        public void setPaidDays(String paidDays) {
            this.paidDays = paidDays;
        }

        public String getLunchMoney() {
            return lunchMoney;
        }

        public void setLunchMoney(String lunchMoney) {
            this.lunchMoney = lunchMoney;
        }

        public String getOvertimeNofeeTimes() {
            return overtimeNofeeTimes;
        }

        public void setOvertimeNofeeTimes(String overtimeNofeeTimes) {
            this.overtimeNofeeTimes = overtimeNofeeTimes;
        }

        public String getOutworkDays() {
            return outworkDays;
        }

        public void setOutworkDays(String outworkDays) {
            this.outworkDays = outworkDays;
        }

        public String getPrenatalDays() {
            return prenatalDays;
        }

        public void setPrenatalDays(String prenatalDays) {
            this.prenatalDays = prenatalDays;
        }

        public String getNursingLeaveDays() {
            return nursingLeaveDays;
        }

        public void setNursingLeaveDays(String nursingLeaveDays) {
            this.nursingLeaveDays = nursingLeaveDays;
        }

        public String getMedicalDays() {
            return medicalDays;
        }

        public void setMedicalDays(String medicalDays) {
            this.medicalDays = medicalDays;
        }

        public String getMarriageDays() {
            return marriageDays;
        }

        public void setMarriageDays(String marriageDays) {
            this.marriageDays = marriageDays;
        }

        public String getFuneralDays() {
            return funeralDays;
        }

        public void setFuneralDays(String funeralDays) {
            this.funeralDays = funeralDays;
        }

        public String getOccupationalInjuryDays() {
            return occupationalInjuryDays;
        }

        public void setOccupationalInjuryDays(String occupationalInjuryDays) {
            this.occupationalInjuryDays = occupationalInjuryDays;
        }

        public String getOvertimePattern() {
            return overtimePattern;
        }

        public void setOvertimePattern(String overtimePattern) {
            this.overtimePattern = overtimePattern;
        }

        public String getDaysoffLimitNum() {
            return daysoffLimitNum;
        }

        public void setDaysoffLimitNum(String daysoffLimitNum) {
            this.daysoffLimitNum = daysoffLimitNum;
        }

        public String getDeductionNum() {
            return deductionNum;
        }

        public void setDeductionNum(String deductionNum) {
            this.deductionNum = deductionNum;
        }

        public String getDeductionMoney() {
            return deductionMoney;
        }

        public void setDeductionMoney(String deductionMoney) {
            this.deductionMoney = deductionMoney;
        }


        /**
         * These two accessors cover the last two public fields, paidSickDays and paidSalaryDays.
         */
        public String getPaidSickDays() {
            return paidSickDays;
        }

        public void setPaidSickDays(String paidSickDays) {
            this.paidSickDays = paidSickDays;
        }

        public String getPaidSalaryDays() {
            return paidSalaryDays;
        }

        public void setPaidSalaryDays(String paidSalaryDays) {
            this.paidSalaryDays = paidSalaryDays;
        }

        /**
         * The mid-month and settlement accessors below each touch only their own field, so setting
         * one never changes another.
         */
        public String getMonthOverDays() {
            return monthOverDays;
        }

        public void setMonthOverDays(String monthOverDays) {
            this.monthOverDays = monthOverDays;
        }

        public String getMonthWageDays() {
            return monthWageDays;
        }

        public void setMonthWageDays(String monthWageDays) {
            this.monthWageDays = monthWageDays;
        }

        public String getMonthRestDays() {
            return monthRestDays;
        }

        public void setMonthRestDays(String monthRestDays) {
            this.monthRestDays = monthRestDays;
        }

        public String getSettleWageDays() {
            return settleWageDays;
        }

        public void setSettleWageDays(String settleWageDays) {
            this.settleWageDays = settleWageDays;
        }

        public String getSettleRestDays() {
            return settleRestDays;
        }

        public void setSettleRestDays(String settleRestDays) {
            this.settleRestDays = settleRestDays;
        }

        /**
         * From here on each remaining field has a setter followed by a getter, with no checks. A
         * null or empty value is stored as given, and the getter returns null for any field that
         * was never set.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * Stores the text as given, so callers that sort by this value must parse it first. See
         * the note on the field.
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRegStaffId(String regStaffId) {
            this.regStaffId = regStaffId;
        }

        public String getRegStaffId() {
            return regStaffId;
        }

        public void setRegStaffName(String regStaffName) {
            this.regStaffName = regStaffName;
        }

        public String getRegStaffName() {
            return regStaffName;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setOrgunitCode(String orgunitCode) {
            this.orgunitCode = orgunitCode;
        }

        public String getOrgunitCode() {
            return orgunitCode;
        }

        public void setOrgunitName(String orgunitName) {
            this.orgunitName = orgunitName;
        }

        public String getOrgunitName() {
            return orgunitName;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setWageManId(String wageManId) {
            this.wageManId = wageManId;
        }

        public String getWageManId() {
            return wageManId;
        }

        public void setWageManName(String wageManName) {
            this.wageManName = wageManName;
        }

        public String getWageManName() {
            return wageManName;
        }

        public void setAttendManId(String attendManId) {
            this.attendManId = attendManId;
        }

        public String getAttendManId() {
            return attendManId;
        }

        public void setAttendManName(String attendManName) {
            this.attendManName = attendManName;
        }

        public String getAttendManName() {
            return attendManName;
        }

        public void setKeypositionCode(String keypositionCode) {
            this.keypositionCode = keypositionCode;
        }

        public String getKeypositionCode() {
            return keypositionCode;
        }

        public void setKeypositionName(String keypositionName) {
            this.keypositionName = keypositionName;
        }

        public String getKeypositionName() {
            return keypositionName;
        }

        /**
         * Accepts any text, so an amount with a comma or a currency sign is stored unchanged and
         * fails only when some caller parses it.
         */
        public void setSignWage(String signWage) {
            this.signWage = signWage;
        }

        public String getSignWage() {
            return signWage;
        }

        /**
         * There is no normalization, so the year-month text must be written the same way in every
         * record that has to match.
         */
        public void setAttendyearMonth(String attendyearMonth) {
            this.attendyearMonth = attendyearMonth;
        }

        public String getAttendyearMonth() {
            return attendyearMonth;
        }

        public void setOnPositionDays(String onPositionDays) {
            this.onPositionDays = onPositionDays;
        }

        public String getOnPositionDays() {
            return onPositionDays;
        }

        public void setTripDays(String tripDays) {
            this.tripDays = tripDays;
        }

        public String getTripDays() {
            return tripDays;
        }

        public void setLunchFee(String lunchFee) {
            this.lunchFee = lunchFee;
        }

        public String getLunchFee() {
            return lunchFee;
        }

        public void setLateTimes(String lateTimes) {
            this.lateTimes = lateTimes;
        }

        public String getLateTimes() {
            return lateTimes;
        }

        public void setEarlierTimes(String earlierTimes) {
            this.earlierTimes = earlierTimes;
        }

        public String getEarlierTimes() {
            return earlierTimes;
        }

        public void setPrivateTimes(String privateTimes) {
            this.privateTimes = privateTimes;
        }

        public String getPrivateTimes() {
            return privateTimes;
        }

        public void setPrivateDays(String privateDays) {
            this.privateDays = privateDays;
        }

        public String getPrivateDays() {
            return privateDays;
        }

        public void setSickTimes(String sickTimes) {
            this.sickTimes = sickTimes;
        }

        public String getSickTimes() {
            return sickTimes;
        }

        public void setSickDays(String sickDays) {
            this.sickDays = sickDays;
        }

        public String getSickDays() {
            return sickDays;
        }

        public void setAbsenceTimes(String absenceTimes) {
            this.absenceTimes = absenceTimes;
        }

        public String getAbsenceTimes() {
            return absenceTimes;
        }

        public void setAbsenceDays(String absenceDays) {
            this.absenceDays = absenceDays;
        }

        public String getAbsenceDays() {
            return absenceDays;
        }

        public void setExtraTimes(String extraTimes) {
            this.extraTimes = extraTimes;
        }

        public String getExtraTimes() {
            return extraTimes;
        }

        public void setExtraDays(String extraDays) {
            this.extraDays = extraDays;
        }

        public String getExtraDays() {
            return extraDays;
        }

        public void setTurnOnTimes(String turnOnTimes) {
            this.turnOnTimes = turnOnTimes;
        }

        public String getTurnOnTimes() {
            return turnOnTimes;
        }

        public void setTurnOnDays(String turnOnDays) {
            this.turnOnDays = turnOnDays;
        }

        public String getTurnOnDays() {
            return turnOnDays;
        }

        public void setOtherTimes(String otherTimes) {
            this.otherTimes = otherTimes;
        }

        public String getOtherTimes() {
            return otherTimes;
        }

        public void setOtherDays(String otherDays) {
            this.otherDays = otherDays;
        }

        public String getOtherDays() {
            return otherDays;
        }

        public void setLastRestDays(String lastRestDays) {
            this.lastRestDays = lastRestDays;
        }

        public String getLastRestDays() {
            return lastRestDays;
        }

        public void setRestDays(String restDays) {
            this.restDays = restDays;
        }

        public String getRestDays() {
            return restDays;
        }

        public void setLastWageDays(String lastWageDays) {
            this.lastWageDays = lastWageDays;
        }

        public String getLastWageDays() {
            return lastWageDays;
        }

        public void setWageDays(String wageDays) {
            this.wageDays = wageDays;
        }

        public String getWageDays() {
            return wageDays;
        }

        public void setExtraPayDays(String extraPayDays) {
            this.extraPayDays = extraPayDays;
        }

        public String getExtraPayDays() {
            return extraPayDays;
        }

        /**
         * Each workflow stage has separate setters for id, name and time. A caller that records a
         * stage must call all three, or the stage is left partly filled.
         */
        public void setAttendRegManId(String attendRegManId) {
            this.attendRegManId = attendRegManId;
        }

        public String getAttendRegManId() {
            return attendRegManId;
        }

        public void setAttendRegManName(String attendRegManName) {
            this.attendRegManName = attendRegManName;
        }

        public String getAttendRegManName() {
            return attendRegManName;
        }

        public void setAttendRegTime(String attendRegTime) {
            this.attendRegTime = attendRegTime;
        }

        public String getAttendRegTime() {
            return attendRegTime;
        }

        public void setAttendCheckManId(String attendCheckManId) {
            this.attendCheckManId = attendCheckManId;
        }

        public String getAttendCheckManId() {
            return attendCheckManId;
        }

        public void setAttendCheckManName(String attendCheckManName) {
            this.attendCheckManName = attendCheckManName;
        }

        public String getAttendCheckManName() {
            return attendCheckManName;
        }

        public void setAttendCheckTime(String attendCheckTime) {
            this.attendCheckTime = attendCheckTime;
        }

        public String getAttendCheckTime() {
            return attendCheckTime;
        }

        public void setAttendApprManId(String attendApprManId) {
            this.attendApprManId = attendApprManId;
        }

        public String getAttendApprManId() {
            return attendApprManId;
        }

        public void setAttendApprManName(String attendApprManName) {
            this.attendApprManName = attendApprManName;
        }

        public String getAttendApprManName() {
            return attendApprManName;
        }

        public void setAttendApprTime(String attendApprTime) {
            this.attendApprTime = attendApprTime;
        }

        public String getAttendApprTime() {
            return attendApprTime;
        }

        /**
         * Status changes are plain assignment with no transition rule, so any status may follow
         * any other.
         */
        public void setAttenddataStatus(String attenddataStatus) {
            this.attenddataStatus = attenddataStatus;
        }

        public String getAttenddataStatus() {
            return attenddataStatus;
        }

        public void setWagedataStatus(String wagedataStatus) {
            this.wagedataStatus = wagedataStatus;
        }

        public String getWagedataStatus() {
            return wagedataStatus;
        }

        public void setWageRegManName(String wageRegManName) {
            this.wageRegManName = wageRegManName;
        }

        public String getWageRegManName() {
            return wageRegManName;
        }

        public void setWageRegManId(String wageRegManId) {
            this.wageRegManId = wageRegManId;
        }

        public String getWageRegManId() {
            return wageRegManId;
        }

        public void setWageRegTime(String wageRegTime) {
            this.wageRegTime = wageRegTime;
        }

        public String getWageRegTime() {
            return wageRegTime;
        }

        public void setWageCheckManName(String wageCheckManName) {
            this.wageCheckManName = wageCheckManName;
        }

        public String getWageCheckManName() {
            return wageCheckManName;
        }

        public void setWageCheckManId(String wageCheckManId) {
            this.wageCheckManId = wageCheckManId;
        }

        public String getWageCheckManId() {
            return wageCheckManId;
        }

        public void setWageCheckTime(String wageCheckTime) {
            this.wageCheckTime = wageCheckTime;
        }

        public String getWageCheckTime() {
            return wageCheckTime;
        }

        public void setWagePayManName(String wagePayManName) {
            this.wagePayManName = wagePayManName;
        }

        public String getWagePayManName() {
            return wagePayManName;
        }

        public void setWagePayManId(String wagePayManId) {
            this.wagePayManId = wagePayManId;
        }

        public String getWagePayManId() {
            return wagePayManId;
        }

        public void setWagePayTime(String wagePayTime) {
            this.wagePayTime = wagePayTime;
        }

        public String getWagePayTime() {
            return wagePayTime;
        }

        /**
         * The fifty slot setters and getters are uniform. A slot's meaning comes only from the
         * label on its field, not from anything in these methods.
         */
        public void setWageSelfDefine1(String wageSelfDefine1) {
            this.wageSelfDefine1 = wageSelfDefine1;
        }

        public String getWageSelfDefine1() {
            return wageSelfDefine1;
        }

        public void setWageSelfDefine2(String wageSelfDefine2) {
            this.wageSelfDefine2 = wageSelfDefine2;
        }

        public String getWageSelfDefine2() {
            return wageSelfDefine2;
        }

        public void setWageSelfDefine3(String wageSelfDefine3) {
            this.wageSelfDefine3 = wageSelfDefine3;
        }

        public String getWageSelfDefine3() {
            return wageSelfDefine3;
        }

        public void setWageSelfDefine4(String wageSelfDefine4) {
            this.wageSelfDefine4 = wageSelfDefine4;
        }

        public String getWageSelfDefine4() {
            return wageSelfDefine4;
        }

        public void setWageSelfDefine5(String wageSelfDefine5) {
            this.wageSelfDefine5 = wageSelfDefine5;
        }

        public String getWageSelfDefine5() {
            return wageSelfDefine5;
        }

        public void setWageSelfDefine6(String wageSelfDefine6) {
            this.wageSelfDefine6 = wageSelfDefine6;
        }

        public String getWageSelfDefine6() {
            return wageSelfDefine6;
        }

        public void setWageSelfDefine7(String wageSelfDefine7) {
            this.wageSelfDefine7 = wageSelfDefine7;
        }

        public String getWageSelfDefine7() {
            return wageSelfDefine7;
        }

        public void setWageSelfDefine8(String wageSelfDefine8) {
            this.wageSelfDefine8 = wageSelfDefine8;
        }

        public String getWageSelfDefine8() {
            return wageSelfDefine8;
        }

        public void setWageSelfDefine9(String wageSelfDefine9) {
            this.wageSelfDefine9 = wageSelfDefine9;
        }

        public String getWageSelfDefine9() {
            return wageSelfDefine9;
        }

        public void setWageSelfDefine10(String wageSelfDefine10) {
            this.wageSelfDefine10 = wageSelfDefine10;
        }

        public String getWageSelfDefine10() {
            return wageSelfDefine10;
        }

        public void setWageSelfDefine11(String wageSelfDefine11) {
            this.wageSelfDefine11 = wageSelfDefine11;
        }

        public String getWageSelfDefine11() {
            return wageSelfDefine11;
        }

        public void setWageSelfDefine12(String wageSelfDefine12) {
            this.wageSelfDefine12 = wageSelfDefine12;
        }

        public String getWageSelfDefine12() {
            return wageSelfDefine12;
        }

        public void setWageSelfDefine13(String wageSelfDefine13) {
            this.wageSelfDefine13 = wageSelfDefine13;
        }

        public String getWageSelfDefine13() {
            return wageSelfDefine13;
        }

        public void setWageSelfDefine14(String wageSelfDefine14) {
            this.wageSelfDefine14 = wageSelfDefine14;
        }

        public String getWageSelfDefine14() {
            return wageSelfDefine14;
        }

        public void setWageSelfDefine15(String wageSelfDefine15) {
            this.wageSelfDefine15 = wageSelfDefine15;
        }

        public String getWageSelfDefine15() {
            return wageSelfDefine15;
        }

        public void setWageSelfDefine16(String wageSelfDefine16) {
            this.wageSelfDefine16 = wageSelfDefine16;
        }

        public String getWageSelfDefine16() {
            return wageSelfDefine16;
        }

        public void setWageSelfDefine17(String wageSelfDefine17) {
            this.wageSelfDefine17 = wageSelfDefine17;
        }

        public String getWageSelfDefine17() {
            return wageSelfDefine17;
        }

        public void setWageSelfDefine18(String wageSelfDefine18) {
            this.wageSelfDefine18 = wageSelfDefine18;
        }

        public String getWageSelfDefine18() {
            return wageSelfDefine18;
        }

        public void setWageSelfDefine19(String wageSelfDefine19) {
            this.wageSelfDefine19 = wageSelfDefine19;
        }

        public String getWageSelfDefine19() {
            return wageSelfDefine19;
        }

        public void setWageSelfDefine20(String wageSelfDefine20) {
            this.wageSelfDefine20 = wageSelfDefine20;
        }

        public String getWageSelfDefine20() {
            return wageSelfDefine20;
        }

        public void setWageSelfDefine21(String wageSelfDefine21) {
            this.wageSelfDefine21 = wageSelfDefine21;
        }

        public String getWageSelfDefine21() {
            return wageSelfDefine21;
        }

        public void setWageSelfDefine22(String wageSelfDefine22) {
            this.wageSelfDefine22 = wageSelfDefine22;
        }

        public String getWageSelfDefine22() {
            return wageSelfDefine22;
        }

        public void setWageSelfDefine23(String wageSelfDefine23) {
            this.wageSelfDefine23 = wageSelfDefine23;
        }

        public String getWageSelfDefine23() {
            return wageSelfDefine23;
        }

        public void setWageSelfDefine24(String wageSelfDefine24) {
            this.wageSelfDefine24 = wageSelfDefine24;
        }

        public String getWageSelfDefine24() {
            return wageSelfDefine24;
        }

        public void setWageSelfDefine25(String wageSelfDefine25) {
            this.wageSelfDefine25 = wageSelfDefine25;
        }

        public String getWageSelfDefine25() {
            return wageSelfDefine25;
        }

        public void setWageSelfDefine26(String wageSelfDefine26) {
            this.wageSelfDefine26 = wageSelfDefine26;
        }

        public String getWageSelfDefine26() {
            return wageSelfDefine26;
        }

        public void setWageSelfDefine27(String wageSelfDefine27) {
            this.wageSelfDefine27 = wageSelfDefine27;
        }

        public String getWageSelfDefine27() {
            return wageSelfDefine27;
        }

        public void setWageSelfDefine28(String wageSelfDefine28) {
            this.wageSelfDefine28 = wageSelfDefine28;
        }

        public String getWageSelfDefine28() {
            return wageSelfDefine28;
        }

        public void setWageSelfDefine29(String wageSelfDefine29) {
            this.wageSelfDefine29 = wageSelfDefine29;
        }

        public String getWageSelfDefine29() {
            return wageSelfDefine29;
        }

        public void setWageSelfDefine30(String wageSelfDefine30) {
            this.wageSelfDefine30 = wageSelfDefine30;
        }

        public String getWageSelfDefine30() {
            return wageSelfDefine30;
        }

        public void setWageSelfDefine31(String wageSelfDefine31) {
            this.wageSelfDefine31 = wageSelfDefine31;
        }

        public String getWageSelfDefine31() {
            return wageSelfDefine31;
        }

        public void setWageSelfDefine32(String wageSelfDefine32) {
            this.wageSelfDefine32 = wageSelfDefine32;
        }

        public String getWageSelfDefine32() {
            return wageSelfDefine32;
        }

        public void setWageSelfDefine33(String wageSelfDefine33) {
            this.wageSelfDefine33 = wageSelfDefine33;
        }

        public String getWageSelfDefine33() {
            return wageSelfDefine33;
        }

        public void setWageSelfDefine34(String wageSelfDefine34) {
            this.wageSelfDefine34 = wageSelfDefine34;
        }

        public String getWageSelfDefine34() {
            return wageSelfDefine34;
        }

        public void setWageSelfDefine35(String wageSelfDefine35) {
            this.wageSelfDefine35 = wageSelfDefine35;
        }

        public String getWageSelfDefine35() {
            return wageSelfDefine35;
        }

        public void setWageSelfDefine36(String wageSelfDefine36) {
            this.wageSelfDefine36 = wageSelfDefine36;
        }

        public String getWageSelfDefine36() {
            return wageSelfDefine36;
        }

        public void setWageSelfDefine37(String wageSelfDefine37) {
            this.wageSelfDefine37 = wageSelfDefine37;
        }

        public String getWageSelfDefine37() {
            return wageSelfDefine37;
        }

        public void setWageSelfDefine38(String wageSelfDefine38) {
            this.wageSelfDefine38 = wageSelfDefine38;
        }

        public String getWageSelfDefine38() {
            return wageSelfDefine38;
        }

        public void setWageSelfDefine39(String wageSelfDefine39) {
            this.wageSelfDefine39 = wageSelfDefine39;
        }

        public String getWageSelfDefine39() {
            return wageSelfDefine39;
        }

        public void setWageSelfDefine40(String wageSelfDefine40) {
            this.wageSelfDefine40 = wageSelfDefine40;
        }

        public String getWageSelfDefine40() {
            return wageSelfDefine40;
        }

        public void setWageSelfDefine41(String wageSelfDefine41) {
            this.wageSelfDefine41 = wageSelfDefine41;
        }

        public String getWageSelfDefine41() {
            return wageSelfDefine41;
        }

        public void setWageSelfDefine42(String wageSelfDefine42) {
            this.wageSelfDefine42 = wageSelfDefine42;
        }

        public String getWageSelfDefine42() {
            return wageSelfDefine42;
        }

        public void setWageSelfDefine43(String wageSelfDefine43) {
            this.wageSelfDefine43 = wageSelfDefine43;
        }

        public String getWageSelfDefine43() {
            return wageSelfDefine43;
        }

        public void setWageSelfDefine44(String wageSelfDefine44) {
            this.wageSelfDefine44 = wageSelfDefine44;
        }

        public String getWageSelfDefine44() {
            return wageSelfDefine44;
        }

        public void setWageSelfDefine45(String wageSelfDefine45) {
            this.wageSelfDefine45 = wageSelfDefine45;
        }

        public String getWageSelfDefine45() {
            return wageSelfDefine45;
        }

        public void setWageSelfDefine46(String wageSelfDefine46) {
            this.wageSelfDefine46 = wageSelfDefine46;
        }

        public String getWageSelfDefine46() {
            return wageSelfDefine46;
        }

        public void setWageSelfDefine47(String wageSelfDefine47) {
            this.wageSelfDefine47 = wageSelfDefine47;
        }

        public String getWageSelfDefine47() {
            return wageSelfDefine47;
        }

        public void setWageSelfDefine48(String wageSelfDefine48) {
            this.wageSelfDefine48 = wageSelfDefine48;
        }

        public String getWageSelfDefine48() {
            return wageSelfDefine48;
        }

        public void setWageSelfDefine49(String wageSelfDefine49) {
            this.wageSelfDefine49 = wageSelfDefine49;
        }

        public String getWageSelfDefine49() {
            return wageSelfDefine49;
        }

        /**
         * This setter is the last of the numbered slots, and no loop or index covers them, so each
         * slot is addressed by name.
         */
        public void setWageSelfDefine50(String wageSelfDefine50) {
            this.wageSelfDefine50 = wageSelfDefine50;
        }

        public String getWageSelfDefine50() {
            return wageSelfDefine50;
        }

        public void setRebackDescribe(String rebackDescribe) {
            this.rebackDescribe = rebackDescribe;
        }

        public String getRebackDescribe() {
            return rebackDescribe;
        }

        /**
         * Getter and setter order does not matter to bean tools, which match getRunId and setRunId
         * by name to the property runId.
         */
        public String getRunId() {
            return runId;
        }

        public void setRunId(String runId) {
            this.runId = runId;
        }

        /**
         * Stores the text as given, and it may be any length or format, unlike the date-tagged
         * times.
         */
        public void setAttendTime(String attendTime) {
            this.attendTime = attendTime;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public void setAttendRecordType(String attendRecordType) {
            this.attendRecordType = attendRecordType;
        }

        public String getAttendRecordType() {
            return attendRecordType;
        }


        public void setPaidAnnualDays(String paidAnnualDays) {
            this.paidAnnualDays = paidAnnualDays;
        }

        public String getPaidAnnualDays() {
            return paidAnnualDays;
        }

        public void setPaidOvertimeDays(String paidOvertimeDays) {
            this.paidOvertimeDays = paidOvertimeDays;
        }

        public String getPaidOvertimeDays() {
            return paidOvertimeDays;
        }

        public void setPaidOtherDays(String paidOtherDays) {
            this.paidOtherDays = paidOtherDays;
        }

        public String getPaidOtherDays() {
            return paidOtherDays;
        }

        public void setWorkDays(String workDays) {
            this.workDays = workDays;
        }

        public String getWorkDays() {
            return workDays;
        }

        public void setDeductSalaryDays(String deductSalaryDays) {
            this.deductSalaryDays = deductSalaryDays;
        }

        public String getDeductSalaryDays() {
            return deductSalaryDays;
        }

        public void setDeductSalaryInitDays(String deductSalaryInitDays) {
            this.deductSalaryInitDays = deductSalaryInitDays;
        }

        public String getDeductSalaryInitDays() {
            return deductSalaryInitDays;
        }

        /**
         * This sets only tripWorkDays. tripDays, which shares its label, keeps its own value and
         * needs setTripDays.
         */
        public void setTripWorkDays(String tripWorkDays) {
            this.tripWorkDays = tripWorkDays;
        }

        public String getTripWorkDays() {
            return tripWorkDays;
        }

        /**
         * Stores the ratio unparsed. A null or non-numeric value is accepted here and only fails
         * where it is used.
         */
        public void setTurnsRatio(String turnsRatio) {
            this.turnsRatio = turnsRatio;
        }

        public String getTurnsRatio() {
            return turnsRatio;
        }

        public void setNaturalDays(String naturalDays) {
            this.naturalDays = naturalDays;
        }

        public String getNaturalDays() {
            return naturalDays;
        }

        /**
         * A public setter over a protected field. Code outside the package can write handleDesc
         * only this way.
         */
        public void setHandleDesc(String handleDesc) {
            this.handleDesc = handleDesc;
        }

        public String getHandleDesc() {
            return handleDesc;
        }

        public void setTurnBusinessDays(String turnBusinessDays) {
            this.turnBusinessDays = turnBusinessDays;
        }

        public String getTurnBusinessDays() {
            return turnBusinessDays;
        }

        /**
         * flowStatus is separate from attenddataStatus and wagedataStatus, and setting it leaves
         * those two unchanged.
         */
        public void setFlowStatus(String flowStatus) {
            this.flowStatus = flowStatus;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public void setDeductSalaryReason(String deductSalaryReason) {
            this.deductSalaryReason = deductSalaryReason;
        }

        public String getDeductSalaryReason() {
            return deductSalaryReason;
        }

        public void setNoWorkDays(String noWorkDays) {
            this.noWorkDays = noWorkDays;
        }

        public String getNoWorkDays() {
            return noWorkDays;
        }

        public void setPunitiveDays(String punitiveDays) {
            this.punitiveDays = punitiveDays;
        }

        public String getPunitiveDays() {
            return punitiveDays;
        }

        public void setDeductResetDays(String deductResetDays) {
            this.deductResetDays = deductResetDays;
        }

        public String getDeductResetDays() {
            return deductResetDays;
        }

        /**
         * Maternity days are kept apart from the prenatal, nursing and other leave fields. Setting
         * this value changes no other leave count.
         */
        public void setMaternityLeaveDays(String maternityLeaveDays) {
            this.maternityLeaveDays = maternityLeaveDays;
        }

        public String getMaternityLeaveDays() {
            return maternityLeaveDays;
        }
    }
}
