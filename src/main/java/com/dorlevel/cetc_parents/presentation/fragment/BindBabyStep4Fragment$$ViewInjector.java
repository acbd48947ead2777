/*
 * Fills BindBabyStep4Fragment's annotated fields from its view and wires the next button's click,
 * then nulls the same fields on reset. ButterKnife runs both for that fragment when BaseFragment
 * calls ButterKnife.inject and ButterKnife.reset.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

/**
 * Binds BindBabyStep4Fragment's views by id. findRequiredView fails if a view is missing, and the text
 * argument names the field in that failure.
 */
public class BindBabyStep4Fragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.BindBabyStep4Fragment target, Object source)
    {
        View view;
        // The lookups run in this order, so a failure at one id leaves every later field unset.
        view = finder.findRequiredView(source, R.id.next_button, "field 'button_next' and method 'goNext'");
        target.button_next = (Button) view;
        // The next button fills button_next and also gets the click listener that leads to goNext.
        view.setOnClickListener(new BindBabyNextClickListener(target));
        // Each result is cast to its field's type, so a view of another class under that id makes
        // the cast throw.
        target.imageView_simState = (ImageView) finder.findRequiredView(source, R.id.sim_state, "field 'imageView_simState'");
        target.textView_simNotice = (TextView) finder.findRequiredView(source, R.id.sim_notice, "field 'textView_simNotice'");
        target.editText_phone = (EditText) finder.findRequiredView(source, R.id.phone, "field 'editText_phone'");
    }

    /**
     * Clears the view references so the fragment holds none once its view is gone.
     */
    public static void reset(com.dorlevel.cetc_parents.presentation.fragment.BindBabyStep4Fragment target)
    {
        target.button_next = null;
        target.imageView_simState = null;
        target.textView_simNotice = null;
        target.editText_phone = null;
    }
}
