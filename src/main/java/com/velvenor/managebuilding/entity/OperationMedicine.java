package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Medicine used in a field operation; the app reads no field of it yet.
 */
public class OperationMedicine implements Serializable {
}
