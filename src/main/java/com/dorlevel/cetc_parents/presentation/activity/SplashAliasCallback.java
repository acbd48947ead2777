/*
 * Empty handler for the push library's alias result on the splash screen: the code, alias and tag
 * set are dropped, and the stored splash activity is never used.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Alias result is deliberately ignored.
 */
class SplashAliasCallback implements TagAliasCallback {
    final SplashActivity activity;

    SplashAliasCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(final int code, final String alias, final Set<String> tags) {
    }
}
