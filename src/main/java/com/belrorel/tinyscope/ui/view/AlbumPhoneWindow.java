/*
 * Shows a list of StorageMedia key items in a popup window and reports which one the user taps.
 * The constructor finds the RecyclerView inside the given content view. It fills that view through
 * WindowAlbumPhoneRvAdapter with a vertical linear layout. Each item click goes to the listener
 * with the tapped position and that item's key.
 */
package com.belrorel.tinyscope.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.WindowAlbumPhoneRvAdapter;
import com.belrorel.tinyscope.models.singleton.StorageMedia;

import java.util.List;

public class AlbumPhoneWindow extends PopupWindow {
    private Context context;
    private List<StorageMedia.KeyItem> keyItemList;
    private RecyclerView recyclerView;
    private OnItemSelectListener listener;


    public interface OnItemSelectListener{
        void onWindowItemSelected(int position,String key);
    }

    public AlbumPhoneWindow(View contentView, int width, int height,
                            Context context, List<StorageMedia.KeyItem> keyItemList,OnItemSelectListener listener) {
        super(contentView, width, height);
        this.context = context;
        this.keyItemList = keyItemList;
        this.listener = listener;

        // The content view must contain rv_list_window_album_phone, and initRecyclerView relies on
        // recyclerView being set here first.
        recyclerView = contentView.findViewById(R.id.rv_list_window_album_phone);
        initRecyclerView();
    }


    private void initRecyclerView(){
        WindowAlbumPhoneRvAdapter adapter = new WindowAlbumPhoneRvAdapter(R.layout.item_rv_window_album_phone,keyItemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The key is read from the same list that was handed to the adapter, so the clicked
            // position picks the tapped entry; listener must be non-null by the time of a click.
            listener.onWindowItemSelected(position,keyItemList.get(position).getKey());
        });
    }
}
