package com.velvenor.managebuilding.monitor;

/**
 * The command functions a HiChip camera supports. Each MyCamera holds one; the app reads none of
 * them yet.
 */
public class CommandFunction {
}
