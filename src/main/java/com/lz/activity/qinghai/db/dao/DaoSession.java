/*
 * Builds one instance of each of the eleven DAOs for a single session and exposes them through
 * getters. For each DAO class the constructor takes the DaoConfig that DaoMaster registered and
 * clones it. It then initialises the clone's identity scope with the requested type and constructs
 * the DAO on that clone, with this session as owner. Finally each DAO is registered under its
 * entity class, so the generic AbstractDaoSession calls can find it by entity type.
 */
package com.lz.activity.qinghai.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.lz.activity.qinghai.db.bean.AnswerBean;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.db.bean.CommunityNotice;
import com.lz.activity.qinghai.db.bean.CommunityServiceCms;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.db.bean.QingChannelNews;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;
import com.lz.activity.qinghai.db.bean.ScienceDyanmic;
import com.lz.activity.qinghai.db.bean.ScienceInfoChannel;
import com.lz.activity.qinghai.db.bean.IdLabelPair;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

	/**
	 * Per-session copies of the registered configs; each is cloned from daoConfigMap so its
	 * identity scope belongs to this session only.
	 */
	private final DaoConfig scienceInfoChannelScope;
	private final DaoConfig qingChannelNewsScope;
	private final DaoConfig scienceDynamicScope;
	private final DaoConfig qingHaiFavouriteScope;
	private final DaoConfig beautyImagesScope;
	private final DaoConfig answerCategoryScope;
	private final DaoConfig answerQuestionScope;
	private final DaoConfig answerBeanScope;
	private final DaoConfig communityAreaTreeScope;
	private final DaoConfig communityNoticeScope;
	private final DaoConfig communityServiceCmsScope;

	private final ScienceInfoChannelDao scienceInfoChannelDao;
	private final QingChannelNewsDao qingChannelNewsDao;
	private final ScienceDyanmicDao scienceDynamicDao;
	private final QingHaiFavouriteDao qingHaiFavouriteDao;
	private final QingHaiBeautyImagesDao beautyImagesDao;
	private final AnswerCategoryDao answerCategoryDao;
	private final AnswerQuestionDao answerQuestionDao;
	private final AnswerBeanDao answerBeanDao;
	private final CommunityareaTreeDao communityAreaTreeDao;
	private final CommunityNoticeDao communityNoticeDao;
	private final CommunityServiceCmsDao communityServiceCmsDao;

	/**
	 * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
	 * provides; a missing entry makes the cast-and-clone throw NullPointerException.
	 */
	public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map daoConfigMap) {
		super(db);

		// Cloning before initIdentityScope leaves the template config in DaoMaster untouched, so
		// sessions created with different scope types do not share caches.
		scienceInfoChannelScope = ((DaoConfig) daoConfigMap.get(ScienceInfoChannelDao.class)).clone();
		scienceInfoChannelScope.initIdentityScope(identityScopeType);
		qingChannelNewsScope = ((DaoConfig) daoConfigMap.get(QingChannelNewsDao.class)).clone();
		qingChannelNewsScope.initIdentityScope(identityScopeType);
		scienceDynamicScope = ((DaoConfig) daoConfigMap.get(ScienceDyanmicDao.class)).clone();
		scienceDynamicScope.initIdentityScope(identityScopeType);
		qingHaiFavouriteScope = ((DaoConfig) daoConfigMap.get(QingHaiFavouriteDao.class)).clone();
		qingHaiFavouriteScope.initIdentityScope(identityScopeType);
		beautyImagesScope = ((DaoConfig) daoConfigMap.get(QingHaiBeautyImagesDao.class)).clone();
		beautyImagesScope.initIdentityScope(identityScopeType);
		answerCategoryScope = ((DaoConfig) daoConfigMap.get(AnswerCategoryDao.class)).clone();
		answerCategoryScope.initIdentityScope(identityScopeType);
		answerQuestionScope = ((DaoConfig) daoConfigMap.get(AnswerQuestionDao.class)).clone();
		answerQuestionScope.initIdentityScope(identityScopeType);
		answerBeanScope = ((DaoConfig) daoConfigMap.get(AnswerBeanDao.class)).clone();
		answerBeanScope.initIdentityScope(identityScopeType);
		communityAreaTreeScope = ((DaoConfig) daoConfigMap.get(CommunityareaTreeDao.class)).clone();
		communityAreaTreeScope.initIdentityScope(identityScopeType);
		communityNoticeScope = ((DaoConfig) daoConfigMap.get(CommunityNoticeDao.class)).clone();
		communityNoticeScope.initIdentityScope(identityScopeType);
		communityServiceCmsScope = ((DaoConfig) daoConfigMap.get(CommunityServiceCmsDao.class)).clone();
		communityServiceCmsScope.initIdentityScope(identityScopeType);

		// Each DAO receives its own cloned config and this session, tying its cache to this
		// session.
		scienceInfoChannelDao = new ScienceInfoChannelDao(scienceInfoChannelScope, this);
		qingChannelNewsDao = new QingChannelNewsDao(qingChannelNewsScope, this);
		scienceDynamicDao = new ScienceDyanmicDao(scienceDynamicScope, this);
		qingHaiFavouriteDao = new QingHaiFavouriteDao(qingHaiFavouriteScope, this);
		beautyImagesDao = new QingHaiBeautyImagesDao(beautyImagesScope, this);
		answerCategoryDao = new AnswerCategoryDao(answerCategoryScope, this);
		answerQuestionDao = new AnswerQuestionDao(answerQuestionScope, this);
		answerBeanDao = new AnswerBeanDao(answerBeanScope, this);
		communityAreaTreeDao = new CommunityareaTreeDao(communityAreaTreeScope, this);
		communityNoticeDao = new CommunityNoticeDao(communityNoticeScope, this);
		communityServiceCmsDao = new CommunityServiceCmsDao(communityServiceCmsScope, this);

		// Keying by entity class lets AbstractDaoSession's generic insert, update, delete and load
		// calls dispatch to the matching DAO.
		registerDao(ScienceInfoChannel.class, scienceInfoChannelDao);
		registerDao(QingChannelNews.class, qingChannelNewsDao);
		registerDao(ScienceDyanmic.class, scienceDynamicDao);
		registerDao(QingHaiFavourite.class, qingHaiFavouriteDao);
		// QingHaiBeautyImagesDao is registered under IdLabelPair, so generic session calls given
		// an IdLabelPair entity are routed to this DAO.
		registerDao(IdLabelPair.class, beautyImagesDao);

		registerDao(AnswerCategory.class, answerCategoryDao);
		registerDao(AnswerQuestion.class, answerQuestionDao);
		registerDao(AnswerBean.class, answerBeanDao);

		registerDao(CommunityareaTree.class, communityAreaTreeDao);
		registerDao(CommunityNotice.class, communityNoticeDao);
		registerDao(CommunityServiceCms.class, communityServiceCmsDao);

	}
	
	/**
	 * Getters hand out this session's single DAO instances, so all callers of one session share
	 * each table's identity scope.
	 */
	public ScienceInfoChannelDao getScienceInfoChannelDao() {
		return scienceInfoChannelDao;
	}
	public QingChannelNewsDao getQingChannelNewsDao() {
		return qingChannelNewsDao;
	}
	public ScienceDyanmicDao getScienceDynamicDao() {
		return scienceDynamicDao;
	}
	
	public QingHaiFavouriteDao getQingHaiFavouriteDao() {
		return qingHaiFavouriteDao;
	}

	public QingHaiBeautyImagesDao getBeautyImagesDao() {
		return beautyImagesDao;
	}
	
	public AnswerCategoryDao getAnswerCategoryDao() {
		return answerCategoryDao;
	}

	public AnswerQuestionDao getAnswerQuestionDao() {
		return answerQuestionDao;
	}

	public AnswerBeanDao getAnswerBeanDao() {
		return answerBeanDao;
	}

	public CommunityareaTreeDao getCommunityAreaTreeDao() {
		return communityAreaTreeDao;
	}
	public CommunityNoticeDao getCommunityNoticeDao() {
		return communityNoticeDao;
	}

	public CommunityServiceCmsDao getCommunityServiceCmsDao() {
		return communityServiceCmsDao;
	}
}
