/*
 * Keeps one process-wide list of receipt detail rows plus an unsaved flag, shared by every caller
 * through get, which builds the instance once from the application context.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;

import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiptDetailLab {
	private static ReceiptDetailLab sLib;
	private Context mAppContext;
	private ArrayList<RProInvoiceRecdSub> mList;
	private boolean isUnsaved = false;

	private ReceiptDetailLab(Context appContext) {
		mAppContext = appContext;
		mList = new ArrayList<RProInvoiceRecdSub>();
	}

	public static ReceiptDetailLab get(Context c) {
		if (sLib == null) {
			sLib = new ReceiptDetailLab(c.getApplicationContext());
		}
		return sLib;
	}

	public boolean isUnsaved() {
		return isUnsaved;
	}

	public void setUnsaved(boolean unsaved) {
		isUnsaved = unsaved;
		LogUtil.logWarn("isUnSaved=" + unsaved);
	}

	/**
	 * Returns the live list, so a caller's edits change the shared state directly.
	 */
	public ArrayList<RProInvoiceRecdSub> getList() {
		return mList;
	}

	public void addAll(List<RProInvoiceRecdSub> list) {
		mList.addAll(list);
	}

	public void removeAll() {
		mList.clear();
	}

	/**
	 * Scans the whole list and removes the last row whose id matches ignoring case. An unknown id
	 * changes nothing, and a row with a null id throws.
	 */
	public void remove(String id) {
		RProInvoiceRecdSub recdSub = null;
		for (RProInvoiceRecdSub sub : mList) {
			if ((sub.getId().equalsIgnoreCase(id))) {
				recdSub = sub;
			}
		}
		if (recdSub!=null) {
			mList.remove(recdSub);
		}
	}

	public RProInvoiceRecdSub getItem(String id) {
		for (RProInvoiceRecdSub sub : mList) {
			if ((sub.getId().equalsIgnoreCase(id))) {
				return sub;
			}
		}
		return null;
	}
}
