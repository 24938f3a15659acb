/*
 * Holds one int set through the constructor. The no-argument form leaves it at 0, and nothing here
 * reads it.
 */
package com.dalnetix.allsharebicycle.common;

public class Flag {

    private int value;

    public Flag(int value) {
        this.value = value;
    }

    public Flag() {
    }
}
