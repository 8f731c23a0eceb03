/*
 * Concrete BaseArray type for Rwjmessagepublic elements; declares no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class RwjmessagepublicOriginalList extends BaseArray<Rwjmessagepublic> {}
