package com.belrorel.tinyscope.planet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrorel.cvgccamera.sdk.planet.core.PlanetCommand;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.planet.PlanetHead;

/** The head's motion rules through the SDK's own PlanetCommand and PlanetNetWork. */
public class PlanetCommandTest extends PlanetTestBase {

    /** Records a request's callbacks: "start", "success", "fail", "done". */
    private static class Recorder implements PlanetCommand.OnControlListener {
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile NControlResult result;

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(NControlResult r) {
            result = r;
            events.add("success");
        }

        @Override
        public void onDone() {
            events.add("done");
        }

        @Override
        public void onFail() {
            events.add("fail");
        }

        boolean isDone() {
            return events.contains("done");
        }
    }

    /** A move past a limit stops at the limit and says so; a stop ends a move where it stands. */
    @Test
    public void moveStopsAtLimit() throws Exception {
        PlanetCommand command = new PlanetCommand();

        // Pitch downward with no time limit: it runs until the lower end (150).
        Recorder down = new Recorder();
        command.startPitch(new NControlBean(NControlBean.AXIS_PITCH, 1, 0, 0, 20, 2, 0, 0), down);
        assertTrue(runUntil(10000, down::isDone));
        assertEquals(List.of("start", "success", "done"), down.events);
        assertEquals(150, down.result.getLocation(), 0);
        assertEquals(1, down.result.getPosLimit());
        assertEquals(150, PlanetHead.pitchLocation(), 0);

        // Rotate by an angle beyond the other end (180 - 300): it stops at 0.
        Recorder left = new Recorder();
        command.startRotateExecute(new NControlBean(NControlBean.AXIS_ROTATE, 2, 0, 0, 10, 2, 0, 0), left);
        assertEquals(0, left.result.getLocation(), 0);
        assertEquals(1, left.result.getNegLimit());
        assertEquals(0, left.result.getPosLimit());

        // A stop answers the running move with the place it stopped at, inside the limits.
        Recorder up = new Recorder();
        command.startPitch(new NControlBean(NControlBean.AXIS_PITCH, 2, 0, 0, 300, 2, 0, 0), up);
        run(500);
        Recorder stop = new Recorder();
        command.stopPitch(stop);
        assertTrue(runUntil(3000, () -> up.isDone() && stop.isDone()));
        double stoppedAt = stop.result.getLocation();
        assertTrue(String.valueOf(stoppedAt), stoppedAt < 150 && stoppedAt > 140);
        assertEquals(stoppedAt, up.result.getLocation(), 0.01);
        assertEquals(0, up.result.getPosLimit() + up.result.getNegLimit());
    }

    /** With no head at the address, a command fails and still ends. */
    @Test
    public void unreachableHeadFails() throws Exception {
        PlanetHead.stop();
        Recorder stop = new Recorder();
        new PlanetCommand().stopRotate(stop);
        assertTrue(runUntil(5000, stop::isDone));
        assertEquals(List.of("start", "fail", "done"), stop.events);
    }
}
