package com.belrorel.tinyscope.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.belrorel.tinyscope.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.camera.SpecimenScene;

/**
 * The phone's camera as the platform would serve it under Robolectric's Camera2 shadows: a back
 * camera (flash, 4x digital zoom) and a front one, a preview surface made available the way
 * TextureView does, and the camera HAL's side of the session (test shadows): capture results with
 * an auto-focus state machine, JPEG frames of {@link SpecimenScene} written into the ImageReader a
 * still request targets, and a recorder that writes what it encoded when stopped. Stills and the
 * preview follow the request's zoom crop, exposure compensation and white-balance mode. It builds on
 * Robolectric, so it lives in the test tree; robolectric.properties lists its shadows and
 * AppTestBase installs it for every run.
 */
public final class PhoneCamera {

    /** Every request the HAL received, newest last, and the camera it went to. */
    public static final List<CaptureRequest> REQUESTS = new CopyOnWriteArrayList<>();
    public static final List<String> CAMERAS = new CopyOnWriteArrayList<>();
    /** The last JPEG the HAL wrote. */
    public static volatile byte[] lastJpeg;
    /** The repeating request, which the preview follows. */
    private static volatile CaptureRequest repeating;

    /** The HAL's internal format of JPEG streams (ImageFormat.JPEG is the public one). */
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;
    private static final Rect SENSOR = new Rect(0, 0, 4000, 3000);

    private PhoneCamera() {
    }

    public static void install() {
        REQUESTS.clear();
        CAMERAS.clear();
        repeating = null;
        JpegImage.PENDING.clear();
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // The back camera takes all three ratios; the front one has no square sizes.
        shadowOf(manager).addCamera("0", characteristics(CameraCharacteristics.LENS_FACING_BACK, true, 4f,
                new Size(4000, 3000), new Size(1600, 1200), new Size(3840, 2160), new Size(1920, 1080),
                new Size(1280, 720), new Size(1088, 1088), new Size(720, 720)));
        shadowOf(manager).addCamera("1", characteristics(CameraCharacteristics.LENS_FACING_FRONT, false, 2f,
                new Size(1600, 1200), new Size(1920, 1080), new Size(1280, 720)));
    }

    private static CameraCharacteristics characteristics(int facing, boolean flash, float maxZoom, Size... jpeg) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : jpeg) {
            map.addOutputSize(HAL_PIXEL_FORMAT_BLOB, size);
            // Preview (SurfaceTexture) sizes: the same ratios, at most 1920 wide.
            int w = Math.min(size.getWidth(), 1920);
            map.addOutputSize(ImageFormat.PRIVATE, new Size(w, w * size.getHeight() / size.getWidth()));
        }
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-4, 4));
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, maxZoom);
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, SENSOR);
        s.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AWB_MODE_AUTO,
                CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT, CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT,
                CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT});
        s.set(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES, new int[]{CameraMetadata.CONTROL_SCENE_MODE_DISABLED});
        s.set(CameraCharacteristics.CONTROL_AVAILABLE_EFFECTS, new int[]{CameraMetadata.CONTROL_EFFECT_MODE_OFF});
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION, new int[]{
                CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_OFF, CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON});
        s.set(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES, new int[]{
                CameraMetadata.NOISE_REDUCTION_MODE_OFF, CameraMetadata.NOISE_REDUCTION_MODE_FAST,
                CameraMetadata.NOISE_REDUCTION_MODE_HIGH_QUALITY});
        return c;
    }

    /**
     * The preview's TextureView gets its SurfaceTexture and tells its listener, as the platform's
     * TextureView does on its first hardware draw (which Robolectric never makes).
     */
    public static void previewSurfaceReady(Activity activity) {
        TextureView view = activity.findViewById(R.id.view_preview_camera);
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
    }

    /** The preview as the HAL streams it now. */
    public static Bitmap preview(int w, int h) {
        return picture(repeating, w, h, "phone camera");
    }

    /**
     * The scene as a request asks for it, the way the USB and WiFi camera stand-ins apply their
     * settings: exposure compensation (1/2 EV steps) as gain, the white-balance mode as the colour
     * temperature they correct for, and the crop region of the sensor enlarged to the whole frame.
     */
    private static Bitmap picture(CaptureRequest request, int w, int h, String label) {
        Integer ev = request == null ? null : request.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
        Integer awb = request == null ? null : request.get(CaptureRequest.CONTROL_AWB_MODE);
        Rect crop = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
        int kelvin = awb == null ? 4600 : awb == CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT ? 2700
                : awb == CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT ? 5500
                : awb == CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT ? 6500 : 4600;
        float warm = (4600 - kelvin) / 6000f;
        Bitmap scene = SpecimenScene.draw(w, h, label, 0, SpecimenScene.color(0, 1, 0, 1,
                ev == null ? 1f : (float) Math.pow(2, ev / 2.0), 1f - warm, 1f + warm));
        if (crop == null || crop.equals(SENSOR)) {
            return scene;
        }
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect area = new Rect(crop.left * w / SENSOR.width(), crop.top * h / SENSOR.height(),
                crop.right * w / SENSOR.width(), crop.bottom * h / SENSOR.height());
        new Canvas(frame).drawBitmap(scene, area, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        scene.recycle();
        return frame;
    }

    /** The last request that the HAL received with this key set. */
    public static <T> T last(CaptureRequest.Key<T> key) {
        for (int i = REQUESTS.size() - 1; i >= 0; i--) {
            T v = REQUESTS.get(i).get(key);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The camera HAL's side of a capture session. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject
        private CameraCaptureSession session;
        private int afState = CaptureResult.CONTROL_AF_STATE_INACTIVE;

        @Override
        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                          Handler handler) {
            repeating = request;
            return submit(request, callback, handler);
        }

        @Override
        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return submit(request, callback, handler);
        }

        @Implementation
        protected void stopRepeating() {
        }

        @Implementation
        protected void abortCaptures() {
        }

        private synchronized int submit(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                        Handler handler) {
            REQUESTS.add(request);
            CAMERAS.add(((CameraDevice) ReflectionHelpers.getField(session, "mDeviceImpl")).getId());
            Integer trigger = request.get(CaptureRequest.CONTROL_AF_TRIGGER);
            if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_START) {
                afState = CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
            } else if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_CANCEL) {
                afState = CaptureResult.CONTROL_AF_STATE_INACTIVE;
            }
            for (Surface target : request.getTargets()) {
                if (target.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) {
                    ShadowImageReader shadow = ReflectionHelpers.getField(target, "this$0");
                    ImageReader reader = ReflectionHelpers.getField(shadow, "imageReader");
                    lastJpeg = SpecimenScene.jpeg(picture(request, reader.getWidth(), reader.getHeight(), "phone camera"));
                    JpegImage.PENDING.add(lastJpeg);
                    Canvas canvas = target.lockCanvas(null);
                    target.unlockCanvasAndPost(canvas);
                }
            }
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.CONTROL_AF_STATE, afState)
                    .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                    .build();
            if (callback != null) {
                handler.post(() -> callback.onCaptureCompleted(session, request, result));
            }
            return REQUESTS.size();
        }
    }

    /** The image an ImageReader hands out: its one plane holds the JPEG the HAL wrote. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        static final ConcurrentLinkedQueue<byte[]> PENDING = new ConcurrentLinkedQueue<>();

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            Object image = ReflectionHelpers.getField(this, "surfaceImage");
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> ctor = planeClass.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            ctor.setAccessible(true);
            Object planes = Array.newInstance(planeClass, 1);
            Array.set(planes, 0, ctor.newInstance(image, 0, 0, ByteBuffer.wrap(PENDING.poll())));
            return planes;
        }
    }

    /** The platform's encoder: on stop the output file holds an MP4 of what it recorded. */
    @Implements(android.media.MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        @Override
        @Implementation
        protected void stop() {
            super.stop();
            byte[] frame = SpecimenScene.jpeg(SpecimenScene.draw(getVideoWidth(), getVideoHeight(), "phone camera video", 0, null));
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(box("ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1)));
                out.write(box("mdat", frame));
            } catch (Exception e) {
                throw new IllegalStateException("stop failed", e);
            }
        }

        private static byte[] box(String type, byte[] body) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            int size = body.length + 8;
            b.write(size >>> 24);
            b.write(size >>> 16);
            b.write(size >>> 8);
            b.write(size);
            b.write(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
            b.write(body, 0, body.length);
            return b.toByteArray();
        }
    }
}
