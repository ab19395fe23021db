/*
 * Stand-in for the Umeng feedback agent (obfuscated com.umeng.fb.c): the service can't be had
 * here, so no replies are fetched or announced and no conversation opens.
 */
package com.umeng.fb;

import android.content.Context;

public class c_2 {

    /** Stands in for the "sync developer replies" call made by LoadingActivity; does nothing. */
    public static void a(Context context, a_2 type) {
    }

    /** Stands in for opening the feedback conversation from MainActivity's gear menu; opens nothing. */
    public static void b(Context context) {
    }
}
