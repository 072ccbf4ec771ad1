package com.lz.activity.qinghai.db.dao;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.lz.activity.qinghai.db.bean.AnswerBean;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.db.bean.QingChannelNews;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;

import de.greenrobot.dao.query.WhereCondition;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's database "qhai_db", opened as ApplicationQinghai opens it, through the DAOs its managers call. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private SQLiteDatabase db;
    private DaoMaster master;
    private DaoSession session;

    @Before
    public void open() {
        db = new UpgradeOpenHelper(RuntimeEnvironment.getApplication(), "qhai_db", null).getWritableDatabase();
        master = new DaoMaster(db);
        session = master.newSession();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void answersOfAStoredQuestionAreReadThroughTheQuestion() {
        AnswerQuestion question = new AnswerQuestion("text", "title", "created", "updated", "", 0, "category", "7", 2, "q1");
        for (String[] a : new String[][] {{"a2", "2014-02"}, {"a1", "2014-01"}}) {
            AnswerBean answer = new AnswerBean("content " + a[0], "created", a[1], "expert", "type", 2, a[0], null);
            answer.setQuestion(question);
            session.getAnswerBeanDao().insertOrReplace(answer);
        }
        session.getAnswerQuestionDao().insertOrReplace(question);
        question.setTitle("new text");
        session.getAnswerQuestionDao().update(question);

        AnswerQuestion read = master.newSession().getAnswerQuestionDao().load("q1");
        assertEquals("new text", read.getTitle());
        List<AnswerBean> answers = read.getAnswers();
        assertEquals(2, answers.size());
        assertEquals("a1", answers.get(0).getCreatedAt());
        assertEquals("content a2", answers.get(1).getAnswerId());
    }

    @Test
    public void favouriteIsFoundByItsItemAndRemovedByItsKey() {
        QingHaiFavourite favourite = new QingHaiFavourite(null, 0L, 42L, "title", "summary", new Date(1000), 1,
                "image", "url", "source", "author", "page");
        QingHaiFavouriteDao dao = session.getQingHaiFavouriteDao();
        dao.insertOrReplace(favourite);

        List<QingHaiFavourite> found = master.newSession().getQingHaiFavouriteDao().queryBuilder()
                .where(new WhereCondition.StringCondition("CONCRETE_ID=42")).list();
        assertEquals(1, found.size());
        assertEquals(new Date(1000), found.get(0).getCreateTime());
        assertEquals("page", found.get(0).getExtra());
        dao.deleteByKey(found.get(0).getId());
        assertEquals(0, dao.queryBuilder().where(QingHaiFavouriteDao.Properties.concreteId.eq(42L)).list().size());
    }

    @Test
    public void channelNewsAreListedForTheirChannelNewestFirstAndReplacedWhenSavedAgain() {
        QingChannelNewsDao dao = session.getQingChannelNewsDao();
        dao.insertOrReplace(new QingChannelNews(1L, "old", "", "", "2014-01-01", "", "url1", 7L));
        dao.insertOrReplace(new QingChannelNews(2L, "other channel", "", "", "2014-02-01", "", "url2", 8L));
        dao.insertOrReplace(new QingChannelNews(3L, "new", "", "", "2014-03-01", "", "url3", 7L));
        dao.insertOrReplace(new QingChannelNews(1L, "old, again", "", "", "2014-01-01", "", "url1", 7L));

        List<QingChannelNews> news = master.newSession().getQingChannelNewsDao().queryBuilder()
                .where(QingChannelNewsDao.Properties.channelId.eq(7L)).limit(25)
                .orderDesc(QingChannelNewsDao.Properties.time).list();
        assertEquals(2, news.size());
        assertEquals("new", news.get(0).getTitle());
        assertEquals("old, again", news.get(1).getTitle());
    }

    @Test
    public void areaTreeKeepsItsTopLevelAndTheSubscribedCommunities() {
        CommunityareaTreeDao dao = session.getCommunityAreaTreeDao();
        dao.insertOrReplace(new CommunityareaTree(null, "630000", "qh", "0", "1", "Province", null, null, false));
        dao.insertOrReplace(new CommunityareaTree(null, "630100", "xn", "630000", "2", "City", null, null, false));
        CommunityareaTree community = new CommunityareaTree(null, "c1", "c", "630100", "3", "Community", null, null, false);
        dao.insertOrReplace(community);

        List<CommunityareaTree> top = dao.queryBuilder()
                .where(new WhereCondition.StringCondition("level in (select min(level) from communityarea_tree)")).list();
        assertEquals(1, top.size());
        assertEquals("630000", top.get(0).getCommunityId());

        community.setEnabled(true);
        dao.update(community);
        List<CommunityareaTree> subscribed = master.newSession().getCommunityAreaTreeDao().queryBuilder()
                .where(CommunityareaTreeDao.Properties.isSub.eq(Boolean.TRUE)).list();
        assertEquals(1, subscribed.size());
        assertEquals("c1", subscribed.get(0).getCommunityId());
        community.setEnabled(false);
        dao.update(community);
        assertEquals(0, dao.queryBuilder().where(CommunityareaTreeDao.Properties.isSub.eq(Boolean.TRUE)).list().size());
    }
}
