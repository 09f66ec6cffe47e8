/*
 * Holds the greenDAO session for the Translation table. The constructor copies that DAO's config,
 * gives the copy an identity scope of the requested type, builds the TranslationDao on it and
 * registers it. Session-level calls then route Translation entities to that DAO.
 */
package com.drarevik.module_db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig translationDaoConfig;

    private final TranslationDao translationDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache separate from other sessions built from the
        // same config map.
        translationDaoConfig = daoConfigMap.get(TranslationDao.class).clone();
        translationDaoConfig.initIdentityScope(type);

        translationDao = new TranslationDao(translationDaoConfig, this);

        registerDao(Translation.class, translationDao);
    }

    public void clear() {
        // Only the identity cache is emptied and database rows are untouched, so later loads build
        // new entity objects from stored data.
        translationDaoConfig.clearIdentityScope();
    }

    public TranslationDao getTranslationDao() {
        return translationDao;
    }

}
