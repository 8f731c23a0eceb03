package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of material kinds.
 */
public class CMaterialKindListOriginal extends BaseOriginal<CMaterialKind> {
}
