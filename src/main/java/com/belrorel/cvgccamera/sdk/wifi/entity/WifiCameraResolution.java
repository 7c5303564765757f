package com.belrorel.cvgccamera.sdk.wifi.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The camera's resolutions, sorted ascending, and the one its frames come in.
 */
public class WifiCameraResolution {

    private final List<Resolution> resolutionList = new ArrayList<>();

    private Resolution curResolution;

    /**
     * @param sizes {width, height} pairs as the camera lists them
     */
    public synchronized void initData(int[][] sizes) {
        Resolution oldResolution = curResolution;
        resolutionList.clear();
        for (int[] size : sizes) {
            resolutionList.add(new Resolution(size[0], size[1]));
        }
        Collections.sort(resolutionList, (o1, o2) -> o1.getWidth() == o2.getWidth()
                ? o1.getHeight() - o2.getHeight() : o1.getWidth() - o2.getWidth());
        // The current size stays selected while it is still listed.
        curResolution = oldResolution == null ? null : findResolution(oldResolution.getWidth(), oldResolution.getHeight());
    }

    /**
     * Only a listed size is selected; an unknown size leaves the current one.
     */
    public synchronized void refreshCurResolution(int width, int height) {
        Resolution resolution = findResolution(width, height);
        if (resolution != null) {
            curResolution = resolution;
        }
    }

    public synchronized Resolution findResolution(int width, int height) {
        for (Resolution resolution : resolutionList) {
            if (resolution.isEqualResolution(width, height)) {
                return resolution;
            }
        }
        return null;
    }

    public synchronized List<Resolution> getResolutionList() {
        return new ArrayList<>(resolutionList);
    }

    public Resolution getCurResolution() {
        return curResolution;
    }

    /**
     * The largest listed size (the list is sorted), or null before the list is loaded.
     */
    public synchronized Resolution getMaxResolution() {
        return resolutionList.isEmpty() ? null : resolutionList.get(resolutionList.size() - 1);
    }

    public boolean isAvailable() {
        return curResolution != null;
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

        @Override
        public String toString() {
            return width + " * " + height;
        }
    }
}
