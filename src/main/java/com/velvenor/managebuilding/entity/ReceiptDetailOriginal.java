/*
 * Ties BaseEntity to RProInvoiceRecdSub and adds no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

public class ReceiptDetailOriginal extends BaseEntity<RProInvoiceRecdSub> {
}
