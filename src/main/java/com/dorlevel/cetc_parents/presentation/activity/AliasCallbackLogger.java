/*
 * Receives the result of a push alias request and writes only its numeric result code to the error
 * log under the "setAlias" tag.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

class AliasCallbackLogger implements TagAliasCallback {
    final SettingsActivity activity;

    AliasCallbackLogger(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(final int code, final String alias, final Set<String> tags) {
        Log.e("setAlias", code + "");
    }
}
