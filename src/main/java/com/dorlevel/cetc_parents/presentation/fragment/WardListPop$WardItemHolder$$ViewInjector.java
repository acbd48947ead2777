/*
 * Binds a ward row holder's avatar image and name text from its item view, and nulls both on reset
 * so the holder no longer references those views.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.R;

public class WardListPop$WardItemHolder$$ViewInjector
{
    public static void inject(final butterknife.ButterKnife.Finder finder,
                              final com.dorlevel.cetc_parents.presentation.fragment.WardListPop.WardItemHolder target, Object source)
    {
        // Both ids must exist in the row layout; findRequiredView fails with the field description
        // otherwise.
        target.imageView_avatar = (android.widget.ImageView)
                finder.findRequiredView(source, R.id.ward_spinner_image_view_ward_avatar, "field 'imageView_avatar'");
        target.textView_name = (android.widget.TextView)
                finder.findRequiredView(source, R.id.ward_spinner_text_view_ward_name, "field 'textView_name'");
    }
    
    public static void reset(
            com.dorlevel.cetc_parents.presentation.fragment.WardListPop.WardItemHolder target)
    {
        target.imageView_avatar = null;
        target.textView_name = null;
    }
}
