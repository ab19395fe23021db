/*
 * Negative-button handler for the logout dialog; it does nothing itself, and the dialog simply
 * closes.
 */
package cn.sylatec.sso;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SsoManager manager;
    
    CancelClickListener(SsoManager mgr) {
        manager = mgr;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
    
}
