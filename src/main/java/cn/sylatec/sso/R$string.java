/*
 * Holds int resource id constants for this package, one static field per string name. The fields
 * are not final, so code can reassign them at run time.
 */
package cn.sylatec.sso;

public final class R$string {
    /**
     * Lookups such as Context.getString take these ids; an id that matches no resource makes
     * Resources throw NotFoundException.
     */
    public static int app_name = 2131034113;
    public static int auth_register_text = 2131034114;
    public static int avatars_image_120 = 2131034126;
    public static int avatars_image_48 = 2131034124;
    public static int avatars_image_64 = 2131034125;
    public static int get_password_text = 2131034115;
    public static int hello = 2131034112;
    public static int image_url = 2131034127;
    public static int register_url = 2131034121;
    public static int snsapi_user_by_emailusername = 2131034130;
    public static int snsapi_user_by_id = 2131034128;
    public static int snsapi_user_by_name = 2131034129;
    public static int sso_account_active = 2131034123;
    public static int sso_add_username = 2131034122;
    public static int sso_get_password_url = 2131034120;
    public static int sso_login = 2131034116;
    public static int sso_logout = 2131034117;
    public static int sso_reg = 2131034118;
    public static int sso_register = 2131034119;

    public R$string() {
    }
}
