/*
 * Handles the push library's alias-and-tags result with an empty body, so the splash flow never
 * reacts to the reported code, and the activity field stays unread.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Alias result is deliberately ignored.
 */
class SplashAliasClearCallback implements TagAliasCallback {
    final SplashActivity activity;

    SplashAliasClearCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(final int code, final String alias, final Set<String> tags) {
    }
}
