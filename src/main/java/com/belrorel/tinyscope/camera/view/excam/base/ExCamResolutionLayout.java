/*
 * Base for the resolution picker panel. Each constructor stores the context and may read XML
 * attributes. init then inflates the subclass layout into this view, binds its views with
 * ButterKnife, creates an empty option list and has the subclass set up its RecyclerView.
 * Subclasses fill the list through refreshResolutionData and receive item clicks as the adapter
 * listener. The listener set here reports a chosen mode and position.
 */
package com.belrorel.tinyscope.camera.view.excam.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ExCamResolutionLayout extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener {

    protected Context context;
    protected List<ExCamResolutionRvAdapter.ResolutionOption> resolutionOptionList;
    protected OnResolutionLayoutListener listener;

    public ExCamResolutionLayout(Context context) {
        // The one-argument constructor skips initAttrs, so subclass defaults must not depend on it
        // running.
        super(context);
        this.context = context;
        init();
    }

    public ExCamResolutionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    public ExCamResolutionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        init();
    }

    /**
     * Empty hook. It runs before init, so attributes can be read before the layout is inflated.
     */
    protected void initAttrs(AttributeSet attrs) {

    }

    /**
     * Runs from the superclass constructor, so subclass field initializers have not run yet when
     * onBindLayoutId and initRecyclerView are called. The list exists before initRecyclerView, so
     * an adapter can use it there.
     */
    protected void init() {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(onBindLayoutId(), this, true));
        resolutionOptionList = new ArrayList<>();
        initRecyclerView();
    }

    public void setOnResolutionLayoutListener(OnResolutionLayoutListener listener) {
        this.listener = listener;
    }

    protected abstract void initRecyclerView();

    public abstract void refreshResolutionData(List<ExCamResolutionRvAdapter.ResolutionOption> options);

    protected abstract int onBindLayoutId();

    /**
     * The listener stays null until setOnResolutionLayoutListener is called.
     */
    public interface OnResolutionLayoutListener {
        void onResolutionLayoutOptionUpdate(int adjustMode, int position);
    }


}
