/*
 * BaseModel for a knowledge reader with a full name and a picture in uppercase-named fields. The
 * setter parameters differ only in case, so plain assignment reaches the fields.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

public class KnowledgeReader extends BaseModel{
	private String FULLNAME;
	private String PICTURE;
	public String getFULLNAME() {
		return FULLNAME;
	}
	public void setFULLNAME(String fULLNAME) {
		FULLNAME = fULLNAME;
	}
	public String getPICTURE() {
		return PICTURE;
	}
	public void setPICTURE(String pICTURE) {
		PICTURE = pICTURE;
	}
	
	
}
