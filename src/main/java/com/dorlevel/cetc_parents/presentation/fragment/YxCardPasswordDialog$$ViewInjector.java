/*
 * Binds YxCardPasswordDialog's card number and password inputs and routes a click on the ok view
 * to confirm; reset clears both input fields.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.R;

public class YxCardPasswordDialog$$ViewInjector
{
    public static void inject(final butterknife.ButterKnife.Finder finder,
                              final com.dorlevel.cetc_parents.presentation.fragment.YxCardPasswordDialog target, Object source)
    {
        // Both inputs must be in the layout even when the number field is later hidden, or
        // findRequiredView fails.
        target.editText_cardNumber = (android.widget.EditText)
                finder.findRequiredView(source, R.id.edit_card_number, "field 'editText_cardNumber'");
        target.editText_cardPassword = (android.widget.EditText)
                finder.findRequiredView(source, R.id.edit_card_password, "field 'editText_cardPassword'");
        
        // The ok click reaches confirm through a debouncing listener, which collapses rapid repeat
        // clicks.
        finder.findRequiredView(source, R.id.ok, "method 'confirm'")
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
                            {
                                @Override
                                public void doClick(android.view.View view)
                                {
                                    target.confirm();
                                }
                            });
    }
    
    public static void reset(
            com.dorlevel.cetc_parents.presentation.fragment.YxCardPasswordDialog target)
    {
        // Clears only the two field references; the ok listener remains.
        target.editText_cardNumber = null;
        target.editText_cardPassword = null;
    }
}
