/*
 * Concrete BaseObject type wrapping Rwjmessagepublic; declares no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

public class RwjmessagepublicOriginalDetail extends BaseObject<Rwjmessagepublic> {}
