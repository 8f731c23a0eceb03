/*
 * Holds one line of a split between staff members, linked to a parent record by mainId and
 * carrying a staff id, staff name and percentage. Every String setter trims non-null input before
 * storing it, and every String getter trims again on the way out; Long, Double and Date values
 * pass through unchanged, and null is kept as null. equals, hashCode and toString read the fields
 * directly through the commons-lang builders and leave out sWithdrawValue.
 */
package com.velvenor.managebuilding.entity;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * RContractWavalueSub实体类
 */
public class RContractWavalueSub extends BaseModel
{

    /**
     * The one String field whose setter and getter do not trim, and it is also missing from
     * equals, hashCode and toString.
     */
    protected String sWithdrawValue;

	public String getsWithdrawValue() {
		return sWithdrawValue;
	}
	public void setsWithdrawValue(String sWithdrawValue) {
		this.sWithdrawValue = sWithdrawValue;
	}

	/**
	 *主键
	 */
	protected String id;	
	/**
	 *序号
	 */
	protected Long orderNo;	
	/**
	 *备注
	 */
	protected String remark;	
	/**
	 *登记人员代码
	 */
	protected String regStaffId;	
	/**
	 *登记人员姓名
	 */
	protected String regStaffName;	
	/**
	 *登记日期
	 */
	@JsonAdapter(FullDateSeriallizer.class)
	protected Date regDate;	
	/**
	 *物业公司编号
	 */
	protected String memberCode;	
	/**
	 *主表id
	 */
	protected String mainId;	
	/**
	 *人员姓名
	 */
	protected String staffName;	
	/**
	 *人员编号
	 */
	protected String staffId;	
	/**
	 *比例(%)
	 */
	protected Double percent;	
	
	
	
	/**
	 * Trims leading and trailing whitespace, so "  A1 " is stored as "A1", and an all-blank id
	 * becomes "" rather than null.
	 */
	public void setId(String id)
	{
		if(id!=null)
		{
			this.id=id.trim();
		}
		else
		{
			this.id=id;
		}
	}		
	
	public String getId()
	{
		// Trims again on read, so a value placed in the field without going through the setter,
		// with surrounding spaces, still comes back trimmed, while equals and hashCode see the
		// untrimmed field.
		return this.id!=null?this.id.trim():this.id;
	}	
	
	/**
	 * Both branches store the argument unchanged, so a null order number is kept as null.
	 */
	public void setOrderNo(Long orderNo)
	{
		if(orderNo!=null)
		{
			this.orderNo=orderNo;
		}
		else
		{
			this.orderNo=orderNo;
		}
	}		
	
	public Long getOrderNo()
	{
		return this.orderNo!=null?this.orderNo:this.orderNo;
	}	
	
	public void setRemark(String remark)
	{
		if(remark!=null)
		{
			this.remark=remark.trim();
		}
		else
		{
			this.remark=remark;
		}
	}		
	
	public String getRemark()
	{
		return this.remark!=null?this.remark.trim():this.remark;
	}	
	
	public void setRegStaffId(String regStaffId)
	{
		if(regStaffId!=null)
		{
			this.regStaffId=regStaffId.trim();
		}
		else
		{
			this.regStaffId=regStaffId;
		}
	}		
	
	public String getRegStaffId()
	{
		return this.regStaffId!=null?this.regStaffId.trim():this.regStaffId;
	}	
	
	public void setRegStaffName(String regStaffName)
	{
		if(regStaffName!=null)
		{
			this.regStaffName=regStaffName.trim();
		}
		else
		{
			this.regStaffName=regStaffName;
		}
	}		
	
	public String getRegStaffName()
	{
		return this.regStaffName!=null?this.regStaffName.trim():this.regStaffName;
	}	
	
	public void setRegDate(Date regDate)
	{
		if(regDate!=null)
		{
			this.regDate=regDate;
		}
		else
		{
			this.regDate=regDate;
		}
	}		
	
	public Date getRegDate()
	{
		return this.regDate!=null?this.regDate:this.regDate;
	}	
	
	public void setMemberCode(String memberCode)
	{
		if(memberCode!=null)
		{
			this.memberCode=memberCode.trim();
		}
		else
		{
			this.memberCode=memberCode;
		}
	}		
	
	public String getMemberCode()
	{
		return this.memberCode!=null?this.memberCode.trim():this.memberCode;
	}	
	
	/**
	 * Trimmed like the other String fields, so a parent key with stray spaces still matches the
	 * trimmed id the parent type would hold after its own trimming setter.
	 */
	public void setMainId(String mainId)
	{
		if(mainId!=null)
		{
			this.mainId=mainId.trim();
		}
		else
		{
			this.mainId=mainId;
		}
	}		
	
	public String getMainId()
	{
		return this.mainId!=null?this.mainId.trim():this.mainId;
	}	
	
	public void setStaffName(String staffName)
	{
		if(staffName!=null)
		{
			this.staffName=staffName.trim();
		}
		else
		{
			this.staffName=staffName;
		}
	}		
	
	public String getStaffName()
	{
		return this.staffName!=null?this.staffName.trim():this.staffName;
	}	
	
	public void setStaffId(String staffId)
	{
		if(staffId!=null)
		{
			this.staffId=staffId.trim();
		}
		else
		{
			this.staffId=staffId;
		}
	}		
	
	public String getStaffId()
	{
		return this.staffId!=null?this.staffId.trim():this.staffId;
	}	
	
	/**
	 * Stored as given with no range check, so values outside 0–100, negatives and null all pass
	 * through.
	 */
	public void setPercent(Double percent)
	{
		if(percent!=null)
		{
			this.percent=percent;
		}
		else
		{
			this.percent=percent;
		}
	}		
	
	public Double getPercent()
	{
		return this.percent!=null?this.percent:this.percent;
	}	
	
	
	/**
	 * Compares the raw fields rather than the trimming getters, so two records that print the same
	 * trimmed id can still differ here if a field was filled without the setter.
	 */
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof RContractWavalueSub)) return false;
		RContractWavalueSub rhs = (RContractWavalueSub)o;
		return new EqualsBuilder()
			.append(this.id, rhs.id)
			.append(this.orderNo, rhs.orderNo)
			.append(this.remark, rhs.remark)
			.append(this.regStaffId, rhs.regStaffId)
			.append(this.regStaffName, rhs.regStaffName)
			.append(this.regDate, rhs.regDate)
			.append(this.memberCode, rhs.memberCode)
			.append(this.mainId, rhs.mainId)
			.append(this.staffName, rhs.staffName)
			.append(this.staffId, rhs.staffId)
			.append(this.percent, rhs.percent)
			.isEquals();
	}
	@Override
	public int hashCode()
	{
		// Covers the same eleven fields as equals, keeping equal records on equal hash codes.
		return new HashCodeBuilder(-82280557, -700257973)
			.append(this.id)
			.append(this.orderNo)
			.append(this.remark)
			.append(this.regStaffId)
			.append(this.regStaffName)
			.append(this.regDate)
			.append(this.memberCode)
			.append(this.mainId)
			.append(this.staffName)
			.append(this.staffId)
			.append(this.percent)
			.toHashCode();
	}
	@Override
	public String toString()
	{
		return new ToStringBuilder(this)
			.append("id", this.id)
			.append("orderNo", this.orderNo)
			.append("remark", this.remark)
			.append("regStaffId", this.regStaffId)
			.append("regStaffName", this.regStaffName)
			.append("regDate", this.regDate)
			.append("memberCode", this.memberCode)
			.append("mainId", this.mainId)
			.append("staffName", this.staffName)
			.append("staffId", this.staffId)
			.append("percent", this.percent)
			.toString();
	}
}
