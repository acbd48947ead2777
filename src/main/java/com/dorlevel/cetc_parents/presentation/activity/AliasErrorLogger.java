/*
 * Handles a push alias result by logging its numeric code at error level with the "setAlias" tag;
 * the alias and tags are not used.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

class AliasErrorLogger implements TagAliasCallback {
    final SettingsActivity activity;

    AliasErrorLogger(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(final int code, final String alias, final Set<String> tags) {
        Log.e("setAlias", code + "");
    }
}
