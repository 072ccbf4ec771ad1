package com.renbevel.library.core.db.green;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.renbevel.library.core.db.dbbean.PushMessage;
import com.renbevel.library.core.db.dbbean.WendaoCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's database "wendao_db", opened as GlobalCore opens it, through the DAOs its stores call. */
@RunWith(RobolectricTestRunner.class)
public class LibraryDatabaseTest {
    private SQLiteDatabase db;
    private DaoMaster master;

    @Before
    public void open() {
        db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "wendao_db", null).getWritableDatabase();
        master = new DaoMaster(db);
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void pushMessageIsCountedUnreadUntilItsReadFlagIsSet() {
        PushMessageDao dao = master.newSession().getPushMessageDao();
        PushMessage message = new PushMessage();
        message.setMessageId("m1");
        message.setType(0);
        message.setStatus(0);
        message.setReadFlag(0);
        dao.insert(message);
        assertEquals(1, dao.queryBuilder().where(PushMessageDao.Properties.ReadFlag.eq(0)).list().size());

        message.setReadFlag(1);
        dao.update(message);
        PushMessageDao other = master.newSession().getPushMessageDao();
        assertEquals(0, other.queryBuilder().where(PushMessageDao.Properties.ReadFlag.eq(0)).list().size());
        assertEquals("m1", other.queryBuilder().orderAsc(PushMessageDao.Properties.MessageId).build().list().get(0).getMessageId());
    }

    @Test
    public void categoryIsFoundByItsCategoryId() {
        WendaoCategory category = new WendaoCategory();
        category.setCategoryId(5L);
        category.setName("health");
        master.newSession().getWendaoCategoryDao().insert(category);

        WendaoCategoryDao dao = master.newSession().getWendaoCategoryDao();
        assertEquals("health", dao.queryBuilder().where(WendaoCategoryDao.Properties.CategoryId.eq(Long.valueOf("5")))
                .build().list().get(0).getName());
        assertEquals(0, dao.queryBuilder().where(WendaoCategoryDao.Properties.CategoryId.eq(6L)).list().size());
    }
}
