/*
 * Shows a pager of welcome pages built by WelcomePagerAdapter. Each page is an ItemFragment with
 * an image and an OK button, and a click on that button ends the whole activity.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorlevel.cetc_parents.R;

/**
 * Welcome pages shown before login; each page's OK closes them.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected boolean needsLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ((ViewPager) findViewById(R.id.viewpager_welcome))
                .setAdapter(new WelcomePagerAdapter(this, getSupportFragmentManager()));
    }

    /**
     * One page: the drawable passed under "id" and an OK button.
     */
    public static class ItemFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment must be created with an argument bundle holding an int drawable
            // resource under "id"; without arguments, getArguments() returns null and filling the
            // image throws.
            View view = inflater.inflate(R.layout.fragment_welcome_item, container, false);
            ((ImageView) view.findViewById(R.id.welcome_image)).setImageResource(getArguments().getInt("id"));
            view.findViewById(R.id.welcome_ok).setOnClickListener(new WelcomeOkClickListener(this));
            return view;
        }

        /**
         * Finishes the host activity, not just this page, so OK on any page leaves the welcome
         * screen.
         */
        void ok() {
            getActivity().finish();
        }
    }
}
