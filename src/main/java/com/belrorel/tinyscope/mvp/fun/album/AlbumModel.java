/*
 * Loads and deletes device media for the album, and uploads a chosen image as the user's avatar or
 * cover. Each load runs the StorageMedia singleton's loader and, on success, hands the listener
 * either the full, photo-only or video-only view of that result. Deletion branches on the API
 * level. Some paths delete files directly, while others go through the ContentResolver or
 * MediaStore delete requests and ask the user through startIntentSenderForResult when the system
 * needs consent. Every delete path ends by passing the affected paths to MediaScanner, and any
 * completion report comes from the scanner's callback.
 */
package com.belrorel.tinyscope.mvp.fun.album;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.fun.preview.PreviewContract;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.user.NUpdateAvatarBean;
import com.belrorel.tinyscope.net.models.user.NUpdateCoverBean;
import com.belrorel.tinyscope.utils.FileUtil;
import com.belrorel.tinyscope.utils.UriUtil;
import com.belrorel.tinyscope.utils.scanner.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The avatar and cover uploads come from PreviewContract.Model, since AlbumContract.Model declares
 * only loading and deletion.
 */
public class AlbumModel implements AlbumContract.Model, PreviewContract.Model {
    private static final String TAG = "AlbumModel";
    private Activity activity;
    /**
     * Created together with the activity and reused for every scan that follows a delete.
     */
    private MediaScanner scanner;

    public AlbumModel(Activity activity) {
        this.activity = activity;
        this.scanner = new MediaScanner(activity);
    }

    @Override
    public void loadMedia(AlbumContract.OnLoadMediaListener listener) {

        // Each load calls loadStorageMedia again. The three loaders differ only in which getters
        // they read, and they read the singleton only inside this success callback, after the load
        // has filled it.
        StorageMedia.getInstance().loadStorageMedia(activity, new StorageMedia.StorageMediaListener() {
            @Override
            public void onSearchMediaSuccess() {
                Map<String, List<StorageMedia.Media>> mediaMap = StorageMedia.getInstance().getMediaMap();
                List<String> mediaKeyList = StorageMedia.getInstance().getKeyList();
                List<StorageMedia.KeyItem> itemList = StorageMedia.getInstance().getKeyItemList();
                listener.onLoadMediaSuccess(mediaMap, mediaKeyList, itemList);
            }

            @Override
            public void onSearchMediaError(String error) {
                listener.onLoadMediaError(error);
            }
        });
    }

    @Override
    public void loadPhoto(AlbumContract.OnLoadMediaListener listener) {
        StorageMedia.getInstance().loadStorageMedia(activity, new StorageMedia.StorageMediaListener() {
            @Override
            public void onSearchMediaSuccess() {
                Map<String, List<StorageMedia.Media>> mediaMap = StorageMedia.getInstance().getPhotoMap();
                List<String> mediaKeyList = StorageMedia.getInstance().getKeyPhotoList();
                List<StorageMedia.KeyItem> itemList = StorageMedia.getInstance().getKeyItemPhotoList();
                listener.onLoadMediaSuccess(mediaMap, mediaKeyList, itemList);
            }

            @Override
            public void onSearchMediaError(String error) {
                listener.onLoadMediaError(error);
            }
        });
    }

    @Override
    public void loadVideo(AlbumContract.OnLoadMediaListener listener) {
        StorageMedia.getInstance().loadStorageMedia(activity, new StorageMedia.StorageMediaListener() {
            @Override
            public void onSearchMediaSuccess() {
                Map<String, List<StorageMedia.Media>> mediaMap = StorageMedia.getInstance().getVideoMap();
                List<String> mediaKeyList = StorageMedia.getInstance().getKeyVideoList();
                List<StorageMedia.KeyItem> itemList = StorageMedia.getInstance().getKeyItemVideoList();
                listener.onLoadMediaSuccess(mediaMap, mediaKeyList, itemList);
            }

            @Override
            public void onSearchMediaError(String error) {
                listener.onLoadMediaError(error);
            }
        });
    }

    @Override
    public void deleteMedia(StorageMedia.Media media, AlbumContract.OnDeleteListener listener) {

        // Android 10 and later delete by Uri through the ContentResolver; earlier releases delete
        // the file at media.getPath().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Log.e(TAG, "deleteMedia: " + media.getUri());
                int result = activity.getContentResolver().delete(
                        media.getUri(),
                        null,
                        null
                );
                Log.e(TAG, "deleteMedia success: " + result);
            } catch (SecurityException e) {
                // Only the recoverable kind carries a user action to launch; any other
                // SecurityException is logged, and the code carries on to the scan.
                if (e instanceof RecoverableSecurityException) {
                    RecoverableSecurityException e1 = (RecoverableSecurityException) e;
                    try {
                        // ask the user to grant deletion of media not owned by the app
                        activity.startIntentSenderForResult(e1.getUserAction().getActionIntent().getIntentSender(),
                                122, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "catch SecurityException: ");
                }
            }
        } else {
            FileUtil.deleteFile(media.getPath());
        }

        // Scans the path whichever branch ran, including when the delete is still waiting on the
        // user's answer.
        scanner.scanFile(media.getPath(), new MediaScanner.ScannerCallback(activity,
                false, new MediaScanner.OnScannerListener() {
            @Override
            public void onScanSuccess() {
            }

            @Override
            public void onScanError() {
                listener.onDeleteComplete();
            }
        }));

    }

    @Override
    public void deleteMediaList(List<StorageMedia.Media> deleteMediaList, AlbumContract.OnDeleteListener listener) {
        // One pass over the selection builds pathList for the final scan and sorts the Uris by
        // ownership for the Android 11 requests below.
        List<String> pathList = new ArrayList<>();
        List<Uri> selfOwnedUriList = new ArrayList<>();
        List<Uri> otherUriList = new ArrayList<>();

        for (int i = 0; i < deleteMediaList.size(); i++) {
            pathList.add(deleteMediaList.get(i).getPath());
            // A getSelfOwned() value of exactly 1 counts as owned by the app; any other value goes
            // to otherUriList.
            if (deleteMediaList.get(i).getSelfOwned() == 1) {
                selfOwnedUriList.add(deleteMediaList.get(i).getUri());
            } else {
                otherUriList.add(deleteMediaList.get(i).getUri());
            }
            // API 29 deletes each item through the ContentResolver. Every other level, including
            // 30 and up, calls FileUtil.deleteFile on the path, and 30 and up also get the batch
            // requests after the loop.
            if (Build.VERSION.SDK_INT == 29) {
                Log.e(TAG, "deleteMediaList: " + deleteMediaList.get(i).getPath()
                + ", uri:" + deleteMediaList.get(i).getUri().getPath() + ", toString:"
                + deleteMediaList.get(i).getUri().toString());
                try {
                    // The selection matches the row whose _ID equals the id parsed from the last
                    // Uri segment; for example, a Uri ending in /42 gives _ID= "42".
                    activity.getContentResolver().delete(
                            deleteMediaList.get(i).getUri(),
                            MediaStore.Images.Media._ID + "= \""
                                    + ContentUris.parseId(deleteMediaList.get(i).getUri()) + "\"",
                            null
                    );
                } catch (RecoverableSecurityException e) {
                    // Launching the consent prompt returns at once, so the loop moves on to the
                    // next item without waiting for the user's answer.
                    try {
                        activity.startIntentSenderForResult(e.getUserAction().getActionIntent().getIntentSender(),
                                122, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                FileUtil.deleteFile(deleteMediaList.get(i).getPath());
            }

        }

        // On Android 11 and later, MediaStore.createDeleteRequest returns a PendingIntent whose
        // IntentSender shows the system delete confirmation; items are removed only if the user
        // accepts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (selfOwnedUriList.size() > 0) {
                MediaStore.createDeleteRequest(activity.getContentResolver(), selfOwnedUriList);
            }
            if (otherUriList.size() > 0) {
                PendingIntent pendingIntent =
                        MediaStore.createDeleteRequest(activity.getContentResolver(), otherUriList);
                try {
                    // The outcome reaches the activity's onActivityResult with request code 122,
                    // the same code used by the recoverable-exception prompts above.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 122, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }

        // Completion is reported after either scan outcome, even while consent prompts opened
        // above may still be on screen.
        scanner.scanFiles(pathList, new MediaScanner.ScannerCallback(activity,
                false, new MediaScanner.OnScannerListener() {
            @Override
            public void onScanSuccess() {
                // The deleted files were scanned (their rows dropped): the delete is complete.
                listener.onDeleteComplete();
            }

            @Override
            public void onScanError() {
                listener.onDeleteComplete();
            }
        }));
    }

    /**
     * Resolves the gallery Uri to a File and uploads it with the current user's token. If no
     * existing file is found, nothing is sent and the listener is not called.
     */
    @Override
    public void updateAvatar(StorageMedia.Media media, OnLoadDataListener<String> listener) {
        File avatarFile = UriUtil.getImageGalleryFile(media.getUri());
        if (avatarFile != null && avatarFile.exists()) {
            RetrofitManager.getInstance().uploadAvatar(MUser.getInstance().getToken(),
                    avatarFile.getAbsolutePath(),
                    new MvpCallBack.Builder<>(listener,
                            new ComResultListener.DataCallback<NUpdateAvatarBean>() {
                        @Override
                        public void onResult(NUpdateAvatarBean nBean) {
                            // MvpCallBack.Builder also receives the listener; on success this
                            // callback passes on only the avatar field of the response data.
                            listener.onLoadDataSuccess(nBean.getData().getAvatar());
                        }
                    }).build());
        }
    }

    /**
     * Same flow as updateAvatar, but it uploads through uploadCover and returns the cover field.
     */
    @Override
    public void updateCover(StorageMedia.Media media, OnLoadDataListener<String> listener) {
        File coverFile = UriUtil.getImageGalleryFile(media.getUri());
        if (coverFile != null && coverFile.exists()) {
            RetrofitManager.getInstance().uploadCover(MUser.getInstance().getToken(),
                    coverFile.getAbsolutePath(),
                    new MvpCallBack.Builder<>(listener,
                            new ComResultListener.DataCallback<NUpdateCoverBean>() {
                                @Override
                                public void onResult(NUpdateCoverBean nBean) {
                                    listener.onLoadDataSuccess(nBean.getData().getCover());
                                }
                            }).build());
        }
    }

    @Override
    public void deleteMediaListByUri(List<Uri> deleteMediaList, AlbumContract.OnDeleteListener listener) {
        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < deleteMediaList.size(); i++) {
            // Each Uri becomes a file path for the scan, in the same order as the input list.
            pathList.add(UriUtil.getRealPathFromUri(IApp.getAppContext(), deleteMediaList.get(i)));
        }
        // Before Android 11, or with an empty list, no delete request is built and only the scan
        // below runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && deleteMediaList.size() > 0) {
            MediaStore.createDeleteRequest(activity.getContentResolver(), deleteMediaList);
        }

        scanner.scanFiles(pathList, new MediaScanner.ScannerCallback(activity,
                false, new MediaScanner.OnScannerListener() {
            @Override
            public void onScanSuccess() {
                listener.onDeleteComplete();
            }

            @Override
            public void onScanError() {
                listener.onDeleteComplete();
            }
        }));
    }
}
