/*
 * Non-cancelable dialog that announces a new app version. The download URL travels in the
 * arguments from newInstance() to download(), which opens it with an ACTION_VIEW intent and then
 * dismisses. onViewCreated() builds the text from the app's label, read through PackageManager,
 * followed by a fixed notice. Both buttons close the dialog through the overridden dismiss(),
 * which notifies the optional listener.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.message.ArgsBuilder;

public class NewVersionNoticeDialog extends DialogFragment {
    public static NewVersionNoticeDialog newInstance(String appUrl) {
        return new ArgsBuilder().put("arg_app_url", appUrl).attachTo(new NewVersionNoticeDialog());
    }

    @InjectView(R.id.content)
    TextView contentView;

    /**
     * Returns null if the package lookup fails; the caller treats that the same as an empty name.
     */
    private String getAppName() {
        String appName = null;
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getActivity().getPackageName(), 0);
            appName = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {

        }
        return appName;
    }

    /**
     * Optional; when null, dismissal notifies nobody.
     */
    private ActionCallback dismissListener;

    public void showIn(FragmentManager fragmentManager) {
        // Shown with no tag, so callers cannot find it later by tag.
        show(fragmentManager, null);
    }

    public void setDismissListener(ActionCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @OnClick(R.id.cancel)
    void cancel() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The listener runs after the dismiss request, for cancel and download alike.
        super.dismiss();
        if (this.dismissListener != null) {
            this.dismissListener.onAction();
        }
    }

    @OnClick(R.id.ok)
    void download() {
        String appUrl = getArguments().getString("arg_app_url");
        // With an empty or missing URL no viewer is started, but the dialog still closes and the
        // listener still fires.
        if (!TextUtils.isEmpty(appUrl)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(appUrl);
            intent.setData(uri);
            startActivity(intent);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent);
        // Back presses and outside taps do not close the dialog, so the user has to pick one of
        // the two buttons.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_version_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before setText, because contentView stays null until then.
        ButterKnife.inject(this, view);
        String appName = getAppName();
        String contentText = appName;
        // A label such as "X" gives "X" followed by the notice; a null or empty label gives the
        // notice alone.
        if (TextUtils.isEmpty(contentText)) {
            contentText = "有新版本了";
        } else {
            contentText += "有新版本了";
        }
        contentView.setText(contentText);
    }
}
