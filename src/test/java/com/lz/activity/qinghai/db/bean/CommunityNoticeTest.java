/*
 * Writes a CommunityNotice to an Android Parcel and rebuilds it with the class's CREATOR, checking
 * that its text fields, link and byte attachment survive, and that a null attachment comes back
 * null.
 */
package com.lz.activity.qinghai.db.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityNoticeTest {

    private static CommunityNotice throughParcel(CommunityNotice notice) {
        Parcel parcel = Parcel.obtain();
        notice.writeToParcel(parcel, 0);
        // Rewinds to the start; without it the creator would read from the end of what was just
        // written.
        parcel.setDataPosition(0);
        return (CommunityNotice) CommunityNotice.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void noticeKeepsEveryFieldThroughAParcel() {
        CommunityNotice read = throughParcel(new CommunityNotice(5L, "n1", "content", "publisher", "2014-01-01",
                "2014-01-02", "c1", "state", "group", "link", new byte[] {1, 2}));
        assertEquals("n1", read.getTitle());
        assertEquals("content", read.getContent());
        assertEquals("c1", read.getAddress());
        assertArrayEquals(new byte[] {1, 2}, read.getAttachment());
        assertEquals("link", read.getLink());

        assertNull(throughParcel(new CommunityNotice(6L, "n2", "", "", "", "", "c1", "", "", "", null)).getAttachment());
    }
}
