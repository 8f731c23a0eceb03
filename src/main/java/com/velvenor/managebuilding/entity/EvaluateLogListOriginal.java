package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of service evaluations.
 */
public class EvaluateLogListOriginal extends BaseOriginal<EvaluateLog> {
}
