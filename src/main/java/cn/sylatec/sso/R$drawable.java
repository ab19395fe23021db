/*
 * Holds one int resource id, named ic_launcher. The field is static but not final, so it can be
 * reassigned.
 */
package cn.sylatec.sso;

public final class R$drawable {
    public static int ic_launcher = 2130837646;

    public R$drawable() {
    }
}
