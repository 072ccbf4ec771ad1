/*
 * Checks what the app's database managers store and hand back, going through each manager's
 * getInstance and the DAO session from ApplicationQinghai. A save whose key is new returns a
 * positive value. A save whose key is already stored returns 0 and replaces the row. Lists,
 * lookups and toggles are then checked against what was saved. One test reloads a question through
 * a new DAO session, so it sees the rows as written rather than objects a session already holds.
 */
package com.lz.activity.qinghai.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lz.activity.qinghai.ApplicationQinghai;
import com.lz.activity.qinghai.db.bean.AnswerBean;
import com.lz.activity.qinghai.db.bean.AnswerCategory;
import com.lz.activity.qinghai.db.bean.AnswerQuestion;
import com.lz.activity.qinghai.db.bean.CommunityareaTree;
import com.lz.activity.qinghai.db.bean.QingChannelNews;
import com.lz.activity.qinghai.db.bean.QingHaiFavourite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's database "qhai_db" through the managers the app calls. Their static instances keep the
 * session of the first application for the whole run, as in one process, so each test uses its own
 * keys or clears what the app itself clears.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds question "q9" in category "c9" whose answers are added as a2 then a1, so a read-back
     * that lists a1 first shows the stored order is not the insertion order.
     */
    static AnswerQuestion question(String title) {
        AnswerQuestion question = new AnswerQuestion(title, "", "", "2014-01", "", 0, "", "c9", 2, "q9");
        List<AnswerBean> answers = new ArrayList<AnswerBean>();
        for (String id : new String[] {"a2", "a1"})
            answers.add(new AnswerBean("text " + id, "", "2014-0" + id.charAt(1), "expert", "", 2, id, null));
        question.setAnswers(answers);
        return question;
    }

    @Test
    public void questionIsStoredWithItsAnswersListedAndReadBack() {
        AnswerQuestionManager questions = AnswerQuestionManager.getInstance(app);
        assertTrue(questions.save(question("old title")) > 0);
        // Same key "q9" again: the title is overwritten and the list below still holds one
        // question.
        assertEquals(0, questions.save(question("new title"))); // fetched again: updated, not doubled
        List<AnswerQuestion> listed = questions.queryByCategoryId(10, "c9");
        assertEquals(1, listed.size());
        assertEquals("new title", listed.get(0).getTitle());

        // as the next start reads it: a session that caches nothing yet
        AnswerQuestion read = ApplicationQinghai.getAppDaoMaster(app).newSession().getAnswerQuestionDao().load("q9");
        assertEquals("new title", read.getTitle());
        List<AnswerBean> answers = read.getAnswers();
        assertEquals(2, answers.size());
        assertEquals("a1", answers.get(0).getAnswerId());
        assertEquals("text a2", answers.get(1).getContent());
    }

    @Test
    public void categoryFetchedAgainIsUpdatedNotDoubled() {
        AnswerCategoryManager categories = AnswerCategoryManager.getInstance(app);
        // Other tests may already have stored categories in the shared session, so the count is
        // taken first and the new one is expected at index before, after them.
        int before = categories.getAll().size();
        assertTrue(categories.save(new AnswerCategory(null, "old name", "", "", 1, "c90")) > 0);
        assertEquals(0, categories.save(new AnswerCategory(null, "new name", "", "", 1, "c90")));
        List<AnswerCategory> all = categories.getAll();
        assertEquals(before + 1, all.size());
        assertEquals("new name", all.get(before).getName());
    }

    @Test
    public void favouriteIsAddedFoundAndRemoved() {
        QingHaiFavouriteManager favourites = QingHaiFavouriteManager.getInstance(app);
        // Keyed by the concrete id 9042; the title, date and URL are only there to be stored.
        QingHaiFavourite page = new QingHaiFavourite(null, 0L, 9042L, "title", "", new Date(1000), 1, "", "url", "", "", "");
        assertTrue(favourites.toggleFavourite(page) > 0);
        // Carries nothing but the same concrete id, yet is enough to find and test the stored
        // favourite, so lookups match on that id alone.
        QingHaiFavourite reopened = new QingHaiFavourite(null, 0L, 9042L, null, null, null, null, null, null, null, null, null);
        QingHaiFavourite saved = favourites.findByConcreteId(reopened);
        assertEquals("url", saved.getUrl());
        assertTrue(favourites.isFavourite(reopened));
        favourites.deleteById(saved.getId());
        assertNull(favourites.findByConcreteId(reopened));

        // Stores the page again, so the toggle below finds it and removes it, returning 0.
        favourites.toggleFavourite(page);
        assertEquals(0, favourites.toggleFavourite(reopened)); // toggled while stored: removed
        assertFalse(favourites.isFavourite(page));
    }

    @Test
    public void channelNewsAreListedForTheirChannelNewestFirst() {
        QingChannelNewsManager manager = QingChannelNewsManager.getInstance(app);
        // Three records for channel 99 and one for channel 98; re-saving 9001 replaces its title
        // instead of adding a fourth row for channel 99.
        manager.save(new QingChannelNews(9001L, "old", "", "", "2014-01-01", "", "", 99L));
        manager.save(new QingChannelNews(9002L, "other channel", "", "", "2014-02-01", "", "", 98L));
        manager.save(new QingChannelNews(9003L, "new", "", "", "2014-03-01", "", "", 99L));
        manager.save(new QingChannelNews(9001L, "old, again", "", "", "2014-01-01", "", "", 99L));
        List<String> titles = new ArrayList<String>();
        // The map holds the channel's list under "newChannelNewsSet"; expected order is 2014-03
        // before 2014-01, newest first, with channel 98 left out.
        for (Object news : (List) manager.getNewsMap(99L).get("newChannelNewsSet"))
            titles.add(((QingChannelNews) news).getTitle());
        assertEquals(Arrays.asList("new", "old, again"), titles);
    }

    @Test
    public void areaTreeKeepsItsTopLevelAndTheSubscribedCommunities() {
        CommunityareaTreeManager areas = CommunityareaTreeManager.getInstance(app);
        areas.deleteAll(); // as the tree parser does before it stores a fetched tree
        // Parent "0" marks the top level, which queryByLevel(null) returns below; the other two
        // each name the previous code as parent.
        areas.save(new CommunityareaTree(null, "630000", "qh", "0", "1", "Province", null, null, false));
        areas.save(new CommunityareaTree(null, "630100", "xn", "630000", "2", "City", null, null, false));
        areas.save(new CommunityareaTree(null, "c1", "c", "630100", "3", "Community", null, null, false));
        // Same code "c1" again returns 0 and renames the row, so the tree still holds three.
        assertEquals(0, areas.save(new CommunityareaTree(null, "c1", "c", "630100", "3", "Renamed", null, null, false)));
        assertEquals(3, areas.getAll().size());

        List<CommunityareaTree> top = areas.queryByLevel((String) null);
        assertEquals(1, top.size());
        assertEquals("630000", top.get(0).getCommunityId());
        // A parent's code returns its children, here only "c1", carrying the newer full name.
        CommunityareaTree community = (CommunityareaTree) areas.queryByLevel("630100").get(0);
        assertEquals("Renamed", community.getFullName());

        // The first toggle marks the community as checked and the second unmarks it, leaving
        // getChecked empty.
        areas.toggleChecked(community);
        assertEquals("c1", ((CommunityareaTree) areas.getChecked().get(0)).getCommunityId());
        areas.toggleChecked(community);
        assertEquals(0, areas.getChecked().size());
    }
}
