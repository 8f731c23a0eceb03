/*
 * Concrete BaseArray type for ScoreRank elements; declares no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class ScoreRankOriginal extends BaseArray<ScoreRank> {
}
