/*
 * Builds the greenDAO session for its single entity, AnswerResultBean: the constructor clones that
 * DAO's config, sets its identity scope, creates the DAO and registers it.
 */
package com.rallabex.red.db;

import com.rallabex.red.bean.AnswerResultBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig answerResultBeanDaoConfig;

    private final AnswerResultBeanDao answerResultBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for AnswerResultBeanDao, or get returns null and the
        // clone throws; cloning keeps this session's identity scope apart from other sessions.
        answerResultBeanDaoConfig = daoConfigMap.get(AnswerResultBeanDao.class).clone();
        answerResultBeanDaoConfig.initIdentityScope(type);

        answerResultBeanDao = new AnswerResultBeanDao(answerResultBeanDaoConfig, this);

        registerDao(AnswerResultBean.class, answerResultBeanDao);
    }
    
    public void clear() {
        answerResultBeanDaoConfig.clearIdentityScope();
    }

    public AnswerResultBeanDao getAnswerResultBeanDao() {
        return answerResultBeanDao;
    }

}
