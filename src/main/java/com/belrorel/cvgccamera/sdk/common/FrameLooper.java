package com.belrorel.cvgccamera.sdk.common;

/**
 * 帧循环器：在独立线程上按固定周期调用 onLooping，直到 stopLoop
 * <p>
 * stopLoop may be called from inside onLooping; the loop then ends after that call returns.
 */
public class FrameLooper {

    private final OnLoopListener listener;
    private final long period;
    private final String name;

    private Thread loopThread;
    /**
     * Each start gets a new generation, so a thread left over from an earlier start ends on its own.
     */
    private volatile int generation = 0;

    public FrameLooper(OnLoopListener listener, long period, String name) {
        this.listener = listener;
        this.period = period;
        this.name = name;
    }

    public synchronized void startLoop() {
        if (isLooping()) {
            return;
        }
        final int myGeneration = ++generation;
        loopThread = new Thread(() -> loop(myGeneration), name);
        loopThread.setDaemon(true);
        loopThread.start();
    }

    public synchronized void stopLoop() {
        if (loopThread == null) {
            return;
        }
        generation++;
        if (loopThread != Thread.currentThread()) {
            loopThread.interrupt();
        }
        loopThread = null;
    }

    public synchronized boolean isLooping() {
        return loopThread != null;
    }

    private void loop(int myGeneration) {
        listener.onStartLoop();
        while (generation == myGeneration) {
            long start = System.currentTimeMillis();
            listener.onLooping();
            long rest = period - (System.currentTimeMillis() - start);
            if (rest > 0 && generation == myGeneration) {
                try {
                    Thread.sleep(rest);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        listener.onStopLoop();
    }

    public interface OnLoopListener {
        void onStartLoop();

        void onLooping();

        void onStopLoop();
    }
}
