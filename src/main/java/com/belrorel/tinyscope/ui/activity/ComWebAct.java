/*
 * Shows one web page inside the app under a title bar, with a loading view that switches between
 * loading, error and content. The code relies on this call order: initInject sets dialogManager,
 * initDataFromBundle reads the "url" and "title" values, initView attaches the WebView clients and
 * sets the title, and initData loads the url. A resource error switches xlvActivityComWeb to its
 * error state, and a progress of exactly 100 switches it to content. An empty url opens an error
 * dialog, and confirming it closes the screen.
 */
package com.belrorel.tinyscope.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.act.DaggerActComWebComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActComWebModule;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.act.comWebAct.ComWebActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;

import javax.inject.Inject;

public class ComWebAct extends BaseMvpAct implements ComWebActContract.View {

    /**
     * These view fields are package-visible and are not assigned here; ComWebAct_ViewBinding sets
     * them by id and sets them back to null in its unbind.
     */
    ImageView ivBackActivityComWeb;
    TextView tvTitleActivityComWeb;
    WebView wvActivityComWeb;
    XLoadingView xlvActivityComWeb;

    /**
     * Both values default to an empty string when the bundle lacks the key, so neither is ever
     * null after initDataFromBundle.
     */
    private String url;
    private String title;

    /**
     * ComWebAct_MembersInjector sets this field during initInject. It must be set before
     * doWhenEmptyBundle runs, because that method dereferences it.
     */
    @Inject
    DialogManager dialogManager;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_com_web;
    }

    @Override
    protected int bindLoadingView() {
        return R.id.xlv_activity_com_web;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return true;
    }

    @Override
    protected void initInject() {
        // The component combines the app-wide component with modules built around this activity;
        // inject(this) then fills dialogManager.
        DaggerActComWebComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .actComWebModule(new ActComWebModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        url = bundle.getString("url", "");
        title = bundle.getString("title", "");
        // Only the url is checked. An empty title is accepted and simply leaves the title bar
        // blank.
        if (TextUtils.isEmpty(url)) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data), new ErrorDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                // The screen closes only when the user confirms the dialog, not when the dialog
                // first appears.
                ComWebAct.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        //webView相关
        wvActivityComWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Any exception from the loading view is caught and printed, so it never leaves
                // this WebView callback.
                super.onReceivedError(view, request, error);
                try {
                    xlvActivityComWeb.showError();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        wvActivityComWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate values such as 30 or 70 leave the loading view unchanged; only 100
                // shows the content.
                if (newProgress == 100) {
                    try {
                        xlvActivityComWeb.showContent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // setMixedContentMode exists only from API 21, which is why it sits behind this version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = wvActivityComWeb.getSettings();
            //不允许https页面加载http混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wvActivityComWeb.getSettings();

        // The title shows whatever the bundle carried, which is an empty string if the key was
        // absent.
        tvTitleActivityComWeb.setText(title);
    }

    @Override
    protected void initData() {
        //webView相关
        wvActivityComWeb.loadUrl(url);
    }

    /**
     * ComWebAct_ViewBinding attaches this as the click handler of the back image. Only that id is
     * handled, and clicks from any other id are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_com_web:
                onBackPressed();
                break;
        }
    }

}
