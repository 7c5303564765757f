/*
 * Frame source polled by the stack averager and the focus search.
 */
package com.belrorel.cvgccamera.sdk.common.callback;

import android.graphics.Bitmap;

/**
 * 图像来源：返回最近一帧，尚无帧时为 null
 */
public interface ImgProvider {
    Bitmap provideBitmap();
}
