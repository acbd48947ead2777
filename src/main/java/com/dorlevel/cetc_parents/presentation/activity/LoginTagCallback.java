package com.dorlevel.cetc_parents.presentation.activity;

import java.util.Set;

/**
 * Keeps the login activity. The reported code, string and set are not acted on.
 */
class LoginTagCallback implements cn.jpush.android.b.h {
    final LoginActivity activity;

    LoginTagCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, String s, Set<String> set) {
    }

}
