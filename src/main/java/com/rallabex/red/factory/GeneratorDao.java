/*
 * Builds a greenDAO schema describing an AnswerResultBean table and, when run as a program, writes
 * the generated entity and DAO sources into the app's source tree. The constructor fills the
 * schema before generate() runs, so generateAll emits whatever entities the schema holds at that
 * point.
 */
package com.rallabex.red.factory;

import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

public class GeneratorDao {

    //数据库版本号
    private static final int version = 1;
    /**
     * Entity classes go in this package, while DAO classes go in daoPackageName through
     * setDefaultJavaPackageDao.
     */
    public static final String entityPackageName = "com.rallabex.red.bean";
    public static final String daoPackageName = "com.rallabex.red.db";
    private Schema schema;


    public static void main(String[] args){
        GeneratorDao generatorDao = new GeneratorDao();
        generatorDao.generate();
        System.out.println();
    }

    public GeneratorDao() {
        //第一个参数为数据库版本号， 第二个参数为生成java数据的包名
        schema = new Schema(version, entityPackageName);
        //设置数据库操作类(DAO)所在的包
        schema.setDefaultJavaPackageDao(daoPackageName);
        createAnswerResultBean();
    }

    public void generate() {
        try {
            DaoGenerator daoGenerator = new DaoGenerator();
            // The output path is relative to the working directory, so the generator must be
            // launched from the folder that contains app/. Any failure is only printed, so main
            // still ends normally.
            daoGenerator.generateAll(schema,"./app/src/main/java");
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * 功能：生成AnswerResultBean
     */
    public void createAnswerResultBean() {
        // 生成一个类
        Entity entity = schema.addEntity("AnswerResultBean");
        entity.addStringProperty("paperId");
        entity.addStringProperty("answer");
        entity.addIntProperty("answerDuration");
        // unique() adds a uniqueness constraint, allowing at most one stored row per questionId.
        entity.addIntProperty("questionId").unique();
    }

}
