package com.dorlevel.cetc_parents.presentation.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.adapter.BaseViewHolder;

/**
 * Row holder for the ward list. It keeps the dialog so that image loads follow its lifecycle.
 */
class WardListPop$WardItemHolder extends BaseViewHolder
{
    final WardListPop pop;
    @InjectView(R.id.ward_spinner_image_view_ward_avatar)
    ImageView imageView_avatar;
    @InjectView(R.id.ward_spinner_text_view_ward_name)
    TextView textView_name;
    
    public WardListPop$WardItemHolder(WardListPop pop, View itemView)
    {
        super(itemView);
        this.pop = pop;
    }
    
    public void bindName(Ward ward)
    {
        String name = ward.getName();
        // A null or empty name shows a placeholder label instead of a blank row.
        name = TextUtils.isEmpty(name) ? "无昵称" : name;
        
        // 显示对象昵称
        textView_name.setText(name);
    }
    
    /**
     * Glide.with(pop) ties the request to the dialog fragment, so loads stop when it is destroyed.
     */
    public void bindAvatar(Ward ward)
    {
        // 显示对象头像
        Glide.with(pop)
         .load(ward.getHead())
         .d()
         .a(R.drawable.avatar)
         .b(R.drawable.avatar)
         .into(imageView_avatar);
    }
}
