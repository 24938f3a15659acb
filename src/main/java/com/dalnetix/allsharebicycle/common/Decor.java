/*
 * Declares an empty class with no fields or methods.
 */
package com.dalnetix.allsharebicycle.common;

public class Decor {
}
