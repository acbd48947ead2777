/*
 * Continues the splash flow once the new-version notice is dismissed, by starting auto-login on
 * the activity held by the version callback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.presentation.fragment.ActionCallback;

class SplashVersionDismissListener implements ActionCallback {
    final SplashVersionCallback callback;

    SplashVersionDismissListener(SplashVersionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAction() {
        callback.activity.autoLogin();
    }
}
