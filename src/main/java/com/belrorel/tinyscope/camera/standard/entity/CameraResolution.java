/*
 * Builds the camera's selectable resolutions from the device's output and preview sizes and groups
 * them under three fixed aspect ratios, each with a default choice. The constructor runs a fixed
 * pipeline: both size arrays are deduplicated and sorted largest-first, the ratio entries and
 * empty maps are created, sizes are filtered into each ratio, default indices are picked, and the
 * results are copied into each RatioEntity. Later steps read fields written by earlier ones, so
 * the call order in the constructor must be kept. Lookups by ratio tag or by a "width * height"
 * string then resolve against these lists.
 */
package com.belrorel.tinyscope.camera.standard.entity;

import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CameraResolution {

    /**
     * Full deduplicated lists sorted largest first; every Resolution's position is set to its
     * index in these lists.
     */
    private List<Resolution> previewResolutions;
    private List<Resolution> outputResolutions;
    private List<RatioEntity> ratioEntityList;
    private RatioEntity defaultRatio;
    private Map<String, RatioEntity> ratioMap;
    /**
     * Per-tag filtered lists hold the same Resolution objects as the full lists, so a Resolution's
     * position is its index in the full list, not in the filtered one.
     */
    private Map<String, List<Resolution>> previewResolutionMap;
    private Map<String, List<Resolution>> outputResolutionMap;
    /**
     * Default index per tag into the filtered list of the same tag, filled by handleDefault.
     */
    private Map<String, Integer> previewDefaultIndexMap;
    private Map<String, Integer> outputDefaultIndexMap;

    /**
     * handleResolutions must run before handleRatio because handleRatio reads both full lists, and
     * initRatio must create the maps before handleRatio and handleDefault write them.
     */
    public CameraResolution(Size[] outputSizes, Size[] previewSizes) {
        handleResolutions(previewSizes, result -> {
            previewResolutions = result;
        });
        handleResolutions(outputSizes, result -> {
            outputResolutions = result;
        });
        initRatio();
        handleRatio();
        handleDefault();
        packageRatio();
    }

    /**
     * Keeps the first size seen for each pixel area, sorts the survivors with SizeComparator,
     * numbers them, and hands the list back through the callback.
     */
    private void handleResolutions(Size[] sizes, HandleResolutionCallback callback) {
        List<Integer> mark = new ArrayList<>();
        List<Resolution> result = new ArrayList<>();
        for (Size size : sizes) {
            int area = size.getWidth() * size.getHeight();
            // Duplicates are judged by area alone, so 1080x1920 is dropped after 1920x1080, and
            // 1600x1200 is dropped after 1920x1000 because both are 1,920,000 pixels.
            if (!mark.contains(area)) {
                mark.add(area);
                result.add(new Resolution(size));
            }
        }
        Collections.sort(result, new SizeComparator());
        for (int i = 0; i < result.size(); i++) {
            result.get(i).setPosition(i);
        }
        // The callback runs synchronously, so the target field is set before the constructor moves
        // on.
        callback.onResult(result);
    }

    /**
     * Creates the three ratios in the fixed order 16:9, 4:3, 1:1 and keys them by their tag
     * strings, which include the spaces around the colon.
     */
    private void initRatio() {
        ratioEntityList = new ArrayList<>();
        ratioEntityList.add(new RatioEntity("16 : 9", 16, 9));
        ratioEntityList.add(new RatioEntity("4 : 3", 4, 3));
        ratioEntityList.add(new RatioEntity("1 : 1", 1, 1));
        ratioMap = new HashMap<>();
        for (int i = 0; i < ratioEntityList.size(); i++) {
            RatioEntity ratioEntity = ratioEntityList.get(i);
            ratioMap.put(ratioEntity.getTag(), ratioEntity);
        }
        previewResolutionMap = new HashMap<>();
        outputResolutionMap = new HashMap<>();
        previewDefaultIndexMap = new HashMap<>();
        outputDefaultIndexMap = new HashMap<>();
        // The default ratio is looked up by the exact tag "16 : 9"; a different spelling would
        // leave it null.
        defaultRatio = ratioMap.get("16 : 9");
    }

    /**
     * For each ratio, keeps sizes whose width/height lies within 0.1 of the ratio (inclusive) and
     * whose area is at least 172,800, preserving largest-first order; e.g. 16:9 ≈ 1.778 accepts
     * 1.678 to 1.878, so 1920x1080 (1.778) is kept and 1280x960 (1.333) goes to 4:3 instead.
     */
    private void handleRatio() {
        for (RatioEntity ratioEntity : ratioEntityList) {
            float ratio = ratioEntity.getRatio();
            List<Resolution> previewSizes = new ArrayList<>();
            for (int i = 0; i < previewResolutions.size(); i++) {
                Resolution getSize = previewResolutions.get(i);
                if (getSize.isInRatioRange(ratio, 0.1f) && !getSize.isBelowThreshold()) {
                    previewSizes.add(getSize);
                }
            }
            List<Resolution> outputSizes = new ArrayList<>();
            for (int i = 0; i < outputResolutions.size(); i++) {
                Resolution getSize = outputResolutions.get(i);
                if (getSize.isInRatioRange(ratio, 0.1f) && !getSize.isBelowThreshold()) {
                    outputSizes.add(getSize);
                }
            }
            previewResolutionMap.put(ratioEntity.getTag(), previewSizes);
            outputResolutionMap.put(ratioEntity.getTag(), outputSizes);
        }
    }

    /**
     * Picks the default preview and output index for each tag; an empty or missing list leaves
     * both at 0.
     */
    private void handleDefault() {
        for (RatioEntity e : ratioEntityList) {
            String tag = e.getTag();
            List<Resolution> previewSizes = previewResolutionMap.get(tag);
            // Preview default is the largest size whose area does not exceed 12,000,000; if every
            // size exceeds it, index 0 (the largest) is used.
            int previewDefaultPosition = 0;
            if (previewSizes != null && previewSizes.size() > 0) {
                for (int i = 0; i < previewSizes.size(); i++) {
                    if (!previewSizes.get(i).isBeyondThreshold()) {
                        previewDefaultPosition = i;
                        break;
                    }
                }
            }
            List<Resolution> outputSizes = outputResolutionMap.get(tag);
            int outputDefaultPosition = 0;
            if (outputSizes != null && outputSizes.size() > 0) {
                for (int i = 0; i < outputSizes.size(); i++) {
                    // Output default scans from the smallest size upward, looking for the first
                    // whose area exceeds 6,250,000.
                    int p = outputSizes.size() - i - 1;
                    if (outputSizes.get(p).isBeyondRecordThreshold()) {
                        // On a hit at the smallest entry that entry is used; otherwise the next
                        // smaller one is. Example with areas [12M, 8M, 2M, 0.9M]: 0.9M and 2M
                        // miss, 8M at p=1 hits, giving index 2 (2M). If nothing exceeds the limit,
                        // the index stays 0, the largest.
                        outputDefaultPosition = i == 0 ? p : p + 1;
                        break;
                    }
                }
            }
            previewDefaultIndexMap.put(tag, previewDefaultPosition);
            outputDefaultIndexMap.put(tag, outputDefaultPosition);
        }
    }

    /**
     * Copies each tag's lists and default indices into its RatioEntity; the maps always hold every
     * tag after handleDefault, so the Integer unboxing here has a value.
     */
    private void packageRatio() {
        for (RatioEntity e : ratioEntityList) {
            String tag = e.getTag();
            e.setPreviewList(previewResolutionMap.get(tag));
            e.setOutputList(outputResolutionMap.get(tag));
            e.setPreviewDefaultIndex(previewDefaultIndexMap.get(tag));
            e.setOutputDefaultIndex(outputDefaultIndexMap.get(tag));
        }
    }

    public List<Resolution> getPreviewResolutions() {
        return previewResolutions;
    }

    public List<Resolution> getOutputResolutions() {
        return outputResolutions;
    }

    public List<RatioEntity> getRatioEntityList() {
        return ratioEntityList;
    }

    public Map<String, RatioEntity> getRatioMap() {
        return ratioMap;
    }

    public Map<String, List<Resolution>> getPreviewResolutionMap() {
        return previewResolutionMap;
    }

    public Map<String, List<Resolution>> getOutputResolutionMap() {
        return outputResolutionMap;
    }

    public RatioEntity getDefaultRatio() {
        return defaultRatio;
    }

    public Map<String, Integer> getPreviewDefaultIndexMap() {
        return previewDefaultIndexMap;
    }

    public Map<String, Integer> getOutputDefaultIndexMap() {
        return outputDefaultIndexMap;
    }

    /**
     * Returns null both for an unknown tag and for a ratio whose preview list is empty.
     */
    public Resolution getDefaultPreviewResolution(String ratio) {
        RatioEntity ratioEntity = ratioMap.get(ratio);
        return ratioEntity != null ? ratioEntity.getDefaultPreviewResolution() : null;
    }

    public Resolution getDefaultOutputResolution(String ratio) {
        RatioEntity ratioEntity = ratioMap.get(ratio);
        return ratioEntity != null ? ratioEntity.getDefaultOutputResolution() : null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("CameraResolution");
        sb.append("\nPreview Resolutions :").append("\n").append(Arrays.toString(previewResolutions.toArray()));
        sb.append("\nOutput Resolutions :").append("\n").append(Arrays.toString(outputResolutions.toArray()));
        sb.append("\n\nRatio Map : ");
        for (RatioEntity o : ratioEntityList) {
            sb.append("\n").append(o.toString());
        }
        sb.append("\n\nDefault ==> ");
        sb.append("Ratio : ").append(defaultRatio.getTag());
        sb.append(" , Preview Resolution : ").append(defaultRatio.getPreviewList().get(defaultRatio.getPreviewDefaultIndex()).toString());
        sb.append(" , Output Resolution : ").append(defaultRatio.getOutputList().get(defaultRatio.getOutputDefaultIndex()).toString());
        return sb.toString();
    }

    /**
     * A width/height pair with its index in the sorted full list; the threshold checks compare
     * area against fixed pixel counts.
     */
    public static class Resolution {
        private int position;
        private int width;
        private int height;

        public Resolution(Size size) {
            this(size.getWidth(), size.getHeight());
        }

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * A zero height gives Infinity (or NaN for 0x0), which fails every ratio range check, so
         * such sizes land in no ratio list.
         */
        public float getRatio() {
            return ((float) width) / height;
        }

        public boolean isInRatioRange(float ratio, float error) {
            return getRatio() <= ratio + error && getRatio() >= ratio - error;
        }

        /**
         * True above 6,250,000 pixels; handleDefault uses it to pick the output default.
         */
        public boolean isBeyondRecordThreshold() {
            return (width * height) > 2500 * 2500;
        }

        /**
         * True above 12,000,000 pixels; handleDefault uses it to pick the preview default.
         */
        public boolean isBeyondThreshold() {
            return (width * height) > 4000 * 3000;
        }

        /**
         * True below 172,800 pixels; such sizes are left out of every ratio list.
         */
        public boolean isBelowThreshold() {
            return (width * height) < 720 * 240;
        }

        /**
         * The "width * height" text is also the key that getPreviewResolution and
         * getOutputResolution match against.
         */
        @Override
        public String toString() {
            return width + " * " + height;
        }
    }

    private interface HandleResolutionCallback {
        void onResult(List<Resolution> result);
    }

    /**
     * One aspect ratio with its tag, filtered preview and output lists, and default indices; the
     * lists and indices stay unset or 0 until packageRatio fills them.
     */
    public static class RatioEntity {

        private String tag;
        private int width;
        private int height;
        private List<Resolution> previewList;
        private List<Resolution> outputList;
        private int previewDefaultIndex = 0;
        private int outputDefaultIndex = 0;

        public RatioEntity(String tag, int width, int height) {
            this.tag = tag;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public float getRatio() {
            return ((float) width) / height;
        }

        public String getTag() {
            return tag;
        }

        public List<Resolution> getPreviewList() {
            return previewList;
        }

        public void setPreviewList(List<Resolution> previewList) {
            this.previewList = previewList;
        }

        public List<Resolution> getOutputList() {
            return outputList;
        }

        public void setOutputList(List<Resolution> outputList) {
            this.outputList = outputList;
        }

        public int getPreviewDefaultIndex() {
            return previewDefaultIndex;
        }

        public void setPreviewDefaultIndex(int previewDefaultIndex) {
            this.previewDefaultIndex = previewDefaultIndex;
        }

        public int getOutputDefaultIndex() {
            return outputDefaultIndex;
        }

        public void setOutputDefaultIndex(int outputDefaultIndex) {
            this.outputDefaultIndex = outputDefaultIndex;
        }

        /**
         * Returns null when the list is missing or empty, otherwise the entry at the stored
         * default index.
         */
        public Resolution getDefaultPreviewResolution() {
            return previewList != null && previewList.size() > 0 ? previewList.get(previewDefaultIndex) : null;
        }

        public Resolution getDefaultOutputResolution() {
            return outputList != null && outputList.size() > 0 ? outputList.get(outputDefaultIndex) : null;
        }

        /**
         * Finds the entry whose text form equals the given string, such as "1920 * 1080"; an
         * unmatched or null string falls back to the default, and an empty list yields null.
         */
        public Resolution getPreviewResolution(String resolution) {
            if (previewList == null || previewList.isEmpty()) return null;
            for (int i = 0; i < previewList.size(); i++) {
                if (Objects.equals(previewList.get(i).toString(), resolution)) return previewList.get(i);
            }
            return getDefaultPreviewResolution();
        }

        public Resolution getOutputResolution(String resolution) {
            if (outputList == null || outputList.isEmpty()) return null;
            for (int i = 0; i < outputList.size(); i++) {
                if (Objects.equals(outputList.get(i).toString(), resolution)) return outputList.get(i);
            }
            return getDefaultOutputResolution();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("\nRatio ").append(getTag()).append(" , value = ").append(getRatio());
            if (previewList != null && previewList.size() > 0) {
                sb.append("\nPreview Resolutions :").append(Arrays.toString(previewList.toArray()));
            }
            if (outputList != null && outputList.size() > 0) {
                sb.append("\nOutput Resolutions :").append(Arrays.toString(outputList.toArray()));
            }
            if (previewList != null && previewList.size() > 0) {
                sb.append("\nDefault Preview Resolution : ").append(previewList.get(previewDefaultIndex).toString());
            }
            if (outputList != null && outputList.size() > 0) {
                sb.append("\nDefault Output Resolution : ").append(outputList.get(outputDefaultIndex).toString());
            }
            return sb.toString();
        }
    }

    /**
     * Orders by width descending, and by height descending when widths are equal, so the largest
     * sizes come first.
     */
    private static class SizeComparator implements Comparator<Resolution> {

        @Override
        public int compare(Resolution size1, Resolution size2) {
            int width1 = size1.getWidth();
            int width2 = size2.getWidth();
            if (width1 == width2) {
                width2 = size2.getHeight();
                width1 = size1.getHeight();
            } else {
                width2 = size2.getWidth();
            }
            // Reversed subtraction gives descending order: 1280 vs 1920 yields 1280 − 1920 < 0,
            // placing 1920 first.
            return width2 - width1;
        }
    }

}
