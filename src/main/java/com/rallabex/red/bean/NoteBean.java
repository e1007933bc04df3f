/*
 * Note with an id and text content. It can be written to a Parcel, and QuestionBean carries it
 * that way.
 */
package com.rallabex.red.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteBean implements Parcelable {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads id and then content, the same order writeToParcel writes them. Changing one order
     * means changing the other to match.
     */
    protected NoteBean(Parcel in) {
        id = in.readInt();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoteBean> CREATOR = new Creator<NoteBean>() {
        @Override
        public NoteBean createFromParcel(Parcel in) {
            return new NoteBean(in);
        }

        @Override
        public NoteBean[] newArray(int size) {
            return new NoteBean[size];
        }
    };
}
