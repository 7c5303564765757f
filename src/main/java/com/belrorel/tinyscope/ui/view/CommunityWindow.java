/*
 * A popup that offers the community pages other than the current one as two text choices and
 * reports the one picked. The constructor builds three page groups, Default, Follower and
 * Selection, taking their names from CommunityContract. It then fills the two texts with the names
 * of the groups that are not current. A tap, or changeToSelection, makes that group current,
 * refreshes the texts and passes the group to the listener. A tap also dismisses the popup.
 */
package com.belrorel.tinyscope.ui.view;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;

import java.util.ArrayList;
import java.util.List;

public class CommunityWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Static, so every instance shares it and each constructor rebuilds it.
     */
    private static List<CommunityContract.PageGroup> pageGroupList;

    private TextView text1;
    private TextView text2;
    private CommunityContract.CommunityPage currentPage;
    private OnItemClickListener listener;

    public CommunityWindow(View contentView, int width, int height, CommunityContract.CommunityPage defaultPage, OnItemClickListener listener) {
        super(contentView, width, height);
        this.currentPage = defaultPage;
        this.listener = listener;

        // The order fixes the indices used elsewhere: 0 is Default, the fallback in
        // findPageGroupByName, and 2 is Selection, read by changeToSelection.
        pageGroupList = new ArrayList<>();
        pageGroupList.add(new CommunityContract.PageGroup(0, CommunityContract.CommunityPage.Default,CommunityContract.PageGroup.getCommunityPageNames()[0]));
        pageGroupList.add(new CommunityContract.PageGroup(1, CommunityContract.CommunityPage.Follower,CommunityContract.PageGroup.getCommunityPageNames()[1]));
        pageGroupList.add(new CommunityContract.PageGroup(2, CommunityContract.CommunityPage.Selection,CommunityContract.PageGroup.getCommunityPageNames()[2]));
        changeText();

        //点击事件。
        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
    }


    /**
     * 改成精选。
     * */
    public void changeToSelection(){
        // Unlike a tap, this does not dismiss the popup.
        CommunityContract.PageGroup pageGroup = pageGroupList.get(2);
        currentPage = pageGroup.getPage();
        changeText();
        listener.onItemClick(pageGroup);
    }


    /**
     * 用当前页以外的分组名称更新两个文本。
     * */
    private void changeText(){
        // index counts the groups that are not current and fills text1 then text2 in list order,
        // e.g. current Follower gives Default then Selection; any match past the second is
        // ignored.
        int index = 0;
        for(int i = 0;i < pageGroupList.size();i++){
            CommunityContract.PageGroup pageGroup = pageGroupList.get(i);
            if(pageGroup.getPage() != currentPage){
                if(index == 0){
                    text1.setText(pageGroup.getName());
                }
                else if(index == 1){
                    text2.setText(pageGroup.getName());
                }
                index++;
            }
        }
    }


    /**
     * 根据名称找分组，找不到时返回第一个分组。
     * */
    private CommunityContract.PageGroup findPageGroupByName(String name){
        for(int i = 0;i < pageGroupList.size();i++){
            CommunityContract.PageGroup pageGroup = pageGroupList.get(i);
            // Matches on the displayed name, so two groups sharing a name resolve to the earlier
            // one.
            if(pageGroup.getName().equals(name))
                return pageGroup;
        }
        return pageGroupList.get(0);
    }


    /**
     * item点击的时候触发的接口。
     * */
    public interface OnItemClickListener{
        void onItemClick(CommunityContract.PageGroup pageGroup);
    }


    /**
     * 点击分组文本时切换到对应的页面。
     * */
    private void itemClick(TextView text){
        // The group is recovered from the tapped text's label, so the texts must show exactly the
        // names that changeText set.
        CommunityContract.PageGroup pageGroup = findPageGroupByName(text.getText().toString());
        currentPage = pageGroup.getPage();
        changeText();
        listener.onItemClick(pageGroup);
    }


    @Override
    public void onClick(View v) {
        // A click on either text switches to its group and closes the popup.
        itemClick((TextView) v);
        this.dismiss();
    }
}
