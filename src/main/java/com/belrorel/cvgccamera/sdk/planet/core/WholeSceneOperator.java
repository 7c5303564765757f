/*
 * Drives a pan-tilt head through a back-and-forth scan of a count_x by count_y grid and stitches
 * the sampled frames into one panorama. operateRunnable runs on mainHandler as a state machine
 * keyed by runDirection, step_y and step_x. It first probes the left and top limits, then
 * alternates timed horizontal sweeps with one-second pitch steps, and each motion's callback
 * reposts it. During each sweep a single-thread executor runs bitmapRunnable, which feeds frames
 * to WSNativeLib, advances step_x, reports progress and finishes the stitch once every tile is
 * captured. Outcomes travel as messages to handleMessage, which releases resources and calls the
 * listener; after a scan, moveToTile turns grid coordinates into timed moves using the measured
 * limits.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.belrorel.cvgccamera.sdk.common.callback.ImgProvider;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;
import com.belrorel.opencv.WSNativeLib;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * mainHandler is created with this object as its callback, so every outcome posted from motion
 * callbacks or the executor thread reaches handleMessage on the looper thread that built the
 * operator.
 */
public class WholeSceneOperator implements Handler.Callback {
    //旋转和俯仰最小时间
    public static final int MIN_TIME = 150;
    private static final String TAG = "WholeSceneOperator";

    /**
     * Message codes for mainHandler. START, CANCEL, SUCCESS, ERROR, PROGRESS and LOCATION_ERROR
     * carry the scan lifecycle, while MOVE_START and MOVE_FINISH belong to moveToTile.
     */
    private static final int MSG_WHOLE_SCENE_START = 100;  // 开始
    private static final int MSG_WHOLE_SCENE_CANCEL = 101;  // 取消
    private static final int MSG_WHOLE_SCENE_SUCCESS = 102;  // 成功
    private static final int MSG_WHOLE_SCENE_ERROR = 103;  // 发生错误
    private static final int MSG_WHOLE_SCENE_PROGRESS = 104;  // 更新进度
    private static final int MSG_WHOLE_SCENE_MOVE_START = 105;  // 开始移动
    private static final int MSG_WHOLE_SCENE_MOVE_FINISH = 106;  // 移动完成
    private static final int MSG_WHOLE_SCENE_LOCATION_ERROR = 107;  // 发生错误

    // x列，y行
    public static final int DEFAULT_COUNT_X = 10;
    public static final int DEFAULT_COUNT_Y = 7;

    /**
     * Handed to startWSStitcher together with the grid counts.
     */
    private static final int DEFAULT_RESIZE_WIDTH = 160;  // 缩放宽
    private static final int DEFAULT_RESIZE_HEIGHT = 90;  // 缩放高

    private ImgProvider imgProvider;
    private PlanetController planetController;
    private OnWholeSceneListener onWholeSceneListener;

    private Context context;
    private Handler mainHandler;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private int count_x;  // 共计x
    private int count_y;  // 共计y
    private int total;  // 共计总数
    /**
     * step_x and step_y name the tile the next frame is stitched into; step counts the frames
     * already stitched and is compared with total to end the scan.
     */
    private int step_x;  // 当前拍摄步骤 x
    private int step_y;  // 当前拍摄步骤 y
    private int step;  // 当前拍摄步骤 总数
    private String savePath;
    /**
     * Used in every rotate and pitch NControlBean, both during the scan and in moveToTile.
     */
    private int xSpeed = 580;
    private int ySpeed = 600;
    /**
     * Period of the fixed-rate frame schedule. With 1000 ms and the right sweep's 1600 ms initial
     * delay, frames fall at 1.6 s, 2.6 s and on to 10.6 s: ten frames inside the default 11000 ms
     * sweep.
     */
    private long frameProvideDelay = 1000L;//图像帧提供间隔

    /**
     * Limits for the probe at the start of a scan: a left reading above 324 or a top reading above
     * 138 fails the scan with a location error.
     */
    private static final int MIN_X_LOCATION = 324;
    private static final int MIN_Y_LOCATION = 138;
    int m_x = 1831;
    int m_y = 915;
    /**
     * Set only after a successful stitch and cleared by start; until then, updateLocationX and
     * updateLocationY never post MOVE_FINISH.
     */
    private boolean hasWSFinish = false;

    /**
     * Written both on the looper thread and on the executor thread, because release can run from
     * bitmapRunnable. While isFailed is set, operateRunnable returns without issuing another
     * motion.
     */
    private volatile boolean isRunning = false;
    private volatile boolean isFailed = false;
    /**
     * Durations computed by the latest moveToTile, zero for a skipped axis; they are also passed
     * to the listener on MOVE_START.
     */
    int rotateTime;
    int pitchTime;
    /**
     * Incremented for each axis that moveToTile starts and decremented by every updateLocationX or
     * updateLocationY call; while it is above zero, moveToTile refuses a new move.
     */
    int rotateAxisCount = 0;  // 使用 moveTo 方法
    Object axisObj = new Object();
    /**
     * Latest positions pushed in through updateLocationX and updateLocationY. start copies the Y
     * value into top, and moveToTile measures its angles from both.
     */
    private double curentLocationX;
    private double curentLocationY;
    /**
     * Limits measured during the scan: left and top come from the first probe, right from each
     * right sweep's result, and bottom from the pitch step that reaches the last row. moveToTile
     * and the tile conversions divide by right - left and bottom - top.
     */
    private double left;
    private double top;
    private double right;
    private double bottom;
    /**
     * Runs on the executor thread once per frame period while a sweep is under way; it reads and
     * advances the shared step counters and reports back only through mainHandler messages.
     */
    private Runnable bitmapRunnable = new Runnable() {
        @Override
        public void run() {
            Bitmap bitmap = imgProvider.provideBitmap();

            // A missing frame ends the whole scan: release stops the executor and marks the run
            // failed before the error reaches the listener.
            if (bitmap == null) {
                release();
                mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_ERROR, "Bitmap is null"));
                return;
            }

            Log.i(TAG, "take photo run step_y: " + step_y + ", step_x: " + step_x);

            // Keeps a stray extra tick from stitching outside the grid; such a tick still reports
            // progress but adds no step.
            if (step_x < count_x && step_x >= 0 && step_y < count_y) {
                step++;
                WSNativeLib.stitcherBitmap(bitmap, step_x, step_y);
            }

            // Integer percent: with the default 70 tiles, 35 frames give 35 * 100 / 70 = 50.
            mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_PROGRESS, step * 100 / total));

            // Completion is detected here and not in operateRunnable, which finds no matching
            // branch after the last row's sweep.
            if (step == total) {
                service.shutdownNow();

                // 大图片拼接 成功
                int[] size = new int[2];
                // size is filled before a bitmap is allocated from size[0] as width and size[1] as
                // height; getBitmap then writes the panorama into it, and -1 marks a failed copy.
                boolean success = WSNativeLib.stopWSStitcher(size);

                if (success) {

                    Bitmap background  = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);

                    int result = WSNativeLib.getBitmap(background);
                    if(result != -1)
                        mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_SUCCESS, background));
                    else
                        mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_ERROR, "Mat to bitmap fail"));
                } else {
                    mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_ERROR, "Get mat infos fail"));
                }
                return;
            }

            // Direction
            if (step_y % 2 == 0) {
                if (step_x < count_x - 1) {
                    step_x++;
                }
            } else {
                if (step_x > 0) {
                    step_x--;
                }
            }

            // Each row takes exactly count_x frames, so a multiple of count_x ends that row's
            // schedule. With count_x 10, the tenth frame of row 0 leaves step at 10 and step_x at
            // 9, the state the odd-row left sweep waits for.
            if(step % count_x == 0)
                service.shutdownNow();

        }
    };
    /**
     * runDirection chooses the motion operateRunnable issues next; lastRunDirection remembers the
     * last sweep so the pitch step can pick the opposite one.
     */
    private RunDirection runDirection = RunDirection.Left;
    private RunDirection lastRunDirection = RunDirection.Right;
    /**
     * Posted on mainHandler after each timed move, so the axis stops once the planned time has
     * passed.
     */
    private Runnable stopRotateRunnable = new Runnable() {
        @Override
        public void run() {
            planetController.stopRotate();
        }
    };
    private Runnable stopPitchRunnable = new Runnable() {
        @Override
        public void run() {
            planetController.stopPitch();
        }
    };

    /**
     * Advances the scan by one motion and is reposted from that motion's callback. A run whose
     * state matches no branch, such as after the last row's sweep, issues nothing.
     */
    private Runnable operateRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns once the rows are used up, or once a probe, an error or release has set
            // isFailed.
            if(step_y >= count_y || isFailed) {
                return;
            }

            // First probe: a one-second left rotation whose result becomes left, and a pitch
            // command whose result becomes top; only the rotate result moves the scan on to the
            // right sweep.
            if(step_x == 0 && step_y == 0 && runDirection == RunDirection.Left) {
                planetController.startRotate(
                        new NControlBean(0,2,0,0,xSpeed,2,1,120),
                        new PlanetCommand.OnControlListener() {
                            @Override
                            public void onStart() {
                                Log.i(TAG, "左移开始时间: " + System.currentTimeMillis());
                            }

                            @Override
                            public void onSuccess(NControlResult result) {
                                left = result.getLocation();
                                Log.i(TAG, "left: " + left);
                                // Reports LOCATION_ERROR with true for the horizontal probe;
                                // handleMessage then releases the run.
                                if(left > MIN_X_LOCATION) {
                                    isFailed = true;
                                    mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_LOCATION_ERROR, true));
                                } else {
                                    runDirection = RunDirection.Right;
                                    if (mainHandler != null) {
                                        mainHandler.postDelayed(operateRunnable, 0);
                                    }
                                }
                            }
                            @Override
                            public void onFail() {
                                mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_ERROR, "Rotate left fail"));
                            }
                            @Override
                            public void onDone() {
                                Log.i(TAG, "左移结束时间: " + System.currentTimeMillis());
                            }
                        });
                mainHandler.postDelayed(stopRotateRunnable, 1000);

                // Its failure is ignored, so top then keeps the value start copied from
                // curentLocationY.
                planetController.startPitch(new NControlBean(1,4,0,1,2000, 16,0,0),new PlanetCommand.OnControlListener() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "获取俯仰位置开始时间: " + System.currentTimeMillis());
                    }

                    @Override
                    public void onSuccess(NControlResult result) {
                        top = result.getLocation();
                        Log.i(TAG, "top: " + top);
                        // Flags the vertical probe with false; isFailed keeps any later
                        // operateRunnable run from moving.
                        if(top > MIN_Y_LOCATION) {
                            isFailed = true;
                            mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_LOCATION_ERROR, false));
                        }
                    }
                    @Override
                    public void onFail() {

                    }
                    @Override
                    public void onDone() {
                        Log.i(TAG, "获取俯仰结束时间: " + System.currentTimeMillis());
                    }
                });
            }
            else if(step_y % 2 == 0 && step_x == 0 && runDirection == RunDirection.Right) {
                // Right sweep on an even row starting at column 0. The rotation runs (count_x + 1)
                // * 1000 ms, one second longer than count_x frame periods, and frame capture
                // starts when the motion reports its start.
                planetController.startRotate(
                        new NControlBean(0, 1,(count_x+1)*1000,0,xSpeed,2,1,120),
                        new PlanetCommand.OnControlListener() {
                            @Override
                            public void onStart() {
                                Log.i(TAG, "右移开始时间: " + System.currentTimeMillis());
                                // 开始第一个线程拍照
                                if(service == null || service.isShutdown())
                                    service = new ScheduledThreadPoolExecutor(1);

                                // A new executor is needed for each row, since a shut-down
                                // executor rejects new tasks and bitmapRunnable shut the previous
                                // one down after count_x frames.
                                service.scheduleAtFixedRate(bitmapRunnable, 1600, frameProvideDelay, TimeUnit.MILLISECONDS);
                            }

                            @Override
                            public void onSuccess(NControlResult result) {
                                right = result.getLocation();
                                Log.i(TAG, "right: " + right);
                            }
                            @Override
                            public void onFail() {

                            }
                            @Override
                            public void onDone() {
                                Log.i(TAG, "右移结束时间: " + System.currentTimeMillis());
                                // Recording Right and switching to Down is what makes the
                                // following pitch step turn the next row leftward.
                                lastRunDirection = RunDirection.Right;
                                runDirection = RunDirection.Down;
                                if (mainHandler != null){
                                    mainHandler.postDelayed(operateRunnable, 0);
                                }
                            }
                        });
                int time = step_y;
                time %=2;
                // Stops the rotation after the same duration that was passed in the bean.
                mainHandler.postDelayed(stopRotateRunnable, (count_x+1)*1000);
            }
            else if(step_y % 2 == 1 && step_x == count_x - 1 && runDirection == RunDirection.Left) {
                // Left sweep on odd rows, entered with step_x at count_x - 1 as the previous row's
                // frames left it; it mirrors the right sweep, but frames start after 1000 ms.
                planetController.startRotate(
                        new NControlBean(0, 2,(count_x+1)*1000,0,xSpeed,2,1,120),
                        new PlanetCommand.OnControlListener() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "左移开始时间: " + System.currentTimeMillis());
                        // 开始第一个线程拍照
                        if(service == null || service.isShutdown())
                            service = new ScheduledThreadPoolExecutor(1);

                        service.scheduleAtFixedRate(bitmapRunnable, 1000, frameProvideDelay, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void onSuccess(NControlResult result) {
                        Log.i(TAG, "left: " + result.getLocation());
                    }
                    @Override
                    public void onFail() {

                    }
                    @Override
                    public void onDone() {
                        Log.i(TAG, "左移结束时间: " + System.currentTimeMillis());
                        lastRunDirection = RunDirection.Left;
                        runDirection = RunDirection.Down;
                        if (mainHandler != null){
                            mainHandler.postDelayed(operateRunnable, 0);
                        }
                    }
                });
                mainHandler.postDelayed(stopRotateRunnable, (count_x+1)*1000);
            }
            else if(step_y < count_y -1 && runDirection == RunDirection.Down) {
                // Pitches down one row for 1000 ms between sweeps; it is skipped after the last
                // row, which ends the motion sequence.
                planetController.startPitch(new NControlBean(1,1,1000,0,ySpeed,2,0,0),new PlanetCommand.OnControlListener() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "下移开始时间: " + System.currentTimeMillis());
                    }

                    @Override
                    public void onSuccess(NControlResult result) {
                        Log.i(TAG, "下移结束时间: " + System.currentTimeMillis());
                        // Both outcomes move to the next row and flip the sweep direction, so a
                        // failed pitch report does not stall the scan.
                        step_y++;
                        if(lastRunDirection == RunDirection.Right) {
                            runDirection = RunDirection.Left;
                        }else {
                            runDirection = RunDirection.Right;
                        }
                        // Only the step onto the last row records bottom, which gives moveToTile
                        // the vertical extent; onFail below does not record it.
                        if(step_y == count_y -1) {
                            bottom = result.getLocation();
                        }
                        mainHandler.postDelayed(operateRunnable, 0);
                    }
                    @Override
                    public void onFail() {
                        Log.i(TAG, "下移结束时间: " + System.currentTimeMillis());
                        step_y++;
                        if(lastRunDirection == RunDirection.Right) {
                            runDirection = RunDirection.Left;
                        }else {
                            runDirection = RunDirection.Right;
                        }
                        mainHandler.postDelayed(operateRunnable, 0);
                    }
                    @Override
                    public void onDone() {

                    }
                });
                mainHandler.postDelayed(stopPitchRunnable, 1000);
            }

        }
    };
    /**
     * Single-thread executor for bitmapRunnable, recreated by each sweep after the previous row
     * shut it down.
     */
    ScheduledThreadPoolExecutor service;//创建一个线程池
    /**
     * Targets of the latest moveToTile, reset to the current location for an axis too short to
     * move.
     */
    double  moveToLocationX;
    double  moveToLocationY;
    /**
     * Copies the builder's settings and fixes total as count_x * count_y; the default 10 by 7 grid
     * gives 70 frames per scan.
     */
    protected WholeSceneOperator(Builder builder) {
        context = builder.context;
        imgProvider = builder.imgProvider;
        planetController = builder.planetController;
        onWholeSceneListener = builder.onWholeSceneListener;
        count_x = builder.count_x;
        count_y = builder.count_y;
        total = count_x * count_y;

        init();
    }

    private void init() {
        // Handler(Callback) binds to the calling thread's Looper, so the operator must be built on
        // a thread that has one; every message and posted runnable then runs there.
        mainHandler = new Handler(this);
    }

    /**
     * Called with each new horizontal position. Each call also counts down one pending axis from
     * moveToTile, and once none remain after a finished scan it posts MOVE_FINISH.
     */
    public void updateLocationX(double location) {
        curentLocationX = location;
        synchronized (axisObj) {
            rotateAxisCount--;
            if (rotateAxisCount <= 0 && hasWSFinish) {
                mainHandler.sendEmptyMessage(MSG_WHOLE_SCENE_MOVE_FINISH);
            }
        }
    }

    /**
     * Same bookkeeping for the vertical position. Both axes share one counter, so a two-axis move
     * finishes after two updates.
     */
    public void updateLocationY(double location) {
        curentLocationY = location;
        synchronized (axisObj) {
            rotateAxisCount--;
            if (rotateAxisCount <= 0 && hasWSFinish) {
                mainHandler.sendEmptyMessage(MSG_WHOLE_SCENE_MOVE_FINISH);
            }
        }
    }

    /**
     * Column x maps to left + (x + 1)/(count_x + 1) of the horizontal span, and row y to top +
     * y/(count_y - 1) of the vertical span. With the default grid, column 0 sits at one eleventh
     * of the span and column 9 at ten elevenths.
     */
    public void moveToTile(int x,int y) {
        Log.i(TAG, "left: " + left + ", top: " + top + ", right: " + right + ", bottom: " + bottom);

        moveToLocationX = left + (x + 1) *(right - left) / (count_x + 1);
        moveToLocationY = top + y * (bottom - top) / (count_y - 1 );
        double rotateAngle = moveToLocationX - curentLocationX;
        double pitchAngle = moveToLocationY - curentLocationY;

        Log.i(TAG, "moveToLocation X: " + moveToLocationX + ", Y: " + moveToLocationY);
        Log.i(TAG, "curentLocationX: " + curentLocationX + ", curentLocationY: " + curentLocationY);

        // Times follow the scan's speeds. The whole right - left span took (count_x + 1) * 1000 ms
        // and one row took 1000 ms, so each column or row of distance costs 1000 ms; a
        // three-column move gives 3000 ms.
        rotateTime = (int) (1000*Math.abs(rotateAngle) * (count_x + 1) / (right - left));
        pitchTime = (int) (1000*Math.abs(pitchAngle) * (count_y - 1) / (bottom - top));

        Log.i(TAG, "rotateAngle: " + rotateAngle + ", rotateTime: " + rotateTime);
        Log.i(TAG, "pitchAngle: " + pitchAngle + ", pitchTime: " + pitchTime);

        Log.i(TAG, "rotateAxisCount: " + rotateAxisCount);
        synchronized (axisObj){
            Log.i(TAG, "rotateAxisCount: " + rotateAxisCount);
            // A move still waiting for location updates blocks this call. Resetting to zero drops
            // negative counts left by updates that arrived with no move pending.
            if (rotateAxisCount > 0) {
                return;
            }
            rotateAxisCount = 0;
        }

        // Direction code 1 for a positive angle and 2 otherwise, the same codes the right and left
        // sweeps use; the stop is posted after rotateTime.
        if (rotateTime > MIN_TIME) {
            rotateAxisCount++;
            planetController.startRotate(
                    new NControlBean(0, rotateAngle > 0 ? 1 : 2,rotateTime,0,xSpeed,2,1,120),
                    new PlanetCommand.OnControlListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(NControlResult result) {

                        }
                        @Override
                        public void onFail() {

                        }
                        @Override
                        public void onDone() {

                        }
                    });
            mainHandler.postDelayed(stopRotateRunnable, (long)rotateTime);
        } else {
            // Too short to move: the axis stays put, and the target becomes the current position
            // so that MOVE_START reports no change.
            rotateTime = 0;
            moveToLocationX = curentLocationX;
        }

        if (pitchTime > MIN_TIME) {
            rotateAxisCount++;
            planetController.startPitch(new NControlBean(1, pitchAngle > 0 ? 1 : 2,pitchTime,0,ySpeed,2,0,0),new PlanetCommand.OnControlListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(NControlResult result) {

                }
                @Override
                public void onFail() {

                }
                @Override
                public void onDone() {

                }
            });
            mainHandler.postDelayed(stopPitchRunnable, (long)pitchTime);
        } else {
            pitchTime = 0;
            moveToLocationY = curentLocationY;
        }

        // Posted even when both axes are skipped; rotateAxisCount then stays at zero, and the next
        // location update after a finished scan posts MOVE_FINISH.
        mainHandler.sendEmptyMessage(MSG_WHOLE_SCENE_MOVE_START);
    }
    /**
     * Resets counters and flags, starts the background HandlerThread whose liveness isRunning()
     * checks, opens the stitcher and posts the first operateRunnable, which begins with the left
     * probe because runDirection is Left.
     */
    public void start(String savePath) {

        // The error is handled like any other, so handleMessage's release also ends the scan in
        // progress.
        if (isRunning) {
            mainHandler.sendMessage(mainHandler.obtainMessage(MSG_WHOLE_SCENE_ERROR, "Whole Scene is running now"));
            return;
        }

        // top starts as the current vertical position; the probe in operateRunnable overwrites it
        // on success.
        top = curentLocationY;
        Log.i(TAG, "top: " + top);
        this.savePath = savePath;

        hasWSFinish = false;
        step_x = 0;
        step_y = 0;
        step = 0;
        isRunning = true;
        isFailed = false;

        backgroundThread = new HandlerThread("WholeScene");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        runDirection = RunDirection.Left;
        // The stitcher is sized from count_x and count_y.
        WSNativeLib.startWSStitcher(count_x, count_y, DEFAULT_RESIZE_WIDTH, DEFAULT_RESIZE_HEIGHT);
        mainHandler.post(operateRunnable);
        mainHandler.sendEmptyMessage(MSG_WHOLE_SCENE_START);
        Log.i(TAG, "start count_y: " + this.count_x + ", count_y: " + this.count_y);
    }

    /**
     * Posts a message instead of acting directly, so cancellation runs on the handler thread in
     * order with pending messages.
     */
    public void cancel() {
        mainHandler.sendEmptyMessage(MSG_WHOLE_SCENE_CANCEL);
    }

    /**
     * Tears down a run after any outcome. It stops frame capture, sets isFailed so queued or
     * reposted operateRunnable calls return early, quits and joins the background thread, and
     * clears isRunning. It does not stop the motors; the cancel branch does that.
     */
    private void release() {
        if (service != null) {
            service.shutdownNow();
        }
        isFailed = true;
        mainHandler.removeCallbacks(operateRunnable);
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacks(bitmapRunnable);
            backgroundHandler = null;
        }

        if (backgroundThread != null) {
            try {
                backgroundThread.quitSafely();
                // quitSafely lets messages already due run first, and join then blocks until the
                // thread has ended.
                backgroundThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                backgroundThread = null;
            }
        }
        isRunning = false;

        Log.d(TAG, "Release");
    }

    /**
     * True only between start and release, while the background thread is alive.
     */
    public boolean isRunning() {
        return isRunning && backgroundThread != null && backgroundThread.isAlive();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_WHOLE_SCENE_START:  // 开始
                Log.d(TAG, "Start");
                if (onWholeSceneListener != null) {
                    onWholeSceneListener.onWholeSceneStart();
                }
                break;
            case MSG_WHOLE_SCENE_CANCEL:  // 取消
                // Read before release clears isRunning, so the motors are stopped and
                // onWholeSceneCancel fires only when a scan was in progress.
                boolean isScanning = isRunning();
                release();
                if (isScanning) {
                    planetController.stopRotate();
                    planetController.stopPitch();
                }
                Log.d(TAG, "Cancel");
                if (isScanning && onWholeSceneListener != null) {
                    onWholeSceneListener.onWholeSceneCancel();
                }
                break;
            case MSG_WHOLE_SCENE_SUCCESS:  // 成功
                release();
                Bitmap bitmap = (Bitmap) msg.obj;
                Log.d(TAG, "Success");
                // Setting this after release enables MOVE_FINISH reports from later location
                // updates.
                hasWSFinish = true;
                if (onWholeSceneListener != null) {
                    onWholeSceneListener.onWholeSceneSuccess(bitmap);
                }
                break;
            case MSG_WHOLE_SCENE_ERROR:  // 发生错误
                release();
                String error = (String) msg.obj;
                Log.d(TAG, "Error : " + error);
                if (onWholeSceneListener != null) {
                    onWholeSceneListener.onWholeSceneError(error);
                }
                break;
            case MSG_WHOLE_SCENE_PROGRESS:  // 更新进度
                int progress = (int) msg.obj;
                if (onWholeSceneListener != null) {
                    onWholeSceneListener.onWholeSceneProgressUpdate(progress);
                }
                break;

            case MSG_WHOLE_SCENE_MOVE_START:
                if(onWholeSceneListener != null) {
                    // Turns locations back into tile units with the inverse of moveToTile, using
                    // count_x + 1 and count_y - 1. With the default 10 by 7 grid,
                    // a location of left + 2 * (right - left) / 11 gives 1.0.
                    onWholeSceneListener.onWholeSceneMoveToTileStart((curentLocationX - (left + (right - left) / (count_x + 1.0)))*(count_x + 1.0)/(right - left),
                    (curentLocationY - top)*(count_y - 1.0)/(bottom - top),
                            (moveToLocationX - (left + (right - left) / (count_x + 1.0)))*(count_x + 1.0)/(right - left),
                            (moveToLocationY - top )*(count_y - 1.0)/(bottom - top),rotateTime,pitchTime);
                }
                break;
            // Uses the same inverse tile mapping as MOVE_START, for the current position only.
            case MSG_WHOLE_SCENE_MOVE_FINISH:
                if (onWholeSceneListener != null) {
                    onWholeSceneListener.onWholeSceneShownLocation((curentLocationX - (left + (right - left) / (count_x + 1.0)))*(count_x + 1.0)/(right - left), (curentLocationY - top)*(count_y - 1.0)/(bottom - top));
                }
                break;
            case MSG_WHOLE_SCENE_LOCATION_ERROR:
                release();
                // true when the left probe exceeded MIN_X_LOCATION, false for the top probe.
                Boolean isLeftError = (Boolean) msg.obj;
                if (onWholeSceneListener != null) {
                    onWholeSceneListener.onWholeSceneLocationError(isLeftError);
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

    /**
     * Down is the pitch step between rows; Right and Left are the two sweep directions.
     */
    enum RunDirection {
        Right,
        Left,
        Down
    }

    /**
     * 构建者
     */
    public static class Builder {

        private Context context;
        private ImgProvider imgProvider;
        private PlanetController planetController;
        private OnWholeSceneListener onWholeSceneListener;

        /**
         * Defaults give 10 columns by 7 rows. The setters accept any value without checks, and
         * total, the progress percentage and the tile mappings all divide by these counts.
         */
        private int count_x = DEFAULT_COUNT_X;
        private int count_y = DEFAULT_COUNT_Y;

        public Builder(Context context, ImgProvider imgProvider, PlanetController planetController) {
            this.context = context;
            this.imgProvider = imgProvider;
            this.planetController = planetController;
        }

        public Builder setOnWholeSceneListener(OnWholeSceneListener onWholeSceneListener) {
            this.onWholeSceneListener = onWholeSceneListener;
            return this;
        }

        public Builder setCountX(int countX) {
            this.count_x = countX;
            return this;
        }

        public Builder setCountY(int countY) {
            this.count_y = countY;
            return this;
        }

        /**
         * Each build creates a new operator with its own handler, bound to the calling thread's
         * Looper.
         */
        public WholeSceneOperator build() {
            return new WholeSceneOperator(this);
        }

    }

    /**
     * 监听
     */
    public interface OnWholeSceneListener {
        void onWholeSceneStart();

        void onWholeSceneSuccess(Bitmap bitmap);

        void onWholeSceneError(String error);

        /**
         * isLeftError is true for the horizontal probe and false for the vertical one.
         */
        void onWholeSceneLocationError(boolean isLeftError);

        /**
         * Integer percentage of frames stitched, from 0 to 100.
         */
        void onWholeSceneProgressUpdate(int progress);
        /**
         * Positions are in tile units: current x and y, then target moveToX and moveToY, then
         * rotate and pitch times in milliseconds, zero for a skipped axis.
         */
        void onWholeSceneMoveToTileStart(double x, double y,double moveToX,double moveToY,int time1,int time2);
        void onWholeSceneCancel();
        /**
         * Current position in tile units, sent after a finished scan once all pending axis updates
         * have arrived.
         */
        void onWholeSceneShownLocation(double x,double y);
    }
}
