/*
 * Stand-in for the Umeng update agent (obfuscated com.umeng.b.b): the service can't be had here,
 * so no update check is made.
 */
package com.umeng.b;

import android.content.Context;

public class b {

    /** Stands in for the update check made by MainActivity; does nothing. */
    public static void a(Context context) {
    }
}
