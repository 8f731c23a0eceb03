/*
 * BaseModel holding three counts for the knowledge module as Strings, which the accessors store
 * and return without parsing.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class KnowledgeCount  extends BaseModel {
	private String MydocumentCount;//我的知识库个数
	private String receivedCount;//我的未阅的知识公告数量
	private String knowledgeCount;//推荐知识数量
	public String getMydocumentCount() {
		return MydocumentCount;
	}
	/**
	 * The field name begins with a capital M, and the parameter differs in case, so the assignment
	 * reaches the field without this.
	 */
	public void setMydocumentCount(String mydocumentCount) {
		MydocumentCount = mydocumentCount;
	}
	public String getReceivedCount() {
		return receivedCount;
	}
	public void setReceivedCount(String receivedCount) {
		this.receivedCount = receivedCount;
	}
	public String getKnowledgeCount() {
		return knowledgeCount;
	}
	public void setKnowledgeCount(String knowledgeCount) {
		this.knowledgeCount = knowledgeCount;
	}
	
	
}
