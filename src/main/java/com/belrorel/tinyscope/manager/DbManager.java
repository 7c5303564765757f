/*
 * Wraps the DAO session for two kinds of local data: the logged-in user and search history. At
 * most one user is expected, and refreshUser returns the first stored row. History rows carry a
 * type, 0 for home searches and 1 for community searches. Each save checks for the keyword under
 * that type first, so a keyword is stored once per type, and the delete and clear methods look
 * rows up the same way before removing them.
 */
package com.belrorel.tinyscope.manager;

import com.belrorel.tinyscope.db.DaoResult;
import com.belrorel.tinyscope.db.DaoSession;
import com.belrorel.tinyscope.db.DaoSingleton;
import com.belrorel.tinyscope.db.HistoryDao;
import com.belrorel.tinyscope.db.UserDao;
import com.belrorel.tinyscope.models.History;
import com.belrorel.tinyscope.models.User;

import java.util.ArrayList;
import java.util.List;

public class DbManager {

    private DaoSession daoSession;

    public DbManager(){
        // Takes the session from DaoSingleton, so every DbManager shares the same database
        // session.
        daoSession = DaoSingleton.getInstance().getDaoSession();
    }

    /**
     * 获取登录用户
     */
    public User refreshUser(){
        // Returns the first loaded row, or null when the table is empty.
        List<User> list = daoSession.getUserDao().loadAll();
        if (list!=null && list.size()>0) {
            return list.get(0);
        }else{
            return null;
        }
    }

    /**
     * 保存登录用户
     */
    public void saveUserInfo(User user){
        insertOrUpdateUser(user);
    }
    /**
     * 删除登录用户
     */
    public void delUser(User user){
        UserDao userDao = daoSession.getUserDao();
        userDao.delete(user);
    }


    /**
     * 插入或更新登录用户
     */
    public void insertOrUpdateUser(User user){
        UserDao userDao = daoSession.getUserDao();
        // Matches on Uid; copying the existing row's id onto user makes insertOrReplace overwrite
        // that row. For example, saving Uid 42 again replaces its row rather than adding a second
        // one.
        List<User> userDaoList = userDao.queryBuilder().where(UserDao.Properties.Uid.eq(user.getUid())).list();
        if (userDaoList!=null && userDaoList.size()>0) {
            user.setId(userDaoList.get(0).getId());
        }
        userDao.insertOrReplace(user);
    }

    /**
     * 保存Home搜索历史
     */
    public DaoResult saveHomeSearchHistory(String keyword) {
        HistoryDao historyDao = daoSession.getHistoryDao();
        // A keyword already saved under type 0 is not inserted again and returns a failure result
        // with a message; the existing entry is left unchanged.
        History history = loadHomeSearchHistory(keyword);
        if (history == null) {
            history = new History(0,keyword);
            historyDao.insert(history);
            // The no-argument DaoResult is what this class returns on success, in contrast to the
            // (false, message) results.
            return new DaoResult();
        }else {
            return new DaoResult(false,"保存失败");
        }
    }


    /**
     * 删除Home搜索历史
     */
    public DaoResult deleteHomeSearchHistory(String keyword) {
        HistoryDao historyDao = daoSession.getHistoryDao();
        History history = loadHomeSearchHistory(keyword);
        if (history != null) {
            historyDao.delete(history);
            return new DaoResult();
        }else {
            return new DaoResult(false,"删除失败");
        }
    }

    /**
     * 清空Home搜索历史
     */
    public DaoResult clearHomeSearchHistory() {
        HistoryDao historyDao = daoSession.getHistoryDao();
        List<History> historyList = loadAllHomeSearchHistory();
        if (historyList!=null && historyList.size()>0){
            // Deletes all rows in one transaction and skips the call when there are none; the
            // result is the success value either way.
            historyDao.deleteInTx(historyList);
        }
        return new DaoResult();
    }

    /**
     * 加载Home搜索历史
     */
    public History loadHomeSearchHistory(String keyword) {
        // Sorted newest first by DateLong, so if duplicates exist, the newest one is returned.
        List<History> history = daoSession.getHistoryDao().queryBuilder()
                .where(HistoryDao.Properties.Type.eq(0))
                .where(HistoryDao.Properties.Content.eq(keyword))
                .orderDesc(HistoryDao.Properties.DateLong)
                .list();
        if (history!=null && history.size()>0) {
            return history.get(0);
        }else {
            return null;
        }
    }

    /**
     * 加载所有Home搜索历史
     */
    public List<History> loadAllHomeSearchHistory() {
        List<History> history = daoSession.getHistoryDao().queryBuilder()
                .where(HistoryDao.Properties.Type.eq(0))
                .orderDesc(HistoryDao.Properties.DateLong)
                .list();
        // Never returns null; no rows give a new empty list.
        if (history!=null && history.size()>0) {
            return history;
        }else {
            return new ArrayList<>();
        }
    }



    /**
     * 保存community搜索历史
     */
    public DaoResult saveCommunitySearchHistory(String keyword) {
        HistoryDao historyDao = daoSession.getHistoryDao();
        History history = loadCommunitySearchHistory(keyword);
        if (history == null) {
            // Same rules as the home save, but stored with type 1.
            history = new History(1,keyword);
            historyDao.insert(history);
            return new DaoResult();
        }else {
            return new DaoResult(false,"保存失败");
        }
    }


    /**
     * 删除community搜索历史
     */
    public DaoResult deleteCommunitySearchHistory(String keyword) {
        HistoryDao historyDao = daoSession.getHistoryDao();
        History history = loadCommunitySearchHistory(keyword);
        if (history != null) {
            historyDao.delete(history);
            return new DaoResult();
        }else {
            return new DaoResult(false,"删除失败");
        }
    }

    /**
     * 清空community搜索历史
     */
    public DaoResult clearCommunitySearchHistory() {
        HistoryDao historyDao = daoSession.getHistoryDao();
        List<History> historyList = loadAllCommunitySearchHistory();
        if (historyList!=null && historyList.size()>0){
            // Same rule as the home clear: one transaction, and a success result even when nothing
            // was stored.
            historyDao.deleteInTx(historyList);
        }
        return new DaoResult();
    }

    /**
     * 加载community搜索历史
     */
    public History loadCommunitySearchHistory(String keyword) {
        List<History> history = daoSession.getHistoryDao().queryBuilder()
                .where(HistoryDao.Properties.Type.eq(1))
                .where(HistoryDao.Properties.Content.eq(keyword))
                .orderDesc(HistoryDao.Properties.DateLong)
                .list();
        if (history!=null && history.size()>0) {
            return history.get(0);
        }else {
            return null;
        }
    }

    /**
     * 加载所有community搜索历史
     */
    public List<History> loadAllCommunitySearchHistory() {
        // Newest first; returns an empty list, not null, when there are no type 1 rows.
        List<History> history = daoSession.getHistoryDao().queryBuilder()
                .where(HistoryDao.Properties.Type.eq(1))
                .orderDesc(HistoryDao.Properties.DateLong)
                .list();
        if (history!=null && history.size()>0) {
            return history;
        }else {
            return new ArrayList<>();
        }
    }


}
