/*
 * Shows StorageMedia key items as a list in a popup window and passes the tapped item's position
 * and key to the listener. The constructor finds the RecyclerView in the content view, gives it a
 * vertical linear layout and binds a WindowAlbumRvAdapter built on keyItemList. The adapter is
 * kept in a field so refresh can redraw the list later.
 */
package com.belrorel.tinyscope.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.WindowAlbumRvAdapter;
import com.belrorel.tinyscope.models.singleton.StorageMedia;

import java.util.List;

public class AlbumWindow extends PopupWindow {

    /**
     * 选中列表项时的回调接口。
     * */
    public interface OnItemSelectListener{
        void onWindowItemSelected(int position,String key);
    }

    private Context context;
    private List<StorageMedia.KeyItem> keyItemList;
    private RecyclerView recyclerView;
    private OnItemSelectListener listener;
    /**
     * Kept after initRecyclerView so refresh can notify it; it is null until the constructor has
     * run.
     */
    private WindowAlbumRvAdapter adapter;

    public AlbumWindow(View contentView, int width, int height, Context context,
                       List<StorageMedia.KeyItem> keyItemList, OnItemSelectListener listener) {
        super(contentView, width, height);
        this.context = context;
        this.keyItemList = keyItemList;
        this.listener = listener;

        // The content view's layout must provide a view with the id rv_list_window_album_phone.
        recyclerView = contentView.findViewById(R.id.rv_list_window_album_phone);
        initRecyclerView();
    }


    private void initRecyclerView(){
        adapter = new WindowAlbumRvAdapter(R.layout.item_rv_window_album,keyItemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> listener.onWindowItemSelected(position,keyItemList.get(position).getKey()));
    }

    /**
     * Takes no new data, so it only shows changes already made to the items the adapter holds.
     */
    public void refresh(){
        adapter.notifyDataSetChanged();
    }
}
