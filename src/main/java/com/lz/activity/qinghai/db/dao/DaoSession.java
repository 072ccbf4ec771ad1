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

import java.util.Map;

/**
 * Holds one DAO per table, each with its own config copy, and maps entity classes to their DAOs.
 */
public class DaoSession extends a.a.a.c_2 {

	private final a.a.a.b.a_2 scienceInfoChannelScope;
	private final a.a.a.b.a_2 qingChannelNewsScope;
	private final a.a.a.b.a_2 scienceDynamicScope;
	private final a.a.a.b.a_2 qingHaiFavouriteScope;
	private final a.a.a.b.a_2 beautyImagesScope;
	private final a.a.a.b.a_2 answerCategoryScope;
	private final a.a.a.b.a_2 answerQuestionScope;
	private final a.a.a.b.a_2 answerBeanScope;
	private final a.a.a.b.a_2 communityAreaTreeScope;
	private final a.a.a.b.a_2 communityNoticeScope;
	private final a.a.a.b.a_2 communityServiceCmsScope;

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
	 * The config map must hold an entry for every DAO class registered in DaoMaster, or the lookup
	 * below throws.
	 */
	public DaoSession(SQLiteDatabase db, a.a.a.a.d identityScopeType, Map daoConfigMap) {
		super(db);

		// Each config is copied before the identity scope is set, so sessions do not share scope
		// state through the map's config.
		scienceInfoChannelScope = ((a.a.a.b.a_2) daoConfigMap.get(ScienceInfoChannelDao.class)).a();
		scienceInfoChannelScope.a(identityScopeType);
		qingChannelNewsScope = ((a.a.a.b.a_2) daoConfigMap.get(QingChannelNewsDao.class)).a();
		qingChannelNewsScope.a(identityScopeType);
		scienceDynamicScope = ((a.a.a.b.a_2) daoConfigMap.get(ScienceDyanmicDao.class)).a();
		scienceDynamicScope.a(identityScopeType);
		qingHaiFavouriteScope = ((a.a.a.b.a_2) daoConfigMap.get(QingHaiFavouriteDao.class)).a();
		qingHaiFavouriteScope.a(identityScopeType);
		beautyImagesScope = ((a.a.a.b.a_2) daoConfigMap.get(QingHaiBeautyImagesDao.class)).a();
		beautyImagesScope.a(identityScopeType);
		answerCategoryScope = ((a.a.a.b.a_2) daoConfigMap.get(AnswerCategoryDao.class)).a();
		answerCategoryScope.a(identityScopeType);
		answerQuestionScope = ((a.a.a.b.a_2) daoConfigMap.get(AnswerQuestionDao.class)).a();
		answerQuestionScope.a(identityScopeType);
		answerBeanScope = ((a.a.a.b.a_2) daoConfigMap.get(AnswerBeanDao.class)).a();
		answerBeanScope.a(identityScopeType);
		communityAreaTreeScope = ((a.a.a.b.a_2) daoConfigMap.get(CommunityareaTreeDao.class)).a();
		communityAreaTreeScope.a(identityScopeType);
		communityNoticeScope = ((a.a.a.b.a_2) daoConfigMap.get(CommunityNoticeDao.class)).a();
		communityNoticeScope.a(identityScopeType);
		communityServiceCmsScope = ((a.a.a.b.a_2) daoConfigMap.get(CommunityServiceCmsDao.class)).a();
		communityServiceCmsScope.a(identityScopeType);

		// DAOs are created only after all scopes are set up, since each takes its scope-configured
		// config.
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

		a(ScienceInfoChannel.class, scienceInfoChannelDao);
		a(QingChannelNews.class, qingChannelNewsDao);
		a(ScienceDyanmic.class, scienceDynamicDao);
		a(QingHaiFavourite.class, qingHaiFavouriteDao);
		// Images DAO is registered under IdLabelPair, so lookups by that entity class reach this
		// DAO.
		a(IdLabelPair.class, beautyImagesDao);

		a(AnswerCategory.class, answerCategoryDao);
		a(AnswerQuestion.class, answerQuestionDao);
		a(AnswerBean.class, answerBeanDao);

		a(CommunityareaTree.class, communityAreaTreeDao);
		a(CommunityNotice.class, communityNoticeDao);
		a(CommunityServiceCms.class, communityServiceCmsDao);

	}
	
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
