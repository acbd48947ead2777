/*
 * Connects WhiteList2 to the shared number layout. save_button and save_button2 call its two save
 * methods through debouncing listeners, and num1–num2 and num3–num7 become its family and
 * white-list field lists. reset clears just those two lists.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.R;

public class WhiteList2$$ViewInjector
{
    public static void inject(final butterknife.ButterKnife.Finder finder,
                              final com.dorlevel.cetc_parents.presentation.fragment.WhiteList2 target, Object source)
    {
        // A save_button click calls saveFamilyNumbers once per debounced click.
        finder.findRequiredView(source, R.id.save_button, "method 'saveFamilyNumbers'")
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
                            {
                                @Override
                                public void doClick(android.view.View view)
                                {
                                    target.saveFamilyNumbers();
                                }
                            });
        
        // A save_button2 click calls saveWhiteList in the same way.
        finder.findRequiredView(source, R.id.save_button2, "method 'saveWhiteList'")
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
                            {
                                @Override
                                public void doClick(android.view.View view)
                                {
                                    target.saveWhiteList();
                                }
                            });
        
        // The family list holds num1 then num2. The fragment treats list index as comma position
        // when filling and joining numbers.
        target.editTextList_familyNumbers = butterknife.ButterKnife.Finder.listOf(
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num1, "editTextList_familyNumbers"),
                
                (android.widget.EditText)
                        finder.findRequiredView(source, R.id.num2, "editTextList_familyNumbers"));
        
        // The white-list list holds num3 to num7 in id order, so a fifth saved value goes to num7
        // and any later ones are not shown.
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
            com.dorlevel.cetc_parents.presentation.fragment.WhiteList2 target)
    {
        // Nulls the two list references; listeners on the save buttons are left in place.
        target.editTextList_familyNumbers = null;
        target.editTextList_whiteList = null;
    }
}
