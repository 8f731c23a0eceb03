/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.velvenor.managebuilding.entity;

public class KnowledgeAnnounceType {

}
