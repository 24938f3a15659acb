/*
 * Static helpers over android.util.Log that join their varargs into one message through makeMsg
 * and log it at debug, error or verbose level, optionally with a Throwable. The DEBUGABLE constant
 * gates all output. dl cuts long messages into 3072-character pieces and logs them in order.
 */
package com.dalnetix.allsharebicycle.utils;

import android.util.Log;

import java.lang.reflect.Array;

/**
 * <ul>获取log日志</ul>
 * <p/>
 *
 */
public class Logger {

    /**
     * Compile-time constant checked by every public method; when it is false nothing is formatted
     * or logged.
     */
    private static final boolean DEBUGABLE = true;
    private static final String SPLITTER = " ";

    private Logger() {

    }

    /**
     * Null arguments are skipped with no separator, and array elements are appended back to back
     * with one space after the whole array; makeMsg("id", new int[]{1, 2}, null) gives "id 12 ",
     * so any non-null argument leaves a trailing space.
     */
    private static String makeMsg(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (msg == null) {
                continue;
            }
            Class<?> cla = msg.getClass();
            if (cla.isArray()) {
                int len = Array.getLength(msg);
                for (int i = 0; i < len; ++i) {
                    sb.append(Array.get(msg, i));
                }
            } else {
                sb.append(msg.toString());
            }
            sb.append(SPLITTER);
        }
        return sb.toString();
    }

    public static void d(String tag, Object... msgs) {
        if (DEBUGABLE) {
            Log.d(tag, makeMsg(msgs));
        }
    }

    public static void dl(String tag, Object... msgs) {
        if (DEBUGABLE) {
            String msg = makeMsg(msgs);
            // The chunk index runs from 0 to length/3072 inclusive; a 7000-character message gives
            // indexes 0, 1 and 2, logging [0,3072), [3072,6144) and [6144,7000), with end clamped
            // to the length.
            int length = msg.length();
            // log in chunks of 3072 characters
            for (int i = 0; i <= length / (3 * 1024); i++) {
                int start = i * 3 * 1024;
                int end = (i + 1) * 3 * 1024;
                if (end > msg.length()) {
                    end = msg.length();
                }
                Log.d(tag, msg.substring(start, end));
            }
        }
    }

    public static void e(String tag, Object... msgs) {
        if (DEBUGABLE) {
            Log.e(tag, makeMsg(msgs));
        }
    }

    /**
     * Overload without a tag, logging under the fixed tag ">>>".
     */
    public static void e(Object... msgs) {
        if (DEBUGABLE) {
            Log.e(">>>", makeMsg(msgs));
        }
    }

    public static void v(String tag, Object... msgs) {
        if (DEBUGABLE)
            Log.v(tag, makeMsg(msgs));
    }

    public static void d(String tag, Throwable tr, Object... msgs) {
        if (DEBUGABLE)
            Log.d(tag, makeMsg(msgs), tr);
    }

    public static void e(String tag, Throwable tr, Object... msgs) {
        if (DEBUGABLE)
            Log.e(tag, makeMsg(msgs), tr);
    }

    public static void v(String tag, Throwable tr, Object... msgs) {
        if (DEBUGABLE)
            Log.v(tag, makeMsg(msgs), tr);
    }
}
