/*
 * Drawer menu that shows the current ward's name and avatar and opens the screens for that ward.
 * In onAttach() it registers as a ward listener with MainActivity and removes itself in
 * onDetach(). MainActivity then pushes wards through call(), which stores the ward and redraws.
 * onResume() redraws as well. Request code 1 (add ward) makes MainActivity query the wards again.
 * Request code 1000 (ward details) copies the edited fields into the stored ward.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import common.function.Func;

import com.bumptech.glide.Glide;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;
import com.dorlevel.cetc_parents.presentation.activity.FeedbackActivity;
import com.dorlevel.cetc_parents.presentation.activity.HistoryMessageActivity;
import com.dorlevel.cetc_parents.presentation.activity.MainActivity;
import com.dorlevel.cetc_parents.presentation.activity.NumberBindActivity2;
import com.dorlevel.cetc_parents.presentation.activity.PaymentActivity;
import com.dorlevel.cetc_parents.presentation.activity.SettingsActivity;
import com.dorlevel.cetc_parents.presentation.activity.WardDetailsActivity;

/**
 * Drawer menu for the current ward. MainActivity pushes the ward through call(), and
 * until then ward is null.
 */
public class MenuFragment extends BaseFragment implements Func<Ward, Void> {
    private Ward ward;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_drawer;
    }

    @InjectView(R.id.main_activity_menu_avatar)
    ImageView imageView_avatar;
    @InjectView(R.id.main_activity_menu_username)
    TextView textView_username;

    /**
     * Does nothing until a ward is set. A blank name shows a fixed placeholder text. Glide shows
     * the default avatar while loading and when the URL fails to load.
     */
    private void refreshWardInfo() {
        if (ward != null) {
            String displayName = ward.getName();
            if (TextUtils.isEmpty(displayName)) {
                displayName = "无昵称";
            }
            String avatarUrl = ward.getHead();
            textView_username.setText(displayName);
            Glide.with(this).load(avatarUrl).crossFade().placeholder(R.drawable.avatar).error(R.drawable.avatar).into(imageView_avatar);
        }
    }

    @OnClick(R.id.main_activity_menu_add_baby)
    void startAddBabyActivity() {
        // Request code 1 matches the check in onActivityResult(), which then asks MainActivity to
        // reload the ward list.
        startActivityForResult(new Intent(getActivity(), AddBabyActivity.class), 1);
    }

    @OnClick(R.id.main_activity_menu_feedback)
    void startFeedbackActivity() {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    @OnClick(R.id.main_activity_menu_info_history)
    void startInfoHistoryActivity() {
        HistoryMessageActivity.start(getActivity(), ward);
    }

    @OnClick(R.id.main_activity_menu_number_bind)
    void startNumberBindActivity() {
        NumberBindActivity2.start(getActivity(), ward);
    }

    @OnClick(R.id.main_activity_menu_pay)
    void startPayActivity() {
        PaymentActivity.start(getActivity(), ward);
    }

    @OnClick(R.id.main_activity_menu_settings)
    void startSettingsActivity() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick({R.id.ward_info, R.id.header})
    void wardInfo() {
        if (ward != null) {
            // Request code 1000 matches the check in onActivityResult() that copies the edited
            // fields back.
            WardDetailsActivity.start(this, ward, 1000);
        }
    }

    @Override
    public Void call(Ward ward) {
        this.ward = ward;
        refreshWardInfo();
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Copies the edited head, name and sim into the stored Ward rather than replacing the
        // reference. The menu redraws from it in onResume().
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            Ward modifiedWard = data.getParcelableExtra("ward");
            ward.setHead(modifiedWard.getHead());
            ward.setName(modifiedWard.getName());
            ward.setSim(modifiedWard.getSim());
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ((MainActivity) getActivity()).queryWards();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registers only when hosted by MainActivity; under any other host the fragment receives
        // no wards this way.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).addWardListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors onAttach() so MainActivity stops pushing wards to this fragment once it is
        // detached.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeWardListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWardInfo();
    }
}
