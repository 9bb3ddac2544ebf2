/*
 * Keeps one process-wide FinalDb handle on the "Nshenma.db" database and uses it to read, save and
 * update TVSCollect rows; callers reach the shared object through getInstance.
 */
package com.cyrano.tvlauncher.collect;

import android.content.Context;

import com.cyrano.tvlauncher.dao.bean.TVSCollect;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class CollectDao {
    private static CollectDao instance;

    private FinalDb db;

    private CollectDao(Context context) {
        db = FinalDb.create(context, "Nshenma.db");
    }

    /**
     * Lazy creation without synchronization; the context passed on the first call is the one the
     * database is opened with.
     */
    public static CollectDao getInstance(Context context) {
        if (instance == null) {
            instance = new CollectDao(context);
        }
        return instance;
    }

    public List<TVSCollect> getCollects() {
        return db.findAll(TVSCollect.class);
    }

    /**
     * The index only builds the where clause "tvindex=<index>", so rows matching that tvindex
     * receive the values held in collect.
     */
    public void updateIndex(int index, TVSCollect collect) {
        db.update(collect, "tvindex=" + index);
    }
                
    public void saveCollect(TVSCollect collect) {
        db.save(collect);
    }

}
