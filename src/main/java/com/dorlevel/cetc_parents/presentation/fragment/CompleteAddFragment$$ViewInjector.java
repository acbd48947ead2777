/*
 * Attaches the ok button of a CompleteAddFragment to its ok method.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class CompleteAddFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.CompleteAddFragment target, Object source)
    {
        finder.findRequiredView(source, R.id.ok, "method 'ok'").setOnClickListener(new CompleteAddOkClickListener(target));
    }

    public static void reset(com.dorlevel.cetc_parents.presentation.fragment.CompleteAddFragment target)
    {
    }
}
