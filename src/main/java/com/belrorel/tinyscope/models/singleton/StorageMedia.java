/*
 * Scans the device's shared image and video collections through the MediaStore ContentResolver and
 * caches the results grouped by parent folder name. loadStorageMedia clears all caches, then a
 * background thread queries photos, then videos, and runs prepareData before posting success to
 * the UI thread. prepareData builds folder key lists, per-folder maps for all media, photos only
 * and videos only, and KeyItem summaries with a count and a cover item. A single shared instance
 * holds all lists and maps, and getters hand out those live collections. Photo and Video are the
 * cached items, parcelable and usable as multi-type adapter entries.
 */
package com.belrorel.tinyscope.models.singleton;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这里缓存内部存储的图片和视频
 * 用ContentResolver来查询，然后按文件夹分类存储结果
 */
public class StorageMedia {

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the single instance, only
     * on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final StorageMedia instance = new StorageMedia();
    }

    public static StorageMedia getInstance() {
        return SingletonHolder.instance;
    }

    private StorageMedia() {

    }

    /**
     * clearData runs on the calling thread before the worker starts, so the getters show empty
     * caches, apart from the seeded fixed keys, until loading finishes. The listener's callbacks
     * always run on the activity's UI thread.
     */
    public void loadStorageMedia(final Activity activity, final StorageMediaListener listener) {
        //clear
        clearData();
        // The order is fixed: tempPhotoList and tempVideoList must be filled before prepareData,
        // which derives every key, map and KeyItem from them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadStoragePhoto(activity, listener);
                loadStorageVideo(activity, listener);
                //整理分类
                prepareData();
                // Posted only after prepareData returns, so the listener sees fully built lists
                // and maps.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSearchMediaSuccess();
                    }
                });
            }
        }).start();
    }

    /**
     * Read once at class initialization. A row counts as self-owned when its owner package matches
     * this value.
     */
    public static final String PACKAGENAME = IApp.getAppContext().getPackageName();

    /**
     * Used on Android Q and later, where the OWNER_PACKAGE_NAME column is read to set selfOwned.
     */
    private static final String[] PROJECTION_PHOTO = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.OWNER_PACKAGE_NAME,
            MediaStore.Images.ImageColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.DATA
    };
    /**
     * Used before Q, so it leaves out OWNER_PACKAGE_NAME; rows then default to this app's package
     * as creator.
     */
    private static final String[] PROJECTION_PHOTO_BELOWQ = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.DATA
    };
    /**
     * Three OR'ed MIME type tests; each '?' is bound in order to one entry of SELECTION_ARG_PHOTO.
     */
    private static final String SELECTION_PHOTO = MediaStore.Images.ImageColumns.MIME_TYPE + "=? or "
            + MediaStore.Images.ImageColumns.MIME_TYPE + "=? or "
            + MediaStore.Images.ImageColumns.MIME_TYPE + "=?";
    private static final String[] SELECTION_ARG_PHOTO = {"image/jpeg", "image/png", "image/jpg"};

    private static final String[] PROJECTION_VIDEO = {
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.OWNER_PACKAGE_NAME,
            MediaStore.Video.VideoColumns.DATE_MODIFIED,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DURATION
    };
    private static final String[] PROJECTION_VIDEO_BELOWQ = {
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATE_MODIFIED,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DURATION
    };
    /**
     * Nine OR'ed MIME type tests, matched one for one with the nine entries of
     * SELECTION_ARG_VIDEO. The counts must stay equal when a type is added.
     */
    private static final String SELECTION_VIDEO = MediaStore.Video.VideoColumns.MIME_TYPE + "=? or "
            + MediaStore.Video.VideoColumns.MIME_TYPE + "=? or "
            + MediaStore.Video.VideoColumns.MIME_TYPE + "=? or "
            + MediaStore.Video.VideoColumns.MIME_TYPE + "=? or "
            + MediaStore.Video.VideoColumns.MIME_TYPE + "=? or "
            + MediaStore.Video.VideoColumns.MIME_TYPE + "=? or "
            + MediaStore.Video.VideoColumns.MIME_TYPE + "=? or "
            + MediaStore.Video.VideoColumns.MIME_TYPE + "=? or "
            + MediaStore.Video.VideoColumns.MIME_TYPE + "=?";
    private static final String[] SELECTION_ARG_VIDEO =
            {"video/mp4", "video/3gp", "video/avi", "video/rmvb", "video/vob", "video/flv", "video/mkv", "video/mov", "video/mpg"};

    /**
     * Photos, then videos, in query order, newest first within each kind. prepareKeyList reads it
     * to order the folder keys by first appearance.
     */
    private List<Media> tempList = new ArrayList<>();
    private List<Media> tempPhotoList = new ArrayList<>();
    private List<Media> tempVideoList = new ArrayList<>();
    /**
     * Every folder's sorted group in keyList order, with the TINYSCOPE folder's group moved to the
     * front. handleMapKey stores it under the "all" key of mediaMap.
     */
    private List<Media> mediaAllList = new ArrayList<>();
    /**
     * Four fixed keys first (all, all photos, all videos, Camera), then each new folder name in
     * order of first appearance.
     */
    private List<String> keyList = new ArrayList<>();
    private List<String> keyPhotoList = new ArrayList<>();
    private List<String> keyVideoList = new ArrayList<>();
    private List<KeyItem> keyItemList = new ArrayList<>();
    private List<KeyItem> keyItemPhotoList = new ArrayList<>();
    private List<KeyItem> keyItemVideoList = new ArrayList<>();
    /**
     * Folder name to sorted photos and videos, plus the all, all-photo and all-video entries.
     * Every key in keyList gets an entry, even if it is empty.
     */
    private Map<String, List<Media>> mediaMap = new HashMap<>();
    /**
     * Folder name to photos only. After handleMapKey it keeps only non-empty lists; photoMap and
     * videoMap are the maps used by the photo and video KeyItem loops.
     */
    private Map<String, List<Media>> photoMap = new HashMap<>();
    private Map<String, List<Media>> videoMap = new HashMap<>();

    /**
     * Resets every cache and reseeds the fixed keys. Since contains() checks skip duplicates
     * later, a real folder named "Camera" reuses index 3 and is not added again.
     */
    private void clearData() {
        tempList.clear();
        tempPhotoList.clear();
        tempVideoList.clear();
        mediaAllList.clear();
        keyList.clear();
        keyPhotoList.clear();
        keyVideoList.clear();
        keyItemList.clear();
        keyItemPhotoList.clear();
        keyItemVideoList.clear();
        mediaMap.clear();
        photoMap.clear();
        videoMap.clear();

        keyList.add(IApp.getResString(R.string.text_all));
        keyList.add(IApp.getResString(R.string.text_all_photo));
        keyList.add(IApp.getResString(R.string.text_all_video));
        keyList.add("Camera");
        // The photo and video key lists get only the all key and Camera as fixed entries; folder
        // names follow.
        keyPhotoList.add(IApp.getResString(R.string.text_all));
        keyPhotoList.add("Camera");
        keyVideoList.add(IApp.getResString(R.string.text_all));
        keyVideoList.add("Camera");
    }

    /**
     * Queries image rows newest first and appends one Photo per row to tempPhotoList and tempList.
     * A null cursor or any exception during iteration leads to an error callback on the UI thread.
     */
    private void loadStoragePhoto(final Activity activity, final StorageMediaListener listener) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = activity.getContentResolver();
        Cursor cursor = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cursor = contentResolver.query(
                    mediaUri,
                    PROJECTION_PHOTO,
                    SELECTION_PHOTO,
                    SELECTION_ARG_PHOTO,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");//倒序
        } else {
            cursor = contentResolver.query(
                    mediaUri,
                    PROJECTION_PHOTO_BELOWQ,
                    SELECTION_PHOTO,
                    SELECTION_ARG_PHOTO,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");//倒序
        }

        if (null != cursor) {
            try {
            while (cursor.moveToNext()) {
                // A null DATA value makes new File(path) throw a NullPointerException, which lands
                // in the catch block and ends the scan.
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));//获取图片的路径
                Long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                // Default for pre-Q rows, where no owner column exists, so selfOwned becomes 1 for
                // every row there.
                String creator = PACKAGENAME;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    creator = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.OWNER_PACKAGE_NAME));
                }
                int selfOwned = -1;
                // Builds a content URI from the row id, for example id 42 gives
                // EXTERNAL_CONTENT_URI followed by "/42".
                Uri pathUrlByContentResolver = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                Long modifiedDate = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                File imageParent = new File(path).getParentFile();
                // A bare file name has no parent, so there is no folder key and the row is
                // skipped.
                if(null == imageParent) continue;
                String parentPath = imageParent.getAbsolutePath();
                String parentName = imageParent.getName();

                // 1 when the owning package equals this app's package, 0 otherwise, including a
                // null owner.
                selfOwned = PACKAGENAME.equals(creator) ? 1 : 0;

                Photo photoTemp = new Photo(path, pathUrlByContentResolver, modifiedDate, parentPath, parentName, selfOwned);
                tempPhotoList.add(photoTemp);
                tempList.add(photoTemp);
            }
            } catch (Exception e) {
                // The rows already added stay in the lists; the loop stops at the first failing
                // row.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSearchMediaError("寻找图片失败");
                    }
                });
            } finally {
                // Closed whether the loop finishes or throws.
                cursor.close();
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSearchMediaError("寻找图片失败");
                }
            });
        }
    }

    /**
     * Mirrors loadStoragePhoto for video rows and also reads DURATION. Each Video goes to
     * tempVideoList and tempList after all photos.
     */
    private void loadStorageVideo(final Activity activity, final StorageMediaListener listener) {
        Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = activity.getContentResolver();
        Cursor cursor = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cursor = contentResolver.query(
                    mediaUri,
                    PROJECTION_VIDEO,
                    SELECTION_VIDEO,
                    SELECTION_ARG_VIDEO,
                    MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC");//倒序
        } else {
            cursor = contentResolver.query(
                    mediaUri,
                    PROJECTION_VIDEO_BELOWQ,
                    SELECTION_VIDEO,
                    SELECTION_ARG_VIDEO,
                    MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC");//倒序
        }

        if (null != cursor) {
            try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));//获取路径
                Long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String creator = PACKAGENAME;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // ImageColumns and VideoColumns both take OWNER_PACKAGE_NAME from
                    // MediaColumns, so this names the same column used in PROJECTION_VIDEO.
                    creator = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.OWNER_PACKAGE_NAME));
                }
                int selfOwned = -1;
                Uri pathUrlByContentResolver = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                Long modifiedDate = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                Long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                File imageParent = new File(path).getParentFile();
                if(null == imageParent) continue;
                String parentPath = imageParent.getAbsolutePath();
                String parentName = imageParent.getName();

                selfOwned = PACKAGENAME.equals(creator) ? 1 : 0;

                Video videoTemp = new Video(path, pathUrlByContentResolver, modifiedDate, duration, parentPath, parentName, selfOwned);
                tempVideoList.add(videoTemp);
                tempList.add(videoTemp);
            }
            } catch (Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSearchMediaError("寻找视频失败");
                    }
                });
            } finally {
                cursor.close();
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSearchMediaError("寻找视频失败");
                }
            });
        }
    }

    /**
     * Each step uses the previous one's output: keys must exist before grouping, and handleMapKey
     * overwrites the all entries and prunes empty lists before KeyItems are built from the maps.
     */
    private void prepareData() {
        prepareKeyList();               //整理key（文件夹的名字并传入）
        prepareMap();                   //整理Map
        handleMapKey();                 //处理Map的KEY
        prepareKeyItemList();           //整理KeyItemList
    }

    /**
     * Linear contains() checks keep each folder name once per list while keeping first-seen order;
     * for example, photos in Camera, Screenshots, Camera give keys ..., Camera, Screenshots.
     */
    private void prepareKeyList() {
        for (int i = 0; i < tempList.size(); i++) {
            Media temp = tempList.get(i);
            if (null == temp) continue;
            if (!keyList.contains(temp.getParentName())) {
                keyList.add(temp.getParentName());
            }
        }
        for (int i = 0; i < tempPhotoList.size(); i++) {
            Media temp = tempPhotoList.get(i);
            if (null == temp) continue;
            if (!keyPhotoList.contains(temp.getParentName())) {
                keyPhotoList.add(temp.getParentName());
            }
        }
        for (int i = 0; i < tempVideoList.size(); i++) {
            Media temp = tempVideoList.get(i);
            if (null == temp) continue;
            if (!keyVideoList.contains(temp.getParentName())) {
                keyVideoList.add(temp.getParentName());
            }
        }
    }

    /**
     * For every key this scans both temp lists, so the cost is keys times items. The fixed all
     * keys usually match no folder and get empty lists here, and handleMapKey replaces or removes
     * them.
     */
    private void prepareMap() {
        //整理map 这里比较耗时了
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            List<Media> value = new ArrayList<>();
            List<Media> valuePhoto = new ArrayList<>();
            List<Media> valueVideo = new ArrayList<>();
            //寻找里面的
            for (int j = 0; j < tempPhotoList.size(); j++) {
                // tempPhotoList holds only Photo objects and tempVideoList only Video objects, so
                // these casts hold.
                Photo temp = (Photo) tempPhotoList.get(j);
                if (temp.getParentName().equals(key)) {
                    value.add(temp);
                    valuePhoto.add(temp);
                }
            }
            for (int j = 0; j < tempVideoList.size(); j++) {
                Video temp = (Video) tempVideoList.get(j);
                if (temp.getParentName().equals(key)) {
                    value.add(temp);
                    valueVideo.add(temp);
                }
            }
            // Unsorted per-kind lists, in query order, which is already newest first.
            photoMap.put(key, valuePhoto);
            videoMap.put(key, valueVideo);
            //#region 对文件之间的项进行排序
            Collections.sort(value, new Comparator<Media>() {
                @Override
                public int compare(Media o1, Media o2) {
                    // Descending by modification time: for dates 100 and 200, compare(item100,
                    // item200) returns 100, so item200 sorts first.
                    return (int) (o2.getModifiedDate() - o1.getModifiedDate());
                }
            });
            //#endregion
            if (key.equals("TINYSCOPE")) {
                // The TINYSCOPE folder's group goes to the head of mediaAllList; groups of all
                // other folders are appended in keyList order.
                mediaAllList.addAll(0, value);
            } else {
                mediaAllList.addAll(value);
            }
            mediaMap.put(key, value);
        }
    }

    /**
     * Sets up the aggregate keys. mediaMap's all entry is mediaAllList itself, and the all-photo
     * and all-video entries are copies of the temp lists. photoMap and videoMap get the raw temp
     * lists under the all key.
     */
    private void handleMapKey() {
        mediaMap.put(IApp.getResString(R.string.text_all), mediaAllList);
        ArrayList<Media> temp = new ArrayList<Media>(tempPhotoList);
        mediaMap.put(IApp.getResString(R.string.text_all_photo), temp);

        ArrayList<Media> temp0 = new ArrayList<Media>(tempVideoList);
        mediaMap.put(IApp.getResString(R.string.text_all_video), temp0);

        // If there are no photos, the loop below removes this all entry too, because text_all is
        // in keyList and its list is empty.
        photoMap.put(IApp.getResString(R.string.text_all), tempPhotoList);
        photoMap.remove(IApp.getResString(R.string.text_all_photo));
        photoMap.remove(IApp.getResString(R.string.text_all_video));
        // After this loop, every list left in photoMap has at least one item, which the photo
        // KeyItem loop depends on when it reads index 0.
        for(int i = 0; i < keyList.size(); i++) {
            List<Media> medias = photoMap.get(keyList.get(i));
            if(null == medias || medias.size() == 0)
                photoMap.remove(keyList.get(i));
        }

        // Same pruning for videos, so every list left in videoMap has at least one item.
        videoMap.put(IApp.getResString(R.string.text_all), tempVideoList);
        videoMap.remove(IApp.getResString(R.string.text_all_photo));
        videoMap.remove(IApp.getResString(R.string.text_all_video));
        for(int i = 0; i < keyList.size(); i++) {
            List<Media> medias = videoMap.get(keyList.get(i));
            if(null == medias || medias.size() == 0)
                videoMap.remove(keyList.get(i));
        }
    }

    /**
     * Builds one KeyItem per key that is present in the matching map, with the first item, which
     * is the newest within a folder, as cover.
     */
    private void prepareKeyItemList() {
        //从mediaMap里取出项并塞入
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            List<Media> mediaTemp = mediaMap.get(key);
            if (null != mediaTemp) {
                KeyItem item = null;
                // mediaMap keeps empty lists, so a fixed key such as Camera with no media still
                // gets a summary with count 0.
                if (0 < mediaTemp.size()) {
                    int count = mediaTemp.size();
                    Media first = mediaTemp.get(0);
                    String cover = first.getPath();
                    Uri coverUri = first.getUri();
                    Type coverType = first.getType();
                    item = new KeyItem(cover, coverUri, key, count, coverType);
                } else {
                    int count = 0;
                    String cover = "";
                    Uri coverUri = null;
                    Type coverType = Type.Video;
                    // Placeholder for an empty group: no cover path, null URI, Video cover type.
                    item = new KeyItem(cover, coverUri, key, count, coverType);
                }
                keyItemList.add(item);
            }
        }
        // Keys missing from photoMap were pruned as empty, so they are skipped and only folders
        // with photos get an entry.
        for (int i = 0; i < keyPhotoList.size(); i++) {
            String key = keyPhotoList.get(i);
            List<Media> mediaTemp = photoMap.get(key);
            if (null != mediaTemp) {
                int count = mediaTemp.size();
                // Safe to take index 0 because handleMapKey removed every empty list from
                // photoMap.
                Photo first = (Photo) mediaTemp.get(0);
                String cover = first.getPath();
                Uri coverUri = first.getUri();
                Type coverType = first.getType();
                KeyItem item = new KeyItem(cover, coverUri, key, count, coverType);
                keyItemPhotoList.add(item);
            }
        }
        for (int i = 0; i < keyVideoList.size(); i++) {
            String key = keyVideoList.get(i);
            List<Media> mediaTemp = videoMap.get(key);
            if (null != mediaTemp) {
                int count = mediaTemp.size();
                Video first = (Video) mediaTemp.get(0);
                String cover = first.getPath();
                Uri coverUri = first.getUri();
                Type coverType = first.getType();
                KeyItem item = new KeyItem(cover, coverUri, key, count, coverType);
                keyItemVideoList.add(item);
            }
        }
    }

    /**
     * The getters return the live cached collections, not copies, and a later loadStorageMedia
     * clears them in place.
     */
    public List<Media> getMediaAllList() {
        return mediaAllList;
    }

    /**
     * The setters replace the field reference; clearData and the loaders then work on whatever
     * list or map was passed in.
     */
    public void setMediaAllList(List<Media> mediaAllList) {
        this.mediaAllList = mediaAllList;
    }

    public Map<String, List<Media>> getMediaMap() {
        return mediaMap;
    }

    public void setMediaMap(Map<String, List<Media>> mediaMap) {
        this.mediaMap = mediaMap;
    }

    public Map<String, List<Media>> getPhotoMap() {
        return photoMap;
    }

    public void setPhotoMap(Map<String, List<Media>> photoMap) {
        this.photoMap = photoMap;
    }

    public Map<String, List<Media>> getVideoMap() {
        return videoMap;
    }

    public void setVideoMap(Map<String, List<Media>> videoMap) {
        this.videoMap = videoMap;
    }

    public List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

    public List<String> getKeyPhotoList() {
        return keyPhotoList;
    }

    public void setKeyPhotoList(List<String> keyPhotoList) {
        this.keyPhotoList = keyPhotoList;
    }

    public List<String> getKeyVideoList() {
        return keyVideoList;
    }

    public void setKeyVideoList(List<String> keyVideoList) {
        this.keyVideoList = keyVideoList;
    }

    public List<KeyItem> getKeyItemList() {
        return keyItemList;
    }

    public void setKeyItemList(List<KeyItem> keyItemList) {
        this.keyItemList = keyItemList;
    }

    public List<KeyItem> getKeyItemPhotoList() {
        return keyItemPhotoList;
    }

    public void setKeyItemPhotoList(List<KeyItem> keyItemPhotoList) {
        this.keyItemPhotoList = keyItemPhotoList;
    }

    public List<KeyItem> getKeyItemVideoList() {
        return keyItemVideoList;
    }

    public void setKeyItemVideoList(List<KeyItem> keyItemVideoList) {
        this.keyItemVideoList = keyItemVideoList;
    }

    /**
     * Summary of one folder or aggregate key: its name, item count, and the path, URI and type of
     * its cover item.
     */
    public static class KeyItem {
        private String cover;
        private Uri coverUri;
        private String key;
        private int count;
        private Type coverType;

        public KeyItem(String cover, Uri coverUri, String key, int count, Type coverType) {
            this.cover = cover;
            this.coverUri = coverUri;
            this.key = key;
            this.count = count;
            this.coverType = coverType;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public Uri getCoverUri() {
            return coverUri;
        }

        public void setCoverUri(Uri coverUri) {
            this.coverUri = coverUri;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Type getCoverType() {
            return coverType;
        }

        public void setCoverType(Type coverType) {
            this.coverType = coverType;
        }
    }

    /**
     * Media kind carried by each item and used as a KeyItem's cover type.
     */
    public enum Type {
        Photo,
        Video,
        Camera
    }

    /**
     * Both callbacks are invoked on the UI thread through runOnUiThread.
     */
    public interface StorageMediaListener {
        void onSearchMediaSuccess();
        void onSearchMediaError(String error);
    }

    /**
     * Shared fields for cached photos and videos. Subclasses set type in their constructors, and
     * isSelected starts false.
     */
    public static abstract class Media implements MultiItemEntity, Parcelable {
        protected Type type;
        protected String path;
        protected Uri uri;
        protected Long modifiedDate;
        protected String parentPath;
        protected String parentName;
        protected int selfOwned;
        protected boolean isSelected;

        /**
         * Values returned by getItemType for the multi-item adapter; Photo returns TYPE_PHOTO and
         * Video returns TYPE_VIDEO.
         */
        public static final int TYPE_PHOTO = 0;
        public static final int TYPE_VIDEO = 1;
        public static final int TYPE_CAMERA = 2;

        public Media() {

        }

        public Media(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public Long getModifiedDate() {
            return modifiedDate;
        }

        public void setModifiedDate(Long modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public String getParentPath() {
            return parentPath;
        }

        public void setParentPath(String parentPath) {
            this.parentPath = parentPath;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public int getSelfOwned() {
            return selfOwned;
        }

        public void setSelfOwned(int selfOwned) {
            this.selfOwned = selfOwned;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order must match Photo.CREATOR's reads. type and isSelected are not written; the
         * constructor restores type and sets isSelected to false.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(path);
            parcel.writeParcelable(uri, 0);
            parcel.writeLong(modifiedDate);
            parcel.writeString(parentPath);
            parcel.writeString(parentName);
            parcel.writeInt(selfOwned);
        }
    }

    /**
     * Image item whose type is always Photo and whose parcel form uses Media.writeToParcel.
     */
    public static class Photo extends Media {

        public Photo(String path, Uri uri, Long modifiedDate, String parentPath, String parentName, int selfOwned) {
            this.type = Type.Photo;
            this.path = path;
            this.uri = uri;
            this.modifiedDate = modifiedDate;
            this.parentPath = parentPath;
            this.parentName = parentName;
            this.selfOwned = selfOwned;
            this.isSelected = false;
        }

        @Override
        public int getItemType() {
            return TYPE_PHOTO;
        }

        /**
         * Reads fields in the order Media.writeToParcel wrote them: path, uri, modifiedDate,
         * parentPath, parentName, selfOwned.
         */
        public static final Creator<Photo> CREATOR = new Creator<Photo>() {
            @Override
            public Photo createFromParcel(Parcel parcel) {
                return new Photo(parcel.readString(),
                        parcel.readParcelable(Uri.class.getClassLoader()),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt());
            }

            @Override
            public Photo[] newArray(int i) {
                return new Photo[i];
            }
        };
    }

    /**
     * Video item that adds the DURATION value read from MediaStore to the shared fields.
     */
    public static class Video extends Media {
        private long duration;

        public Video(String path, Uri uri, Long modifiedDate, long duration, String parentPath, String parentName, int selfOwned) {
            this.type = Type.Video;
            this.path = path;
            this.uri = uri;
            this.modifiedDate = modifiedDate;
            this.duration = duration;
            this.parentPath = parentPath;
            this.parentName = parentName;
            this.selfOwned = selfOwned;
            this.isSelected = false;
        }

        @Override
        public int getItemType() {
            return TYPE_VIDEO;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * Writes duration right after modifiedDate, which is the position where Video.CREATOR
         * reads it back.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(path);
            parcel.writeParcelable(uri, 0);
            parcel.writeLong(modifiedDate);
            parcel.writeLong(duration);
            parcel.writeString(parentPath);
            parcel.writeString(parentName);
            parcel.writeInt(selfOwned);
        }

        /**
         * Read order must match writeToParcel exactly; swapping the two readLong calls would put
         * duration into modifiedDate.
         */
        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel parcel) {
                //path, uri, modifiedDate, duration, parentPath, parentName, selfOwned
                return new Video(parcel.readString(),
                        parcel.readParcelable(Uri.class.getClassLoader()),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt());
            }

            @Override
            public Video[] newArray(int i) {
                return new Video[i];
            }
        };
    }
}
