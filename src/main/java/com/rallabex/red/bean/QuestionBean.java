/*
 * Question model that carries the content, options, answer and explanation, plus per-user state: a
 * note, a saved answer result and a collected flag. It is Parcelable, so writeToParcel and the
 * Parcel constructor must keep the same field order. isSingleSelect and isMultiSelect work out the
 * question kind from questionType.
 */
package com.rallabex.red.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 试题：questionType 1单选、2多选、其他为简答
 */
public class QuestionBean implements Parcelable {

    private int id;
    private int questionType;
    private String content;
    private List<AnswerPair> answerPairs;
    private String answer;
    private String answerExplain;
    private String examPointList;
    private NoteBean note;
    private AnswerResultBean questionResult;
    private boolean collected;
    private String createTime;

    public int getId() {
        return id;
    }

    /**
     * Any questionType other than 1 or 2 makes both isSingleSelect and isMultiSelect false.
     */
    public boolean isSingleSelect() {
        return questionType == 1;
    }

    public boolean isMultiSelect() {
        return questionType == 2;
    }

    public String getContent() {
        return content;
    }

    public List<AnswerPair> getAnswerPairs() {
        return answerPairs;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerExplain() {
        return answerExplain;
    }

    public String getExamPointList() {
        return examPointList;
    }

    public NoteBean getNote() {
        return note;
    }

    public void setNote(NoteBean note) {
        this.note = note;
    }

    public AnswerResultBean getQuestionResult() {
        return questionResult;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means adding it at the same
     * place in both.
     */
    protected QuestionBean(Parcel in) {
        id = in.readInt();
        questionType = in.readInt();
        content = in.readString();
        // Pairs with writeTypedList. A null option list is written as a null marker and read back
        // as null.
        answerPairs = in.createTypedArrayList(AnswerPair.CREATOR);
        answer = in.readString();
        answerExplain = in.readString();
        examPointList = in.readString();
        // The NoteBean class loader lets readParcelable rebuild the note. writeParcelable records
        // a null note, so this can return null.
        note = in.readParcelable(NoteBean.class.getClassLoader());
        // A flag byte of 1 means the four result values follow. A 0 leaves questionResult null and
        // reads nothing more for it.
        if (in.readByte() == 1) {
            // Java evaluates arguments left to right, so the reads follow the write order: paper
            // id, answer, duration, then question id.
            questionResult = new AnswerResultBean(in.readString(), in.readString(),
                    (Integer) in.readValue(null), (Integer) in.readValue(null));
        }
        // The boolean is stored as one byte, 1 for true.
        collected = in.readByte() == 1;
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(questionType);
        dest.writeString(content);
        dest.writeTypedList(answerPairs);
        dest.writeString(answer);
        dest.writeString(answerExplain);
        dest.writeString(examPointList);
        dest.writeParcelable(note, flags);
        // Writes the presence flag first, so the reader knows whether four more values follow.
        dest.writeByte((byte) (questionResult != null ? 1 : 0));
        if (questionResult != null) {
            dest.writeString(questionResult.getPaperId());
            dest.writeString(questionResult.getAnswer());
            // writeValue tags each value with its type, so readValue can rebuild it, including
            // null.
            dest.writeValue(questionResult.getAnswerDuration());
            dest.writeValue(questionResult.getQuestionId());
        }
        dest.writeByte((byte) (collected ? 1 : 0));
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, and newArray only allocates
     * an empty array.
     */
    public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    /**
     * 选项：key为选项字母，value为内容
     */
    public static class AnswerPair implements Parcelable {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * Reads key and then value, matching the order in writeToParcel.
         */
        protected AnswerPair(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AnswerPair> CREATOR = new Creator<AnswerPair>() {
            @Override
            public AnswerPair createFromParcel(Parcel in) {
                return new AnswerPair(in);
            }

            @Override
            public AnswerPair[] newArray(int size) {
                return new AnswerPair[size];
            }
        };
    }
}
