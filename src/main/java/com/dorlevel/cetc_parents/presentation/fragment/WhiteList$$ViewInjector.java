/*
 * Wires the WhiteList fragment to its layout. The two save buttons call the fragment's save
 * methods through debouncing click listeners, and the seven number inputs are gathered into two
 * ordered lists. reset nulls only the two lists.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.R;

public class WhiteList$$ViewInjector
{
    public static void inject(final butterknife.ButterKnife.Finder finder,
                              final com.dorlevel.cetc_parents.presentation.fragment.WhiteList target, Object source)
    {
        // A click on save_button runs saveFamilyNumbers; the debouncing listener collapses rapid
        // repeat clicks into one call.
        finder.findRequiredView(source, R.id.save_button, "method 'saveFamilyNumbers'")
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
                            {
                                @Override
                                public void doClick(android.view.View view)
                                {
                                    target.saveFamilyNumbers();
                                }
                            });
        
        // save_button2 drives saveWhiteList in the same way.
        finder.findRequiredView(source, R.id.save_button2, "method 'saveWhiteList'")
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
                            {
                                @Override
                                public void doClick(android.view.View view)
                                {
                                    target.saveWhiteList();
                                }
                            });
        
        // List order follows the id order, num1 then num2. The fragment fills and reads fields by
        // this index, so the first saved family number lands in num1.
        target.editTextList_familyNumbers = butterknife.ButterKnife.Finder.listOf(
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num1, "editTextList_familyNumbers"),
                
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num2, "editTextList_familyNumbers"));
        
        // Five fields, num3 through num7, in that order; a saved white-list value past the fifth
        // has no field to go into.
        target.editTextList_whiteList = butterknife.ButterKnife.Finder.listOf(
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num3, "editTextList_whiteList"),
                
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num4, "editTextList_whiteList"),
                
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num5, "editTextList_whiteList"),
                
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num6, "editTextList_whiteList"),
                
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num7, "editTextList_whiteList"));
    }
    
    public static void reset(
            com.dorlevel.cetc_parents.presentation.fragment.WhiteList target)
    {
        // Clears only the two list references; the buttons keep their listeners.
        target.editTextList_familyNumbers = null;
        target.editTextList_whiteList = null;
    }
}
