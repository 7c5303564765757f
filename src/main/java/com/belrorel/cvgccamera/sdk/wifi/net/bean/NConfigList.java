package com.belrorel.cvgccamera.sdk.wifi.net.bean;

import java.util.List;

/**
 * The camera's control list: one entry per control it offers, with its range and value.
 */
public class NConfigList {

    private List<ControlsBean> controls;

    public List<ControlsBean> getControls() {
        return controls;
    }

    /**
     * One control; id is the V4L2 control id (see WifiConfig.getIdTagMap()).
     */
    public static class ControlsBean {

        private int id;
        private int min;
        private int max;
        private int step;
        private int def;
        private int cur;

        public int getId() {
            return id;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public int getStep() {
            return step;
        }

        public int getDef() {
            return def;
        }

        public int getCur() {
            return cur;
        }
    }
}
