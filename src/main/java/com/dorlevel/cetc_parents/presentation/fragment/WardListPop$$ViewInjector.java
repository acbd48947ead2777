/*
 * Binds WardListPop's list view from the inflated layout and wires a click on the root view to the
 * dialog's cancel method; reset later clears the bound field.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.R;

public class WardListPop$$ViewInjector
{
    public static void inject(final butterknife.ButterKnife.Finder finder,
                              final com.dorlevel.cetc_parents.presentation.fragment.WardListPop target, Object source)
    {
        // findRequiredView fails with the given field description if the layout has no list id, so
        // recyclerView_list is only ever assigned a view that is present.
        target.recyclerView_list = (android.support.v7.widget.RecyclerView)
                finder.findRequiredView(source, R.id.list, "field 'recyclerView_list'");
        
        // Root clicks go through ButterKnife's debouncing listener, which collapses rapid repeat
        // clicks before cancel runs.
        finder.findRequiredView(source, R.id.root, "method 'cancel'")
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
                            {
                                @Override
                                public void doClick(android.view.View view)
                                {
                                    target.cancel();
                                }
                            });
    }
    
    public static void reset(
            com.dorlevel.cetc_parents.presentation.fragment.WardListPop target)
    {
        // Only the field is cleared; the click listener set on the root view stays attached to
        // that view.
        target.recyclerView_list = null;
    }
}
