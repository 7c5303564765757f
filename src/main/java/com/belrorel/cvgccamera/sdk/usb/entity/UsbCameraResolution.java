/*
 * Holds the USB camera's supported sizes, sorted by width and then height, and the size currently
 * in use. initData rebuilds the list and clears the current size, so refreshCurResolution must run
 * afterwards before isAvailable can report true. refreshCurResolution accepts only a size found in
 * the list, getDefaultResolution picks a starting size from it, and release empties both.
 */
package com.belrorel.cvgccamera.sdk.usb.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * USB相机分辨率列表（按宽、高升序）与当前分辨率
 */
public class UsbCameraResolution {

    private final List<Resolution> resolutionList = new ArrayList<>();

    private Resolution curResolution;

    /**
     * @param sizes {width, height, ...} per entry
     */
    public void initData(List<int[]> sizes) {
        // Clearing first makes a second initData replace the list rather than append to it, and
        // drops a current size that may not be in the new list.
        resolutionList.clear();
        curResolution = null;
        for (int[] size : sizes) {
            // Only the first two ints of each entry are read; any further values are ignored.
            resolutionList.add(new Resolution(size[0], size[1]));
        }
        // Ties on width are ordered by height, e.g. {1920,1080}, {1280,960}, {1280,720} sorts to
        // 1280x720, 1280x960, 1920x1080.
        Collections.sort(resolutionList, (o1, o2) -> o1.getWidth() == o2.getWidth()
                ? o1.getHeight() - o2.getHeight() : o1.getWidth() - o2.getWidth());
    }

    /**
     * Only a listed size becomes current.
     */
    public void refreshCurResolution(int width, int height) {
        // Lookup is by value, so the current size is always one of the list's own objects.
        Resolution resolution = findResolution(width, height);
        if (resolution != null) {
            curResolution = resolution;
        }
    }

    public Resolution findResolution(int width, int height) {
        for (Resolution resolution : resolutionList) {
            if (resolution.isEqualResolution(width, height)) {
                return resolution;
            }
        }
        return null;
    }

    /**
     * 1920 x 1080 when listed, otherwise the largest size.
     */
    public Resolution getDefaultResolution() {
        for (Resolution resolution : resolutionList) {
            if (resolution.isDefault()) {
                return resolution;
            }
        }
        // After sorting, the last entry is the widest, and the tallest among equal widths; an
        // empty list gives null.
        return resolutionList.isEmpty() ? null : resolutionList.get(resolutionList.size() - 1);
    }

    public void release() {
        resolutionList.clear();
        curResolution = null;
    }

    public List<Resolution> getResolutionList() {
        return resolutionList;
    }

    public Resolution getCurResolution() {
        return curResolution;
    }

    public boolean isAvailable() {
        return !resolutionList.isEmpty() && curResolution != null;
    }

    public static class Resolution {

        private final int width;
        private final int height;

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

        public boolean isEqualResolution(int width, int height) {
            return this.width == width && this.height == height;
        }

        public boolean isDefault() {
            return width == 1920 && height == 1080;
        }

        @Override
        public String toString() {
            return width + " * " + height;
        }
    }
}
