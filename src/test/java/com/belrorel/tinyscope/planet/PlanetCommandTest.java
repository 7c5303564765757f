package com.belrorel.tinyscope.planet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrorel.cvgccamera.sdk.planet.core.PlanetCommand;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.planet.PlanetHead;

/** The head's commands through the SDK's own PlanetCommand and PlanetNetWork. */
public class PlanetCommandTest extends PlanetTestBase {

    /** Records a request's callbacks: "start", "success", "fail", "done". */
    private static class Recorder implements PlanetCommand.OnControlListener {
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(NControlResult r) {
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
