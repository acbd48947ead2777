/*
 * Attaches the three menu buttons of a CallMenuFragment to its call, listen and cancel methods,
 * each through its own listener object.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class CallMenuFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.CallMenuFragment target, Object source)
    {
        finder.findRequiredView(source, R.id.btn_call, "method 'call'").setOnClickListener(new CallMenuCallClickListener(target));
        finder.findRequiredView(source, R.id.btn_call2, "method 'listen'").setOnClickListener(new CallMenuListenClickListener(target));
        finder.findRequiredView(source, R.id.btn_cancel, "method 'cancel'").setOnClickListener(new CallMenuCancelClickListener(target));
    }

    /**
     * There is nothing to clear, because inject stores no views in fields.
     */
    public static void reset(com.dorlevel.cetc_parents.presentation.fragment.CallMenuFragment target)
    {
    }
}
