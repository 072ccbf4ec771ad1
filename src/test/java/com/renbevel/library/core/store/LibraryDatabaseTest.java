/*
 * Stores a push message and a category through their manager singletons and reads them back both
 * through the managers and through uncached(), a new DaoSession from GlobalCore's DaoMaster. The
 * category test saves one id three times and checks that only one row remains, holding the last
 * name.
 */
package com.renbevel.library.core.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renbevel.library.GlobalCore;
import com.renbevel.library.core.db.dbbean.PushMessage;
import com.renbevel.library.core.db.dbbean.WendaoCategory;
import com.renbevel.library.core.db.green.DaoSession;
import com.renbevel.library.core.db.green.PushMessageDao;
import com.renbevel.library.core.db.green.WendaoCategoryDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's database "wendao_db" through its stores. They keep the first application's session
 * for the whole run, as in one process; what is read back is read through a session that caches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryDatabaseTest {
    final Context app = RuntimeEnvironment.getApplication();

    DaoSession uncached() {
        return GlobalCore.getDaoMaster(app).newSession();
    }

    @Test
    public void pushMessageIsStoredUnreadCountedAndCleared() {
        PushMessageManager messages = PushMessageManager.getInstance(app);
        // Clearing first makes the counts below independent of rows that earlier tests left in the
        // shared database.
        messages.clearPushMessages();
        PushMessage message = new PushMessage();
        message.setMessageId("m1"); // the server sends no type, status or read flag
        assertTrue(messages.savePushMessage(message) > 0);
        assertEquals(1, messages.loadPushMessages().size());
        // Only the id was set, yet the row counts under ReadFlag 0, so a stored message with no
        // read flag is unread.
        assertEquals(1, uncached().getPushMessageDao().queryBuilder().where(PushMessageDao.Properties.ReadFlag.eq(0)).count());
        messages.clearPushMessages();
        // Once cleared, loading gives null, not an empty list.
        assertNull(messages.loadPushMessages());
    }

    static WendaoCategory category(String name) {
        WendaoCategory category = new WendaoCategory();
        category.setCategoryId(95L);
        category.setName(name);
        return category;
    }

    @Test
    public void categoryIsInsertedOnceAndRenamedInPlace() {
        WendaoCategoryManager categories = WendaoCategoryManager.getInstance(app);
        // Category id 95 is new, so the first save gives a positive value. Every later save of the
        // same id gives 1, whether or not the name changed.
        assertTrue(categories.saveCategory(category("health")) > 0);
        assertEquals(1, categories.saveCategory(category("health")));
        assertEquals(1, categories.saveCategory(category("health care")));
        // The probe carries only the id 95 and a null name, so findCategory matches by id alone.
        assertEquals("health care", categories.findCategory(category(null)).getName());
        WendaoCategoryDao stored = uncached().getWendaoCategoryDao();
        assertEquals(1, stored.queryBuilder().where(WendaoCategoryDao.Properties.CategoryId.eq(95L)).count());
        assertEquals("health care", stored.queryBuilder().where(WendaoCategoryDao.Properties.CategoryId.eq(95L)).unique().getName());
    }
}
