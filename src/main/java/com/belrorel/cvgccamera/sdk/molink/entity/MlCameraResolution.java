/*
 * Parses the device's resolution table from a packed byte array into a sorted list and tracks
 * which entry matches the current stream size. initData fills the list, refreshCurResolution
 * selects the current entry by exact width and height, and release empties everything. The public
 * isAvailable needs a parsed list and a selected current entry, so findResolution returns null
 * until a current resolution has been matched.
 */
package com.belrorel.cvgccamera.sdk.molink.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MlCameraResolution {

    private boolean isAvailable = false;

    private List<Resolution> resolutionList = new ArrayList<>();

    private Resolution curResolution;

    public void initData(byte[] data) {
        resolutionList.clear();
        if (data != null && data.length != 0) {
            // first byte: count, then 5 bytes per entry (width LE16, height LE16, fps)
            byte count = data[0];
            // Example: bytes 1, 0x80, 0x07, 0x38, 0x04, 30 give one entry with width 0x80 + (0x07
            // << 8) = 1920, height 0x38 + (0x04 << 8) = 1080 and fps 30.
            for (int i = 0; i < count; i++) {
                int c = i * 5 + 1;
                // Entry i starts at offset i * 5 + 1; stopping once its five bytes would run past
                // the array keeps the entries already parsed when the count claims more than the
                // data holds.
                if (c + 5 > data.length) {
                    break;
                }
                // The low byte goes through byteToInt so that values of 128 and above are not read
                // as negative.
                int width = Resolution.byteToInt(data[c]) + (data[c + 1] << 8);
                int height = Resolution.byteToInt(data[c + 2]) + (data[c + 3] << 8);
                byte fps = data[c + 4];
                Resolution resolution = new Resolution(width, height);
                resolution.setFps(fps);
                resolutionList.add(resolution);
            }
            if (resolutionList.isEmpty()) {
                return;
            }
            // Orders ascending by width, then by height for equal widths, e.g. 1280*720, then
            // 1920*1080, then 1920*1200.
            Collections.sort(resolutionList, (o1, o2) -> {
                if (o1.getWidth() == o2.getWidth()) {
                    return o1.getHeight() - o2.getHeight();
                } else {
                    return o1.getWidth() - o2.getWidth();
                }
            });
            isAvailable = true;
        }
    }

    public void refreshCurResolution(final int width, final int height) {
        if (!isAvailable || resolutionList.isEmpty()) {
            return;
        }
        // A size equal to the current one needs no search; a size with no matching entry leaves
        // the current one unchanged.
        if (curResolution != null && curResolution.isEqualResolution(width, height)) {
            return;
        }
        for (int i = 0; i < resolutionList.size(); i++) {
            Resolution resolution = resolutionList.get(i);
            if (resolution.isEqualResolution(width, height)) {
                curResolution = resolution;
                return;
            }
        }
    }

    public void release() {
        resolutionList.clear();
        curResolution = null;
        isAvailable = false;
    }

    public Resolution findResolution(final int width, final int height) {
        if (!isAvailable()) {
            return null;
        }
        for (Resolution resolution : resolutionList) {
            if (resolution.isEqualResolution(width, height)) {
                return resolution;
            }
        }
        return null;
    }

    public List<Resolution> getResolutionList() {
        return resolutionList;
    }

    public Resolution getCurResolution() {
        return curResolution;
    }

    public boolean isAvailable() {
        return isAvailable && !resolutionList.isEmpty() && curResolution != null;
    }

    public static class Resolution {

        private int width;

        private int height;

        /**
         * Used only when setFps is not called; initData sets it from the parsed byte for every
         * entry it adds.
         */
        private int fps = 30;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public boolean isEqualResolution(final int width, final int height) {
            return this.width == width && this.height == height;
        }

        public boolean isDefault() {
            return width == 1920 && height == 1080;
        }

        @Override
        public String toString() {
            return width + " * " + height;
        }

        /**
         * Reads a byte as unsigned, e.g. -128 becomes 128 and -1 becomes 255.
         */
        static private int byteToInt(byte buf) {
            int ret = (int)buf;
            if (ret < 0) {
                ret += 256;
            }
            return ret;
        }
    }
}
