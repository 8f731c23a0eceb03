/*
 * Holds one shop record as a bean whose fields are read and written through getters and setters,
 * with equality, hashing and text output built by the Apache Commons Lang builders. Most String
 * setters trim non-null input and keep null as null, and the matching getters trim again on the
 * way out; defId, dataStatus, count, ifRuserShop and shopIntroduction are stored as given. equals,
 * hashCode and toString walk the same twenty-one fields in the same order, so equal objects hash
 * alike, while defId, runId, count, ifRuserShop and shopIntroduction stay outside all three.
 */
package com.velvenor.managebuilding.entity;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Only fields declared in this class feed equals, hashCode and toString, so any fields inherited
 * from BaseModel have no effect on equality or on the printed form.
 */
public class RShopMain extends com.velvenor.managebuilding.base.BaseModel  {
   
	/**
	 * Stored untrimmed and left out of equals, hashCode and toString, so two shops that differ
	 * only here are equal.
	 */
	private String           defId;
	/**
	 * Stored untrimmed, unlike most text fields here, yet it is the last field compared in equals
	 * and hashed in hashCode, so a status of " A" and one of "A" make two unequal objects.
	 */
	private String           dataStatus;
    /**
     * Compared first in equals, but it is not the sole key: two objects with the same id and any
     * other differing listed field are unequal.
     */
    private String           id;
    private Long             orderNo;
    private String           remark;
    private String           regStaffId;
    private String           regStaffName;
    /**
     * setRegDate keeps the caller's Date reference, so later changes to that Date object show up
     * here and also change equals and hashCode results.
     */
    private java.util.Date   regDate;
    private String           memberCode;
    private String 		   shopName;
    private String 		   shopLevel;
	/**
	 * Compared through Double.equals by EqualsBuilder, so 0.0 and -0.0 count as different scores
	 * while NaN equals NaN.
	 */
	private Double 		   shopScore;
    private String 		   shopDescripMatch;
    private String 		   shopServices;								   
    private String 		   shopLogistics;									 
    private String 		   managerName;							
    private String 		   managerMobile;							 
    private String           shopPicture;                                    
    private String 		   shopAdress;
    private String 		   jobno;										 	 
    private String 		   userAccount;								 	 
    private String 		   userName;
    private String shopIntroduction;
    /**
     * Starts at 0 rather than null, so getRunId returns 0 until set; setRunId(null) still replaces
     * it with null, and the field takes no part in equals or hashCode.
     */
    private Long runId  = 0L;
    /**
     * Held as a String, not a number, and stored untrimmed; it is not compared, hashed or printed.
     */
    private String count ;
    private String ifRuserShop;
    

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getIfRuserShop() {
		return ifRuserShop;
	}

	public void setIfRuserShop(String ifRuserShop) {
		this.ifRuserShop = ifRuserShop;
	}

	public String getShopIntroduction() {
		return shopIntroduction;
	}

	public void setShopIntroduction(String shopIntroduction) {
		this.shopIntroduction = shopIntroduction;
	}

	public Long getRunId() {
		return runId;
	}

	public void setRunId(Long runId) {
		this.runId = runId;
	}

	public String getDefId() {
		return defId;
	}

	public void setDefId(String defId) {
		this.defId = defId;
	}

	public String getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}
	
  	public RShopMain() {}

    /**
     * Trims non-null input, so "  S01 " is stored as "S01"; a blank string such as "   " becomes
     * "" rather than null, and null is kept as null.
     */
    public void setId(String id) {
        if (id != null ) {
            this.id = id.trim();
        } else { 
            this.id = id;
        }
    }
   
    /**
     * Trims again on read; since setId is the only writer and already trimmed, this returns the
     * stored text unchanged, and null stays null.
     */
    public String getId() {
        return     id != null ?    id.trim() : id;
    }
    
    /**
     * Both branches store the argument as is, so passing null clears the number instead of keeping
     * the old one.
     */
    public void setOrderNo(Long orderNo) {
        if (orderNo != null ) {
            this.orderNo=orderNo;
        } else {
            this.orderNo=orderNo;
        }
    }
    
    /**
     * Returns the stored Long or null; no default such as 0 is substituted, unlike getRunId.
     */
    public Long getOrderNo() {
        return orderNo != null ? orderNo: orderNo;
    }
    
    /**
     * Same trim rule as setId: " note " becomes "note" and null is kept, so an empty remark and a
     * missing remark stay distinct values.
     */
    public void setRemark(String remark) {
        if (remark != null ) {
            this.remark = remark.trim();
        } else {
            this.remark = remark;
        }
    }
   
    public String getRemark() {
        return remark != null ?  remark.trim() : remark;
    }
    
    public void setRegStaffId(String regStaffId) {
        if (regStaffId != null ) {
            this.regStaffId = regStaffId.trim();
        } else { 
            this.regStaffId = regStaffId;
        }
    }
   
    public String getRegStaffId() {
        return     regStaffId != null ?    regStaffId.trim() : regStaffId;
    }
    
    public void setRegStaffName(String regStaffName) {
        if (regStaffName != null ) {
            this.regStaffName = regStaffName.trim();
        } else {
            this.regStaffName = regStaffName;
        }
    }
    
    public String getRegStaffName() {
        return regStaffName != null ? regStaffName.trim(): regStaffName;
    }
    
    /**
     * Both branches assign the reference directly; null clears the date and no defensive copy is
     * made.
     */
    public void setRegDate(java.util.Date regDate) {
        if (regDate != null ) {
            this.regDate = regDate;
        } else {
            this.regDate = regDate;
        }
    }
    
    /**
     * Returns the same Date object held here, so a caller who changes it alters this record's
     * equality and hash.
     */
    public java.util.Date getRegDate() {
        return regDate != null ? regDate: regDate;
    }
    
    public void setMemberCode(String memberCode) {
        if (memberCode != null ) {
            this.memberCode = memberCode.trim();
        } else {  
            this.memberCode = memberCode;
        }
    }
  
    public String getMemberCode() {
        return     memberCode != null ?    memberCode.trim() : memberCode;
    }
    
    public void setShopName(String shopName) {
        if (shopName != null ) {
            this.shopName = shopName.trim();
        } else {
            this.shopName = shopName;
        }
    }
    
    public String getShopName() {
        return shopName != null ? shopName.trim(): shopName;
    }
    
    public void setShopLevel(String shopLevel) {
        if (shopLevel != null ) {
            this.shopLevel = shopLevel.trim();
        } else {
            this.shopLevel = shopLevel;
        }
    }
    
    public String getShopLevel() {
        return shopLevel != null ? shopLevel.trim(): shopLevel;
    }
    
    /**
     * Accepts any Double, including null, negatives and NaN; no range is enforced here.
     */
    public void setShopScore(Double shopScore) {
        if (shopScore != null ) {
            this.shopScore = shopScore;
        } else {
            this.shopScore = shopScore;
        }
    }
    
    public Double getShopScore() {
        return shopScore != null ? shopScore: shopScore;
    }
    
    public void setShopDescripMatch(String shopDescripMatch) {
        if (shopDescripMatch != null ) {
            this.shopDescripMatch = shopDescripMatch.trim();
        } else {
            this.shopDescripMatch = shopDescripMatch;
        }
    }
    
    public String getShopDescripMatch() {
        return shopDescripMatch != null ? shopDescripMatch.trim(): shopDescripMatch;
    }
    
    public void setShopServices(String shopServices) {
        if (shopServices != null ) {
            this.shopServices = shopServices.trim();
        } else {
            this.shopServices = shopServices;
        }
    }
    
    public String getShopServices() {
        return shopServices != null ? shopServices.trim(): shopServices;
    }
    
    public void setShopLogistics(String shopLogistics) {
        if (shopLogistics != null ) {
            this.shopLogistics = shopLogistics.trim();
        } else {
            this.shopLogistics = shopLogistics;
        }
    }
    
    public String getShopLogistics() {
        return shopLogistics != null ? shopLogistics.trim(): shopLogistics;
    }
    
    public void setManagerName(String managerName) {
        if (managerName != null ) {
            this.managerName = managerName.trim();
        } else {
            this.managerName = managerName;
        }
    }
    
    public String getManagerName() {
        return managerName != null ? managerName.trim(): managerName;
    }
    
    /**
     * Only whitespace at the ends is removed; inner spaces or dashes in the number are kept as
     * given.
     */
    public void setManagerMobile(String managerMobile) {
        if (managerMobile != null ) {
            this.managerMobile = managerMobile.trim();
        } else {
            this.managerMobile = managerMobile;
        }
    }
    
    public String getManagerMobile() {
        return  managerMobile != null ? managerMobile.trim(): managerMobile;
    }
    
    public void setShopPicture(String shopPicture) {
        if (shopPicture != null ) {
            this.shopPicture = shopPicture.trim();
        } else {
            this.shopPicture = shopPicture;
        }
    }
    
    public String getShopPicture() {
        return  shopPicture != null ? shopPicture.trim(): shopPicture;
    }
    
    public void setShopAdress(String shopAdress) {
        if (shopAdress != null ) {
            this.shopAdress = shopAdress.trim();
        } else {
            this.shopAdress = shopAdress;
        }
    }
    
    public String getShopAdress() {
        return shopAdress != null ? shopAdress.trim(): shopAdress;
    }
    
    public void setJobno(String jobno) {
        if (jobno != null ) {
            this.jobno = jobno.trim();
        } else {
            this.jobno = jobno;
        }
    }
    
    public String getJobno() {
        return jobno != null ? jobno.trim(): jobno;
    }
    
    public void setUserAccount(String userAccount) {
        if (userAccount != null ) {
            this.userAccount = userAccount.trim();
        } else {
            this.userAccount = userAccount;
        }
    }
    
    public String getUserAccount() {
        return  userAccount != null ? userAccount.trim(): userAccount;
    }
    
    public void setUserName(String userName) {
        if (userName != null ) {
            this.userName = userName.trim();
        } else {
            this.userName = userName;
        }
    }
    
    public String getUserName() {
        return userName != null ? userName.trim(): userName;
    }


    /**
     * Returns false for null and for any object that is not an RShopMain, since instanceof fails
     * on null; the cast after it therefore cannot throw. Fields are read directly, not through the
     * getters.
     */
    public boolean equals(final Object other) {
       if ( !(other instanceof RShopMain) ) return false;
    	RShopMain castOther = (RShopMain) other;
       // EqualsBuilder compares each pair null-safely, treating two nulls as equal, and skips the
       // remaining pairs once one differs; a field added here must also be added to hashCode.
       return new EqualsBuilder().append(this.id, castOther.id)
            .append(this.orderNo, castOther.orderNo)
            .append(this.remark, castOther.remark)
            .append(this.regStaffId, castOther.regStaffId)
            .append(this.regStaffName, castOther.regStaffName)
            .append(this.regDate, castOther.regDate)
            .append(this.memberCode, castOther.memberCode)
            .append(this.shopName, castOther.shopName)
            .append(this.shopLevel, castOther.shopLevel)
            .append(this.shopScore, castOther.shopScore)
            .append(this.shopDescripMatch, castOther.shopDescripMatch)
            .append(this.shopServices, castOther.shopServices)
            .append(this.shopLogistics, castOther.shopLogistics)
            .append(this.managerName, castOther.managerName)
            .append(this.managerMobile, castOther.managerMobile)
            .append(this.shopPicture, castOther.shopPicture)
            .append(this.shopAdress, castOther.shopAdress)
            .append(this.jobno, castOther.jobno)
            .append(this.userAccount, castOther.userAccount)
            .append(this.userName, castOther.userName)
            
            .append(this.dataStatus, castOther.dataStatus)
            .isEquals();

    }

    /**
     * Hashes the same twenty-one fields as equals so equal objects get equal hash codes;
     * HashCodeBuilder requires both seed numbers to be odd, which these are, and mutating any
     * listed field while the object sits in a HashSet or as a HashMap key leaves it under its old
     * hash.
     */
    public int hashCode() {
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo).append(this.remark).append(this.regStaffId).append(this.regStaffName).append(this.regDate).append(this.memberCode).append(this.shopName).append(this.shopLevel).append(this.shopScore).append(this.shopDescripMatch).append(this.shopServices).append(this.shopLogistics).append(this.managerName).append(this.managerMobile).append(this.shopPicture).append(this.shopAdress).append(this.jobno).append(this.userAccount).append(this.userName).append(this.dataStatus).toHashCode();
     }
    /**
     * Uses ToStringBuilder's default style, giving the class name and identity hash code followed
     * by name=value pairs in brackets, with null values shown as <null>; only the equals fields
     * are printed.
     */
    public String toString() {
            return new ToStringBuilder(this)
            .append("id",                id)
            .append("orderNo",           orderNo)
            .append("remark",            remark)
            .append("regStaffId",        regStaffId)
            .append("regStaffName",      regStaffName)
            .append("regDate",           regDate)
            .append("memberCode",        memberCode)
            .append("shopName",          shopName)
            .append("shopLevel",         shopLevel)
            .append("shopScore",         shopScore)
            .append("shopDescripMatch",  shopDescripMatch)
            .append("shopServices",      shopServices)
            .append("shopLogistics",     shopLogistics)
            .append("managerName",       managerName)
            .append("managerMobile",     managerMobile)
            .append("shopPicture",       shopPicture)
            .append("shopAdress",        shopAdress)
            .append("jobno",             jobno)
            .append("userAccount",       userAccount)
            .append("userName",          userName)
            .append("dataStatus",        dataStatus  )  
            .toString();
    }

}
