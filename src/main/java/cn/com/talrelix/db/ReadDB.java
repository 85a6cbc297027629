/*
 * Stores read-history records as DBItem rows in the "read" table through the dbhelper DataDB base,
 * with one instance shared across the process. Callers can list rows by descending _id or look one
 * up by docId. They save through updateOrInsert, which uses DBItem.equals to choose between an
 * update and an insert.
 */
package cn.com.talrelix.db;

import android.content.Context;

import cn.com.talrelix.entity.DBItem;

import java.util.List;

import net.endlessstudio.dbhelper.DataDB;
import net.endlessstudio.dbhelper.query.Order;
import net.endlessstudio.dbhelper.query.QueryClause;
import net.endlessstudio.dbhelper.query.QueryClauseBuilder;
import net.endlessstudio.dbhelper.selection.EqualNumber;

public class ReadDB extends DataDB<DBItem> {

    private static ReadDB sInstance ;

    private ReadDB(Context context) {
        super(context);
    }

    /**
     * Creates the single instance lazily under a class lock. Only the context passed on the first
     * call is kept; contexts passed on later calls are ignored.
     */
    public static ReadDB getInstance(Context context) {
        if(sInstance == null){
            synchronized(ReadDB.class){
                if(sInstance == null){
                    sInstance = new ReadDB(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public String getTableName() {
        return "read";
    }

    @Override
    protected Class<DBItem> getItemClass() {
        return DBItem.class;
    }

    /**
     * Puts the highest _id first.
     */
    public List getItemsByDesc() {
        QueryClause clause = new QueryClauseBuilder()
                .orderBy("_id",Order.desc)
                .create();

        return get(clause);
    }
    
    /**
     * Returns the first row whose docId matches, or null when none does.
     */
    public DBItem getItemBy(int docId){
        QueryClause clause = new QueryClauseBuilder()
                .selection(new EqualNumber("docId" , docId))
                .create();
        return get(clause).size()>0?get(clause).get(0): null;
    }

    @Override
    public void updateOrInsert(DBItem item) {
        try {
            DBItem item1 = getItemBy(item.getDocId());
            // A match needs the same docId, type, click type, date, title, content, image and url;
            // the stored _id is then copied so update targets that row. For example, stored docId
            // 7 titled A and a new docId 7 titled B are not equal, so a second row with docId 7 is
            // inserted.
            if (item1 != null && item1.equals(item)) {
                item.set_id(item1.get_id());
                update(item);
            } else {
                insert(item);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
