package com.dorlevel.cetc_parents.presentation.activity;

import java.util.Set;

/**
 * Keeps the login activity. The reported code, string and set are not acted on.
 */
class LoginAliasCallback implements cn.jpush.android.b.h {
    final LoginActivity activity;

    LoginAliasCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, String s, Set<String> set) {
    }
}
