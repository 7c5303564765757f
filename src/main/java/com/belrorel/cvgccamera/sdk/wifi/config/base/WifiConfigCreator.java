/*
 * Turns one control bean into a concrete WifiConfig subclass. The bean's id is first mapped to a
 * tag string through WifiConfig.getIdTagMap(), then a switch on that tag picks which subclass is
 * constructed around the same bean. An id with no tag, an empty tag, or a tag no case matches all
 * yield null, so callers must check the result.
 */
package com.belrorel.cvgccamera.sdk.wifi.config.base;

import com.belrorel.cvgccamera.sdk.wifi.config.auto.WifiExposureAuto;
import com.belrorel.cvgccamera.sdk.wifi.config.auto.WifiFocusAuto;
import com.belrorel.cvgccamera.sdk.wifi.config.auto.WifiWhiteBalanceAuto;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiBacklightCompensation;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiBrightness;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiContrast;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiExposure;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiFocus;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiGain;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiGamma;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiHue;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiJpegQuality;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiPowerLineFrequency;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiSaturation;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiSharpness;
import com.belrorel.cvgccamera.sdk.wifi.config.param.WifiWhiteBalance;
import com.belrorel.cvgccamera.sdk.wifi.net.bean.NConfigList;

/**
 * 配置信息创建器
 */
public class WifiConfigCreator {

    /**
     * The private constructor stops instantiation, so the class is used only through its static
     * method.
     */
    private WifiConfigCreator(){}

    /**
     * Each call builds a new config object; bean must not be null, since getId is called on it
     * directly.
     */
    public static WifiConfig create(NConfigList.ControlsBean bean){

        // Map.get returns null for an id missing from the map, which the next check handles.
        String type = WifiConfig.getIdTagMap().get(bean.getId());
        // Besides rejecting unmapped ids, this keeps a null tag out of the switch, where a switch
        // on a null String would throw NullPointerException.
        if(type == null || type.isEmpty()){
            return null;
        }

        WifiConfig config = null;
        // Cases match exact, case-sensitive tags; for example, "focusauto" matches no case and
        // leaves config null.
        switch (type){
            // The first three cases build subclasses from the config.auto package; all later cases
            // use config.param classes.
            case "FocusAuto":
                config = new WifiFocusAuto(bean);
                break;
            case "WhiteBalanceAuto":
                config = new WifiWhiteBalanceAuto(bean);
                break;
            case "ExposureAuto":
                config = new WifiExposureAuto(bean);
                break;
            case "Focus":
                config = new WifiFocus(bean);
                break;
            case "WhiteBalance":
                config = new WifiWhiteBalance(bean);
                break;
            case "Exposure":
                config = new WifiExposure(bean);
                break;
            case "Brightness":
                config = new WifiBrightness(bean);
                break;
            case "Contrast":
                config = new WifiContrast(bean);
                break;
            case "Saturation":
                config = new WifiSaturation(bean);
                break;
            case "Hue":
                config = new WifiHue(bean);
                break;
            case "Gamma":
                config = new WifiGamma(bean);
                break;
            case "Gain":
                config = new WifiGain(bean);
                break;
            case "Sharpness":
                config = new WifiSharpness(bean);
                break;
            case "BacklightCompensation":
                config = new WifiBacklightCompensation(bean);
                break;
            case "PowerLineFrequency":
                config = new WifiPowerLineFrequency(bean);
                break;
            case "JpegQuality":
                config = new WifiJpegQuality(bean);
                break;
        }
        // This is null when the tag matched none of the cases above.
        return config;
    }
}
