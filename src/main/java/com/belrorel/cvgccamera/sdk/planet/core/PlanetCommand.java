/*
 * Builds head-motion requests from NControlBean objects or from axis and direction query maps, and
 * sends them through the Retrofit ApiService. The async path is send, which subscribes on the io
 * scheduler and turns Rx events into listener calls. Calls made without a listener just fire the
 * request. The Execute variants block the calling thread until the response arrives.
 */
package com.belrorel.cvgccamera.sdk.planet.core;

import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.ApiService;
import com.belrorel.cvgccamera.sdk.planet.net.PlanetNetWork;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Sends the head's motion commands. A move request is answered when the move ends (run time
 * over, stopped, superseded or at a limit) with the axis location, so a listener sees onStart
 * when it is sent, then onSuccess or onFail, then always onDone.
 * <p>
 * Move, stop and test results arrive on the network thread, since the helpers wait inside
 * them; reset results arrive on the main thread, where the screen shows them. The *Execute
 * calls run synchronously on the caller's thread.
 */
public class PlanetCommand {
    private static final String TAG = "PlanetCommand";

    /**
     * Direction codes beside NControlBean's 1, 2 and 4.
     */
    public static final int DIRECTION_STOP = 0;
    /**
     * Sent only by the two reset calls.
     */
    public static final int DIRECTION_HOME = 3;
    /**
     * Chosen by angleQuery when fixedPoint is set.
     */
    public static final int DIRECTION_TO_POINT = 5;

    /**
     * Taken once from the shared network singleton when the instance is created.
     */
    private final ApiService service = PlanetNetWork.getInstance().getApiService();

    public void resetPitch(OnControlListener listener) {
        // The resets are the only calls passing onMain = true.
        send(service.reset(query(NControlBean.AXIS_PITCH, DIRECTION_HOME)), listener, true);
    }

    public void resetRotate(OnControlListener listener) {
        send(service.reset(query(NControlBean.AXIS_ROTATE, DIRECTION_HOME)), listener, true);
    }

    public void startPitch(NControlBean bean) {
        send(service.control(bean), null, false);
    }

    public void startPitch(NControlBean bean, OnControlListener listener) {
        send(service.control(bean), listener, false);
    }

    /**
     * Blocks until the head answers. Android forbids network calls on the main thread, so call
     * this from a worker.
     */
    public void startPitchExecute(NControlBean bean, OnControlListener listener) {
        execute(bean, listener);
    }

    public void stopPitch(OnControlListener listener) {
        send(service.controlStop(query(NControlBean.AXIS_PITCH, DIRECTION_STOP)), listener, false);
    }

    public void startRotate(NControlBean bean) {
        send(service.control(bean), null, false);
    }

    public void startRotate(NControlBean bean, OnControlListener listener) {
        send(service.control(bean), listener, false);
    }

    public void startRotateExecute(NControlBean bean, OnControlListener listener) {
        execute(bean, listener);
    }

    public void stopRotate(OnControlListener listener) {
        send(service.controlStop(query(NControlBean.AXIS_ROTATE, DIRECTION_STOP)), listener, false);
    }

    /**
     * fixedPoint: go to the location angle (degrees); otherwise turn by angle, negative = the
     * other way.
     */
    public void startPitch(boolean fixedPoint, int angle, int speed) {
        send(service.control(angleQuery(NControlBean.AXIS_PITCH, fixedPoint, angle, speed)), null, false);
    }

    public void startRotate(boolean fixedPoint, int angle, int speed) {
        send(service.control(angleQuery(NControlBean.AXIS_ROTATE, fixedPoint, angle, speed)), null, false);
    }

    public void startPitchTest() {
        send(service.pitchTest(), null, false);
    }

    public void startSpinTest() {
        send(service.spinTest(), null, false);
    }

    private Map<String, String> query(int axis, int direction) {
        Map<String, String> params = new HashMap<>();
        params.put("axis", String.valueOf(axis));
        params.put("direction", String.valueOf(direction));
        return params;
    }

    private Map<String, String> angleQuery(int axis, boolean fixedPoint, int angle, int speed) {
        // Direction 5 for fixedPoint, otherwise 1 for angle ≥ 0 and 2 for a negative angle.
        // Example: relative −30 sends direction 2 with angle "30".
        Map<String, String> params = query(axis, fixedPoint ? DIRECTION_TO_POINT : (angle >= 0 ? 1 : 2));
        params.put("angle", String.valueOf(fixedPoint ? angle : Math.abs(angle)));
        params.put("speed", String.valueOf(speed));
        // Every angle move sends the same constant subdivision value.
        params.put("subdivision", "2");
        return params;
    }

    private void send(Observable<NControlResult> observable, OnControlListener listener, boolean onMain) {
        // The request itself always runs on an io thread.
        observable = observable.subscribeOn(Schedulers.io());
        if (onMain) {
            // Without this, results arrive on the io thread that ran the request.
            observable = observable.observeOn(PlanetNetWork.getInstance().getMainScheduler());
        }
        observable.subscribe(new Observer<NControlResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // RxJava calls onSubscribe on the thread calling subscribe, so onStart runs on the
                // caller's thread before the request goes out.
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onNext(NControlResult result) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.w(TAG, "control failed: " + e);
                if (listener != null) {
                    // onError ends the stream without onComplete, so onDone is called here to keep
                    // its always-called promise.
                    listener.onFail();
                    listener.onDone();
                }
            }

            @Override
            public void onComplete() {
                // A Retrofit Observable of the body emits once and then completes, so this follows
                // onSuccess.
                if (listener != null) {
                    listener.onDone();
                }
            }
        });
    }

    private void execute(NControlBean bean, OnControlListener listener) {
        // Unlike send, this path needs a non-null listener.
        listener.onStart();
        try {
            Response<NControlResult> response = service.controlExecute(bean).execute();
            // A non-2xx status or an empty body counts as a failure.
            if (response.isSuccessful() && response.body() != null) {
                listener.onSuccess(response.body());
            } else {
                listener.onFail();
            }
        } catch (IOException e) {
            Log.w(TAG, "control failed: " + e);
            listener.onFail();
        }
        // Reached after success, an HTTP failure or an IOException alike.
        listener.onDone();
    }

    /**
     * Called in the order onStart, then onSuccess or onFail, then onDone.
     */
    public interface OnControlListener {
        void onStart();

        void onSuccess(NControlResult nControlResult);

        void onDone();

        void onFail();
    }
}
