/*
 * Carries query filter values: a begin and end Date, a customer-name fragment, and code/name pairs
 * for inDataStatus and isPay, on top of what BaseParams holds. Every setter stores its argument as
 * given, with no trimming, null handling or cross-field check.
 */
package com.velvenor.managebuilding.entity;

import java.util.Date;

public class DeliveryQueryParams extends BaseParams {
		/**
		 * Dates are kept by reference, not copied, so changing a Date after setting it alters this
		 * filter; beginDate is not checked to precede endDate.
		 */
		private Date beginDate;
		private String customerNameLike;
		private String inDataStatusCode;
		private String inDataStatusName;
		private String isPayCode;
		private String isPayName;

		private Date endDate;

		public DeliveryQueryParams() {
			super();
		}

		public void setBeginDate(Date beginDate) {
			this.beginDate = beginDate;
		}
		public Date getBeginDate() {
			return beginDate;
		}

		public void setCustomerNameLike(String customerNameLike) {
			this.customerNameLike = customerNameLike;
		}
		public String getCustomerNameLike() {
			return customerNameLike;
		}

		public void setInDataStatusCode(String inDataStatusCode) {
			this.inDataStatusCode = inDataStatusCode;
		}

		public String getInDataStatusCode() {
			return inDataStatusCode;
		}

		public void setInDataStatusName(String inDataStatusName) {
			this.inDataStatusName = inDataStatusName;
		}

		public String getInDataStatusName() {
			return inDataStatusName;
		}

		public void setIsPayCode(String isPayCode) {
			this.isPayCode = isPayCode;
		}

		public String getIsPayCode() {
			return isPayCode;
		}

		public void setIsPayName(String isPayName) {
			this.isPayName = isPayName;
		}

		public String getIsPayName() {
			return isPayName;
		}

		public void setEndDate(Date endDate) {
			this.endDate = endDate;
		}

		public Date getEndDate() {
			return endDate;
		}
	}
