/*
 * A collapsible FAQ entry: a header with a title and an arrow icon, above a content area filled
 * from a layout resource. XML attributes set the title, whether the entry starts expanded, and the
 * content layout. init inflates view_faq into this view, binds its child views and applies those
 * settings. A header click is routed to onViewClicked, which toggles the content between visible
 * and gone and swaps the arrow between down and right.
 */
package com.belrorel.tinyscope.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

/**
 * 当前的FAQ的控件。
 * */
public class FAQView extends LinearLayout{

    private String title;
    /**
     * Expanded by default, which is what the one-argument constructor or a missing attribute
     * leaves in place.
     */
    private boolean isDetailExpand = true;
    /**
     * 0 means no content layout is added.
     */
    private int contentLayoutId = 0;

    TextView tvTitleViewFaq;
    ImageView ivNavigationViewFaq;
    FrameLayout itemHeaderViewFaq;
    LinearLayout itemContentViewFaq;

    private Context context;

    public FAQView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public FAQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initAttrs must come before init, because init applies the title, expand state and
        // content layout read there.
        initAttrs(attrs);
        init();
    }

    public FAQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }




    private void initAttrs(AttributeSet attributeSet){
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FAQView);
        title = typedArray.getString(R.styleable.FAQView_faqTitle);
        isDetailExpand = typedArray.getBoolean(R.styleable.FAQView_faqExpand,isDetailExpand);
        contentLayoutId = typedArray.getResourceId(R.styleable.FAQView_faqContentLayout,contentLayoutId);
        typedArray.recycle();

        // getString returns null when the attribute is missing, so title is set to an empty string
        // here.
        if(TextUtils.isEmpty(title)){
            title = "";
        }
    }



    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_faq, this, true);
        // Binding must happen before the fields below are used; it also attaches the header click
        // handler.
        ButterKnife.bind(this, view);

        tvTitleViewFaq.setText(title);
        setDetailExpand(isDetailExpand);
        //添加内容布局。
        if(contentLayoutId != 0){
            try{
                // Inflated with no parent, so layout_ attributes on the content root are not
                // resolved; an inflation failure is only printed and leaves the content area
                // empty.
                View contentView = LayoutInflater.from(context).inflate(contentLayoutId,null,false);
                itemContentViewFaq.addView(contentView);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }




    /**
     * Keeps isDetailExpand in step with what is shown, so the next header click flips from the
     * current state.
     */
    private void setDetailExpand(boolean isExpand){
        this.isDetailExpand = isExpand;
        itemContentViewFaq.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        ivNavigationViewFaq.setImageResource(isExpand ?
                R.drawable.ic_nav_faq_down : R.drawable.ic_nav_faq_right);
    }

    public void onViewClicked(View view) {
        // Only the header id toggles the entry; any other view passed in is ignored.
        if(view.getId() == R.id.item_header_view_faq){
            setDetailExpand(!isDetailExpand);
        }
    }
}
