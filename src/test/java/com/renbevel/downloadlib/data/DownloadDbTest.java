/*
 * Saves a one-URL and a two-URL DownloadBean through the DownloadDb singleton and reads each back
 * by its uuid. URL, save path, URL list and total size come back as saved, and a key never saved
 * gives null.
 */
package com.renbevel.downloadlib.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renbevel.downloadlib.services.DownloadBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDbTest {

    @Test
    public void storedDownloadsAreFoundByTheirKey() {
        DownloadDb db = DownloadDb.getInstance(RuntimeEnvironment.getApplication());
        DownloadBean single = new DownloadBean("http://127.0.0.1/a.zip", "/storage/a.zip");
        // The third argument is the total size, 300, which getTotalSize returns after the read.
        DownloadBean multi = new DownloadBean(Arrays.asList("http://127.0.0.1/1", "http://127.0.0.1/2"), "/storage/m", 300);
        db.save(single);
        db.save(multi);

        DownloadBean found = db.findByUrlKey(single.uuid);
        assertEquals("http://127.0.0.1/a.zip", found.getUrl());
        assertEquals("/storage/a.zip", found.getSavePath());
        DownloadBean foundMulti = db.findByUrlKey(multi.uuid);
        assertEquals(Arrays.asList("http://127.0.0.1/1", "http://127.0.0.1/2"), foundMulti.getUrls());
        assertEquals(300, foundMulti.getTotalSize());
        assertNull(db.findByUrlKey("none"));
    }
}
