/*
 * BaseArray wrapper typed to Knowledgebasemanagement items, adding no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class KnowledgebaseOriginal extends BaseArray<Knowledgebasemanagement> {

}
