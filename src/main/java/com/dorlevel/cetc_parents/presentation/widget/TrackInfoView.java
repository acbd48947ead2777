/*
 * Linear layout that shows a title, a content text and an icon, with previous and next controls
 * that step through items through a navigator set from outside. The fields are bound in
 * onFinishInflate, so the setters work only once this view has been inflated.
 */
package com.dorlevel.cetc_parents.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;

public class TrackInfoView extends LinearLayout {
    private TrackInfoNavigator navigator;
    @InjectView(R.id.title)
    TextView textView_title;
    @InjectView(R.id.content)
    TextView textView_content;
    @InjectView(R.id.icon)
    ImageView imageView_icon;

    public TrackInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the annotated fields and click handlers from the inflated children; before this
        // runs, every setter below would throw NullPointerException.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.prev_info)
    void prevInfo(){
        // Without a navigator a click does nothing, and the hasPrevious check keeps moveToPrevious
        // from being called when there is no earlier item.
        if (navigator != null && navigator.hasPrevious()) {
            navigator.moveToPrevious();
        }
    }

    @OnClick(R.id.next_info)
    void nextInfo() {
        if (navigator != null && navigator.hasNext()) {
            navigator.moveToNext();
        }
    }

    public void setNavigator(TrackInfoNavigator navigator) {
        this.navigator = navigator;
    }

    public void setContent(String content) {
        textView_content.setText(content);
    }

    public void setTitle(String title) {
        textView_title.setText(title);
    }

    public void setTitleColor(int color) {
        // color is a color resource id, not an ARGB value; it is resolved through the resources
        // before being applied.
        textView_title.setTextColor(getResources().getColor(color));
    }

    public void setIcon(int resId) {
        imageView_icon.setImageResource(resId);
    }
}
