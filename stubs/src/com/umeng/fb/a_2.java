/*
 * Stand-in for the Umeng feedback library's reply notification type (obfuscated com.umeng.fb.a):
 * how a developer's reply would be announced.
 */
package com.umeng.fb;

public enum a_2 {
    NotificationBar
}
