/*
 * The push library's alias-and-tags result lands in an empty gotResult, so no reported code, alias
 * or tag set changes anything, and the stored activity is never read.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import java.util.Set;
import cn.jpush.android.api.TagAliasCallback;

/**
 * Keeps the login activity. The reported code, string and set are not acted on.
 */
class LoginAliasClearCallback implements TagAliasCallback {
    final LoginActivity activity;

    LoginAliasClearCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }

}
