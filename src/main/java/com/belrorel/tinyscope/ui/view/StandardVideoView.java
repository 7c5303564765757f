package com.belrorel.tinyscope.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's video player: the standard player plus upload and delete buttons in its top bar, for
 * videos of the album. They are hidden until setUploadVisible(true).
 */
public class StandardVideoView extends StandardGSYVideoPlayer {

    /**
     * Set in init, which runs inside the super constructor: no field initializers here, or they
     * would overwrite the views afterwards.
     */
    private ImageView ivUpload;
    private ImageView ivDelete;
    private OnVideoClickListener listener;

    public StandardVideoView(Context context) {
        super(context);
    }

    public StandardVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        ivUpload = addTopButton(context, android.R.drawable.ic_menu_upload);
        ivUpload.setOnClickListener(v -> {
            if (listener != null) listener.onUploadClick();
        });
        ivDelete = addTopButton(context, android.R.drawable.ic_menu_delete);
        ivDelete.setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick();
        });
        setUploadVisible(false);
    }

    private ImageView addTopButton(Context context, int icon) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        mTopContainer.addView(button);
        return button;
    }

    /**
     * Shows or hides the upload and delete buttons together.
     */
    public void setUploadVisible(boolean visible) {
        ivUpload.setVisibility(visible ? VISIBLE : GONE);
        ivDelete.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    public interface OnVideoClickListener {
        void onUploadClick();

        void onDeleteClick();
    }
}
