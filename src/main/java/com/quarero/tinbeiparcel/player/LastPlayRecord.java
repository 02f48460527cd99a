/*
 * Holds the last played item (a kind of none, live or on-demand, an id, an audio URL and a program
 * name) as a Parcelable, so PlayerHelper can pass it to the player service through its AIDL play
 * calls.
 */
package com.quarero.tinbeiparcel.player;

import android.os.Parcel;
import android.os.Parcelable;

public class LastPlayRecord implements Parcelable, Cloneable {

    /**
     * Values for type; PlayerBar and PlayerHelper compare the stored kind against these to choose
     * the placeholder, live or on-demand behaviour.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_AOD = 2;

    private int type;
    private String id;
    private String audioUrl;
    private String program_name;

    public LastPlayRecord() {

    }

    /**
     * Reads the four fields in exactly the order writeToParcel writes them; adding or reordering a
     * field in one method and not the other shifts every later read.
     */
    protected LastPlayRecord(Parcel in) {
        type = in.readInt();
        id = in.readString();
        audioUrl = in.readString();
        program_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(audioUrl);
        dest.writeString(program_name);
    }

    /**
     * Lets the receiving side rebuild single records and arrays of records from a Parcel.
     */
    public static final Creator<LastPlayRecord> CREATOR = new Creator<LastPlayRecord>() {
        @Override
        public LastPlayRecord createFromParcel(Parcel in) {
            return new LastPlayRecord(in);
        }

        @Override
        public LastPlayRecord[] newArray(int size) {
            return new LastPlayRecord[size];
        }
    };

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getId() {
        return id;
    }

    public String getProgram_name() {
        return program_name;
    }

    public int getType() {
        return type;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
