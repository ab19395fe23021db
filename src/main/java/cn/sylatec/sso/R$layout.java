/*
 * Holds one int resource id, named main. The field is static but not final, so it can be
 * reassigned.
 */
package cn.sylatec.sso;

public final class R$layout {
    public static int main = 2130903087;

    public R$layout() {
    }
}
