/*
 * Static helpers that save images to files or the MediaStore gallery, read them back, read EXIF
 * rotation, and convert between RGB pixels and YUV 4:2:0 byte layouts. The gallery writers get a
 * ContentResolver from IApp's app context. On Android Q and later they place the image under
 * DCIM/Camera/TINYSCOPE through RELATIVE_PATH; on older versions they give the full path in the
 * DATA column. The RGB-to-YUV converters use the integer BT.601 formulas with clamping and return
 * width*height*3/2 bytes: a full Y plane, then interleaved chroma pairs, one pair for each 2x2
 * block. The helpers share no state beyond TAG.
 */
package com.belrorel.tinyscope.camera.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;
import android.view.View;

import androidx.core.math.MathUtils;

import com.belrorel.tinyscope.base.IApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtil {

    private static final String TAG = "BitmapUtil";
    /**
     * 保存一个bitmap到指定的文件
     *
     * @param bitmap   传递的是一个bitmap图片
     * @param filePath 要保存的文件路径
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        // A failed mkdirs is not checked here; it shows up as a FileNotFoundException (an
        // IOException) when the stream opens, and the method then returns false.
        File file = new File(filePath);
        File parentFile = file.getParentFile();
        try {
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 添加进相册
     *
     * @param bitmap   要添加的图片
     * @param filePath 图片的路径
     * @return 成功则返回插入相册的Uri, 否则为null
     */
    public static Uri addBitmapToAlbum(Bitmap bitmap, String filePath) {
        // Only the file name part of filePath becomes DISPLAY_NAME; the whole path is used only
        // before Q, in the DATA column.
        String fileName = new File(filePath).getName();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        ContentResolver contentResolver = IApp.getAppContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is stored in seconds, hence the division of the millisecond clock by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "TINYSCOPE");
        } else {
            values.put(MediaStore.MediaColumns.DATA, filePath);
        }
        try {
            // insert returns null when the row cannot be created, and the method then falls
            // through to return null.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream os = contentResolver.openOutputStream(uri);
                if (os != null) {
                    // Encoded as JPEG at quality 100 to match the image/jpeg MIME type given
                    // above.
                    bitmap.compress(format, 100, os);
                    os.close();
                    return uri;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bytes unchanged, so they should already be a JPEG to match the MIME type. Returns
     * the new Uri, or null on any failure.
     */
    public static Uri saveFile(byte[] bytes, String filePath) {
        try {
            String fileName = new File(filePath).getName();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            ContentResolver contentResolver = IApp.getAppContext().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "TINYSCOPE");
            } else {
                // Before Q, an existing file at the path is deleted first; otherwise the parent
                // directory is created. The else branch is enough, because an existing file
                // already has its parent.
                File file = new File(filePath);
                File parentFile = new File(file.getParent());
                if (file.exists()) {
                    file.delete();
                }else if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                values.put(MediaStore.MediaColumns.DATA, filePath);
            }
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream os = contentResolver.openOutputStream(uri);
                if (os != null) {
                    try {
                        os.write(bytes);
                        os.close();
                    } catch (IOException e) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                        // Removes the row just inserted so a failed write leaves no empty gallery
                        // entry, then rethrows so the outer catch returns null.
                        contentResolver.delete(uri, null, null);
                        throw e;
                    }
                    return uri;
                }
            }else {
                Log .e(TAG, "saveFile uri is null: ");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns 0 when the file cannot be read or has no orientation tag (the default here is 0).
     * Only the three pure rotations map to degrees; every other orientation value, flips included,
     * also gives 0.
     */
    public static int getBitmapDigree(String file1) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(file1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int digree = 0;
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    0);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }

        }
        return digree;
    }

    /**
     * 修改这个uri指向的bitmap
     *
     * @param bitmap 要修改的bitmap
     * @param uri    指定的uri,一般是MediaStore
     * @return 是否写入成功
     */
    public static boolean updateBitmap(Bitmap bitmap, Uri uri) {
        Log.e(TAG, "updateBitmap uri: "+uri );
        try {
        	// Mode "wt" opens the content for writing and truncates it, and the JPEG is written over
        	// it at quality 100.
        	ParcelFileDescriptor descr = IApp.getAppContext().getContentResolver().openFileDescriptor(uri,"wt");
            if (uri != null) {
                OutputStream os = new FileOutputStream(descr.getFileDescriptor());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.close();
                descr.close();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null if opening fails or anything throws. decodeStream itself yields null for
     * undecodable data, and the stream is closed in finally on both paths.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            InputStream is = IApp.getAppContext().getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                if (is != null) {
                    is.close();
                }
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The old cache is destroyed first so the rebuilt bitmap shows the view's current content. The
     * result is the view's own cache bitmap, which the next call destroys.
     */
    public static Bitmap createViewBitmap(View view) {
        if (view.getDrawingCache() != null) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Null or empty data returns a blank ARGB_8888 bitmap of the requested size. Otherwise the
     * bytes go in as a flat 1-D U8 array, the YUV-to-RGB intrinsic converts them into a width x
     * height RGBA allocation, and that is copied into the bitmap. Every call creates and destroys
     * its own RenderScript context.
     */
    public static Bitmap getBitmapByNV21(Context context, byte[] data, int weight, int height) {
        Bitmap bitmap = Bitmap.createBitmap(weight, height, Bitmap.Config.ARGB_8888);
        if (data == null || data.length == 0) {
            return bitmap;
        }
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));

        Type.Builder yuvType = new Type.Builder(rs, Element.U8(rs)).setX(data.length);
        Allocation in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

        Type.Builder rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(weight).setY(height);
        Allocation out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);


        in.copyFrom(data);

        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);
        out.copyTo(bitmap);
        in.destroy();
        out.destroy();
        yuvToRgbIntrinsic.destroy();
        rs.destroy();
        return bitmap;
    }

    /*
     * 功能：将整型数组表示的颜色数据转换为YCbCr420格式表示的数据。<br>
     * 方法：x & 0xff为取x的后8位；x >> y为将x右移y位。<br>
     * 参数：<br>
     * 	input[] - 源数据 <br>
     * 	size_x - 源数据每行中点数 <br>
     * 	size_y - 源数据每列中点数 <br>
     * YCbCr420数组的长度：width*height*3/2 <br>
     */
    public static byte[] rgb2YCbCr420(int[] input, int size_x, int size_y) {
        // Fills an NV12-style layout: Y plane first, then Cb before Cr. Because + binds tighter
        // than >>, the 128 is added before the shift. Example: white (255,255,255) gives Y =
        // (56100+128)>>8 = 219, plus 16 = 235, and Cb = Cr = 128.
        int Y, Cb, Cr;
        int R, G, B;
        int frameSize = size_x * size_y;
        byte[] output = new byte[frameSize * 3 / 2];

        for (int iY = 0; iY < size_y; iY++) {
            for (int iX = 0; iX < size_x; iX++) {
                int iPosY = size_x * iY + iX;
                // The alpha byte is masked off; only the low 24 RGB bits are used.
                int color = input[iPosY] & 0x00ffffff;
                R = (color >> 16) & 0xff;
                G = (color >> 8) & 0xff;
                B = color & 0xff;

                Y = (66 * R + 129 * G + 25 * B + 128 >> 8) + 16;
                Cb = (-38 * R - 74 * G + 112 * B + 128 >> 8) + 128;
                Cr = (112 * R - 94 * G - 18 * B + 128 >> 8) + 128;
                if (Y < 16) {
                    Y = 16;
                } else if (Y > 255) {
                    Y = 255;
                }

                if (Cb < 0) {
                    Cb = 0;
                } else if (Cb > 255) {
                    Cb = 255;
                }

                if (Cr < 0) {
                    Cr = 0;
                } else if (Cr > 255) {
                    Cr = 255;
                }
                output[iPosY] = (byte) Y;
                // 每两行、每两列共用一组CbCr
                int iPosCbCr = frameSize + (iY >> 1) * size_x + (iX & ~1);
                output[iPosCbCr] = (byte) Cb;
                output[iPosCbCr + 1] = (byte) Cr;
            }
        }

        return output;
    }

    /**
     * nv12数据转nv21数据
     *
     * @param nv12   nv12数据
     * @param width  宽
     * @param height 高
     * @return nv21数据
     */
    public static byte[] nv12ToNV21(byte[] nv12, int width, int height) {
        // The Y plane is copied as it is; each chroma pair after it is swapped from U,V order to
        // V,U order.
        byte[] nv21 = new byte[width * height * 3 / 2];

        System.arraycopy(nv12, 0, nv21, 0, width * height);

        for (int i = width * height; i < nv12.length; i += 2) {
            nv21[i] = nv12[i + 1];
            nv21[i + 1] = nv12[i];
        }

        return nv21;
    }

    /**
     * Packs each ARGB int into three bytes R, G, B and drops alpha, so n colours give 3n bytes. A
     * null input returns null.
     */
    public static byte[] convertColorToByte(int color[]) {


        if (color == null) {
            return null;
        }
        byte[] data = new byte[color.length * 3];
        for (int i = 0; i < color.length; i++) {
            data[i*3] = (byte) ((color[i] >> 16) & 0xFF);
            data[i*3+1] = (byte) ((color[i] >> 8) & 0xFF);
            data[i*3+2] = (byte) ((color[i]) & 0xFF);
        }

        return data;
    }

    /**
     * android bitmap convert to yuv
     *
     * @param bitmap 源图片
     * @return nv21数据
     */
    public static byte[] fetchNV21(Bitmap bitmap) {
        byte[] dst_nv21;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int pixel_count = width * height;
        int[] px = new int[pixel_count];
        bitmap.getPixels(px, 0, width, 0, 0, width, height);

        // 为转换后的彩色数据开辟内存空间 For YUV420sp format
        int dst_size = pixel_count * 3 / 2;
        dst_nv21 = new byte[dst_size];

        // 只处理偶数的宽高
        int even_width = width & ~1;
        int even_height = height & ~1;

        for (int m = 0; m < even_height; m++) {
            for (int n = 0; n < even_width; n++) {
                int i = m * even_width + n;
                int p = m * width + n;
                int r=(px[p] >> 16) & 0xFF;
                int g=(px[p] >> 8) & 0xFF;
                int b=(px[p] >> 0) & 0xFF;

                // well known RGB to YUV algorithm
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                // Y is clamped to 16..255; U and V below are clamped to 0..255.
                y = MathUtils.clamp(y, 16, 255);

                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                // meaning for every 4 Y pixels there are 1 V and 1 U. Note the sampling is every other
                // pixel AND every other scanline.
                dst_nv21[i] = (byte) y;
                // Chroma is taken only from the top-left pixel of each 2x2 block, and V is written
                // before U (NV21). Example: m 2, n 4, even_width 6, pixel_count 36 gives uv_index
                // 1*6 + 36 + 4 = 46.
                if(m%2==0&&n%2==0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    u = MathUtils.clamp(u, 0, 255);
                    v = MathUtils.clamp(v, 0, 255);
                    int uv_index = m / 2 * even_width + pixel_count + n;
                    dst_nv21[uv_index] = (byte) v;
                    dst_nv21[uv_index + 1] = (byte) u;
                }
            }
        }
        return dst_nv21;
    }
    /**
     * rgb转yuv（nv12: yyyy uvuv）
     *
     * @param bitmap 源图片
     * @return nv12数据
     */
    public static byte[] fetchNV12(Bitmap bitmap) {
        // Converts pixels to NV12 (Y plane, then U,V pairs). Unlike fetchNV21, Y is clamped to
        // 0..255 here, and every row and column is kept.
        int width=bitmap.getWidth(),height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] yuv = new byte[width * height * 3 / 2];
        int y_index = 0, i = 0;
        int uv_index = width * height;
        int r, g, b;

        for (int j = 0; j < height; j++) {
            for (int k = 0; k < width; k++) {
                r = (pixels[i] & 0xff0000) >> 16;
                g = (pixels[i] & 0xff00) >> 8;
                b = (pixels[i] & 0xff) >> 0;

                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                // nv12 存储的是Y（W*H） U V交替存储(W*H/4 *2)
                yuv[y_index++] = (byte) (y < 0 ? 0 : ((y > 255) ? 255 : y));

                // A pair is written only for the top-left pixel of a 2x2 block that lies wholly
                // inside the image, so an odd last row or column adds no chroma. Example: a 4x2
                // image writes pairs for (0,0) and (0,2) at bytes 8..11, which fills its 12 bytes.
                if (j % 2 == 0 && k % 2 == 0 && j + 1 < height && k + 1 < width) {
                    yuv[uv_index++] = (byte) (u < 0 ? 0 : ((u > 255) ? 255 : u));
                    yuv[uv_index++] = (byte) (v < 0 ? 0 : ((v > 255) ? 255 : v));
                }

                i++;
            }
        }
        return yuv;
    }
}
