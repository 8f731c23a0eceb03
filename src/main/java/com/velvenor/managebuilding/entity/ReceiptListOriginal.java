/*
 * Ties BaseEntity to RProInvoiceRecd and adds no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

public class ReceiptListOriginal extends BaseEntity<RProInvoiceRecd> {
}
