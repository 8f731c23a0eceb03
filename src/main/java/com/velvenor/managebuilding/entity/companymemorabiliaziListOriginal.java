package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * 大事记List请求的原始模型，用于外部变量的存储
 */

public class companymemorabiliaziListOriginal extends BaseArray<companymemorabiliazi> {

}
