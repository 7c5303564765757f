package com.belrorel.tinyscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrorel.tinyscope.base.IApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestApplicationIsIAppAndReadsOwnResources() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IApp);
        assertEquals("TinyScope", IApp.getResString(R.string.app_name));
    }
}
