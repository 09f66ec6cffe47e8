/*
 * Keeps one process-wide Translation DAO in static fields and offers static helpers to insert,
 * update, query and delete Translation rows. init must run on some instance before any helper is
 * called, because it opens the database and fills the static DAO. Until then the helpers
 * dereference a null DAO. Once the DAO is set, further init calls do nothing.
 */
package com.drarevik.module_db;

import android.content.Context;

import java.util.List;

public class DbUtil {
    public void init(Context context){
        if (mTranslationDao == null) {
            initDatabase(context);
            mTranslationDao = DbUtil.getDatabase().getTranslationDao();
        }
    }

    private void initDatabase(Context context) {
        // 使用支持数据迁移的 OpenHelper 打开 "mola.db"
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "mola.db", null);
        // Asking for a writable database is what makes the helper create the tables or run the
        // onUpgrade migration when the stored schema version differs.
        DaoMaster mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        mDataSession = mDaoMaster.newSession();
    }

    private static DaoSession mDataSession;

    private static TranslationDao mTranslationDao;

    /**
     * 获取数据库会话
     */
    public static DaoSession getDatabase() {
        return mDataSession;
    }

    /**
     * 插入一条数据
     */
    public static void insertTranslation(Translation translation) {
        // Conflicts are decided by the _id primary key, because KEY has no unique constraint. A
        // Translation with a null id therefore adds a new row even when its key already exists.
        mTranslationDao.insertOrReplace(translation);
    }

    /**
     * 修改数据
     */
    public static void updateTranslation(Translation translation) {
        mTranslationDao.update(translation);
    }

    /**
     * 查询所有数据
     */
    public static List<Translation> getAllTranslations() {
        return mTranslationDao.loadAll();
    }

    /**
     * 按key查询单条数据
     */
    public static Translation queryTranslationByKey(String key) {
        // unique() returns null when no row matches and throws greenDAO's DaoException when more
        // than one row has this key.
        return mTranslationDao
                .queryBuilder()
                .where(TranslationDao.Properties.Key.eq(key))
                .unique();
    }

    /**
     * 查询数据列表byKey
     */
    public static List<Translation> queryTranslationsByKey(String key) {
        return mTranslationDao
                .queryBuilder()
                .where(TranslationDao.Properties.Key.eq(key))
                .list();
    }

    /**
     * 删除所有数据
     */
    public static void deleteAllTranslations() {
        mTranslationDao.deleteAll();
    }

    /**
     * 删除指定数据
     */
    public static void deleteTranslation(Translation translation) {
        mTranslationDao.delete(translation);
    }
}
