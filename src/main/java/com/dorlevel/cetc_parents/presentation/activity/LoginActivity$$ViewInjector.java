/*
 * Binds LoginActivity's views on top of its base class bindings. inject looks up the two input
 * fields and stores them on the target, and attaches click listeners that call back into the
 * activity for login, register and find-password. reset clears the field references again.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class LoginActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
        // Base bindings run first, so inherited fields are set before this subclass's own.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field or method in that failure.
        view = finder.findRequiredView(source, R.id.login_activity_edit_password, "field 'editText_password'");
        target.editText_password = (EditText) view;
        view = finder.findRequiredView(source, R.id.login_activity_edit_username, "field 'editText_username'");
        target.editText_username = (EditText) view;
        // Clickable views are not kept on the target; only listeners holding the target are
        // attached, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.login_activity_btn_login, "method 'login'");
        view.setOnClickListener(new LoginClickListener(target));
        view = finder.findRequiredView(source, R.id.login_activity_text_view_register, "method 'startRegisterActivity'");
        view.setOnClickListener(new RegisterClickListener(target));
        view = finder.findRequiredView(source, R.id.login_activity_btn_find_password, "method 'startFindPasswordActivity'");
        view.setOnClickListener(new FindPasswordClickListener(target));
    }

    public static void reset(LoginActivity target) {
        BaseActivity$$ViewInjector.reset(target);
        target.editText_password = null;
        target.editText_username = null;
    }
}
