/*
 * Checks that the brightness and exposure config classes of the three camera SDKs turn a slider
 * percent into a device value and back, so that 0 and 100 percent land on the minimum and maximum
 * of the range. Molink params are filled field by field and passed to init. The Wi-Fi configs are
 * built from a control bean that bean parses from JSON. The UVC configs take min, max, def and cur
 * through init. The linear, quadratic and exposure index mappings are each probed at their ends,
 * plus a few out-of-range inputs whose results must stay at an end.
 */
package com.belrorel.tinyscope.excam;

import static org.junit.Assert.assertEquals;

import com.belrorel.cvgccamera.sdk.molink.config.param.MlBrightness;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiBrightness;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiExposure;
import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;
import com.belrorel.tinyscope.AppTestBase;
import com.google.gson.Gson;
import com.serenegiant.usb.config.param.UVCBrightness;
import com.serenegiant.usb.config.param.UVCExposure;
import com.wifiview.nativelibs.MLCameraParams;

import org.junit.Test;

/** Rule: the percent mappings of the molink, Wi-Fi and UVC parameter configs hold at their ends. */
public class ParamConfigTest extends AppTestBase {

    /**
     * Builds a control bean the way one read from the camera would be, by letting Gson fill it
     * from JSON with step 1 and cur equal to def, so each config starts with its current value at
     * the default.
     */
    private static NConfigList.ControlsBean bean(int id, int min, int max, int def) {
        return new Gson().fromJson("{\"id\":" + id + ",\"min\":" + min + ",\"max\":" + max + ",\"step\":1,\"def\":" + def + ",\"cur\":" + def + "}",
                NConfigList.ControlsBean.class);
    }

    @Test
    public void percentMappingsMeetTheRangeAtTheirEnds() {
        MLCameraParams params = new MLCameraParams();
        params.min = -64;
        params.max = 64;
        params.def = 0;
        params.cur = 0;
        MlBrightness ml = new MlBrightness();
        ml.init(params);
        assertEquals(-64, ml.getValueByPercent(0));
        assertEquals(64, ml.getValueByPercent(100));
        // 150 percent is past the end and must still give 64, so the result is held at the maximum
        // rather than extrapolated to 128 (-64 + 1.5 × 128).
        assertEquals(64, ml.getValueByPercent(150));
        assertEquals(0, ml.getPercentByValue(-64));
        assertEquals(100, ml.getPercentByValue(64));
        assertEquals(-64, ml.getValueByPercentQuadratic(0));
        assertEquals(64, ml.getValueByPercentQuadratic(100));
        assertEquals(100, ml.getPercentByValueQuadratic(64));

        WifiBrightness wifi = new WifiBrightness(bean(9963776, -64, 64, 0));
        assertEquals(-64, wifi.getValueByPercent(0));
        assertEquals(64, wifi.getValueByPercent(100));
        assertEquals(0, wifi.getPercentByValue(-64));
        assertEquals(100, wifi.getPercentByValue(64));
        assertEquals(0, wifi.getPercentByValueQuadratic(-64));
        assertEquals(64, wifi.getValueByPercentQuadratic(100));
        // Exposure gets the range 1..10000 with a default of 156, and its index mappings must put
        // 0 and 100 percent on those two ends.
        WifiExposure wifiExposure = new WifiExposure(bean(10094850, 1, 10000, 156));
        assertEquals(1, wifiExposure.getValueByExpousePercentIndex(0));
        assertEquals(10000, wifiExposure.getValueByExpousePercentIndex(100));
        assertEquals(0, wifiExposure.getExpousePercentByValueIndex(1));
        assertEquals(100, wifiExposure.getExpousePercentByValueIndex(10000));

        UVCBrightness uvc = new UVCBrightness();
        uvc.init(-64, 64, 0, 0);
        assertEquals(-64, uvc.getValueByPercent(0));
        assertEquals(64, uvc.getValueByPercent(100));
        // -100 lies below the minimum of -64 and must still give 0 percent, not a negative one.
        assertEquals(0, uvc.getPercentByValue(-100));
        assertEquals(100, uvc.getPercentByValue(64));
        assertEquals(0, uvc.getPercentByValueQuadratic(-64));
        assertEquals(64, uvc.getValueByPercentQuadratic(100));
        UVCExposure uvcExposure = new UVCExposure();
        // The UVC exposure range here is 1..5000, so 100 percent must reach 5000 rather than the
        // 10000 of the Wi-Fi case.
        uvcExposure.init(1, 5000, 156, 156);
        assertEquals(1, uvcExposure.getValueByPercentIndex(0));
        assertEquals(5000, uvcExposure.getValueByPercentIndex(100));
        assertEquals(0, uvcExposure.getExpousePercentByValueIndex(1));
        assertEquals(100, uvcExposure.getExpousePercentByValueIndex(5000));
    }
}
