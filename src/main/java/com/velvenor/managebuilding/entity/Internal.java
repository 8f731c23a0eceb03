/*
 * Holds a single int, inteval, which is 0 until setInteval is called.
 */
package com.velvenor.managebuilding.entity;

public class Internal {

    private int inteval;

    public int getInteval() {
        return inteval;
    }

    public void setInteval(int inteval) {
        this.inteval = inteval;
    }

}
