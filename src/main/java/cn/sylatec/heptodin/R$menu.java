/*
 * Menu resource IDs 0x7F0D0000 and 0x7F0D0001, passed to MenuInflater.inflate.
 */
package cn.sylatec.heptodin;

public final class R$menu {
    public static final int main_menu = 2131558400;
    public static final int profile_menu = 2131558401;
}
