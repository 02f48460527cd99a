/*
 * Keeps the last played item and the radio playback settings in one private SharedPreferences
 * file, read and written only through static methods. saveLastPlayRadio and saveLastPlayProgram
 * share the id, program-name and audio-url keys, so each overwrites what the other wrote, while
 * the radio name, host and image are written only by a live save. getLastPlayRecord reads the
 * shared keys back with the stored play type, getLastRadioInfo rebuilds a radio from the radio
 * keys, and getLastProgramInfo looks the stored id up in the program cache. Every write ends in
 * commit, so it is synchronous.
 */
package com.quarero.tinbeiparcel.preference.player;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarero.tinbeiparcel.TinberApplication;
import com.quarero.tinbeiparcel.api.resp.program.OverProgram;
import com.quarero.tinbeiparcel.api.resp.radio.RadioInfo;
import com.quarero.tinbeiparcel.base.download.ProgramCacheHelper;
import com.quarero.tinbeiparcel.player.LastPlayRecord;

public class PlayerSettings {

    private static final String FILE_NAME = "PlayerSettings";

    /**
     * Holds a radio id after a live save or a program id after a program save; only the play-type
     * key tells which.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_RADIO_NAME = "radioName";
    private static final String KEY_PROGRAM_NAME = "programName";
    private static final String KEY_PROGRAM_HOST = "programHost";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_AUDIO_URL = "audioURL";
    private static final String KEY_PLAY_TYPE = "playType";


    private static final String KEY_RADIO_PLAYBACK_COUNT = "radioPlaybackCount";
    private static final String KEY_RADIO_PLAYBACK_INTERVAL = "radioPlaybackInterval";
    private static final String KEY_RADIO_PLAYBACK_INDEX = "radioPlaybackIndex";


    public static int getLastPlayType() {
        return getSharedPreferences().getInt(KEY_PLAY_TYPE, LastPlayRecord.TYPE_NONE);
    }

    /**
     * A null radio is ignored and the previous record stays. The live stream address goes into the
     * same audio key that a program save uses.
     */
    public static void saveLastPlayRadio(RadioInfo radioInfo) {
        if (radioInfo == null) {
            return;
        }

        getSharedPreferences()
                .edit()
                .putInt(KEY_PLAY_TYPE, LastPlayRecord.TYPE_LIVE)
                .putString(KEY_ID, radioInfo.getRadio_id())
                .putString(KEY_RADIO_NAME, radioInfo.getRadio_name())
                .putString(KEY_PROGRAM_NAME, radioInfo.getProgram_name())
                .putString(KEY_PROGRAM_HOST, radioInfo.getProgram_host())
                .putString(KEY_IMAGE_URL, radioInfo.getImage_url())
                .putString(KEY_AUDIO_URL, radioInfo.getLive_stream())
                .commit();

    }

    /**
     * Only type, id, audio and program name are written, so radio name, host and image from an
     * earlier live save stay stored and getLastRadioInfo still returns them.
     */
    public static void saveLastPlayProgram(OverProgram overProgram) {
        if (overProgram == null) {
            return;
        }

        getSharedPreferences()
                .edit()
                .putInt(KEY_PLAY_TYPE, LastPlayRecord.TYPE_AOD)
                .putString(KEY_ID, overProgram.getProgram_id())
                .putString(KEY_AUDIO_URL, overProgram.getProgram_file())
                .putString(KEY_PROGRAM_NAME, overProgram.getProgram_name())
                .commit();
    }

    /**
     * Never returns null: with nothing saved, the type is TYPE_NONE and the id, audio url and name
     * are empty strings.
     */
    public static LastPlayRecord getLastPlayRecord() {

        SharedPreferences sharedPreferences = getSharedPreferences();

        LastPlayRecord lastPlayRecord = new LastPlayRecord();
        lastPlayRecord.setType(sharedPreferences.getInt(KEY_PLAY_TYPE, LastPlayRecord.TYPE_NONE));
        lastPlayRecord.setId(sharedPreferences.getString(KEY_ID, ""));
        lastPlayRecord.setAudioUrl(sharedPreferences.getString(KEY_AUDIO_URL, ""));
        lastPlayRecord.setProgram_name(sharedPreferences.getString(KEY_PROGRAM_NAME, ""));

        return lastPlayRecord;
    }

    /**
     * The play type is not checked, so after a program save the radio id set here is a program id.
     * The audio url is not copied back.
     */
    public static RadioInfo getLastRadioInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        RadioInfo radioInfo = new RadioInfo();

        radioInfo.setRadio_id(sharedPreferences.getString(KEY_ID, ""));
        radioInfo.setRadio_name(sharedPreferences.getString(KEY_RADIO_NAME, ""));
        radioInfo.setProgram_name(sharedPreferences.getString(KEY_PROGRAM_NAME, ""));
        radioInfo.setProgram_host(sharedPreferences.getString(KEY_PROGRAM_HOST, ""));
        radioInfo.setImage_url(sharedPreferences.getString(KEY_IMAGE_URL, ""));
        return radioInfo;
    }

    /**
     * The result comes from the program cache, not from this file. It is keyed by the stored id
     * whatever the play type is.
     */
    public static OverProgram getLastProgramInfo(){
        String id = getSharedPreferences().getString(KEY_ID, "");

        return ProgramCacheHelper.getInstance().getProgramInfo(id);
    }



    /**
     * Count and interval are written together in one commit. Until they are first set, the getters
     * return 5 and 2.
     */
    public static void setRadioPlaybackCfg(int count, int interval) {
        getSharedPreferences().edit()
                .putInt(KEY_RADIO_PLAYBACK_COUNT, count)
                .putInt(KEY_RADIO_PLAYBACK_INTERVAL, interval)
                .commit();
    }

    public static int getRadioPlaybackCount() {
        return getSharedPreferences().getInt(KEY_RADIO_PLAYBACK_COUNT, 5);
    }

    public static int getRadioPlaybackInterval() {
        return getSharedPreferences().getInt(KEY_RADIO_PLAYBACK_INTERVAL, 2);
    }


    /**
     * The index is stored apart from the count and interval and reads as 0 until it is set.
     */
    public static void setRadioPlaybackIndex(int index) {
        getSharedPreferences().edit()
                .putInt(KEY_RADIO_PLAYBACK_INDEX, index)
                .commit();
    }

    public static int getRadioPlaybackIndex() {
        return getSharedPreferences().getInt(KEY_RADIO_PLAYBACK_INDEX, 0);
    }


    /**
     * Each call fetches the file through the application context, so callers need no Context. This
     * relies on TinberApplication.getContext being available.
     */
    private static SharedPreferences getSharedPreferences() {
        return TinberApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
