/*
 * Maps AnswerResultBean to the keyless SQLite table ANSWER_RESULT_BEAN through greenDAO.
 * createTable and dropTable manage the table, the two bindValues overloads write an entity's four
 * fields into statement parameters 1 to 4, and the readEntity methods read columns offset to
 * offset+3 back into an entity. The column order in createTable, Properties, the binding indexes
 * and the read offsets must stay the same. The key methods return null or false because the table
 * has no primary key.
 */
package com.rallabex.red.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rallabex.red.bean.AnswerResultBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AnswerResultBeanDao extends AbstractDao<AnswerResultBean, Void> {

    public static final String TABLENAME = "ANSWER_RESULT_BEAN";

    /**
     * Properties of entity AnswerResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the column order and the read offsets; none of them is marked as
         * the primary key.
         */
        public final static Property PaperId = new Property(0, String.class, "paperId", false, "PAPER_ID");
        public final static Property Answer = new Property(1, String.class, "answer", false, "ANSWER");
        public final static Property AnswerDuration = new Property(2, Integer.class, "answerDuration", false, "ANSWER_DURATION");
        public final static Property QuestionId = new Property(3, Integer.class, "questionId", false, "QUESTION_ID");
    }


    public AnswerResultBeanDao(DaoConfig config) {
        super(config);
    }

    public AnswerResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // QUESTION_ID is UNIQUE, so SQLite rejects a plain insert of a second row with the same
        // question id, while rows whose id is NULL may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_RESULT_BEAN\" (" + //
                "\"PAPER_ID\" TEXT," + // 0: paperId
                "\"ANSWER\" TEXT," + // 1: answer
                "\"ANSWER_DURATION\" INTEGER," + // 2: answerDuration
                "\"QUESTION_ID\" INTEGER UNIQUE );"); // 3: questionId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerResultBean entity) {
        // The statement is reused, so clearing it first makes any null field stay NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(1, paperId);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(2, answer);
        }
 
        Integer answerDuration = entity.getAnswerDuration();
        if (answerDuration != null) {
            stmt.bindLong(3, answerDuration);
        }
 
        Integer questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(4, questionId);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerResultBean entity) {
        stmt.clearBindings();
 
        String paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindString(1, paperId);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(2, answer);
        }
 
        Integer answerDuration = entity.getAnswerDuration();
        if (answerDuration != null) {
            stmt.bindLong(3, answerDuration);
        }
 
        Integer questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(4, questionId);
        }
    }

    /**
     * No key column exists, so there is nothing to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AnswerResultBean readEntity(Cursor cursor, int offset) {
        // Checking isNull keeps NULL columns as null fields rather than whatever value getString
        // or getInt would return for them.
        AnswerResultBean entity = new AnswerResultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // paperId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // answer
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // answerDuration
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // questionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnswerResultBean entity, int offset) {
        // Fills an existing entity in place, using the same offsets and null handling as the
        // constructor form.
        entity.setPaperId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAnswer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswerDuration(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(AnswerResultBean entity, long rowId) {
        // There is no key to take from rowId, so the entity is left unchanged.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AnswerResultBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(AnswerResultBean entity) {
        // Every entity reports no key, matching getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
