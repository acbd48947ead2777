/*
 * Accepts a push alias result and ignores the code, alias and tags; the activity reference it
 * holds is not read here.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

class NoopAliasListener implements TagAliasCallback {
    final SettingsActivity activity;

    NoopAliasListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(final int code, final String alias, final Set<String> tags) {

    }
}
