/*
 * Stand-in for the Umeng analytics agent (obfuscated com.umeng.a.a): the service can't be had
 * here, so it records nothing.
 */
package com.umeng.a;

import android.content.Context;

public class a_2 {

    /** Stands in for the analytics start call made by LoadingActivity; does nothing. */
    public static void c(Context context) {
    }
}
