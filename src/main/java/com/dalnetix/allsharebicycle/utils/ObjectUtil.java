/*
 * Null-aware equality and ordering helpers, plus converters between primitive and boxed long and
 * int arrays that copy each element into a new array of the same length.
 */
package com.dalnetix.allsharebicycle.utils;

public class ObjectUtil {
    /**
     * Two nulls are equal, and a null first argument equals only null; otherwise obj1.equals
     * decides.
     */
    public static boolean isEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }

    public static Long[] transformLongArray(long[] ids) {
        Long[] trans = new Long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            trans[i] = ids[i];
        }
        return trans;
    }

    /**
     * Unboxing throws NullPointerException if any element is null; the same applies to the
     * Integer[] overload.
     */
    public static long[] transformLongArray(Long[] ids) {
        long[] trans = new long[ids.length];
        for (int i = 0; i < ids.length; i++) {
            trans[i] = ids[i];
        }
        return trans;
    }

    public static Integer[] transformIntArray(int[] ids) {
        Integer[] trans = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            trans[i] = ids[i];
        }
        return trans;
    }

    public static int[] transformIntArray(Integer[] ids) {
        int[] trans = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            trans[i] = ids[i];
        }
        return trans;
    }

    /**
     * Nulls sort first: compare(null, 5) is -1, compare(5, null) is 1 and two nulls give 0. A
     * non-null o1 must implement Comparable, or the cast throws ClassCastException.
     */
    public static <V> int compare(V o1, V o2) {
        if (o1 == null) {
            return o2 == null ? 0 : -1;
        } else {
            if (o2 == null) {
                return 1;
            } else {
                return ((Comparable) o1).compareTo(o2);
            }
        }
    }
}
