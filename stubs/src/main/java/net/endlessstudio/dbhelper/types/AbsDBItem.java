// Stand-in for endlessstudio dbhelper's AbsDBItem (an unpublished library): a row with its
// auto-increment _id.
package net.endlessstudio.dbhelper.types;

public abstract class AbsDBItem {
    private long _id;

    public long get_id() {
        return _id;
    }

    public void set_id(long id) {
        _id = id;
    }
}
