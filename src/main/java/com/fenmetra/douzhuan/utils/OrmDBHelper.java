package com.fenmetra.douzhuan.utils;

import com.fenmetra.douzhuan.app.App;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.List;

/**
 * Value: 数据库ORM工具类
 * 返回一个数据库ORM操作总类
 */

public class OrmDBHelper {
    /**数据库名称*/
    private final String ORM_DB_NAME = "douzhuan.db";
    /**数据库对象*/
    private static LiteOrm mLiteOrm = null;
    /**打開日志查看功能*/
    private boolean isOpenOrmLog = true;

    /**
     * getInstance
     */
    public static OrmDBHelper getInstance() {
        // The nested holder class defers creating the instance until first use, and class loading
        // makes that creation happen once.
        return Holder.instance;
    }

    private OrmDBHelper() {
    }

    private static class Holder {
        private static OrmDBHelper instance = new OrmDBHelper();
    }

    /**
     * 获取数据库对象
     */
    public LiteOrm getOrmDataBase() {
        // The check is not synchronized, so two threads arriving at once could each open an
        // instance; only the last one assigned is kept.
        if (mLiteOrm == null) {
            mLiteOrm = LiteOrm.newCascadeInstance(App.getAppContext(), ORM_DB_NAME);
        }
        // Debug logging is reapplied on every call, so changing the flag takes effect at the next
        // database access.
        mLiteOrm.setDebugged(isOpenOrmLog);
        return mLiteOrm;
    }

    /**
     * 插入一条对象数据
     * @param module
     * @param <T>
     */
    public <T> long insert(T module) {
        return getOrmDataBase().insert(module);
    }

    /**
     * 插入一条对象数据 - 有自增长ID
     * @param module
     */
    public <T> long save(T module) {
        return getOrmDataBase().save(module);
    }

    /**
     * 更新数据
     * @param module
     * @param <T>
     */
    public <T> void update(T module) {
        getOrmDataBase().update(module);
    }

    /**
     * 新增集合对象-支持id自增长
     * @param list
     * @param <T>
     */
    public <T> void insertAll(List<T> list) {
        // This uses save rather than insert, matching the save path that supports auto-increment
        // IDs.
        getOrmDataBase().save(list);
    }

    /**
     * 查询所有
     * @param mClass
     * @param <T>
     */
    public <T> List<T> getQueryAll(Class<T> mClass) {
        return getOrmDataBase().query(mClass);
    }

    /**
     * 按条件查询
     * @param mClass
     * @param field
     * @param value
     * @param <T>
     */
    public <T> List<T> getQueryByWhere(Class<T> mClass, String field, Object[] value) {
        QueryBuilder<T> queryBuilder = new QueryBuilder<>(mClass);
        // Only one "field=?" condition is built, so value should hold exactly one argument.
        return getOrmDataBase().query(queryBuilder.where(field + "=?", value));
    }

    /**
     * 按条件分段查询
     * @param mClass
     * @param field
     * @param value
     * @param <T>
     */
    public <T> List<T> getQueryByWhereLength(Class<T> mClass, String field, Object[] value, int min, int max) {
        QueryBuilder<T> queryBuilder = new QueryBuilder<>(mClass);
        // min and max go straight to limit as its two arguments, not as a closed range of rows.
        return getOrmDataBase().query(queryBuilder.where(field + "=?", value).limit(min, max));
    }

    /**
     * 删除单个
     */
    public <T> void delete(T object) {
        getOrmDataBase().delete(object);
    }

    /**
     * 删除指定表
     * @param mClass
     * @param <T>
     */
    public <T> void delete(Class<T> mClass) {
        // Passing a Class removes the rows of that whole table, not a single object.
        getOrmDataBase().delete(mClass);
    }

    /**
     * 删除集合
     * @param collection
     * @param <T>
     */
    public <T> void deleteList(List<T> collection) {
        getOrmDataBase().delete(collection);
    }
    /**
     删除数据库
     */
    public void deleteDatabase() {
        getOrmDataBase().deleteDatabase();
    }
}
