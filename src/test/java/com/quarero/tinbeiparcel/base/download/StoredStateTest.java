/*
 * Checks two singletons directly, with no screens. ProgramCacheHelper stores OverProgram records
 * and a playback position for each program id, and DownloadHelper keeps a record for each program
 * whose status the on-callbacks move. Neither is cleared in this class, so each test uses program
 * ids of its own: 2, 1 and 3, then 7.
 */
package com.quarero.tinbeiparcel.base.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarero.tinbeiparcel.api.resp.program.OverProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules the player and the download rest on: a program is cached once and keeps its position; a
 * finished download is not moved back by a late callback.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredStateTest {

    /**
     * Fills every field of a program; only the id and album id vary between calls, and the name
     * follows the id.
     */
    private static OverProgram program(String id, String albumId) {
        OverProgram program = new OverProgram();
        program.setProgram_id(id);
        program.setProgram_type("2");
        program.setProgram_name("节目" + id);
        program.setProgram_date("2017-03-01");
        program.setProgram_file("http://app.example/media/tone3.wav");
        program.setAlbum_id(albumId);
        return program;
    }

    @Test
    public void aProgramIsCachedOnceInListOrderAndKeepsItsPosition() {
        ProgramCacheHelper cache = ProgramCacheHelper.getInstance();
        assertTrue(cache.saveProgramInfo(program("2", "a")));
        assertTrue(cache.saveProgramInfo(program("1", "a")));
        assertTrue(cache.saveProgramInfo(program("3", "b")));
        // saveProgramInfo answers true for a new id and false for one already stored. The repeated
        // save must not reset the 1500 that updateCurrent stored.
        cache.updateCurrent("2", 1500);
        assertFalse(cache.saveProgramInfo(program("2", "a")));
        assertEquals(1500, cache.getCurrent("2"));
        // Album a holds programs 2 and 1, returned in the order they were saved, so index 1 is
        // program 1. An id never stored has a duration of 0.
        assertEquals("1", cache.getProgramsByAlbumId("a").get(1).getProgram_id());
        assertEquals(2, cache.getProgramsByAlbumId("a").size());
        assertEquals(0, cache.getDuration("unknown"));
    }

    @Test
    public void aFinishedDownloadStaysFinished() {
        DownloadHelper downloads = DownloadHelper.getInstance();
        // Starting a download records it at once as STATUS_STOP.
        downloads.start(RuntimeEnvironment.getApplication(), program("7", "a"));
        assertEquals(DownloadHelper.STATUS_STOP, downloads.getDownloadInfoByProgramId("7").getStatus());
        // After onFinish, the progress, stop and error callbacks that arrive later must leave the
        // status FINISH and the file path as onFinish set it.
        downloads.onFinish("7", "/cache/download/tone3.wav");
        downloads.onProgress("7", 3);
        downloads.onStop("7");
        downloads.onError("7");
        assertEquals(DownloadHelper.STATUS_FINISH, downloads.getDownloadInfoByProgramId("7").getStatus());
        assertEquals("/cache/download/tone3.wav", downloads.getDownloadInfoByProgramId("7").getFilePath());
    }
}
